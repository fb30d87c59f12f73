/*
 * Sends form POST or plain GET requests through one shared OkHttpClient and reports the results
 * back on the main looper. Builder collects the url and params, builds the Request and hands it to
 * enqueue. enqueue turns a non-2xx status into an IOException, sends every failure to onError and
 * sends every successful body to onResponse.
 */
package com.frame.app.net.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.frame.app.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * OkHttp请求，结果在主线程回调
 */
public class OkHttpRequest {
    /**
     * One client serves all requests, so its connection pool and dispatcher are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class Builder {
        private String url;
        private Map<String, String> params;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public void post(ResultCallback callback) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Null values are skipped, and a null params map gives an empty form body.
                    if (entry.getValue() != null) {
                        form.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            enqueue(new Request.Builder().url(url).post(form.build()).build(), callback);
        }

        public void get(ResultCallback callback) {
            enqueue(new Request.Builder().url(url).get().build(), callback);
        }
    }

    /**
     * The callback is used as a raw type, so the body String reaches onResponse whatever T is.
     */
    @SuppressWarnings("unchecked")
    private static void enqueue(final Request request, final ResultCallback callback) {
        // OkHttp runs these callbacks on its own worker thread, which is why each result is posted
        // to mainHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request req, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(req, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A status such as 500 becomes IOException("HTTP 500") and goes to onError
                        // like a network failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    // string() reads the whole body into memory on the worker thread, before the
                    // result is posted.
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    onFailure(request, e);
                }
            }
        });
    }
}
