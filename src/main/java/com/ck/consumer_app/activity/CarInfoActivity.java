/*
 * Lets the user enter or edit a car's brand and version, size, new-or-old flag, year and licence
 * plate. The plate is a one-character province label plus up to seven characters typed on an
 * in-layout KeyboardView that replaces the system soft keyboard. A Car passed in the intent
 * pre-fills the form; otherwise a fresh Car is filled. Brand and new/old choices return from other
 * screens as EventBus MessageEvents, and a special plate returns through onActivityResult with
 * result code 2. On commit the form is validated, written onto the car and posted on EventBus
 * before the activity finishes.
 */
package com.ck.consumer_app.activity;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.Car;
import com.ck.consumer_app.entity.MessageEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.ll_brand)
    LinearLayout mLlBrand;
    @BindView(R.id.tv_car_brand_sel)
    TextView mTvCarBrandSel;
    @BindView(R.id.ll_year)
    LinearLayout mLlYear;
    @BindView(R.id.tv_car_year_sel)
    TextView mTvCarYearSel;
    @BindView(R.id.ll_size)
    LinearLayout mLlSize;
    @BindView(R.id.tv_car_size)
    TextView mTvCarSize;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;
    @BindView(R.id.btn_special)
    Button mBtnSpecial;
    /**
     * Holds "0" for new or "1" for old. It is set from the incoming car or from the new/old event,
     * and commit refuses an empty value.
     */
    private String type;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_pro)
    ImageView mIvPro;
    @BindView(R.id.tv_pro)
    TextView mTvPro;
    @BindView(R.id.et_car_num)
    EditText currentEdit;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * The keyboard view always shows one of these two layouts, swapped on demand; the province
     * layout is shown first.
     */
    private Keyboard province_keyboard;
    private Keyboard number_keyboar;
    /**
     * True while the number/letter layout is shown, so onKey edits the plate field; false makes
     * onKey set the province label instead.
     */
    boolean isNumKeyboard;
    private Car mCarsBean;
    private String mProKey;
    @BindView(R.id.tv_car_new)
    TextView tv_car_new;
    /**
     * Defaults to 0 when the extra is absent. 0 means the commit posts the car itself; any other
     * value posts an update event.
     */
    private int mIsUpdate;
    private TimePickerView pvTime;

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = currentEdit.getText();
            // The cursor position, so inserts and deletes happen where the user placed the caret
            // rather than at the end.
            int start = currentEdit.getSelectionStart();
            // Code -1 closes the keyboard in either layout.
            if (primaryCode == -1) {// 收起
                hideKeyboard();
            } else if (primaryCode == -3) {// 回退
                // Code -3 deletes the character before the cursor, but only on the number layout;
                // on the province layout it does nothing. The start > 0 guard avoids delete(-1, 0)
                // when the caret is at the beginning.
                if (isNumKeyboard) {
                    if (editable != null && start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else {
                // On the province layout, any other key code is taken as a single character. It
                // becomes the province label and the keyboard closes, so one press picks the
                // province.
                if (!isNumKeyboard) {
                    //获取省份汉字输入完成的字段
                    mProKey = Character.toString((char) primaryCode);
                    mTvPro.setText(mProKey);
                    hideKeyboard();
                    return;
                }
                //限制车牌号长度
                if (editable.toString().length() > 6)
                    return;
                editable.insert(start, Character.toString((char) primaryCode));
            }

        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }

    };
    /**
     * mNumber is the full plate (province label plus field text); mCarNum is the field text alone.
     */
    private String mNumber;
    private String mCarNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives brand and new/old
        // selections only while this screen exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initData() {
        // A non-null car means the screen edits an existing car; null means it adds one.
        mCarsBean = getIntent().getParcelableExtra("key_car_add_bean");
        mIsUpdate = getIntent().getIntExtra("key_is_car_add_update", 0);
        if (mCarsBean != null) {
            type = mCarsBean.getOldOrNew();
            // Only "0" and "1" change the label; any other value leaves it unchanged.
            if (type.equals("0")) {
                tv_car_new.setText("新车");
            } else if (type.equals("1")) {
                tv_car_new.setText("旧车");
            }
            mTvCarBrandSel.setText(mCarsBean.getBrandName() + "-" + mCarsBean.getVersionName());
            mTvCarSize.setText(mCarsBean.getCarSize());
            mNumber = mCarsBean.getCarJia();
            // The stored plate is split so its first character becomes the province label and the
            // rest goes into the edit field. For example, a 7-character plate splits into 1 + 6.
            String pro = mNumber.substring(0, 1);
            String carBrand = mNumber.substring(1);
            currentEdit.setText(carBrand);
            mTvPro.setText(pro);
        } else {
            // Gives the later setters and the commit an object to fill when adding a new car.
            mCarsBean = new Car();
        }
    }

    private void initView() {
        // 初始化键盘
        province_keyboard = new Keyboard(this, R.xml.province_abbreviation);
        number_keyboar = new Keyboard(this, R.xml.number_or_letters);
        // Focus on the plate field goes through onFocusChange, which brings up the number layout.
        currentEdit.setOnFocusChangeListener(this);

        mKeyboardView.setKeyboard(province_keyboard);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(listener);
        mTvTitle.setText("车辆信息");
    }

    // 显示键盘
    public void showKeyboard() {
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏键盘
    public void hideKeyboard() {
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            // INVISIBLE rather than GONE, so the keyboard keeps its space in the layout while
            // hidden.
            mKeyboardView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press closes the custom keyboard if it is showing; otherwise the activity
        // finishes. Every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShow()) {
                hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Keeps the system soft keyboard from appearing when the plate field is focused. It hides it
     * at window level, then on API 16 and above calls setShowSoftInputOnFocus(false) by
     * reflection, or setSoftInputShownOnFocus on API 14–15. Below API 14, or when the method is
     * missing, it falls back to TYPE_NULL; other reflection errors are only printed.
     */
    public void hideSoftInputMethod() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            currentEdit.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName,
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(currentEdit, false);
            } catch (NoSuchMethodException e) {
                currentEdit.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isShow() {
        if (mKeyboardView.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_brand, R.id.ll_year, R.id.ll_size, R.id.btn_special, R.id.iv_pro, R.id.tv_pro, R.id.et_car_num, R.id.btn_commit, R.id.ll_new})
    public void onViewClicked(View view) {
        // Every click first drops plate focus and hides the keyboard, so each branch starts with
        // the keyboard closed; the plate branch restores focusability itself.
        currentEdit.setFocusable(false);
        hideKeyboard();

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year:
                showSelectYear(view);
                break;
            case R.id.ll_brand:
                ActivityUtils.startActivity(CarBrandSelActivity.class);
                break;
            case R.id.tv_pro:
                //弹出
                mKeyboardView.setKeyboard(province_keyboard);
                showKeyboard();
                isNumKeyboard = false;
                break;
            case R.id.iv_pro:
                mKeyboardView.setKeyboard(province_keyboard);
                showKeyboard();
                isNumKeyboard = false;
                break;
            case R.id.et_car_num:
                //弹出
                currentEdit.setFocusable(true);
                currentEdit.setFocusableInTouchMode(true);
                currentEdit.requestFocus();
                currentEdit.findFocus();
                hideSoftInputMethod();
                mKeyboardView.setKeyboard(number_keyboar);
                showKeyboard();
                isNumKeyboard = true;
                break;
            case R.id.btn_commit:

                mCarNum = currentEdit.getText().toString();
                // The full plate is the province label followed by the field text.
                mNumber = mTvPro.getText().toString() + mCarNum;

                //判断数据是否为空
                String mName = mTvCarBrandSel.getText().toString();
                // The checks run in order: brand text present, full plate of at least 7
                // characters, new/old chosen. The first failure shows a toast and leaves without
                // posting. For example, a province label plus 6 characters gives 7 and passes,
                // while plus 5 gives 6 and fails.
                if (StringUtils.isEmpty(mName)) {
                    toast("请选择车品牌");
                    break;
                }
                if (mNumber.length() < 7) {
                    toast("请完整输入车牌号");
                    break;
                }
                if (StringUtils.isEmpty(type)) {
                    toast("请选择新旧车");
                    break;
                }

                // type and the plate are written here because a brand event can replace mCarsBean
                // entirely.
                mCarsBean.setOldOrNew(type);
                mCarsBean.setCarJia(mNumber);

                // When adding, the Car itself is posted; when updating, it is wrapped in a
                // MessageEvent keyed "event_update_carsbean". Both are non-sticky posts, so only
                // subscribers registered at that moment receive them.
                if (mIsUpdate == 0) {
                    EventBus.getDefault().post(mCarsBean);
                } else {
                    EventBus.getDefault().post(new MessageEvent("event_update_carsbean", mCarsBean));
                }
                finish();
                break;
            case R.id.ll_new:
                // Passes the current flag to the chooser screen; the choice comes back as the
                // "event_sel_car_size" event.
                SelectCarDialogActivity.StartActivity(this,mCarsBean.getOldOrNew());
                break;
            case R.id.btn_special:
                Intent intent = new Intent(getApplicationContext(), CarBrandSpecialActivity.class);
                // Request code 1; the result is read in onActivityResult when the result code is
                // 2.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Builds a year-only picker whose range runs from the same day 30 years ago to today, with the
     * current date initially selected. The chosen year is written as "yyyy" plus "年" into the year
     * label.
     */
    private void showSelectYear(View v) {

        //时间选择器
        //年
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        final int year = startDate.get(Calendar.YEAR);
        final int month = startDate.get(Calendar.MONTH);
        final int date = startDate.get(Calendar.DATE);
        // For example, opened on a day in year Y, the earliest selectable year is Y - 30.
        startDate.set(year - 30, month, date);
        Calendar endDate = Calendar.getInstance();
        //结束时间
        endDate.set(year, month, date);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                System.out.println("date:" + date.getTime());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                String dateString = formatter.format(date);
                mTvCarYearSel.setText(dateString + "年");

            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .build();
        pvTime.show(v);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            hideSoftInputMethod();
            // The number layout is shown on focus only if no keyboard is visible; if the province
            // layout is open, it stays.
            if (!isShow()) {
                mKeyboardView.setKeyboard(number_keyboar);
                isNumKeyboard = true;
                showKeyboard();

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEvent(MessageEvent msg) {
        // The "event_sel_car_size" key carries the new/old choice. "新" maps to "0" and "旧" to "1",
        // updating type, the label and the car; other messages change nothing.
        if (msg.key.equals("event_sel_car_size")) {
            switch (msg.message) {
                case "新":
                    type = "0";
                    tv_car_new.setText("新车");
                    mCarsBean.setOldOrNew("0");
                    break;
                case "旧":
                    type = "1";
                    tv_car_new.setText("旧车");
                    mCarsBean.setOldOrNew("1");
                    break;
            }
        } else if (msg.key.equals("event_sel_car_brand")) {
            // Replaces the whole car with the chosen brand's car. The plate and type survive
            // because commit writes them back from the fields.
            mCarsBean = msg.car;
            mTvCarSize.setText(mCarsBean.getCarSize());
            mTvCarBrandSel.setText(mCarsBean.getBrandName() + "  " + mCarsBean.getVersionName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 carries a special plate in the "data" extra. It fills the field and sets
        // the label to "特", regardless of request code. Because setText bypasses onKey, the
        // seven-character limit does not apply here.
        if (resultCode == 2) {
            mNumber = data.getStringExtra("data");
            mTvPro.setText("特");
            currentEdit.setText(mNumber);
        }
    }
}
