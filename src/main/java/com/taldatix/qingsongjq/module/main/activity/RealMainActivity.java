/*
 * Hosts the three-page ViewPager from RealIndexPageAdapter and asks the server for version info on
 * creation. The network callback parses the JSON reply with Gson and posts it to handler. A reply
 * with retData goes to updateEvent, which checks isUpToDate and may offer an update that
 * downloadApk hands to UpdateService. The adapter is started and stopped alongside onResume and
 * onStop. Back needs two presses within two seconds to finish the activity; exitFlg tracks the
 * presses and handlerExit resets it.
 */
package com.taldatix.qingsongjq.module.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.app.net.okhttp.callback.ResultCallback;
import com.frame.app.utils.LogUtils;
import com.frame.app.utils.PhoneUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Business.CommonBusiness;
import com.taldatix.qingsongjq.common.Model.BaseModel;
import com.taldatix.qingsongjq.common.Net.NetUtils;
import com.taldatix.qingsongjq.common.Response.CheckVersionResponse;
import com.taldatix.qingsongjq.common.params.InterfaceParams;
import com.taldatix.qingsongjq.module.comm.BaseActivity;
import com.taldatix.qingsongjq.module.main.service.UpdateService;

import java.util.Arrays;

public class RealMainActivity extends BaseActivity {


    private ViewPager viewPager;
    private RealIndexPageAdapter adapter;
    /**
     * Bound to the thread that constructs the activity, so messages from the network callbacks are
     * handled there. A success with no response or no retData is ignored silently; a failure shows
     * a long network-error toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CommonBusiness.CHECK_VERSION_SUCCESS:
                    CheckVersionResponse response = (CheckVersionResponse) msg.obj;
                    if (response != null && response.retData != null) {
                        updateEvent(response.retData);
                    }
                    break;
                case CommonBusiness.CHECK_VERSION_FAILURE:
                    Toast.makeText(RealMainActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
    /**
     * Back presses counted inside the current two-second window; set back to 0 on exit and by
     * handlerExit.
     */
    private int exitFlg = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_activity);
        // The version request goes out before the pager exists; its reply arrives later through
        // handler.
        checkUpdate();
        initView();
    }

    private void initView() {
        adapter = new RealIndexPageAdapter(this);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new PagerChangeListener());
        viewPager.setAdapter(adapter);
        // The dkurl extra supplied by SplashActivity is passed to every page after the adapter is
        // attached; it is null when the activity was started without it.
        adapter.setData(getIntent().getStringExtra("dkurl"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter must already exist here, which initView in onCreate guarantees.
        adapter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.onStop();
    }

    private void checkUpdate() {
        BaseModel model = new BaseModel();
        model.setSid(InterfaceParams.CHECK_VERSION_SID);
        NetUtils.loadData(InterfaceParams.CHECK_VERSION, model, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(request.toString());
                handler.sendEmptyMessage(CommonBusiness.CHECK_VERSION_FAILURE);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e(response);
                Message message = handler.obtainMessage();
                message.what = CommonBusiness.CHECK_VERSION_SUCCESS;
                // The body is parsed on the callback side, so handler only receives the parsed
                // object.
                message.obj = new Gson().fromJson(response, CheckVersionResponse.class);
                handler.sendMessage(message);

            }
        });
    }

    private void updateEvent(final CheckVersionResponse.VersionData versionData) {
        // Same rule as MainActivity: only "yes" forces the update, and a forced dialog has no
        // cancel button and cannot be dismissed by Back or an outside touch.
        final boolean force = "yes".equals(versionData.enforceUpdate);
        if (!isUpToDate(versionData.version)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.text_system_notification);
            builder.setMessage("更新V" + versionData.version + "版本");
            builder.setPositiveButton(R.string.text_update,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            downloadApk(versionData);
                        }
                    });
            if (!force) {
                builder.setNegativeButton(R.string.text_cancel, null);
            }
            builder.setCancelable(!force);
            builder.show();
        }
    }
    /**
     * Returns true when the installed version is equal or newer, comparing dot-separated integers
     * with missing segments as 0. Installed "2.0.1" against server "2.1" stops at 0 vs 1 and
     * returns false, so the dialog is shown.
     */
    private boolean isUpToDate(String newestVersion) {

        String[] versionName = PhoneUtils.getVersionName(this).split("\\.");
        LogUtils.e("versionName" + Arrays.toString(versionName));

        String[] serviceVersion = newestVersion.split("\\.");
        LogUtils.e("serviceVersion" + newestVersion);
        for (int k = 0; k < Math.max(serviceVersion.length, versionName.length); k++) {
            int n1 = k < serviceVersion.length ? Integer.parseInt(serviceVersion[k]) : 0;
            int n2 = k < versionName.length ? Integer.parseInt(versionName[k]) : 0;
            if (n1 != n2) {
                return n1 < n2;
            }
        }
        return true;
    }

    private void downloadApk(final CheckVersionResponse.VersionData versionData) {
        // The URL is placed in UpdateService's static field before startService; the intent
        // carries only the app name.
        UpdateService.down_url = versionData.downloadPath;
        Intent updateIntent = new Intent(this, UpdateService.class);

        updateIntent.putExtra("app_name", getResources().getString(R.string.app_name));

        startService(updateIntent);
        Toast.makeText(this, getString(R.string.toast_download_now), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each Back press bumps the counter and queues a reset 2000 ms later; a second press
        // inside that window finishes the activity. Presses at 0 ms and 1500 ms finish it. With
        // presses at 0 ms and 2500 ms, the first reset has already run, so the second only shows
        // the toast. Back is always consumed; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitFlg++;
            handlerExit.sendEmptyMessageDelayed(0, 2000);
            if (exitFlg >= 2) {
                exitFlg = 0;
                finish();
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    // 两秒后重置返回键计数
    Handler handlerExit = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            exitFlg = 0;
        }

    };

    class PagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 selects loan, 1 card, and any other position tools. The chosen tab's icon
            // switches to its on state, the others to off, and the title text changes to match.
            if (position == 0) {
                ((ImageView)findViewById(R.id.tabLoan)).setImageResource(R.drawable.icon_daikuan_on);
                ((ImageView)findViewById(R.id.tabCard)).setImageResource(R.drawable.icon_banka_off);
                ((ImageView)findViewById(R.id.tabTool)).setImageResource(R.drawable.tab_tool_n);
                ((TextView)findViewById(R.id.title)).setText("贷款");
            } else if (position == 1) {
                ((ImageView)findViewById(R.id.tabLoan)).setImageResource(R.drawable.icon_daikuan_off);
                ((ImageView)findViewById(R.id.tabCard)).setImageResource(R.drawable.icon_banka_on);
                ((ImageView)findViewById(R.id.tabTool)).setImageResource(R.drawable.tab_tool_n);
                ((TextView)findViewById(R.id.title)).setText("信用卡");
            } else {
                ((ImageView)findViewById(R.id.tabLoan)).setImageResource(R.drawable.icon_daikuan_off);
                ((ImageView)findViewById(R.id.tabCard)).setImageResource(R.drawable.icon_banka_off);
                ((ImageView)findViewById(R.id.tabTool)).setImageResource(R.drawable.tab_tool_p);
                ((TextView)findViewById(R.id.title)).setText("工具");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Tab clicks only move the pager; icons and title change through onPageSelected when the
     * position differs.
     */
    public void onTabLoan(View v) {
        viewPager.setCurrentItem(0);
    }

    public void onTabCard(View v) {
        viewPager.setCurrentItem(1);
    }

    public void onTabTool(View v) {
        viewPager.setCurrentItem(2);
    }

}
