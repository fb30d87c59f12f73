/*
 * Shows a splash image, waits two seconds, then posts a pageIndex=1 request to the online-status
 * URL from a background thread. IsOpenCallback reads the reply's status: "R" opens IndexActivity,
 * and "S" opens RealMainActivity with the reply's dkurl; either one finishes the splash. A failed
 * request, an empty body or a parse error replaces the image with the error layout. Tapping
 * connect_net_tv there retries the same request.
 */
package com.taldatix.qingsongjq.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.frame.app.base.activity.BaseActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.taldatix.qingsongjq.OkHttpClientManager;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.params.URLManager;
import com.taldatix.qingsongjq.model.nav.OnLineRes;
import com.taldatix.qingsongjq.module.navigation.IndexActivity;

import java.io.IOException;
import java.util.TreeMap;

public class SplashActivity extends BaseActivity {

  // 启动APP遮罩延时时间(毫秒)
  private static final int COVER_DELAYED = 2000;
  private Class clz;

  @Override
  protected void initHandler(Message msg) {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_main_splash);
    // The delay runs through the base class's mHandler, and each attempt, delayed or retried,
    // starts the request on a new thread.
    mHandler.postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              new Thread(isOpenRunnable).start();
                          }
                        }
        ,COVER_DELAYED);
    findViewById(R.id.connect_net_tv).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new Thread(isOpenRunnable).start();
      }
    });
  }

  @Override
  protected void setListener() {

  }

  @Override
  protected void initData(Bundle savedInstanceState) {
  }
  Runnable isOpenRunnable= new Runnable() {
    @Override
    public void run() {
      TreeMap<String,String> reqDataMap = new TreeMap<>();
      reqDataMap.put("pageIndex", "1");
      OkHttpClientManager.postAsyn(URLManager.requstOnline(), new IsOpenCallback(), reqDataMap);
    }
  };
  private class IsOpenCallback implements OkHttpClientManager.StringCallback {
    @Override
    public void onFailure(Request request, IOException e) {
      findViewById(R.id.internet_error_rl).setVisibility(View.VISIBLE);
      findViewById(R.id.img).setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response) {
      System.out.println("isOOOOO"+ response);
      Gson gson = new Gson();
      if(response !=null && !"".equals(response)) {
        try {
          OnLineRes onLineRes = gson.fromJson(response, OnLineRes.class);
          // Any status other than "R" or "S" leaves the splash on screen with no error shown.
          if ("R".equals(onLineRes.status)) {
            Intent i = new Intent(SplashActivity.this, IndexActivity.class);
            startActivity(i);
            finish();
          }
          if ("S".equals(onLineRes.status)) {
            Intent i = new Intent(SplashActivity.this, RealMainActivity.class);
            i.putExtra("dkurl", onLineRes.dkurl);
            startActivity(i);
            finish();
          }
        }catch(Exception e){
          // An exception while parsing the body or starting the next activity is shown the same
          // way as a failed request.
          findViewById(R.id.internet_error_rl).setVisibility(View.VISIBLE);
          findViewById(R.id.img).setVisibility(View.GONE);
        }
      }else{
        findViewById(R.id.internet_error_rl).setVisibility(View.VISIBLE);
        findViewById(R.id.img).setVisibility(View.GONE);
      }
    }
  }

}
