/*
 * The same 60-second, one-second-tick countdown as RegisterTimeCount, but on a Button, which shows
 * the disabled background while counting and the selector background once finished. Nothing runs
 * until start() is called.
 */
package com.taldatix.qingsongjq.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.taldatix.qingsongjq.R;

public class TimeCount extends CountDownTimer {

    private static final long MILLIS_IN_FUTURE = 60000;
    private static final long COUNT_DOWN_INTERVAL = 1000;
    private Button button;
    private Context context;

    public TimeCount(Context context, Button button) {
        super(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        this.button=button;
        this.context=context;
    }

    @Override
    public void onFinish() {
        button.setText("获取验证码");
        button.setBackgroundResource(R.drawable.bg_button_get_verify_selector);
        button.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.bg_button_get_verify_disabled);
        // Integer division drops the fraction, e.g. 1999 ms left shows 1.
        button.setText("重发验证码(" + millisUntilFinished / 1000 + ")");
    }
}
