/*
 * Lists province names with a single-selection highlight. refreshItem records the new selection
 * and asks for the old and new rows to be bound again, and convert then colours each row by
 * comparing its position with the selection.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected (selectedPos) or nothing needs clearing (oldPos).
     */
    private int selectedPos = -1;
    private int oldPos = -1;

    public ProvinceAdapter(@Nullable List<ProvinceBean> data) {
        super(R.layout.select_province_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.tv_pro_city, item.getName().trim());
        if(selectedPos == helper.getLayoutPosition()){
            helper.setTextColor(R.id.tv_pro_city, App.getInstance().getResources().getColor(R.color.colorPrimary));
        }else {
            helper.setTextColor(R.id.tv_pro_city, App.getInstance().getResources().getColor(R.color.main_font_color_unselect));
        }
    }

    /**
     * Example: selecting row 2 and then row 5 sets oldPos to 2 and selectedPos to 5, so both rows
     * are redrawn. On the first selection oldPos stays -1 and only the new row is redrawn.
     */
    public void refreshItem(int position) {
        //刷新之前的item
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = position;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        //刷新选中的item
        notifyItemChanged(selectedPos);
    }
}
