package com.ck.consumer_app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.common.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：首次启动时显示，看完后记下引导标记，再像启动页一样进入主页或登录页
 */
public class GuideActivity extends BaseActivity {

    /**
     * TITLES and DETAILS pair by index. DETAILS needs at least as many entries as TITLES, or
     * initView throws.
     */
    private static final String[] TITLES = {"一键发布  轻松托运", "司机竞价  全程保障"};
    private static final String[] DETAILS = {
            "填写出发地、目的地和车辆信息，即可发布托运需求",
            "多位司机为您报价，择优选择，物流随时可查"};

    private ViewPager mVpGuide;
    private Button mBtnStart;
    private TextView mTvSkip;
    private List<View> mPages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        initView();
    }

    private void initView() {
        mVpGuide = findViewById(R.id.vp_guide);
        mBtnStart = findViewById(R.id.btn_start);
        mTvSkip = findViewById(R.id.tv_skip);

        for (int i = 0; i < TITLES.length; i++) {
            mPages.add(createPage(TITLES[i], DETAILS[i]));
        }
        mVpGuide.setAdapter(new GuidePagerAdapter());
        // onPageSelected does not fire for the page shown first, so page 0 keeps the layout's
        // button visibility. With 2 pages, the button appears only at position 1.
        mVpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //最后一页显示开始按钮
                mBtnStart.setVisibility(position == mPages.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });

        // Start and skip do the same thing: mark the guide as seen and leave.
        View.OnClickListener startListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        };
        mBtnStart.setOnClickListener(startListener);
        mTvSkip.setOnClickListener(startListener);
    }

    private View createPage(String title, String detail) {
        TextView page = new TextView(this);
        page.setGravity(Gravity.CENTER);
        // Padding and line spacing are in pixels, while text size 16 is in sp.
        page.setPadding(48, 0, 48, 0);
        page.setTextColor(Color.WHITE);
        page.setTextSize(16);
        page.setLineSpacing(12, 1);
        page.setText(title + "\n\n" + detail);
        return page;
    }

    /**
     * 记下已看过引导，与启动页相同：已登录进主页，否则进登录页
     */
    private void toMain() {
        // The flag is saved before leaving, and finish() keeps the back key from returning here.
        SPUtils.getInstance().put(Constants.KEY_IS_UPDATED, true);
        if (App.getInstance().ifLogin()) {
            JumpUtils.StartMainActivity();
        } else {
            JumpUtils.StartLoginActivity();
        }
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View objects are reused. destroyItem must remove them, or re-adding a page
            // that still has a parent throws.
            View page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
