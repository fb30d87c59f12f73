/*
 * Shows a paged list of P2P list items, with the same flow as CourtActivity but P2P request and
 * response types. initData requests page 1, each load-more pull calls loadNextPage, and
 * initHandler routes first-page results to initAdapter and later pages to addAdapter.
 * currentDataPage is the paging cursor these methods share. It is raised before each load-more
 * request and lowered when that request fails or returns no object, so the next pull repeats the
 * page. The views from initView must be set before setListener and initData use them.
 */
package com.taldatix.qingsongjq.module.blacklist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.app.base.Adapter.OnRecyclerViewItemClickListener;
import com.frame.app.base.activity.BaseToolBarActivity;
import com.frame.app.view.pulltorefresh.PullToRefreshLayout;
import com.frame.app.view.pulltorefresh.pullableview.PullableRecyclerView;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Business.BlacklistBusiness;
import com.taldatix.qingsongjq.common.Model.P2PListModel;
import com.taldatix.qingsongjq.common.Response.P2PListResponse;
import com.taldatix.qingsongjq.module.blacklist.adapter.P2PRecyclerAdapter;

import java.util.List;

public class P2PActivity extends BaseToolBarActivity {

    /**
     * Twenty rows are requested each time, both on the first load and on every load-more.
     */
    private static final int DEFAULT_LIMIT = 20;

    private ImageView search;
    private PullToRefreshLayout refreshLayout;
    private PullableRecyclerView recyclerView;
    private TextView emptyView;

    // recyclerView
    private P2PRecyclerAdapter adapter;

    //分页增加时的页码
    private int currentDataPage = 1;

    @Override
    protected void initToolBar() {
        setToolBarTitle(getString(R.string.title_blacklist_viewpager_1));
    }

    @Override
    protected void OnNavigationClick(View v) {
        finish();
    }

    @Override
    protected void initHandler(Message msg) {
        // Routes on msg.what, and the response, when there is one, comes in msg.obj.
        switch (msg.what) {
            case BlacklistBusiness.GET_P2P_LIST_SUCCESS:
                // If a first-page success has no response object, the error toast is shown and the
                // list is left untouched.
                if (msg.obj == null) {
                    showToast(getString(R.string.toast_unhandled_error));
                } else {
                    P2PListResponse response = (P2PListResponse) msg.obj;
                    List<P2PListResponse.BlacklistItem> data = response.retData.list;
                    initAdapter(data);
                }
                break;
            case BlacklistBusiness.LOAD_MORE_P2P_LIST_SUCCESS:
                // If a load-more success has no response object, the footer ends with FAIL and the
                // page steps back, so the same page is requested next time.
                if (msg.obj == null) {
                    showToast(getString(R.string.toast_unhandled_error));
                    refreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                    currentDataPage--;
                } else {
                    P2PListResponse response = (P2PListResponse) msg.obj;
                    List<P2PListResponse.BlacklistItem> data = response.retData.list;
                    addAdapter(data);
                    // The footer is marked SUCCEED after the new rows have been merged.
                    refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                break;
            case BlacklistBusiness.LOAD_MORE_P2P_LIST_FAILURE:
                // No break. Falls through to default, so the footer gets FAIL and the network toast
                // is shown too.
                refreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                // Undoes loadNextPage's increment. For example, a failed page 2 leaves
                // currentDataPage at 1, and the next pull asks for page 2 again.
                currentDataPage--;
            // Codes not listed above, such as a failed first-page load, only get the network
            // toast.
            default:
                showToast(getString(R.string.toast_network_error));
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Same layout as CourtActivity, so both screens look up the same view ids.
        setContentView(R.layout.activity_blacklist);
        search = getViewById(R.id.layout_search);
        refreshLayout = getViewById(R.id.refresh_view);
        recyclerView = getViewById(R.id.content_view);
        emptyView = getViewById(R.id.emptyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void setListener() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadNextPage();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The header, the footer and the load-only flag are set up before the first page is
        // requested.
        initRecyclerView();
        initData();
    }

    /**
     * init recyclerView
     */
    private void initRecyclerView(){
        View header = getViewById(R.id.head_view);
        View footer = getViewById(R.id.loadmore_view);
        // Only the load-more footer stays visible, and onRefresh in setListener does nothing.
        header.setVisibility(View.GONE);
        footer.setVisibility(View.VISIBLE);
        recyclerView.setFlag(PullableRecyclerView.FLAG_CAN_ONLY_LOAD_MORE);
    }

    private void initData(){
        // currentDataPage is still 1 at this point, so this asks for the first page.
        P2PListModel model = new P2PListModel(currentDataPage,DEFAULT_LIMIT);
        BlacklistBusiness.getInstance().getP2PList(getThis(), model);
    }

    private void initAdapter(List<P2PListResponse.BlacklistItem> data){
        // The adapter is built once, with the first list it receives, and later first-page results
        // reuse it.
        if (adapter == null){
            adapter = new P2PRecyclerAdapter(recyclerView,0,data,false);
        }
        // The adapter is attached on the first call. On later calls its rows are replaced with
        // data, which discards any appended pages.
        if (recyclerView.getAdapter() == null){
            recyclerView.setAdapter(adapter);
        }else {
            adapter.setDatas(data);
        }
        // When there is nothing to show, emptyView replaces the refresh layout, which also takes
        // the load-more footer out of view.
        if (adapter.getItemCount() == 0){
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // The listener is reassigned on every call, and the row is read from the adapter at click
        // time.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                P2PListResponse.BlacklistItem p2pItem = adapter.getItem(position);
                Intent intent = new Intent(getThis(),P2PDetailActivity.class);
                // blackId is converted with String.valueOf, so the detail screen receives the id
                // as text.
                intent.putExtra("id",String.valueOf(p2pItem.blackId));
                startActivity(intent);
            }
        });
    }

    private void addAdapter(List<P2PListResponse.BlacklistItem> data){
        // With no adapter yet, the loaded page is shown as the first content.
        if (adapter == null){
            initAdapter(data);
        }else {
            // Merges the new page after the rows already held. For example, 20 existing rows plus
            // 20 new ones give 40.
            List<P2PListResponse.BlacklistItem> combineData = adapter.getDatas();
            combineData.addAll(data);
            adapter.setDatas(combineData);
        }
    }

    private void loadNextPage() {
        // The page is incremented before the request is built, so the request names the next page.
        // A failure in initHandler rolls it back.
        currentDataPage++;
        P2PListModel model = new P2PListModel(currentDataPage, DEFAULT_LIMIT);
        BlacklistBusiness.getInstance().loadMoreP2PList(getThis(), model);
    }
}
