/*
 * Binds address records to a vertical timeline list, showing each entry's text and its insert time
 * as a date, and trimming the connector lines at the two ends of the timeline.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspMapAdress;
import com.ck.consumer_app.utils.CommonUtils;

import java.util.List;

public class AddressMapAdapter extends BaseQuickAdapter<RspMapAdress, BaseViewHolder> {

    public AddressMapAdapter(@Nullable List<RspMapAdress> data) {
        super(R.layout.map_address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspMapAdress item) {
        helper.setText(R.id.tv_address, item.getContent());
        helper.setText(R.id.tv_time, CommonUtils.getYearMonthDay(item.getInsertTime()));
        // The last entry loses its lower connector entirely (setGone with false removes it from
        // layout), so the line stops there.
        if(item.isEnd()){
            helper.setGone(R.id.iv_line,false);
        }else {
            helper.setGone(R.id.iv_line,true);
        }

        // The first entry's upper connector is made invisible rather than gone, so the row keeps
        // its spacing while no line leads into it.
        if(item.isBegin()){
            helper.setVisible(R.id.iv_line_top,false);
        }else {
            helper.setVisible(R.id.iv_line_top,true);
        }

    }
}
