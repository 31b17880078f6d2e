/*
 * Second step of booking. It receives an OrderCommitBean built earlier, lets the user pick how the
 * vehicle is handed over at pickup and at return, opens the two agreement pages, and submits the
 * bean as JSON. Mode choices come back through onActivityResult, which writes the code into the
 * bean and shows its label via getModeName. Submitting needs both modes set and the agreement box
 * ticked.
 */
package com.ck.consumer_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.Date;
import com.ck.consumer_app.entity.OrderCommitBean;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 第二次预定界面
 */
public class Order2Activity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_go_sel)
    TextView mTvGoSel;
    @BindView(R.id.ll_go_mode)
    LinearLayout mLlGoMode;
    @BindView(R.id.tv_back_sel)
    TextView mTvBackSel;
    @BindView(R.id.ll_back_mode)
    LinearLayout mLlBackMode;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.tv_agree_name1)
    TextView mTvAgreeName1;
    @BindView(R.id.tv_agree_name2)
    TextView mTvAgreeName2;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Arrives as a Parcelable under "key_order_commit_bean". Every mode selection is written into
     * this same instance, and it is the body that demand posts.
     */
    private OrderCommitBean mOrderCommitBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order2);
        ButterKnife.bind(this);
        mTvTitle.setText("飞鸿");
        mOrderCommitBean = getIntent().getParcelableExtra("key_order_commit_bean");
    }

    @OnClick({R.id.back, R.id.ll_go_mode, R.id.ll_back_mode, R.id.tv_agree_name1, R.id.tv_agree_name2, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_go_mode:
                // Passes the currently stored pickup mode together with code 10000, which
                // onActivityResult matches as a result code.
                SelectTrucallDialogActivity.StartActivity(Order2Activity.this, 10000, mOrderCommitBean.getFromVehicleHandoverMode());
                break;
            case R.id.ll_back_mode:
                // Same as the pickup case, but for the return side with code 20000.
                SelectTrucallDialogActivity.StartActivity(Order2Activity.this, 20000, mOrderCommitBean.getToVehicleHandoverMode());

                break;
            case R.id.tv_agree_name1:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("data", Urls.serviceURL);
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.tv_agree_name2:
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("data", Urls.service2URL);
                intent2.putExtra("title", "保险协议");
                startActivity(intent2);
                break;
            case R.id.btn_commit:
                // A null or empty mode on either side blocks submission before the agreement
                // check.
                if (StringUtils.isEmpty(mOrderCommitBean.getFromVehicleHandoverMode()) || StringUtils.isEmpty(mOrderCommitBean.getToVehicleHandoverMode())) {
                    toast("请选择收车或者交还方式");
                    return;
                }
                // When the box is unticked, the dialog only ticks it on confirm and does not
                // submit, so the user must press commit again.
                if (mCbAgree.isChecked()) {
                    demand();
                } else {
                    final MaterialDialog mMaterialDialog = new MaterialDialog(this);
                    mMaterialDialog.setTitle("提示");
                    mMaterialDialog.setMessage("确定用户服务协议以及保险协议");
                    mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                            mCbAgree.setChecked(true);
                        }
                    });
                    mMaterialDialog.show();
                }
                break;


        }

    }


    private void demand() {
        // The remark is overwritten with "android" on every submission, and then the whole bean is
        // serialized.
        mOrderCommitBean.setRemark("android");
        String s = JsonUtils.toJson(mOrderCommitBean);
        OkGo.<String>post(Urls.DEMAND).tag(this)
                .upJson(s)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Date obj = JsonUtils.fromJson(body, Date.class);

                        // A null parse means the body did not have the expected shape. setBody is
                        // still called with it before the generic failure toast.
                        if (obj == null) {
                            JsonUtils.setBody(body);
                            toast("获取失败！");
                        } else {
                            toast(obj.getMessage());
                            // The message is shown either way. Only when isLogin is true is the
                            // string "event_to_tab_2" posted on the default EventBus and the
                            // screen closed.
                            if (obj.isLogin()) {
                                EventBus.getDefault().post("event_to_tab_2");
                                finish();
                            }
                        }


                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent leaves type as the empty string, which getModeName maps to the
        // default label.
        String type = "";
        if (data != null) {
            type = data.getStringExtra("type");
        }
        // Branches on resultCode, not requestCode: 10000 writes the pickup mode, 20000 the return
        // mode, and any other code changes nothing.
        if (resultCode == 10000) {
            mOrderCommitBean.setFromVehicleHandoverMode(type);
            mTvGoSel.setText(getModeName(type));//去程
        } else if (resultCode == 20000) {
            mOrderCommitBean.setToVehicleHandoverMode(type);
            mTvBackSel.setText(getModeName(type));
        }


    }

    public String getModeName(String type) {
        String s = "";
        // Unknown codes, including the empty string, fall through to the default label.
        switch (type) {
            case "CKDJ":
                s = "飞鸿代驾";
                break;
            case "ZXTS":
                s = "自行提送";
                break;
            case "ZCBY":
                s = "整车搬运";
                break;
            default:
                s = "未选择";
                break;
        }
        return s;
    }

}
