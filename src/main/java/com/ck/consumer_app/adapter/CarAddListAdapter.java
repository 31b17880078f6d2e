/*
 * Lists the user's added cars, each row showing the plate text and "brand - version" inside a
 * swipe layout that reveals a delete button. The adapter tracks which swipe rows are open so that
 * only one stays open: when a row starts opening, or finishes opening, every other tracked row is
 * closed first.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.Car;

import java.util.ArrayList;
import java.util.List;

/*
 *新增车辆列表适配器
 *
 */
public class CarAddListAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {
    /**
     * Swipe rows currently open; the open callback adds to it, and the close callback and both
     * close methods remove from it.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public CarAddListAdapter(@Nullable List<Car> data) {
        super(R.layout.add_car_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Car item) {
        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);

            // The delegate is set again on each bind, so a recycled row reports to this adapter
            // for its current item.
            swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    // Closes and clears all other open rows before recording this one, leaving it
                    // as the only tracked row.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                    mOpenedSil.remove(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });

        helper.setText(R.id.tv_blue_brand, item.getCarJia());
        helper.setText(R.id.tv_car_mode, item.getBrandName()+" - "+item.getVersionName());

        // Registering the delete view lets the host's child-click listener receive its taps along
        // with the row position.
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);

    }

    /**
     * Closes every tracked row with animation and empties the list; closeOpenedSwipeItemLayout
     * does the same without animation.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    public void closeOpenedSwipeItemLayout() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.close();
        }
        mOpenedSil.clear();
    }
}
