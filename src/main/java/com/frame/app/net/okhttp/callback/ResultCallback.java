/*
 * Callback for a request's outcome; OkHttpRequest passes the response body as a String, so T
 * should be String.
 */
package com.frame.app.net.okhttp.callback;

import com.squareup.okhttp.Request;

/**
 * 请求结果回调，在主线程调用
 */
public abstract class ResultCallback<T> {

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
