/*
 * Application subclass that holds process-wide static state: its own instance, the application
 * context, the shared HTTP helpers, the current city and a login flag. onCreate must run before
 * getInstance, getContext, httpClient or httpManager are used, since they are null until then.
 * setCity normalises a city name before storing it in the static field that getCity returns.
 */
package com.taldatix.qingsongjq;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.frame.app.application.BaseApplication;
import com.frame.app.utils.LogUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApp extends BaseApplication {

    public static OkHttpClientManager httpManager;
    public static OkHttpClient httpClient;
    private static MyApp sInstance;
    private static Context mContext;
    public static String city = "上海";
    public static boolean isLogin = false;
    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mContext = getApplicationContext();
        initUtils();
    }

    public void exitSign(View v){
        isLogin = false;
    }
    private void initImagLoad() {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .discCacheFileCount(100)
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
     * Uses a quarter of the per-app memory class, in megabytes, converted to bytes. For example, a
     * memory class of 64 gives 16 * 1024 * 1024 = 16777216. Below SDK level 5 a fixed 2 MB is
     * used.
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

    private void initUtils() {
        httpClient = new OkHttpClient();
        httpManager = OkHttpClientManager.getInstance();
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        if (!TextUtils.isEmpty(city)) {
            // Drops one trailing province or city suffix, so 广东省 becomes 广东 and 上海市 becomes 上海. A
            // null or empty name falls back to 上海.
            String lastChar = city.substring(city.length() - 1, city.length());
            LogUtils.e(lastChar);
            if (lastChar.equals("省") || lastChar.equals("市")) {
                city = city.substring(0, city.length() - 1);
            }
            LogUtils.e(city);
        } else {
            city = "上海";
        }
        // The parameter shadows the static field, so the qualified name is needed to store the
        // result.
        MyApp.city = city;

    }

    public static Context getContext() {
        return mContext;
    }

    // 获取应用程序版本名称信息
    public String getVerName() {
        // 1、包的管理者的对象
        PackageManager packageManager = getPackageManager();
        String name = null;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            name = packInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the version string resource is returned instead.
            name = getString(R.string.version);
        }
        return name;
    }
}
