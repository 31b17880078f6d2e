/*
 * Shows the damage photos from a car survey result, one image per row, loaded with Glide from each
 * photo's stored address.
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

/**
 * 查勘车俩
 */

public class ExamCarAdapter extends BaseQuickAdapter<RspExamCarBean.BrokenImgsBean, BaseViewHolder> {
    public ExamCarAdapter(@Nullable List<RspExamCarBean.BrokenImgsBean> data) {
        super(R.layout.list_item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspExamCarBean.BrokenImgsBean item) {

        Glide.with(mContext).load("http://" + item.getUrl())
                .placeholder(R.drawable.car_brand_hodler)
                .error(R.drawable.car_brand_hodler)
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
