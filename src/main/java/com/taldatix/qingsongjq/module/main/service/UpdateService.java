/*
 * Downloads an APK from the static down_url into the app's files directory, naming it from the
 * "app_name" extra, then opens the system installer on it through a FileProvider URI. down_url
 * must be set before the service is started, because onStartCommand reads it once. The work runs
 * on a new thread for each start. On an IOException the file is deleted and nothing is installed.
 * Either way the thread stops the service with its own startId.
 */
package com.taldatix.qingsongjq.module.main.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.frame.app.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本apk，完成后交给安装程序
 */
public class UpdateService extends Service {
    /**
     * Shared by every start of the service and read only when a command arrives.
     */
    public static String down_url;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Copied into a local so that a later change to down_url does not affect a download
        // already running.
        final String url = down_url;
        // A missing "app_name" extra gives the file name "null.apk", because string concatenation
        // writes null as text.
        final File apk = new File(getFilesDir(), intent.getStringExtra("app_name") + ".apk");
        // Network I/O runs off the main thread, because Android rejects network calls on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, apk);
                    install(apk);
                } catch (IOException e) {
                    LogUtils.e("download failed: " + e);
                    // Removes the partly written file so a failed download leaves nothing behind.
                    apk.delete();
                }
                // stopSelf with this startId stops the service only if no newer start has arrived
                // since, so an overlapping download is not cut off.
                stopSelf(startId);
            }
        }).start();
        // If the process is killed, the service is not restarted and the download is not retried.
        return START_NOT_STICKY;
    }

    private void download(String url, File apk) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 is thrown as an IOException, so the caller deletes the
            // file and skips the install.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // FileOutputStream replaces any earlier file of the same name. Both streams are closed
            // even when a read or write throws.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } finally {
            // disconnect runs in finally, so the connection is released on both success and
            // failure.
            conn.disconnect();
        }
    }

    private void install(File apk) {
        // The authority must match the provider declared as the package name plus ".fileprovider",
        // or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a Service. The read grant lets the
        // installer open the file behind the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
