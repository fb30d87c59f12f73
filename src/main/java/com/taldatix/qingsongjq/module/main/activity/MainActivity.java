/*
 * Runs a bottom-tab host whose tabs come from three index-aligned arrays of fragment classes,
 * labels and icons, which the getter overrides hand to the base frame. During data setup it asks
 * CommonBusiness for version info and configures the shared ImageLoader. The version reply comes
 * back through initHandler and is compared with the installed version in isUpToDate. If the
 * installed version is older, an update dialog can start UpdateService. Back presses first try to
 * step the static loanWebView back on tab 0; otherwise they need two presses within two seconds to
 * end the process.
 */
package com.taldatix.qingsongjq.module.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Toast;

import com.frame.app.base.activity.BaseBottomNavigationFrame;
import com.frame.app.utils.LogUtils;
import com.frame.app.utils.PhoneUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.taldatix.qingsongjq.MyApp;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Business.CommonBusiness;
import com.taldatix.qingsongjq.common.Model.BaseModel;
import com.taldatix.qingsongjq.common.Response.CheckVersionResponse;
import com.taldatix.qingsongjq.common.params.InterfaceParams;
import com.taldatix.qingsongjq.module.credit.fragment.HeadPageFragment;
import com.taldatix.qingsongjq.module.exposure.fragment.ExposurePlatformFragment;
import com.taldatix.qingsongjq.module.main.service.UpdateService;
import com.taldatix.qingsongjq.module.more.fragment.MoreFragment;

import java.util.Arrays;

public class MainActivity extends BaseBottomNavigationFrame {

  public static String city = "上海";
  /**
   * Consulted by onKeyDown: when it is set and can go back while tab 0 is showing, Back navigates
   * this web view instead of counting toward exit.
   */
  public static WebView loanWebView;
  public static String step;
  private final String TAB_LOAN = "贷款";
  private final String TAB_CARD = "办卡";
  private final String TAB_MORE = "更多";

  /**
   * Position i of fragmentArray, mTextviewArray and mImageViewArray belongs to the same tab, so
   * the three arrays must keep the same length and order.
   */
  private Class[] fragmentArray = {ExposurePlatformFragment.class, HeadPageFragment.class, MoreFragment.class};

  private String[] mTextviewArray = new String[]{TAB_LOAN, TAB_CARD, TAB_MORE};
  private int[] mImageViewArray = new int[]{R.drawable.homepager_button_icon_baoguangtai,
      R.drawable.homepager_button_icon_headpage, R.drawable.homepager_button_icon_more};

  @Override protected String[] getTextviewArray() {
    return mTextviewArray;
  }

  @Override protected int[] getImageViewArray() {
    return mImageViewArray;
  }

  @Override protected Class[] getFragmentArray() {
    return fragmentArray;
  }

  /**
   * A success message with a null obj shows the generic error toast, and a response without
   * retData shows the server's retMsg. Only a populated retData reaches updateEvent. Any other
   * message code also shows the generic error toast.
   */
  @Override protected void initHandler(Message msg) {
    switch (msg.what) {
      case CommonBusiness.CHECK_VERSION_SUCCESS://获取更新信息
        if (msg.obj == null) {
          showToast(getString(R.string.toast_unhandled_error));
        } else {
          CheckVersionResponse response = (CheckVersionResponse) msg.obj;
          if (response.retData == null) {
            showToast(response.retMsg);
          } else {
            updateEvent(response.retData);
          }
        }
        break;
      default:
        showToast(R.string.toast_unhandled_error);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);

    Drawable drawable = getResources().getDrawable(R.drawable.icon_dizhi);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

  }

  /**
   * 初始化ImageAloader
   */
  private void initImagLoad() {

    // The disk cache is capped at 100 files named by MD5, with three loader threads. Only one size
    // of each image is kept in memory, and the newest queued requests are served first (LIFO). The
    // memory cache size comes from getMemoryCacheSize.
    ImageLoaderConfiguration config =
        new ImageLoaderConfiguration.Builder(this).discCacheFileCount(100)
            .threadPoolSize(3)
            .threadPriority(3)
            .memoryCacheSize(getMemoryCacheSize(this))
            .denyCacheImageMultipleSizesInMemory()
            .discCacheFileNameGenerator(new Md5FileNameGenerator())
            .tasksProcessingOrder(QueueProcessingType.LIFO)
            .build();
    ImageLoader.getInstance().init(config);
  }

  /**
   * Takes a quarter of the per-app memory class in whole megabytes and converts it to bytes. A
   * memory class of 64 gives 16 * 1024 * 1024 = 16777216 bytes; 30 gives 30 / 4 = 7 after integer
   * division, so 7 MB. Only API levels below 5 fall back to a fixed 2 MB.
   */
  public static int getMemoryCacheSize(Context context) {
    int memoryCacheSize;
    if (Build.VERSION.SDK_INT >= 5) {
      int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
      memoryCacheSize = (memClass / 4) * 1024 * 1024;
    } else {
      memoryCacheSize = 2 * 1024 * 1024;
    }
    return memoryCacheSize;
  }

  @Override protected void setListener() {

  }

  /**
   * The version request is sent before ImageLoader is initialised, and both run after the base
   * class's own data setup.
   */
  @Override protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    checkUpdate();
    initImagLoad();
  }

  /**
   * 检查更新事件
   */
  private void checkUpdate() {
    BaseModel model = new BaseModel();
    model.setSid(InterfaceParams.CHECK_VERSION_SID);
    CommonBusiness.getInstance().checkVersion(this, model);
  }

  /**
   * 下载新版本apk
   */
  private void downloadApk(final CheckVersionResponse.VersionData versionData) {
    // The download URL is stored in UpdateService's static field before the service is started;
    // only the app name travels as an intent extra.
    UpdateService.down_url = versionData.downloadPath;
    Intent updateIntent = new Intent(getThis(), UpdateService.class);

    updateIntent.putExtra("app_name", getResources().getString(R.string.app_name));

    getThis().startService(updateIntent);
    showToast(getString(R.string.toast_download_now));
  }

  private void updateEvent(final CheckVersionResponse.VersionData versionData) {
    // Only the exact string "yes" forces the update; any other value, including null, leaves it
    // optional.
    final boolean force = "yes".equals(versionData.enforceUpdate);
    // The dialog appears only when the installed version is older than the server's.
    if (!isUpToDate(versionData.version)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getThis());
      builder.setTitle(R.string.text_system_notification);
      builder.setMessage("更新V" + versionData.version + "版本");
      builder.setPositiveButton(R.string.text_update, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          downloadApk(versionData);
        }
      });
      // A forced update gets no cancel button. With setCancelable(false) it also cannot be
      // dismissed with Back or by touching outside, so updating is the only action left.
      if (!force) {
        builder.setNegativeButton(R.string.text_cancel, null);
      }
      builder.setCancelable(!force);
      builder.show();
    }
  }

  /**
   * Compares dot-separated numeric segments left to right, treating missing segments as 0, and
   * returns true when the installed version is equal or newer. Server "1.10" against installed
   * "1.2.3": 1 = 1, then 10 vs 2 differ and 10 < 2 is false, so the update is offered. Server
   * "1.2" against installed "1.2.0" compares the absent third segment as 0 and returns true. A
   * non-numeric segment makes Integer.parseInt throw NumberFormatException.
   */
  private boolean isUpToDate(String newestVersion) {
    String[] versionName = PhoneUtils.getVersionName(getThis()).split("\\.");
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

  @Override public void onResume() {
    super.onResume();

  }

  @Override public void onAttachFragment(android.app.Fragment fragment) {
    super.onAttachFragment(fragment);
    LogUtils.e("onAttachFragment");
  }

  /**
   * Time of the last Back press that showed the exit toast. Starting at 0 puts the first press
   * outside the two-second window.
   */
  private long exitTime = 0;

  // 按两次推出程序
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    System.out.println(keyCode + "");
    // Only key-down Back is handled here, and it is consumed by returning true, so it never
    // reaches super.onKeyDown.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (loanWebView != null) {
        // Web history takes precedence over exiting, but only while tab 0 is current.
        if (loanWebView.canGoBack() && getTabHost().getCurrentTab() == 0) {
          loanWebView.goBack();
          return true;
        }
      }
      // Each checked tab index repeats the same two-step rule. A press more than 2000 ms after
      // exitTime shows a toast and restarts the window; a press within it ends the process.
      // Presses at 10000 ms and 11500 ms exit, but at 10000 ms and 12500 ms the second press only
      // shows the toast again.
      if (getTabHost().getCurrentTab() == 3) {
        if (System.currentTimeMillis() - exitTime > 2000) {
          Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
          exitTime = System.currentTimeMillis();
        } else {
          System.exit(0);
        }
      }
      if (getTabHost().getCurrentTab() == 0) {
        if (System.currentTimeMillis() - exitTime > 2000) {
          Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
          exitTime = System.currentTimeMillis();
        } else {
          finish();
          System.exit(0);
        }
      }
      if (getTabHost().getCurrentTab() == 1) {
        if (System.currentTimeMillis() - exitTime > 2000) {
          Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
          exitTime = System.currentTimeMillis();
        } else {
          finish();
          System.exit(0);
        }
      }
      if (getTabHost().getCurrentTab() == 2) {
        if (System.currentTimeMillis() - exitTime > 2000) {
          Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
          exitTime = System.currentTimeMillis();
        } else {
          finish();
          System.exit(0);
        }
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }



  @Override protected void onDestroy() {
    super.onDestroy();
    MyApp.Kill(getThis());
  }
}
