package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 地址搜索结果：名称和详细地址
 */
public class SelAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SelAddressAdapter(@Nullable List<PoiItem> data) {
        // Uses the platform two-line item layout, so text1 and text2 are the ids to fill.
        super(android.R.layout.simple_list_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The POI title goes on the first line and its snippet on the second.
        helper.setText(android.R.id.text1, item.getTitle());
        helper.setText(android.R.id.text2, item.getSnippet());
    }
}
