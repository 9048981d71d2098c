package com.tellalin.motor.utlis;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tellalin.motor.config.JGApplication;

/**
 * Countdown on the send-code button. The remaining time is kept in
 * JGApplication.millisUntilFinished so a reopened screen resumes it; 60000 means idle.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        JGApplication.millisUntilFinished = millisUntilFinished;
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        JGApplication.millisUntilFinished = 60000L;
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
