/*
 * Lets the user choose a start city and an end city, then opens CheckResultActivity with both.
 * Each city row opens SelectCityActivity with a flag that says which end is being chosen. The
 * chosen city comes back as a MessageEvent, which fills the matching label and the stored name and
 * id. The check button forwards those stored names and ids only when neither label still equals
 * the literal compared in onViewClicked.
 */
package com.ck.consumer_app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.CheckResultActivity;
import com.ck.consumer_app.activity.SelectCityActivity;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment {
    @BindView(R.id.tv_start_city)
    TextView mTvStartCity;
    @BindView(R.id.tv_end_city)
    TextView mTvEndCity;
    @BindView(R.id.btn_check)
    Button mBtnCheck;
    @BindView(R.id.rl_start_city)
    RelativeLayout mRlStartCity;
    @BindView(R.id.rl_end_city)
    RelativeLayout mRlEndCity;
    Unbinder unbinder;
    /**
     * Created in initData and reused for both rows; each click overwrites key_is_start_city before
     * starting the picker.
     */
    private Bundle mBundle;
    private String mStartName;
    private String mStartId;
    private String mEndName;
    private String mEndId;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_main, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e("1111onStart");

    }

    @Override
    protected void initData() {
        mBundle = new Bundle();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration lasts from view creation until onDestroyView, so city events posted while
        // the picker is open are received.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no city event can reach the labels after they are
        // cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.rl_start_city, R.id.rl_end_city, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_city:
                // The value 1 asks for the start city; the end row below sends 0.
                mBundle.putInt("key_is_start_city", 1);
                ActivityUtils.startActivity(mBundle, SelectCityActivity.class);
                break;
            case R.id.rl_end_city:
                mBundle.putInt("key_is_start_city", 0);
                ActivityUtils.startActivity(mBundle, SelectCityActivity.class);
                break;
            case R.id.btn_check:
                // The check tests the label text, not the stored fields. The extras below are the
                // values last set by onrefresh.
                if (mTvStartCity.getText().equals("未选择") || mTvEndCity.getText().equals("未选择")) {
                    toast("请输入出发地或目的地");
                } else {
                    Intent intent = new Intent(getActivity(), CheckResultActivity.class);
                    intent.putExtra("startName", mStartName);
                    intent.putExtra("startId", mStartId);
                    intent.putExtra("endName", mEndName);
                    intent.putExtra("endId", mEndId);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }


    @Subscribe
    public void onrefresh(MessageEvent msg) {
        // Keys other than event_start_city and event_end_city are ignored. A repeated event for
        // the same end overwrites its name, id and label.
        if (msg.key.equals("event_start_city")) {
            mStartName = msg.mCityBean.getName();
            mStartId = msg.mCityBean.getId();
            mTvStartCity.setText(mStartName);
        } else if (msg.key.equals("event_end_city")) {
            mEndName = msg.mCityBean.getName();
            mEndId = msg.mCityBean.getId();
            mTvEndCity.setText(mEndName);
        }

    }
}
