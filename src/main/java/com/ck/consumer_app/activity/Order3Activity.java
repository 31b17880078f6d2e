/*
 * Shows a bidding screen for an order passed in through intent extras, with a collapsing app bar,
 * a custom toolbar and a two-tab pager of fragments. onCreate runs its steps in a fixed order: the
 * toolbar views are found before the app bar listener can write to them, and the pager gets its
 * adapter before the tab layout is attached to it. The order values are packed into a
 * PlanMatchExtraBean and posted as a sticky EventBus event, which onDestroy removes again.
 * Choosing the second tab posts a string event and collapses the app bar.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.consumer_app.entity.PlanMatchExtraBean;
import com.ck.consumer_app.fragment.Order3Fragment1;
import com.ck.consumer_app.fragment.Order3Fragment2;
import com.ck.consumer_app.view.NoScrollViewPager;
import com.ck.consumer_app.widgets.AppBarStateChangeListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

public class Order3Activity extends BaseActivity {

    private Toolbar mToolbar;
    private ImageView mIvBack;
    private TextView mTvTitle;
    /**
     * Only this view is bound by ButterKnife in onCreate; the other views are found by id in the
     * init methods.
     */
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    private SlidingTabLayout mTabLayout;
    /**
     * Titles are indexed by pager position, so the array must have as many entries as mFragments.
     */
    private String[] tabs = {"查看报价", "我出价,司机来竞价"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Order3Fragment1 mFragment1;
    private Order3Fragment2 mFragment2;
    private NoScrollViewPager mViewPager;
    private MyPagerAdapter mAdapter;
    MaterialDialog mMaterialDialog;
    private PlanMatchExtraBean mPlanMatchExtraBean;

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order3);
        // Binding must come before listenAppBar, which dereferences mAppBar.
        ButterKnife.bind(this);
        initToolbar();
        listenAppBar();
        initFragmentAndData();
        initTablayout();
    }

    private void initFragmentAndData() {
        // Each missing extra falls back to 0, so an intent without them yields an order id of 0, a
        // state of 0 and zero amounts.
        int orderId = getIntent().getIntExtra("key_order_id", 0);
        int offerState = getIntent().getIntExtra("key_order_state", 0);
        double offerPrice = getIntent().getDoubleExtra("key_order_price", 0);
        double baseServiceAmount = getIntent().getDoubleExtra("key_order_id_baseServiceAmount", 0);
        double extraAmount = getIntent().getDoubleExtra("key_order_id_extraAmount", 0);
        double shortAmount = getIntent().getDoubleExtra("key_order_id_shortAmount", 0);
        int carCount = getIntent().getIntExtra("key_order_id_carcount", 0);
        mPlanMatchExtraBean = new PlanMatchExtraBean();
        mPlanMatchExtraBean.setShortAmount(shortAmount);
        mPlanMatchExtraBean.setExtraAmount(extraAmount);
        mPlanMatchExtraBean.setCarCount(carCount);
        mPlanMatchExtraBean.setBaseServiceAmount(baseServiceAmount);
        mPlanMatchExtraBean.setId(orderId);
        mPlanMatchExtraBean.setOfferPrice(offerPrice);
        mPlanMatchExtraBean.setOfferState(offerState);

        // Posting sticky keeps the bean as the latest event of its type, so subscribers that
        // register after this call still receive it.
        EventBus.getDefault().postSticky(mPlanMatchExtraBean);

        // The fragment instances are created once and reused; the adapter hands out these same
        // objects rather than new ones.
        mFragment1 = new Order3Fragment1();
        mFragment2 = new Order3Fragment2();
        mFragments.add(mFragment1);
        mFragments.add(mFragment2);
        mViewPager = findViewById(R.id.ucvp);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
    }

    private void listenAppBar() {
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                // Any other state reported by the listener leaves the title color and back icon
                // unchanged.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    //展开状态
                    mTvTitle.setTextColor(getResources().getColor(R.color.gray_999));
                    mIvBack.setImageResource(R.drawable.order3_back);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠状态
                    mTvTitle.setTextColor(getResources().getColor(R.color.white));
                    mIvBack.setImageResource(R.drawable.back);
                }
            }
        });
    }

    private void initTablayout() {
        mTabLayout = findViewById(R.id.tabs);
        // setViewPager reads the page count and titles from the adapter, which is why
        // initFragmentAndData must run first.
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the second tab, index 1, triggers the event and the collapse; returning to
                // tab 0 does neither, and reselecting a tab does nothing.
                if (position == 1) {
                    EventBus.getDefault().post("event_match_orders");
                    // Collapsing the app bar here also switches the toolbar to its collapsed
                    // colors through the listener set in listenAppBar.
                    mAppBar.setExpanded(false);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void showDialog() {
        mMaterialDialog = new MaterialDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_price_layout, null);
        mMaterialDialog.setTitle("您的调整出价").setContentView(view);
        final EditText editText = view.findViewById(R.id.et_money);

        mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
                String price = editText.getText().toString().trim();
                EventBus.getDefault().post(new MessageEvent("event_match_orders", price + "0"));
            }
        });
        mMaterialDialog.show();
    }

    private void initToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        mTvTitle = findViewById(R.id.toolbar_title);
        mIvBack = findViewById(R.id.iv_back);

        // The toolbar's own title is emptied so that only the separate title text view shows the
        // heading.
        mToolbar.setTitle("");
        mTvTitle.setText("竞价");
        setSupportActionBar(mToolbar);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Serves the prebuilt fragments from mFragments with titles from tabs; the count follows the
     * list, which holds two entries here.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the bean posted in initFragmentAndData so that a later subscriber does not
        // receive this order's stale values as a sticky event.
        EventBus.getDefault().removeStickyEvent(mPlanMatchExtraBean);
    }
}
