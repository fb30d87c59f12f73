/*
 * Sends asynchronous form POST requests through OkHttpRequest and reports to the given
 * ResultCallback. One overload copies six fields of a BaseResult into the form, and the other
 * turns a BaseModel into a string map with GsonTools. The public methods only forward to the
 * private ones.
 */
package com.taldatix.qingsongjq;

import com.frame.app.net.okhttp.callback.ResultCallback;
import com.frame.app.net.okhttp.request.OkHttpRequest;
import com.frame.app.utils.GsonTools;
import com.taldatix.qingsongjq.common.Model.BaseModel;
import com.taldatix.qingsongjq.common.Response.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class OkHttpClient {
	private void _postAsyn(String url, BaseResult baseRes, ResultCallback callback) {
		Map<String, String> params = new HashMap<>();
		// A null field goes into the map as a null value, since HashMap accepts nulls.
		params.put("version", baseRes.version);
		params.put("platId", baseRes.platId);
		params.put("sid", baseRes.sid);
		params.put("reqData", baseRes.reqData);
		params.put("sign", baseRes.sign);
		params.put("uid", baseRes.uid);
		new OkHttpRequest.Builder().url(url).params(params).post(callback);
	}

	private void _postAsyn(String url, BaseModel baseModel, ResultCallback callback) {

		Map<String, String> params = GsonTools.changeGsonToMaps(baseModel);
		new OkHttpRequest.Builder().url(url).params(params).post(callback);
	}

	private void _getAsyn(String url, ResultCallback callback) {
		new OkHttpRequest.Builder().url(url).get(callback);
	}

	public void postAsyn(String url, BaseResult baseRes, ResultCallback callback) {
		_postAsyn(url, baseRes, callback);
	}

	public void postAsyn(String url, BaseModel baseModel, ResultCallback callback) {
		_postAsyn(url, baseModel, callback);
	}
}
