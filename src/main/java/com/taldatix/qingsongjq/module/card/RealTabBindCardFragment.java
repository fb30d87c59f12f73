/*
 * Builds a card page that first asks the server whether to show a web page or native card lists.
 * The constructor inflates the layout, finds the views and makes a token with
 * RandomTools.createRandom(false, 16). It then chooses the error panel or the card panel by
 * connectivity and starts the first request on a new thread. IsOpenCallback reads retData.flag: 1
 * shows the WebView and loads it, and 0 starts the card-config request. CardConfigCallback caches
 * that response and passes it to parserData, which fills the bank grid, the hot-card grid and the
 * theme pager with its dot indicators. The token and sign fields are shared by both request
 * runnables.
 */
package com.taldatix.qingsongjq.module.card;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.frame.app.base.fragment.BaseFragment;
import com.frame.app.utils.LogUtils;
import com.frame.app.utils.RandomTools;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.taldatix.qingsongjq.BaseTools.LoginTools;
import com.taldatix.qingsongjq.MyApp;
import com.taldatix.qingsongjq.OkHttpClientManager;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Response.AllCardResponse;
import com.taldatix.qingsongjq.common.Response.ThemeCardResponse;
import com.taldatix.qingsongjq.common.params.InterfaceParams;
import com.taldatix.qingsongjq.common.utils.CacheUtils;
import com.taldatix.qingsongjq.module.main.adapter.HotCardGridAdapter;
import com.taldatix.qingsongjq.module.navigation.BaseNavigationPage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealTabBindCardFragment extends BaseNavigationPage {

	/**
	 * Filled only by parserData from the Gson-parsed response, which then attaches
	 * BankItemAdapter. The adapter and the bank-grid click handler both index this list.
	 */
	private List<AllCardResponse.RetDataBean.BankListBean> bankList;
	/**
	 * Gson-parsed hot cards. The hot grid and its click handler read hotList instead, which
	 * parserData builds separately from the same JSON array.
	 */
	private List<AllCardResponse.RetDataBean.HotCreditCardListBean> hotCreditCardList;

	private GridView gvBankItem;
	private ImageView ivProcess;
	private TextView tvQueryAll;
	private ViewPager vpTheme;
	private RealThemePageAdapter realThemePageAdapter;
	private LinearLayout llContainer;
	private GridView hotCardGrid;
	private ListView  lvDebts;
	private LinearLayout rlError;
	private boolean isNetAvailable;
	private ImageView ivNet;
	private LinearLayout llCard;
	private LinearLayout llWebView;
	private WebView mWebView;
	/**
	 * Rebuilt by each successful parserData run. Its order matches the hot grid's positions, so
	 * click positions index it directly.
	 */
	private ArrayList<ThemeCardResponse>  hotList;
	private List<ThemeCardResponse> themList;
	/**
	 * Cache key under which CardConfigCallback stores the raw config response.
	 */
	private String configName = "HeadPageFragment";

	/**
	 * Made once in initView and reused, both as a signed parameter and as a form field, by both
	 * requests.
	 */
	private String token;

	/**
	 * Overwritten by each request runnable on its own background thread, so it holds whichever
	 * signature was computed last.
	 */
	private String sign;
	private ImageView ivBack;
	private TextView tvTitle;
	private String title;

	public RealTabBindCardFragment(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.activity_more_credit, this, true);
		// initView must run first: setListener attaches listeners to the views that initView looks
		// up, and would get null references otherwise.
		initView();
		setListener();
	}

	public void initView() {
		hotCardGrid = getViewById(R.id.hotCardGrid);
		llCard = getViewById(R.id.ll_card);
		llWebView = getViewById(R.id.ll_webView);
		mWebView = getViewById(R.id.wv_webView);
		ivBack = getViewById(R.id.iv_back);
		tvTitle = getViewById(R.id.tv_title);
		gvBankItem = getViewById(R.id.gv_bankItem);
		ivProcess = getViewById(R.id.iv_card_process);
		tvQueryAll = getViewById(R.id.tv_queryAll);
		vpTheme = getViewById(R.id.vp_Theme);
		llContainer = getViewById(R.id.ll_viewGroup);
		rlError = getViewById(R.id.internet_error_rl);
		ivNet = getViewById(R.id.connect_net_tv);
		token = RandomTools.createRandom(false,16);
		// The check only picks which panel is visible. getDataFromService is called below in both
		// cases.
		if (BaseFragment.netUtils.isNetworkAvailable(getContext())){
			rlError.setVisibility(View.GONE);
			llCard.setVisibility(View.VISIBLE);
		} else {
			llCard.setVisibility(View.GONE);
			rlError.setVisibility(View.VISIBLE);
		}
		getDataFromService();
		System.out.println("isNetworkAvailable" +( BaseFragment.netUtils.isNetworkAvailable(getContext())));
	}

	/**
	 * Sends the switch request. reqData is JSON from a TreeMap (keys sorted) with paging, app
	 * code, type and subTitle. It is wrapped with the platform fields and the current app version,
	 * signed, and posted asynchronously.
	 */
	Runnable isOpenRunnable = new Runnable() {
		@Override
		public void run() {
			//reqData
			TreeMap<String, String> reqDataMap = new TreeMap<>();
			reqDataMap.put("pageIndex", "1");
			reqDataMap.put("pageSize", "8");
			reqDataMap.put("appName", getContext().getString(R.string.app_name_code));
			reqDataMap.put("type","5");
			reqDataMap.put("subTitle","loanAPP");
			String reqData = LoginTools.simpleMapToJsonStr(reqDataMap);

			TreeMap<String, String> params = new TreeMap<>();
			params.put("platId", "beedataapp");
			params.put("sid", InterfaceParams.GET_APP_STATE_SID);
			params.put("device", "android_jk");
			params.put("reqData", reqData);
			params.put("token", token);
			params.put("version", MyApp.getInstance().getVerName());

			// The signature covers params without a "sign" entry. reqMap then copies params and
			// adds the signature, so the posted fields are exactly the signed ones plus sign.
			sign = LoginTools.createSign(params);

			LogUtils.e("sign:"+ sign);

			//创建表单
			TreeMap<String, String> reqMap = new TreeMap<>();
			reqMap.putAll(params);
			reqMap.put("sign", sign);

			// The reply goes to IsOpenCallback, which decides between the web page and the
			// card-config request.
			OkHttpClientManager.postAsyn(InterfaceParams.BASE_UR, new IsOpenCallback(), reqMap);
		}
	};

	/**
	 * 请求网络
	 */
	private void getDataFromService() {
		// Each call starts a new thread. The retry icon can call it again, which sends another
		// request.
		new Thread(isOpenRunnable).start();
	}

	/**
	 * Fetches the card configuration with pageSize 30 and type "-1". Unlike the switch request, it
	 * sends device "android" and a fixed version "1.0" rather than the app's version name.
	 */
	Runnable cardConfigRunnable = new Runnable() {
		@Override
		public void run() {
			//reqData
			TreeMap<String, String> reqDataMap = new TreeMap<>();
			reqDataMap.put("pageIndex", "1");
			reqDataMap.put("pageSize", "30");
			reqDataMap.put("type", "-1");
			reqDataMap.put("appName", getContext().getString(R.string.app_name_code));
			String reqData = LoginTools.simpleMapToJsonStr(reqDataMap);

			TreeMap<String, String> params = new TreeMap<>();
			params.put("platId", "beedataapp");
			params.put("sid", InterfaceParams.CARD_QUEARYCFG_SID);
			params.put("device", "android");
			params.put("reqData", reqData);
			params.put("token", token);
			params.put("version", "1.0");

			sign = LoginTools.createSign(params);

			LogUtils.e("sign:"+ sign);

			//创建表单
			TreeMap<String, String> reqMap = new TreeMap<>();
			// Copies the same six fields as params plus sign, so the server gets the values that
			// were signed.
			reqMap.put("version", "1.0");
			reqMap.put("platId", "beedataapp");
			reqMap.put("sid", InterfaceParams.CARD_QUEARYCFG_SID);
			reqMap.put("reqData",reqData);
			reqMap.put("sign", sign);
			reqMap.put("device","android");
			reqMap.put("token",token);
			OkHttpClientManager.postAsyn(InterfaceParams.BASE_UR, new CardConfigCallback(), reqMap);
		}
	};

	/**
	 * Failures are ignored, so on a network error the panels stay as initView left them.
	 */
	private class IsOpenCallback implements OkHttpClientManager.StringCallback {
		@Override
		public void onFailure(Request request, IOException e) {

		}

		@Override
		public void onResponse(String response) {
			System.out.println("isOOOOO"+response);
			try {
				JSONObject jsonObject = new JSONObject(response.toString());
				JSONObject retData = jsonObject.getJSONObject("retData");
				// getInt throws JSONException if retData or flag is missing. The catch below then
				// leaves the views unchanged, and any flag other than 0 or 1 also changes nothing.
				int flag = retData.getInt("flag");
				// flag 1: show the web page, flag 0: load the native card lists
				if(flag ==1){
					llCard.setVisibility(View.GONE);
					llWebView.setVisibility(View.VISIBLE);
					initWebView();
				}
				if(flag == 0){
					// The card panel is shown at once. Its grids and pager are filled later, when
					// CardConfigCallback receives the response.
					new Thread(cardConfigRunnable).start();
					llCard.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 银行信用卡gridView
	 */
	private class BankItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Assumes bankList is non-null, which holds because parserData assigns it before
			// setting this adapter.
			return bankList.size();
		}

		@Override
		public AllCardResponse.RetDataBean.BankListBean getItem(int position) {
			return bankList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// On first use a row view is inflated and its holder stored in the tag. Recycled views
			// reuse the holder, avoiding repeated findViewById calls.
			if (convertView == null) {
				convertView = View.inflate(getContext(),
						R.layout.bank_item_adapter, null);
				holder = new ViewHolder();
				holder.ivBankItem = (ImageView) convertView
						.findViewById(R.id.iv_bankItem);
				holder.tvName = (TextView) convertView
						.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}
			AllCardResponse.RetDataBean.BankListBean bankListBean = getItem(position);
			// Glide loads the icon asynchronously into the row's ImageView.
			Glide.with(getContext()).load(bankListBean.iconUrl).into(holder.ivBankItem);
			holder.tvName.setText(bankListBean.title);
			return convertView;
		}
	}

	/**
	 * Shared holder shape; BankItemAdapter fills only ivBankItem and tvName.
	 */
	class ViewHolder {
		public ImageView ivBankItem;
		public TextView tvName;
		public TextView tvTitle;
		public TextView tvSubTitle;
		public ImageView ivHotCard;
	}

	/**
	 * 设置监听
	 */
	protected void setListener() {
		// The position indexes bankList directly, because BankItemAdapter serves that list in
		// order.
		gvBankItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getContext(),CardTypeWebView.class);
				intent.putExtra("uri",bankList.get(position).resUrl);
				intent.putExtra("title",bankList.get(position).title);
				getContext().startActivity(intent);
			}

		});
		// The position indexes hotList, the list HotCardGridAdapter is built from in parserData.
		hotCardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getContext(),CardTypeWebView.class);
				intent.putExtra("uri",hotList.get(position).resUrl);
				intent.putExtra("title",hotList.get(position).title);
				getContext().startActivity(intent);
			}
		});
		ivProcess.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(),CardTypeWebView.class);
				// Opens a fixed progress-query page with its own title, not a server-supplied
				// entry.
				intent.putExtra("uri","http://m.cardportal.example/index.html#!/cardProgress");
				intent.putExtra("title","申卡进度查询");
				getContext().startActivity(intent);

			}
		});

		tvQueryAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(),CardTypeWebView.class);
				// Only a uri extra is sent here, with no title.
				intent.putExtra("uri","http://m.cardportal.example/#!/center");
				getContext().startActivity(intent);
			}
		});
		vpTheme.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// The modulo keeps the index within the number of dots. For example, with 2 pages,
				// position 3 gives 3 % 2 = 1, so the second dot turns red and all the others grey.
				int current = position %  realThemePageAdapter.getCount();

				int childCount = llContainer.getChildCount();
				for (int i = 0; i <childCount; i++) {
					// The cast relies on llContainer holding only the ImageView dots added in
					// parserData.
					ImageView childAt = (ImageView) llContainer.getChildAt(i);
						if (i ==current ){
							childAt.setImageResource(R.drawable.shape_point_red);
						}else {
							childAt.setImageResource(R.drawable.shape_point_gray);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		ivNet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A retry happens only when the network is available. It shows the card panel and
				// reruns the whole flow, starting from the switch request.
				isNetAvailable = BaseFragment.netUtils.isNetworkAvailable(getContext());
				if (BaseFragment.netUtils.isNetworkAvailable(getContext())){
					rlError.setVisibility(View.GONE);
					llCard.setVisibility(View.VISIBLE);
					getDataFromService();
				}
			}
		});

	}

	/**
	 * Sets up the WebView with JavaScript, DOM storage and a database, and an app cache in the
	 * cache directory. It disables file access, enables zoom without the built-in controls, allows
	 * geolocation, then loads InterfaceParams.BASE_DaiKuan.
	 */
	private void initWebView() {
		// 第一步 声明webSetting对象
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setUseWideViewPort(true);
		// 第二步 允许Javascript运行
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes (8 MiB) of app cache.
		mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getContext().getCacheDir().getAbsolutePath();
		mWebView.getSettings().setAppCachePath(appCachePath);
		mWebView.getSettings().setAllowFileAccess(false);
		mWebView.getSettings().setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);

		// 设置是否支持缩放

		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(true);
		 webSettings.setGeolocationEnabled(true);
		mWebView.loadUrl(InterfaceParams.BASE_DaiKuan);

	}
	/**
	 * Stores the raw body under configName before parsing, so the response is cached even if
	 * parsing later fails. Failures are ignored.
	 */
	private class CardConfigCallback implements OkHttpClientManager.StringCallback {
		@Override
		public void onFailure(Request request, IOException e) {

		}

		@Override
		public void onResponse(String response) {
			System.out.println("我" + response);
			CacheUtils.setCache(getContext(), configName, response);
			parserData(response);
		}
	}
	/**
	 * Parses the response twice: Gson gives the bank list for the bank grid, and org.json builds
	 * the hot and theme lists by hand. Gson throws an unchecked exception on malformed JSON, and
	 * that exception is not caught here.
	 */
	private void parserData(String response) {
		Gson gson = new Gson();
		AllCardResponse allCardResponse = gson.fromJson(response, AllCardResponse.class);
		AllCardResponse.RetDataBean retData = allCardResponse.retData;
		bankList = retData.bankList;
		gvBankItem.setAdapter(new BankItemAdapter());
		hotCreditCardList = retData.hotCreditCardList;

		try {
			JSONObject jsonObject = new JSONObject(response.toString());
			JSONObject retDataJson = jsonObject.getJSONObject("retData");
			// If either array is missing, getJSONArray throws before hotList and themList are
			// reset. The pager and dots are skipped, but the hot-grid setup after the catch still
			// runs with whatever hotList already holds.
			JSONArray hotListCard = retDataJson.getJSONArray("hotCreditCardList");
			JSONArray themeListCard = retDataJson.getJSONArray("ThemeList");
			hotList = new ArrayList<>();
			themList = new ArrayList<>();
			ArrayList<RealThemeOneFragment> themeOneFragments = new ArrayList<>();
			ThemeCardResponse themeCardResponse = null;
			for (int i = 0; i < hotListCard.length(); i++) {
				// Each entry must have all four string keys. Otherwise getString throws and the
				// rest of the block, including the pager setup, is skipped.
				JSONObject opt = (JSONObject) hotListCard.opt(i);
				themeCardResponse = new ThemeCardResponse();
				themeCardResponse.title = opt.getString("title");
				themeCardResponse.iconUrl = opt.getString("iconUrl");
				themeCardResponse.resUrl = opt.getString("resUrl");
				themeCardResponse.subTitle = opt.getString("subTitle");
				hotList.add(themeCardResponse);
			}
			for (int i = 0; i < themeListCard.length(); i++) {
				JSONObject opt = (JSONObject) themeListCard.opt(i);
				themeCardResponse = new ThemeCardResponse();
				themeCardResponse.title = opt.getString("title");
				themeCardResponse.iconUrl = opt.getString("iconUrl");
				themeCardResponse.resUrl = opt.getString("resUrl");
				themeCardResponse.subTitle = opt.getString("subTitle");
				themList.add(themeCardResponse);
			}
			// RealThemePageAdapter places two pages in its list, and both are built from the whole
			// themList.
			realThemePageAdapter = new RealThemePageAdapter(getContext(), themList);
			vpTheme.setAdapter(realThemePageAdapter);

			// Adds one dot per pager page. Every dot after the first gets a 10-pixel left margin,
			// and all dots start grey.
			for (int i = 0; i < realThemePageAdapter.getCount(); i++) {
				ImageView ivDot = new ImageView(getContext());
				if (i !=0){
						LinearLayout.LayoutParams dotParams  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					dotParams.leftMargin =10;
					ivDot.setLayoutParams(dotParams);
				}
				ivDot.setEnabled(false);
				ivDot.setImageResource(R.drawable.shape_point_gray);
				llContainer.addView(ivDot);
			}
			// The first dot is set red and enabled to match the pager's initial page 0.
			ImageView childAt = (ImageView) llContainer.getChildAt(0);
			childAt.setImageResource(R.drawable.shape_point_red);
			childAt.setEnabled(true);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		HotCardGridAdapter hotCardGridAdapter = new HotCardGridAdapter(getContext(),hotList);
		ViewGroup.LayoutParams params = hotCardGrid.getLayoutParams();
		// The grid's height is set to the value the adapter computes, before the adapter is
		// attached.
		params.height = hotCardGridAdapter.getViewH();
		hotCardGrid.setLayoutParams(params);
		hotCardGrid.setAdapter(hotCardGridAdapter);

	}
}
