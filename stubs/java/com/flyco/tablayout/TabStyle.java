// Part of the FlycoTabLayout stand-in (com.flyco.tablayout), which no registry serves: the
// colours and sizes the two tab layouts share.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

final class TabStyle {

    static final int UNSELECTED_COLOR = Color.parseColor("#FF999999");

    private TabStyle() {
    }

    /** 选中色取主题的 colorPrimary，取不到时用深灰 */
    static int selectedColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.parseColor("#FF333333");
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
