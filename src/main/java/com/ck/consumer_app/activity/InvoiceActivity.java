/*
 * Lets the user view or enter invoice details for an order and sends them back to the caller. On
 * start it reads an existing invoice and an edit flag from the intent, locks the form when editing
 * is not allowed, and fills the fields. Commit checks that all seven fields hold non-blank text,
 * puts the trimmed values into a new invoice object and returns it as the activity result. The
 * back arrow closes the screen without setting a result.
 */
package com.ck.consumer_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.OrderDetailBean;
import com.ck.consumer_app.entity.RspOrderPayBean;

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_bank)
    EditText mEtBank;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_identifier)
    EditText mEtIdentifier;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_zipcode)
    EditText mEtZipcode;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        mTvTitle.setText("发票");
        initData();
    }

    /**
     * This runs after ButterKnife.bind, so the fields are already set and the click listeners
     * attached. That order matters: View.setOnClickListener makes a view clickable again, so the
     * setClickable(false) below only sticks because the listener is already in place.
     */
    private void initData() {
        OrderDetailBean.InvoiceBean invoiceBean = getIntent().getParcelableExtra("invoiceBean");
        // A missing extra reads as 0, so the form opens read-only unless the caller passes a
        // non-zero value.
        int isCanUpdate = getIntent().getIntExtra("isCanUpdate", 0);
        if (isCanUpdate == 0) {
            mBtnCommit.setClickable(false);
            mBtnCommit.setBackgroundResource(R.drawable.blackground_ccc_unclick);
            // Turning off both focus flags stops each EditText from taking focus or opening the
            // keyboard. The text can be read but not typed into.
            mEtIdentifier.setFocusable(false);
            mEtIdentifier.setFocusableInTouchMode(false);
            mEtZipcode.setFocusable(false);
            mEtZipcode.setFocusableInTouchMode(false);
            mEtTitle.setFocusable(false);
            mEtTitle.setFocusableInTouchMode(false);
            mEtPhone.setFocusable(false);
            mEtPhone.setFocusableInTouchMode(false);
            mEtBank.setFocusable(false);
            mEtBank.setFocusableInTouchMode(false);
            mEtAddress.setFocusable(false);
            mEtAddress.setFocusableInTouchMode(false);
            mEtAccount.setFocusable(false);
            mEtAccount.setFocusableInTouchMode(false);

        }
        // Prefilling does not depend on the edit flag. A read-only screen opened with no bean
        // shows seven empty fields.
        if (invoiceBean != null) {
            mEtIdentifier.setText(invoiceBean.getTaxpayer());
            mEtZipcode.setText(invoiceBean.getZipCode());
            mEtTitle.setText(invoiceBean.getName());
            mEtPhone.setText(invoiceBean.getContactNumber());
            mEtBank.setText(invoiceBean.getBank());
            mEtAddress.setText(invoiceBean.getAddress());
            mEtAccount.setText(invoiceBean.getAccount());
        }
    }


    @OnClick({R.id.back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                // isTrimEmpty treats whitespace-only text as empty. A field holding only spaces
                // fails this check, and the toast is shown instead.
                if (!StringUtils.isTrimEmpty(mEtTitle.getText().toString()) &&!StringUtils.isTrimEmpty(mEtBank.getText().toString()) &&!StringUtils.isTrimEmpty(mEtAccount.getText().toString())&&!StringUtils.isTrimEmpty(mEtIdentifier.getText().toString())&&!StringUtils.isTrimEmpty(mEtAddress.getText().toString())&&!StringUtils.isTrimEmpty(mEtPhone.getText().toString())&&!StringUtils.isTrimEmpty(mEtZipcode.getText().toString())) {
                    RspOrderPayBean.InvoiceBean invoiceBean = new RspOrderPayBean.InvoiceBean();
                    invoiceBean.setAccount(mEtAccount.getText().toString().trim());
                    invoiceBean.setAddress(mEtAddress.getText().toString().trim());
                    invoiceBean.setBank(mEtBank.getText().toString().trim());
                    invoiceBean.setContactNumber(mEtPhone.getText().toString().trim());
                    invoiceBean.setName(mEtTitle.getText().toString().trim());
                    invoiceBean.setZipCode(mEtZipcode.getText().toString().trim());
                    invoiceBean.setTaxpayer(mEtIdentifier.getText().toString().trim());
                    // Every invoice returned from this screen carries type 1.
                    invoiceBean.setType(1);
                    Intent intent = new Intent();
                    intent.putExtra("data", invoiceBean);
                    // The result code is the literal 2, not RESULT_OK. The caller must test for 2
                    // and read the invoice from the "data" extra.
                    setResult(2, intent);
                    finish();
                } else {
                    ToastUtils.showShort("填写的信息不全");
                }
                break;
        }
    }


}
