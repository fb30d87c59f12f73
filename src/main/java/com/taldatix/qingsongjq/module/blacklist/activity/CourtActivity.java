/*
 * Shows a paged list of court list items. initData requests page 1, and each load-more pull calls
 * loadNextPage for the following page. Results come back to initHandler as messages: a first page
 * goes to initAdapter, which builds or refills the adapter and switches between the list and the
 * empty view, and later pages go to addAdapter, which appends them. currentDataPage is the shared
 * cursor: loadNextPage raises it before a request and both load-more failure paths lower it again.
 * The views fetched in initView must be set before setListener and initData use them.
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
import com.taldatix.qingsongjq.common.Model.CourtListModel;
import com.taldatix.qingsongjq.common.Response.CourtListResponse;
import com.taldatix.qingsongjq.module.blacklist.adapter.CourtRecyclerAdapter;

import java.util.List;

public class CourtActivity extends BaseToolBarActivity {
    /**
     * Page size sent with every list request, both the first one and each load-more.
     */
    private static final int DEFAULT_LIMIT = 20;

    private ImageView search;
    private PullToRefreshLayout refreshLayout;
    private PullableRecyclerView recyclerView;
    private TextView emptyView;

    // recyclerView
    private CourtRecyclerAdapter adapter;

    //分页增加时的页码
    private int currentDataPage = 1;

    @Override
    protected void initToolBar() {
        setToolBarTitle(getString(R.string.title_blacklist_viewpager_2));
    }

    @Override
    protected void OnNavigationClick(View v) {
        finish();
    }

    @Override
    protected void initHandler(Message msg) {
        // msg.what holds one of BlacklistBusiness's result codes, and msg.obj carries the response
        // object when there is one.
        switch (msg.what) {
            case BlacklistBusiness.GET_COURT_LIST_SUCCESS:
                // A success code with no response object is handled as an unexpected error, and
                // the list is left as it was.
                if (msg.obj == null) {
                    showToast(getString(R.string.toast_unhandled_error));
                } else {
                    CourtListResponse response = (CourtListResponse) msg.obj;
                    // Only retData.list is passed on to the adapter.
                    List<CourtListResponse.BlacklistItem> data = response.retData.list;
                    initAdapter(data);
                }
                break;
            case BlacklistBusiness.LOAD_MORE_COURT_LIST_SUCCESS:
                // Reports FAIL to the footer and undoes loadNextPage's increment, so the next pull
                // asks for the same page again.
                if (msg.obj == null) {
                    showToast(getString(R.string.toast_unhandled_error));
                    refreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                    currentDataPage--;
                } else {
                    CourtListResponse response = (CourtListResponse) msg.obj;
                    List<CourtListResponse.BlacklistItem> data = response.retData.list;
                    addAdapter(data);
                    // SUCCEED is reported only after the new rows have been appended.
                    refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                break;
            case BlacklistBusiness.LOAD_MORE_COURT_LIST_FAILURE:
                // No break. This case falls through to default, so it reports FAIL to the footer
                // and also shows the network toast.
                refreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                // Rolls back the page raised in loadNextPage. For example, a failed request for
                // page 3 leaves currentDataPage at 2, so the next pull requests page 3 again.
                currentDataPage--;
            // Any code not listed above, such as a failed first-page load, only shows the network
            // toast.
            default:
                showToast(getString(R.string.toast_network_error));
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the same layout as P2PActivity, so the ids looked up below must exist in that
        // layout.
        setContentView(R.layout.activity_blacklist);
        search = getViewById(R.id.layout_search);
        refreshLayout = getViewById(R.id.refresh_view);
        recyclerView = getViewById(R.id.content_view);
        emptyView = getViewById(R.id.emptyView);

        // The default LinearLayoutManager lays the rows out as a vertical list.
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
                // Each load-more pull requests the next page, and its result returns to
                // initHandler under a LOAD_MORE code.
                loadNextPage();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets up the header, the footer and the load mode before the first page is requested.
        initRecyclerView();
        initData();
    }

    /**
     * init recyclerView
     */
    private void initRecyclerView(){
        View header = getViewById(R.id.head_view);
        View footer = getViewById(R.id.loadmore_view);
        // The pull-down header is hidden and only the load-more footer stays visible, which pairs
        // with the load-only flag set below and with the empty onRefresh.
        header.setVisibility(View.GONE);
        footer.setVisibility(View.VISIBLE);
        recyclerView.setFlag(PullableRecyclerView.FLAG_CAN_ONLY_LOAD_MORE);
    }

    private void initData(){
        // currentDataPage is still 1 when this runs from initData(Bundle), so this requests the
        // first page.
        CourtListModel model = new CourtListModel(currentDataPage,DEFAULT_LIMIT);
        BlacklistBusiness.getInstance().getCourtList(getThis(), model);
    }

    private void initAdapter(List<CourtListResponse.BlacklistItem> data){
        // The adapter is created only once, holding the first list passed in, and later calls
        // reuse it.
        if (adapter == null){
            adapter = new CourtRecyclerAdapter(recyclerView,0,data,false);
        }
        // On the first call the adapter, which already holds data, is attached. On later calls its
        // rows are replaced with data, which drops any pages appended earlier.
        if (recyclerView.getAdapter() == null){
            recyclerView.setAdapter(adapter);
        }else {
            adapter.setDatas(data);
        }
        // An empty result hides the whole refresh layout and shows emptyView in its place, so no
        // load-more can be pulled until a first-page result fills the list.
        if (adapter.getItemCount() == 0){
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every call. It reads the row from the adapter at click
        // time, so it also sees appended pages.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                CourtListResponse.BlacklistItem courtItem = adapter.getItem(position);
                Intent intent = new Intent(getThis(),CourtDetailActivity.class);
                // CourtDetailActivity reads this extra with getStringExtra("id"), so the value
                // must be a String to be read there.
                intent.putExtra("id",courtItem.id);
                startActivity(intent);
            }
        });
    }

    private void addAdapter(List<CourtListResponse.BlacklistItem> data){
        // If no first page has arrived yet, the loaded page becomes the first content instead of
        // being appended.
        if (adapter == null){
            initAdapter(data);
        }else {
            // Appends the new rows after the ones the adapter already holds. For example, two
            // pages of 20 rows leave 40 in the adapter.
            List<CourtListResponse.BlacklistItem> combineData = adapter.getDatas();
            combineData.addAll(data);
            adapter.setDatas(combineData);
        }
    }

    private void loadNextPage() {
        // The page number is raised before the request is built, so the request names the new
        // page. initHandler lowers it again on either load-more failure path.
        currentDataPage++;
        CourtListModel model = new CourtListModel(currentDataPage, DEFAULT_LIMIT);
        BlacklistBusiness.getInstance().loadMoreCourtList(getThis(), model);
    }
}
