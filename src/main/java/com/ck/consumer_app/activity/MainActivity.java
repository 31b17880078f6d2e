/*
 * Acts as the logged-in home screen with three tabs. Startup depends on a cached PersonBean.
 * Without one, it opens the login screen and closes. With one, it registers for EventBus events,
 * builds the tabs, and adds the user's token as a common header on the App's OkGo client. It then
 * asks the server for a count and opens a dialog screen when the count is positive. String events
 * posted elsewhere can switch the view to the second tab.
 */
package com.ck.consumer_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.entity.TabEntity;
import com.ck.consumer_app.fragment.MyFragment;
import com.ck.consumer_app.fragment.OrderFragment;
import com.ck.consumer_app.fragment.OrdersFragment;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.FragmentChangeManager;
import com.ck.consumer_app.widgets.StringCallbackImpl;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    private CommonTabLayout mTabLayout_2;
    private FragmentChangeManager mFragment;
    /**
     * The titles and both icon arrays are parallel by index and follow the order in which
     * fragments are added. A new tab needs an entry in all three arrays and a fragment at the same
     * position.
     */
    private String[] mTitles = {"下单", "订单", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_two_unselect, R.mipmap.tab_three_unselect, R.mipmap.tab_four_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_two_select, R.mipmap.tab_three_select, R.mipmap.tab_four_select};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private PersonBean mPersonBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mPersonBean = CacheUtils.getInstance().getParcelable("key_person_info",PersonBean.CREATOR);
        // With no cached user, nothing else here runs. EventBus registration, the tabs, the token
        // header and the count request all sit in the else branch.
        if(mPersonBean == null){
            ActivityUtils.startActivity(LoginActivity.class);
            finish();
        }else{

            EventBus.getDefault().register(this);
            initFragmentAndTabLayout();
            App app = (App) getApplication();
            HttpHeaders headers = new HttpHeaders();
            if (mPersonBean != null) {
                headers.put("token",mPersonBean.getToken());
            }
            // The headers go into the OkGo client held by the App object, so requests sent through
            // that client carry the user's token from here on.
            app.mOkGo.addCommonHeaders(headers);
            askBjz();
        }
    }

    private void askBjz() {//查询绑机者数量
        OkGo.<String>get(Urls.GET_NUM)
                .tag(this)
                .execute(new StringCallbackImpl() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The body is parsed only when JsonUtils.setBody returns null. Any other
                        // return skips the parsing without a message.
                        if (JsonUtils.setBody(body) == null) {
                            try {
                                JSONObject object = new JSONObject(body);
                                // For example, a body whose "data" is 3 opens the dialog with
                                // bjzSize 3, while 0 or a negative value opens nothing. A missing
                                // or non-integer "data" throws JSONException, which is only
                                // printed.
                                int bjzSize = object.getInt("data");
                                if(bjzSize >0 ){
                                    showBjzDialog(bjzSize);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void showBjzDialog(int size) {
        Intent intent = new Intent(getApplicationContext(),DialogActivity.class);
        intent.putExtra("bjzSize",size);
        startActivity(intent);
    }

    private void initFragmentAndTabLayout() {
        Fragment orderFragment = new OrderFragment();
        Fragment ordersFragment = new OrdersFragment();
        Fragment meFragment = new MyFragment();
        mFragments.add(orderFragment);
        mFragments.add(ordersFragment);
        mFragments.add(meFragment);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabLayout_2 = getWindow().getDecorView().findViewById(R.id.tl_2);
        tl_2();
    }

    /**
     * TabLayout_2
     */

    private void tl_2() {
        // The manager swaps fragments inside R.id.fl_change by tab position, so its list order
        // must match the tab entries.
        mFragment = new FragmentChangeManager(getSupportFragmentManager(), R.id.fl_change,mFragments);
        mTabLayout_2.setTabData(mTabEntities);
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabLayout_2.setCurrentTab(position);
                mFragment.setFragments(position);
                // Tapping the orders tab posts "refresh_bjz_list" so subscribers can reload.
                // Switching to that tab from onrefresh does not post it.
                if(position == 1){//点击到订单
                    EventBus.getDefault().post("refresh_bjz_list");
                }
            }

            @Override
            public void onTabReselect(int position) {
                LogUtils.e("reSlect");
            }
        });

        mTabLayout_2.setCurrentTab(0);
    }

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives every String posted on the default EventBus, including this activity's own
     * "refresh_bjz_list", which matches no branch and is ignored. All three known events lead to
     * the same switch to tab 1. The tab strip and the fragment container are updated by separate
     * calls because both must change.
     */
    @Subscribe
    public void onrefresh(String event){
        if(event.equals("event_to_tab_2")){
            mTabLayout_2.setCurrentTab(1);
            mFragment.setFragments(1);
        }else if(event.equals("event_relogin_dfk_list")){
            mTabLayout_2.setCurrentTab(1);
            mFragment.setFragments(1);
        }else if(event.equals("event_refresh_bjz")){
            mTabLayout_2.setCurrentTab(1);
            mFragment.setFragments(1);
        }

    }

}
