/*
 * Singleton that requests P2P and court blacklist lists and details, reporting the outcome to the
 * calling fragment or activity as integer message codes. Each method passes an interface key, the
 * request model and a ResultCallback to NetUtils.loadData. On error it sends the failure code and
 * closes the loading dialog. On a response it hands the raw string, both codes and the response
 * class to the inherited isSucces. List and load-more calls use the same interface and response
 * class, so only their codes distinguish a first page from a further page.
 */
package com.taldatix.qingsongjq.common.Business;

import com.frame.app.base.BaseBusiness;
import com.frame.app.base.activity.BaseActivity;
import com.frame.app.base.fragment.BaseFragment;
import com.frame.app.net.okhttp.callback.ResultCallback;
import com.frame.app.utils.LogUtils;
import com.squareup.okhttp.Request;
import com.taldatix.qingsongjq.common.Model.CourtDetailModel;
import com.taldatix.qingsongjq.common.Model.CourtListModel;
import com.taldatix.qingsongjq.common.Model.P2PDetailModel;
import com.taldatix.qingsongjq.common.Model.P2PListModel;
import com.taldatix.qingsongjq.common.Net.NetUtils;
import com.taldatix.qingsongjq.common.Response.CourtDetailResponse;
import com.taldatix.qingsongjq.common.Response.CourtListResponse;
import com.taldatix.qingsongjq.common.Response.P2PDetailResponse;
import com.taldatix.qingsongjq.common.Response.P2PListResponse;
import com.taldatix.qingsongjq.common.params.InterfaceParams;

/**
 * 黑名单
 */
public class BlacklistBusiness extends BaseBusiness {

	/* P2P网贷不良查询 */
	// 获取P2P不良查询列表成功
	public static final int GET_P2P_LIST_SUCCESS = 6118;
	// 获取P2P不良查询列表失败
	public static final int GET_P2P_LIST_FAILURE = 6119;
	// 加载更多P2P不良查询列表成功
	public static final int LOAD_MORE_P2P_LIST_SUCCESS = 6318;
	// 加载更多P2P不良查询列表失败
	public static final int LOAD_MORE_P2P_LIST_FAILURE = 6319;
	// 获取P2P不良查询详情成功
	public static final int GET_P2P_DETAIL_SUCCESS = 6218;
	// 获取P2P不良查询详情失败
	public static final int GET_P2P_DETAIL_FAILURE = 6219;

	/* 全国法院丢信人 */
	// 获取法院丢信人列表成功
	public static final int GET_COURT_LIST_SUCCESS = 6128;
	// 获取法院丢信人列表失败
	public static final int GET_COURT_LIST_FAILURE = 6129;
	// 加载更多法院丢信人列表成功
	public static final int LOAD_MORE_COURT_LIST_SUCCESS = 6328;
	// 加载更多法院丢信人列表失败
	public static final int LOAD_MORE_COURT_LIST_FAILURE = 6329;
	// 获取法院丢信人列表详情成功
	public static final int GET_COURT_DETAIL_SUCCESS = 6228;
	// 获取法院丢信人列表详情失败
	public static final int GET_COURT_DETAIL_FAILURE = 6229;
	
	/**
	 * Created eagerly when the class loads, and the private constructor keeps it the only instance
	 * getInstance can return.
	 */
	private static BlacklistBusiness nb = new BlacklistBusiness();

	private BlacklistBusiness() {
	}

	public static BlacklistBusiness getInstance() {
		return nb;
	}

	/**
	 * Opens the loading dialog before the request so the error path has one to close. The fragment
	 * and activity overloads differ only in which object receives the messages and dialog calls.
	 */
	public void getP2PList(final BaseFragment baseFragment, P2PListModel model) {
		baseFragment.showLoadingDiaglog();
		NetUtils.loadData(InterfaceParams.P2P_LIST, model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				// The failure message is sent before the dialog closes. The request and exception
				// are not passed on, so the receiver learns only that the call failed.
				sendMessage(baseFragment, GET_P2P_LIST_FAILURE);
				baseFragment.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				// Both codes are passed along with P2PListResponse.class, leaving the choice
				// between success and failure to isSucces.
				isSucces(baseFragment, response, GET_P2P_LIST_SUCCESS, GET_P2P_LIST_FAILURE, P2PListResponse.class);

			}

		});
	}
	public void getP2PList(final BaseActivity baseActivity, P2PListModel model) {
		NetUtils.loadData(InterfaceParams.P2P_LIST,model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				sendMessage(baseActivity, GET_P2P_LIST_FAILURE);
				baseActivity.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				isSucces(baseActivity,response,GET_P2P_LIST_SUCCESS,GET_P2P_LIST_FAILURE, P2PListResponse.class);

			}

		});
	}

	/**
	 * Sends the same interface and response class as getP2PList, so the receiver can tell the
	 * result apart only by the LOAD_MORE codes.
	 */
	public void loadMoreP2PList(final BaseFragment baseFragment, P2PListModel model){
		baseFragment.showLoadingDiaglog();
		NetUtils.loadData(InterfaceParams.P2P_LIST, model,new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				// Load-more failures use their own code, so a failed further page is reported
				// separately from a failed first load.
				sendMessage(baseFragment, LOAD_MORE_P2P_LIST_FAILURE);
				baseFragment.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				isSucces(baseFragment, response, LOAD_MORE_P2P_LIST_SUCCESS, LOAD_MORE_P2P_LIST_FAILURE,
						P2PListResponse.class);
			}

		});
	}
	
	public void loadMoreP2PList(final BaseActivity baseActivity, P2PListModel model){
		baseActivity.showLoadingDiaglog();
		NetUtils.loadData(InterfaceParams.P2P_LIST,model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				sendMessage(baseActivity, LOAD_MORE_P2P_LIST_FAILURE);
				baseActivity.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				isSucces(baseActivity, response, LOAD_MORE_P2P_LIST_SUCCESS, LOAD_MORE_P2P_LIST_FAILURE,
						P2PListResponse.class);
			}

		});
	}

	/**
	 * Detail requests exist only for activities. The raw response is logged before it is handed to
	 * isSucces with P2PDetailResponse.
	 */
	public void getP2PDetail(final BaseActivity baseActivity, P2PDetailModel model) {
		baseActivity.showLoadingDiaglog();
		NetUtils.loadData(InterfaceParams.P2P_DETAIL,model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				sendMessage(baseActivity, GET_P2P_DETAIL_FAILURE);
				baseActivity.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				LogUtils.e(response);
				isSucces(baseActivity, response, GET_P2P_DETAIL_SUCCESS, GET_P2P_DETAIL_FAILURE,P2PDetailResponse.class);

			}

		});
	}

	/**
	 * Court requests mirror the P2P ones, using COURT_LIST or COURT_DETAIL and the court response
	 * classes. The court codes differ from the P2P codes in the third digit, so both kinds of
	 * result can reach one screen without clashing.
	 */
	public void getCourtList(final BaseFragment baseFragment, CourtListModel model) {
		baseFragment.showLoadingDiaglog();
		NetUtils.loadData(InterfaceParams.COURT_LIST, model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				sendMessage(baseFragment, GET_COURT_LIST_FAILURE);
				baseFragment.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				isSucces(baseFragment, response, GET_COURT_LIST_SUCCESS, GET_COURT_LIST_FAILURE, CourtListResponse.class);
			}

		});
	}

	public void getCourtList(final BaseActivity baseActivity, CourtListModel model) {
		baseActivity.showLoadingDiaglog();
		NetUtils.loadData(InterfaceParams.COURT_LIST, model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				sendMessage(baseActivity, GET_COURT_LIST_FAILURE);
				baseActivity.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				isSucces(baseActivity, response, GET_COURT_LIST_SUCCESS, GET_COURT_LIST_FAILURE, CourtListResponse.class);
			}

		});
	}

	/**
	 * Shares COURT_LIST and CourtListResponse with getCourtList, so only the LOAD_MORE_COURT_LIST
	 * codes separate the two results.
	 */
	public void loadMoreCourtList(final BaseFragment baseFragment, CourtListModel model) {
		baseFragment.showLoadingDiaglog();
		NetUtils.loadData(InterfaceParams.COURT_LIST, model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				sendMessage(baseFragment, LOAD_MORE_COURT_LIST_FAILURE);
				baseFragment.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				isSucces(baseFragment, response, LOAD_MORE_COURT_LIST_SUCCESS, LOAD_MORE_COURT_LIST_FAILURE, CourtListResponse.class);
			}

		});
	}

	public void loadMoreCourtList(final BaseActivity baseActivity, CourtListModel model) {
		baseActivity.showLoadingDiaglog();
		NetUtils.loadData(InterfaceParams.COURT_LIST, model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				sendMessage(baseActivity, LOAD_MORE_COURT_LIST_FAILURE);
				baseActivity.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				isSucces(baseActivity, response, LOAD_MORE_COURT_LIST_SUCCESS, LOAD_MORE_COURT_LIST_FAILURE, CourtListResponse.class);
			}

		});
	}

	/**
	 * Unlike getP2PDetail, this method does not log the response before it is parsed into
	 * CourtDetailResponse.
	 */
	public void getCourtDetail(final BaseActivity baseActivity, CourtDetailModel model) {
		baseActivity.showLoadingDiaglog();
		NetUtils.loadData(InterfaceParams.COURT_DETAIL, model, new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				sendMessage(baseActivity, GET_COURT_DETAIL_FAILURE);
				baseActivity.closeLoadingDialog();
			}

			@Override
			public void onResponse(String response) {
				isSucces(baseActivity, response, GET_COURT_DETAIL_SUCCESS, GET_COURT_DETAIL_FAILURE, CourtDetailResponse.class);
			}

		});
	}
}
