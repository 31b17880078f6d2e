/*
 * Collects the inputs for a new order (start and end city with contact details, departure date, a
 * list of cars, and the orderer's name and phone) and hands them to Order2Activity as an
 * OrderCommitBean. Clicks open ShutEtcActivity, CarAddListActivity, ContactActivity or a date
 * picker. Those activities report back through EventBus, and the two onrefresh subscribers write
 * the results into fields and labels. Submitting goes ahead only once start city, end city, date
 * and at least one car are present. The fragment receives events only between onCreateView and
 * onDestroyView.
 */
package com.ck.consumer_app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.CarAddListActivity;
import com.ck.consumer_app.activity.ContactActivity;
import com.ck.consumer_app.activity.Order2Activity;
import com.ck.consumer_app.activity.ShutEtcActivity;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.entity.Car;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.consumer_app.entity.OrderCommitBean;
import com.ck.consumer_app.entity.PersonBean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BaseFragment {


    @BindView(R.id.iv_safe)
    ImageView mIvSafe;
    @BindView(R.id.tv_safe)
    TextView mTvSafe;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.ll_start_city)
    LinearLayout mLlStartCity;
    @BindView(R.id.ll_end_city)
    LinearLayout mLlEndCity;
    @BindView(R.id.ll_car_info)
    LinearLayout mLlCarInfo;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_start_city)
    TextView mTvStartCity;
    @BindView(R.id.tv_end_city)
    TextView mTvEndCity;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.btn_to_order)
    Button mBtnToOrder;
    @BindView(R.id.ll_person_info)
    LinearLayout mLlPersonInfo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_start_txt)
    TextView tv_start_txt;
    @BindView(R.id.tv_end_txt)
    TextView tv_end_txt;

    /**
     * Read from the cache in initData. Only its name and phone are copied into mName and
     * mPhoneNum, which later events overwrite without changing this object.
     */
    private PersonBean mPersonBean;
    private String mName;
    private String mPhoneNum;
    private MaterialDialog mMaterialDialog;
    /**
     * Null until a date is picked; the submit check treats null and empty alike.
     */
    private String mDateString;
    /**
     * Replaced as a whole by the List<Car> subscriber; an empty list blocks submission.
     */
    private List<Car> mCarsBeanList = new ArrayList<>();
    /**
     * Start-point contact and address, filled from an etc_order_1 event and passed back to
     * ShutEtcActivity on the next click. An empty beginCity means no start has been chosen.
     */
    private String beginName = "";
    private String beginPhone = "";
    private String beginAddree = "";
    private String beginCity = "";
    /**
     * End-point counterpart of the begin fields, filled from an etc_order_2 event.
     */
    private String endName = "";
    private String endPhone = "";
    private String endAddree = "";
    private String endCity = "";
    /**
     * Rebuilt on every click of the date row.
     */
    private TimePickerView pvTime;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    protected void initData() {
        // Requires a PersonBean cached earlier under key_person_info; a null result would make the
        // next line throw.
        mPersonBean = CacheUtils.getInstance().getParcelable("key_person_info", PersonBean.CREATOR);
        mName = mPersonBean.getName();
        mPhoneNum = mPersonBean.getPhoneNum();
        mTvName.setText(mName);
        mTvPhone.setText(mPhoneNum);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields and @OnClick handlers only work after this bind. The register call
        // below pairs with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.ll_date, R.id.tv_safe, R.id.ll_start_city, R.id.ll_end_city, R.id.ll_car_info, R.id.btn_to_order, R.id.iv_safe, R.id.ll_person_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //预约订单
            case R.id.btn_to_order:
                // Checks run in this order and stop at the first gap, each showing a toast and
                // leaving the switch. For example, with both cities set but no date picked, only
                // the date toast appears and nothing is started.
                if (StringUtils.isEmpty(beginCity)) {
                    toast("请选择出发城市");
                    break;
                }
                if (StringUtils.isEmpty(endCity)) {
                    toast("请选择目的城市");
                    break;
                }

                if (StringUtils.isEmpty(mDateString)) {
                    toast("请选择出发日期");
                    break;
                }
                if (mCarsBeanList.size() == 0) {
                    toast("请添加车辆信息");
                    break;
                }
                OrderCommitBean orderCommitBean = new OrderCommitBean();
                orderCommitBean.setFromCity(beginCity);
                orderCommitBean.setPrivateToCity(endCity);
                orderCommitBean.setFromCityDetailedAddress(beginAddree);
                orderCommitBean.setCarCarrierPeoplePhone(beginPhone);
                orderCommitBean.setCarCarrierPeople(beginName);
                orderCommitBean.setToCityDetailedAddress(endAddree);
                orderCommitBean.setCollectPerson(endName);
                orderCommitBean.setCollectPersonPhone(endPhone);
                // Takes the label text, which onTimeSelect sets to the same yyyy-MM-dd string
                // stored in mDateString.
                orderCommitBean.setFromTime(mTvDate.getText().toString());
                orderCommitBean.setCarList(mCarsBeanList);
                //进入到下一步
                Intent orderIntent = new Intent(getActivity(), Order2Activity.class);
                orderIntent.putExtra("key_order_commit_bean", orderCommitBean);
                ActivityUtils.startActivity(orderIntent);


                break;
            case R.id.ll_start_city:
                // The key etc_order_1 comes back on the MessageEvent and routes the result to the
                // begin fields in onrefresh. The current begin values are passed along with it.
                ShutEtcActivity.Companion.StartActivity(getActivity(), "etc_order_1", beginName, beginPhone, beginAddree, beginCity);

                break;
            case R.id.ll_end_city:

                ShutEtcActivity.Companion.StartActivity(getActivity(), "etc_order_2", endName, endPhone, endAddree, endCity);
                break;
            case R.id.ll_date:
                showSelectDate(view);

                break;
            case R.id.ll_car_info:

                Intent carListIntent = new Intent(getActivity(), CarAddListActivity.class);
                // Only a non-empty list is attached, so on first use the car list screen receives
                // no key_car_list extra.
                if (!mCarsBeanList.isEmpty()) {
                    carListIntent.putExtra("key_car_list", (Serializable) mCarsBeanList);
                }
                ActivityUtils.startActivity(carListIntent);


                break;
            case R.id.tv_safe:

                showSafeDialog();

                break;
            case R.id.ll_person_info:
                Intent contactIntent = new Intent(getActivity(), ContactActivity.class);
                // Edits made there come back as event_update_order_name and
                // event_update_order_phone events.
                contactIntent.putExtra("name", mName);
                contactIntent.putExtra("phone", mPhoneNum);
                ActivityUtils.startActivity(contactIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on every call and keeps it in mMaterialDialog so the close button's
     * listener can dismiss it.
     */
    private void showSafeDialog() {
        mMaterialDialog = new MaterialDialog(getActivity());
        View ruleView = LayoutInflater.from(getActivity()).inflate(R.layout.rule_dialog_layout, null);

        TextView textView = ruleView.findViewById(R.id.tv_rule);
        textView.setText("1.示例平台为每位用户的车辆免费赠送保险,使您出行安全无忧\n\n2.赠送保险标准:国产&合资车最高赔付额度为50万人民币;进口车最高赔付额度为200万人民币,赔付相关说明详见[保险协议]出险后的赔偿额度以该车辆实际评估价值为准,以最高额度为限\n\n3.如果上述第2条中的保险额度无法覆盖您的车辆价值,请您与我们的客服联系沟通保险事宜13800001234,避免车损不能足额赔偿的后果");
        mMaterialDialog.setPositiveButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });

        mMaterialDialog.setView(ruleView).show();
    }

    private void showSelectDate(View v) {

        // The picker opens on today. The selectable range runs from today to December 28 two years
        // ahead: in year Y the last day is December 28 of Y+2.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int date = startDate.get(Calendar.DATE);
        // set with year, month and day keeps the current time of day, so this only re-applies
        // today's date.
        startDate.set(year, month, date);
        Calendar endDate = Calendar.getInstance();
        //结束时间
        endDate.set(year + 2, Calendar.DECEMBER, 28);


        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Month and day are zero-padded to two digits. The same string is stored for the
                // submit check and shown in the label.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                mDateString = formatter.format(date);
                mTvDate.setText(mDateString);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setContentSize(18)//滚轮文字大小
                .setDate(selectedDate)
                .setTitleText("请选择出发日期")
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .build();
        // Shows the picker attached to the clicked row.
        pvTime.show(v);
    }


    /**
     * Dispatches on msg.key. The name and phone keys use only msg.message, while etc_order_1 and
     * etc_order_2 carry name, phone, address and city for the start or end point. Any other key is
     * ignored.
     */
    @Subscribe
    public void onrefresh(MessageEvent msg) {
        if (msg.key.equals("event_update_order_name")) {
            mName = msg.message;
            mTvName.setText(mName);
        } else if (msg.key.equals("event_update_order_phone")) {
            mPhoneNum = msg.message;
            mTvPhone.setText(mPhoneNum);
        } else if (msg.key.equals("etc_order_1")) {
            beginName = msg.name;
            beginPhone = msg.phone;
            beginAddree = msg.address;
            beginCity = msg.cityName;
            // The label gets a trailing edit hint, while the plain city name stays in beginCity
            // for submission.
            mTvStartCity.setText(beginCity + "   修改");
        } else if (msg.key.equals("etc_order_2")) {
            endName = msg.name;
            endPhone = msg.phone;
            endAddree = msg.address;
            endCity = msg.cityName;
            mTvEndCity.setText(endCity + "   修改");

        }

    }

    /**
     * Receives the list posted back by the car screen and keeps the same list reference. The label
     * counts list entries, so three Car entries show 3 followed by the unit.
     */
    @Subscribe
    public void onrefresh(List<Car> carsBeans) {

        mCarsBeanList = carsBeans;
        mTvCarInfo.setText(carsBeans.size() + "辆");

    }

    /**
     * Opens the same insurance dialog that the tv_safe case opens.
     */
    @OnClick(R.id.iv_safe)
    public void onViewClicked() {
        showSafeDialog();
    }
}
