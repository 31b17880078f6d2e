/*
 * Countdown for a verification-code button. The one-argument constructor runs 60 seconds in
 * one-second ticks. Each tick disables the button and shows the seconds left, and the finish
 * re-enables it with resend text.
 */
package com.ck.consumer_app.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.ck.consumer_app.R;

/**
 * 获取验证码倒计时
 */

public class TimerCountUtils extends CountDownTimer {

    private Button view;

    public TimerCountUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public TimerCountUtils(Button button) {
        super(60000, 1000);
        view = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setClickable(false);
        // Integer division truncates, e.g. 59400 ms left shows "59秒".
        view.setText((millisUntilFinished / 1000) + "秒");
        view.setBackgroundResource(R.drawable.blackground_ccc_unclick);
    }

    @Override
    public void onFinish() {
        view.setText("重新发送");
        view.setClickable(true);
        view.setBackgroundResource(R.drawable.blackground_main_color);
    }
}
