/*
 * Shows a dialog-styled screen with three options, each tied to a code (ZXTS, ZCBY or CKDJ), and
 * returns the tapped code to the caller. StartActivity launches it for a result and passes the
 * current code plus an int that serves both as request code and as the result code sent back.
 * onCreate highlights the icon matching the incoming code. Tapping an option highlights it, puts
 * its code in the result intent and finishes, while the dismiss area finishes without setting a
 * result.
 */
package com.ck.consumer_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ck.consumer_app.R;

public class SelectTrucallDialogActivity extends AppCompatActivity {

    private String type;
    /**
     * Echoed back as the result code, so the caller sees the same number as its own request code.
     */
    private int result ;
    @BindView(R.id.iv_type1)
    ImageView ivType1;
    @BindView(R.id.iv_type2)
    ImageView ivType2;
    @BindView(R.id.iv_type3)
    ImageView ivType3;
    /**
     * Reused as the result data; "type" is the only extra ever put on it.
     */
    private Intent intent = new Intent();

    public static void StartActivity(Activity activity,int result ,String type) {
        Intent intent = new Intent(activity, SelectTrucallDialogActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("result",result);
        // The same int serves here as request code and, inside this screen, as the result code.
        activity.startActivityForResult(intent,result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_trucall_dialog);
        // Stretches the window to full width while keeping its height to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        type = getIntent().getStringExtra("type");
        // 10000 is used when no "result" extra was passed.
        result = getIntent().getIntExtra("result",10000);
        ButterKnife.bind(this);
        // An empty or null type, or any value other than the three codes, leaves all icons as the
        // layout draws them.
        if (!TextUtils.isEmpty(type)){
            if (type.equals("ZXTS")){
                // One icon gets the selected drawable and the other two the unselected one, so
                // exactly one option appears chosen.
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType1);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType2);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType3);
            }else if (type.equals("ZCBY")){
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType2);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType1);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType3);
            }else if (type.equals("CKDJ")){
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType3);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType2);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType1);
            }
        }

    }

    @OnClick({R.id.rl_common, R.id.rl_big, R.id.rl_daij, R.id.rl_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_common:
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType1);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType2);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType3);
                intent.putExtra("type","ZXTS");
                // The result code is the number received at launch, not RESULT_OK.
                setResult(result,intent);
                finish();
                break;
            case R.id.rl_big:
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType2);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType1);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType3);
                intent.putExtra("type","ZCBY");
                setResult(result,intent);
                finish();
                break;
            case R.id.rl_daij:
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType3);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType2);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType1);
                intent.putExtra("type","CKDJ");
                setResult(result,intent);
                finish();
                break;
            // No setResult here, so the caller gets the default cancelled result with no data.
            case R.id.rl_out:
                finish();
                break;
        }
    }
}
