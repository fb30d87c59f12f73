/*
 * Singleton that asks the server for version information and reports the result to a fragment or
 * activity as CHECK_VERSION_SUCCESS or CHECK_VERSION_FAILURE. Both overloads call
 * NetUtils.loadData with the CHECK_VERSION interface. No loading dialog is shown or closed, so the
 * check runs with no visible progress.
 */
package com.taldatix.qingsongjq.common.Business;

import com.frame.app.base.BaseBusiness;
import com.frame.app.base.activity.BaseActivity;
import com.frame.app.base.fragment.BaseFragment;
import com.frame.app.net.okhttp.callback.ResultCallback;
import com.frame.app.utils.LogUtils;
import com.squareup.okhttp.Request;
import com.taldatix.qingsongjq.common.Model.BaseModel;
import com.taldatix.qingsongjq.common.Net.NetUtils;
import com.taldatix.qingsongjq.common.Response.CheckVersionResponse;
import com.taldatix.qingsongjq.common.params.InterfaceParams;

public class CommonBusiness extends BaseBusiness{

	/* 检测版本号 */
	// 检测版本号成功
	public static final int CHECK_VERSION_SUCCESS = 7191;
	// 检测版本号失败
	public static final int CHECK_VERSION_FAILURE = 7192;
	
	/**
	 * Built once when the class loads, and getInstance always returns this object.
	 */
	private static CommonBusiness cb = new CommonBusiness();

	private CommonBusiness(){}

	public static CommonBusiness getInstance() {
		return cb;
	}
	public void checkVersion(final BaseFragment baseFragment, BaseModel model){
		NetUtils.loadData(InterfaceParams.CHECK_VERSION, model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				// Logs the failed request's text, then sends only the failure code; the exception
				// itself is dropped.
				LogUtils.e(request.toString());
				sendMessage(baseFragment, CHECK_VERSION_FAILURE);
			}

			@Override
			public void onResponse(String response) {
				LogUtils.e(response);
				// The raw response is logged, then passed with both codes to isSucces for parsing
				// into CheckVersionResponse.
				isSucces(baseFragment, response, CHECK_VERSION_SUCCESS, CHECK_VERSION_FAILURE, CheckVersionResponse.class);
			}

		});
	}
	
	public void checkVersion(final BaseActivity baseActivity, BaseModel model){
		NetUtils.loadData(InterfaceParams.CHECK_VERSION, model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				LogUtils.e(request.toString());
				sendMessage(baseActivity, CHECK_VERSION_FAILURE);
			}

			@Override
			public void onResponse(String response) {
				LogUtils.e(response);
				isSucces(baseActivity, response, CHECK_VERSION_SUCCESS, CHECK_VERSION_FAILURE, CheckVersionResponse.class);
			}

		});
	}
	
}
