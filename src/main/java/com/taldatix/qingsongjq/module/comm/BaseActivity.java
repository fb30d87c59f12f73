package com.taldatix.qingsongjq.module.comm;

import android.support.v7.app.AppCompatActivity;

/**
 * 导航页面的Activity基类
 */
public class BaseActivity extends AppCompatActivity {
}
