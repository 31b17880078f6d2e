/*
 * View contract for a screen that handles start-city and destination-city button clicks.
 */
package com.ck.consumer_app.view;

import com.ck.consumer_app.base.BaseView;

public interface MainView extends BaseView {
    /**
     * 设置起始城市按钮点击事件
     */
    void getStartCity();

    /**
     * 设置到达城市按钮点击事件
     */
    void getEndCity();

}
