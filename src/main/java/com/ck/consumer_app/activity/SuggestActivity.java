/*
 * Collects complaint or suggestion text, capped at 200 characters, and submits it. A TextWatcher
 * cuts over-long input back to the limit and keeps a remaining-characters counter up to date. The
 * submit button rejects blank text. Otherwise it posts the trimmed text as JSON to the complaint
 * endpoint and closes the screen when the response carries no error message.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 投诉建议
 */

public class SuggestActivity extends BaseActivity {

    @BindView(R.id.lv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Character limit, used both for cutting the text and for the remaining count shown under the
     * field.
     */
    private int num = 200;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        mTvTitle.setText("投诉建议");
        textListen();
    }

    private void textListen() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /** 得到光标结束位置 ,超过最大数后截断并恢复光标位置  */
                Editable editable = mEditText.getText();
                int len = editable.length();

                // Example: pasting 5 characters into 198 gives 203 > 200, so the text is cut to
                // 200.
                if (len > num) {
                    toast("超出字数限制");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, num);
                    // setText fires this watcher again; the length is now 200, so the else branch
                    // runs and the counter shows 0 remaining.
                    mEditText.setText(newStr);
                    editable = mEditText.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }else {
                    // Example: 150 characters entered shows 50 remaining.
                    mTvCount.setText("您还可以输入" +
                            (num - len) + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.lv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Whitespace-only input counts as empty because the text is trimmed before the
                // check.
                if (StringUtils.isEmpty(mEditText.getText().toString().trim())){
                    toast("请输入信息");
                }else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("content", mEditText.getText().toString().trim());
                    // Sent as a JSON object with a single "content" field holding the trimmed
                    // text.
                    JSONObject jsonObject = new JSONObject(params);
                    OkGo.<String>post(Urls.COMPLAINT)
                            .tag(this)
                            .upJson(jsonObject)
                            .execute(new StringDialogCallback(this) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    String errmsg = JsonUtils.setBody(body);
                                    // Only a null error message counts as success; otherwise the
                                    // screen stays open with the text kept.
                                    if (null == errmsg) {
                                        toast("提交成功");
                                        finish();
                                    }

                                }
                            });
                }

                break;
        }
    }

}
