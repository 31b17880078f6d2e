/*
 * Shows the survey result's additional item photos, one image per row, loaded with Glide into the
 * same row layout as the damage photos.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspExamCarBean;

import java.util.List;

public class ExamCarExtraAdapter extends BaseQuickAdapter<RspExamCarBean.ItemImgsBean, BaseViewHolder> {
    public ExamCarExtraAdapter(@Nullable List<RspExamCarBean.ItemImgsBean> data) {
        super(R.layout.list_item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspExamCarBean.ItemImgsBean item) {

        Glide.with(mContext).load("http://" + item.getUrl())
                .placeholder(R.drawable.car_brand_hodler)
                .error(R.drawable.car_brand_hodler)
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
