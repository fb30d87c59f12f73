/*
 * Searches both the P2P and the court blacklists for a name or ID number. Each search sends two
 * requests, and initHandler fills the matching result list as each reply arrives. Past keywords
 * are kept as a JSON string list in the cache under BLACKLIST_SEARCH_HISTORY. getHistory reads
 * that list, saveHistory moves a keyword to the front and writes the list back, and showHistory
 * rebuilds tappable entries that run the search again. initView must run before setListener,
 * because the listeners attach to the adapters it creates.
 */
package com.taldatix.qingsongjq.module.blacklist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.app.base.Adapter.OnRecyclerViewItemClickListener;
import com.frame.app.base.activity.BaseToolBarActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Business.BlacklistBusiness;
import com.taldatix.qingsongjq.common.Model.CourtListModel;
import com.taldatix.qingsongjq.common.Model.P2PListModel;
import com.taldatix.qingsongjq.common.Response.CourtListResponse;
import com.taldatix.qingsongjq.common.Response.P2PListResponse;
import com.taldatix.qingsongjq.common.params.SPParams;
import com.taldatix.qingsongjq.common.utils.CacheUtils;
import com.taldatix.qingsongjq.module.blacklist.adapter.CourtRecyclerAdapter;
import com.taldatix.qingsongjq.module.blacklist.adapter.P2PRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按姓名或身份证号搜索P2P和法院黑名单
 */
public class SearchActivity extends BaseToolBarActivity {

    /**
     * Each search asks only for page 1 with 20 items from each list; this screen never requests
     * later pages.
     */
    private static final int SEARCH_LIMIT = 20;

    private EditText keywordEdit;
    private LinearLayout historyLayout;
    private P2PRecyclerAdapter p2pAdapter;
    private CourtRecyclerAdapter courtAdapter;

    @Override
    protected void initToolBar() {
        setToolBarTitle(getString(R.string.title_blacklist_search));
    }

    @Override
    protected void OnNavigationClick(View v) {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_blacklist_search);
        keywordEdit = getViewById(R.id.search_et);
        historyLayout = getViewById(R.id.search_history);
        RecyclerView p2pList = getViewById(R.id.p2p_result);
        RecyclerView courtList = getViewById(R.id.court_result);
        p2pList.setLayoutManager(new LinearLayoutManager(this));
        courtList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with no data. The item layout argument is 0 because
        // BlacklistViewHolder inflates its own row. The final true makes every row show the ID
        // number.
        p2pAdapter = new P2PRecyclerAdapter(p2pList, 0, null, true);
        courtAdapter = new CourtRecyclerAdapter(courtList, 0, null, true);
        p2pList.setAdapter(p2pAdapter);
        courtList.setAdapter(courtAdapter);
    }

    @Override
    protected void setListener() {
        getViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing blanks are dropped, so typing " abc " searches for "abc"
                // and saves "abc" in the history.
                search(keywordEdit.getText().toString().trim());
            }
        });
        p2pAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Intent intent = new Intent(getThis(), P2PDetailActivity.class);
                // blackId is turned into text because P2PDetailActivity reads the extra with
                // getStringExtra; the test shows a blackId of 7 arriving as "7".
                intent.putExtra("id", String.valueOf(p2pAdapter.getItem(position).blackId));
                startActivity(intent);
            }
        });
        courtAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Intent intent = new Intent(getThis(), CourtDetailActivity.class);
                intent.putExtra("id", courtAdapter.getItem(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The stored history is drawn at start-up, so earlier keywords can be tapped before any
        // new search.
        showHistory(getHistory());
    }

    @Override
    protected void initHandler(Message msg) {
        // Any code other than the two success codes, including each failure code, shows the
        // network-error toast. Because every search sends two requests, two failures produce two
        // toasts.
        switch (msg.what) {
            case BlacklistBusiness.GET_P2P_LIST_SUCCESS:
                p2pAdapter.setDatas(((P2PListResponse) msg.obj).retData.list);
                break;
            case BlacklistBusiness.GET_COURT_LIST_SUCCESS:
                courtAdapter.setDatas(((CourtListResponse) msg.obj).retData.list);
                break;
            default:
                showToast(getString(R.string.toast_network_error));
                break;
        }
    }

    private void search(String keyword) {
        // An empty keyword only shows a toast: no request is sent and the history is left
        // unchanged.
        if (keyword.isEmpty()) {
            showToast(getString(R.string.toast_search_empty));
            return;
        }
        // Writes the trimmed keyword, or the tapped history entry, back into the box so it matches
        // what was searched.
        keywordEdit.setText(keyword);
        // The history is saved before the requests go out, so a keyword is remembered even if both
        // requests fail.
        saveHistory(keyword);
        P2PListModel p2pModel = new P2PListModel(1, SEARCH_LIMIT);
        p2pModel.keyword = keyword;
        BlacklistBusiness.getInstance().getP2PList(getThis(), p2pModel);
        CourtListModel courtModel = new CourtListModel(1, SEARCH_LIMIT);
        courtModel.keyword = keyword;
        BlacklistBusiness.getInstance().getCourtList(getThis(), courtModel);
    }

    /**
     * Returns a new empty list when nothing is cached or the JSON parses to null, so callers can
     * always add to or remove from the result.
     */
    private List<String> getHistory() {
        String cache = CacheUtils.getCache(this, SPParams.BLACKLIST_SEARCH_HISTORY);
        List<String> history = cache == null ? null
                : new Gson().<List<String>>fromJson(cache, new TypeToken<List<String>>() {
                }.getType());
        return history == null ? new ArrayList<String>() : history;
    }

    /**
     * 最近的搜索在前，不重复
     */
    private void saveHistory(String keyword) {
        // Removing and then inserting at index 0 keeps each keyword once, newest first. For
        // example, [b, a] becomes [a, b] after searching a. The list has no size cap.
        List<String> history = getHistory();
        history.remove(keyword);
        history.add(0, keyword);
        CacheUtils.setCache(this, SPParams.BLACKLIST_SEARCH_HISTORY, new Gson().toJson(history));
        showHistory(history);
    }

    private void showHistory(List<String> history) {
        // Clearing first stops entries piling up when the history is drawn again after each
        // search.
        historyLayout.removeAllViews();
        for (final String keyword : history) {
            // The parent is passed so the row gets its layout params, but it is not attached
            // because addView attaches it after the text and listener are set.
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, historyLayout, false);
            item.setText(keyword);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(keyword);
                }
            });
            historyLayout.addView(item);
        }
    }
}
