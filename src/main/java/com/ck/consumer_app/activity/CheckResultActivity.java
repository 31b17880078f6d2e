/*
 * Shows the price and transit time for a route between two cities that arrive as Intent extras.
 * onCreate reads the city names and codes, loads the cached person record for its token, then
 * sends a GET price request. The response switches the screen between a no-price panel and the
 * price and time rows. The order button hands the route to another screen as a sticky EventBus
 * event, posts a tab-switch string event, then closes this screen.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.CheckResultBean;
import com.ck.consumer_app.entity.CityDoubleBean;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.utils.CommonUtils;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CheckResultActivity extends BaseActivity {

    @BindView(R.id.tv_start_city)
    TextView mTvStartCity;
    @BindView(R.id.tv_end_city)
    TextView mTvEndCity;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_to_order)
    Button mBtnToOrder;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.rl_no_price)
    RelativeLayout mRlNoPrice;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.back)
    ImageView mBack;
    /**
     * Route values from the Intent. The ids go into the request as city codes, and both ids and
     * names are forwarded when ordering.
     */
    private String mStartName;
    private String mEndName;
    private String mStartId;
    private String mEndId;
    /**
     * Cached login record read in onCreate. Its token is added to the price request, so it must be
     * loaded before getPriceResult runs.
     */
    private PersonBean mPersonBean;
    private CheckResultBean mCheckResultBean;
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_result);
        ButterKnife.bind(this);
        mTvTitle.setText("查询价格");
        // getInfo runs before the request because getPriceResult reads mStartId and mEndId.
        getInfo();
        mPersonBean = CacheUtils.getInstance().getParcelable("key_person_info", PersonBean.CREATOR);
        getPriceResult();
    }

    private void getInfo() {
        mStartName = getIntent().getStringExtra("startName");
        mEndName = getIntent().getStringExtra("endName");
        mTvStartCity.setText(mStartName);
        mTvEndCity.setText(mEndName);
        mStartId = getIntent().getStringExtra("startId");
        mEndId = getIntent().getStringExtra("endId");
        LogUtils.e(mStartName + "," + mEndName + "," + mStartId + "," + mEndId);
    }

    private void getPriceResult() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("fromCityCode", mStartId);
        paramsMap.put("toCityCode", mEndId);
        paramsMap.put("token", mPersonBean.getToken());
        OkGo.<String>get(Urls.ASK_PRICE)
                .tag(this)
                .params(paramsMap)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(response.body());
                        String body = response.body();
                        mCheckResultBean = JsonUtils.fromJson(body, CheckResultBean.class);
                        // A body longer than 20 characters whose parsed line is null goes to
                        // JsonUtils.onErrorMsg and leaves the panels untouched. Every other body
                        // continues to the count check.
                        if (body.length() > 20 && mCheckResultBean.getLine() == null) {
                            JsonUtils.onErrorMsg(body);
                        } else {
                            mCount = mCheckResultBean.getCount();
                            // A count of zero shows only the no-price panel. Any other count hides
                            // that panel and fills price and time from the line.
                            if (mCount == 0) {
                                mRlNoPrice.setVisibility(View.VISIBLE);
                                mLlPrice.setVisibility(View.GONE);
                                mLlTime.setVisibility(View.GONE);
                            } else {
                                mRlNoPrice.setVisibility(View.GONE);
                                mLlPrice.setVisibility(View.VISIBLE);
                                mLlTime.setVisibility(View.VISIBLE);
                                // The stored price is divided by 100.0 before formatting, so
                                // 150000 is formatted from 1500.0, and then "元" is appended.
                                mTvPrice.setText(CommonUtils.getAmountStr(mCheckResultBean.getLine().getParkingPrice() / 100.0) + "元");
                                // Hours are split into whole days and leftover hours. 50 gives day
                                // 2 and hour 2, shown as "2天2小时". 20 gives day 0, so "20小时" is
                                // shown as is.
                                int day = mCheckResultBean.getLine().getHours() / 24;
                                if (day > 0) {
                                    int hour = mCheckResultBean.getLine().getHours() % 24;
                                    mTvTime.setText(day + "天" + hour + "小时");
                                } else {
                                    mTvTime.setText(mCheckResultBean.getLine().getHours() + "小时");
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.tv_phone, R.id.btn_to_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_phone:
                // Opens the dialer with a fixed number through PhoneUtils.
                PhoneUtils.dial("13000000000");
                break;
            case R.id.btn_to_order:
                CityDoubleBean message = new CityDoubleBean();
                message.setStartId(mStartId);
                message.setEndId(mEndId);
                message.setEndName(mEndName);
                message.setStartName(mStartName);

                // The sticky post keeps the route available to a subscriber that registers after
                // it is sent. The route is posted before the tab-switch string so it is already
                // held when the target tab reacts.
                EventBus.getDefault().postSticky(message);
                EventBus.getDefault().post("event_to_tab_2");
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
