/*
 * Runs a 60-second resend countdown on a TextView, ticking once a second after start() is called.
 * Each tick disables the view and shows the seconds left; when the timer ends the idle label
 * returns and the view is enabled again.
 */
package com.taldatix.qingsongjq.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;

public class RegisterTimeCount extends CountDownTimer {
    private static final long millisInFuture = 60000;
    private static final long countDownInterval = 1000;
    private Context context;
    private TextView textView;

    public RegisterTimeCount(Context _context,TextView _textView) {
        super(millisInFuture, countDownInterval);
        this.context=_context;
        this.textView=_textView;

    }

    public void onFinish() {
        textView.setText("获取验证码");
        textView.setBackgroundResource(R.drawable.bg_button_get_verify_selector);
        textView.setEnabled(true);
    }

    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setBackgroundResource(R.drawable.bg_button_get_verify_selector);
        // Integer division drops the fraction, e.g. 59400 ms left shows 59.
        textView.setText("重发验证码(" + millisUntilFinished / 1000 + ")");
    }
}
