/*
 * Adapts form POSTs sent through OkHttpRequest to the StringCallback interface, with both
 * callbacks running on the main thread. postAsyn is static and works without the singleton.
 */
package com.taldatix.qingsongjq;

import com.frame.app.net.okhttp.callback.ResultCallback;
import com.frame.app.net.okhttp.request.OkHttpRequest;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.Map;

/**
 * 表单请求，结果在主线程回调
 */
public class OkHttpClientManager {
    private static OkHttpClientManager mInstance;

    private OkHttpClientManager() {
    }

    /**
     * synchronized stops two threads from creating two instances on first use.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    public static void postAsyn(String url, final StringCallback callback, Map<String, String> params) {
        new OkHttpRequest.Builder().url(url).params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Exceptions other than IOException are wrapped, so StringCallback's IOException
                // parameter gets a value.
                callback.onFailure(request, e instanceof IOException ? (IOException) e : new IOException(e));
            }

            @Override
            public void onResponse(String response) {
                callback.onResponse(response);
            }
        });
    }

    public interface StringCallback {
        void onFailure(Request request, IOException e);

        void onResponse(String response);
    }
}
