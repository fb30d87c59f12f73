/*
 * Turns a raw server response into a message on a screen's main-thread handler, which that screen
 * reads in initHandler. Each isSucces overload first closes the loading dialog, then dispatch
 * parses the JSON and chooses the success or the failure code.
 */
package com.frame.app.base;

import android.os.Handler;
import android.os.Message;

import com.frame.app.base.activity.BaseActivity;
import com.frame.app.base.fragment.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * 业务基类：把请求结果交给界面的handler
 */
public class BaseBusiness {
    /** 服务端成功返回码 */
    public static final String SUCCESS_CODE = "0000";

    public void sendMessage(BaseActivity baseActivity, int what) {
        baseActivity.getHandler().sendEmptyMessage(what);
    }

    public void sendMessage(BaseFragment baseFragment, int what) {
        baseFragment.getHandler().sendEmptyMessage(what);
    }

    public void isSucces(BaseActivity baseActivity, String response, int successWhat, int failureWhat, Class<?> cls) {
        baseActivity.closeLoadingDialog();
        dispatch(baseActivity.getHandler(), response, successWhat, failureWhat, cls);
    }

    public void isSucces(BaseFragment baseFragment, String response, int successWhat, int failureWhat, Class<?> cls) {
        baseFragment.closeLoadingDialog();
        dispatch(baseFragment.getHandler(), response, successWhat, failureWhat, cls);
    }

    private void dispatch(Handler handler, String response, int successWhat, int failureWhat, Class<?> cls) {
        // Failure is the default: the message keeps failureWhat and a null obj unless the check
        // below proves success. A parse error, a null response or any other retCode all end as
        // failure; for example, {"retCode":"0001"} gives failureWhat.
        Message msg = handler.obtainMessage(failureWhat);
        try {
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(response, JsonObject.class);
            if (json != null && json.has("retCode") && SUCCESS_CODE.equals(json.get("retCode").getAsString())) {
                msg.what = successWhat;
                // The whole response object is mapped onto cls, not only a data part of it.
                msg.obj = gson.fromJson(json, cls);
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            e.printStackTrace();
        }
        handler.sendMessage(msg);
    }
}
