package com.frame.app.view.pulltorefresh.pullableview;

/**
 * 由于刷新的view有很多种，为了让PullToRefreshLayout更好的运作，
 * PullableListView, PullableGridView, PullableScrollView,
 * PullableWebView等view都必须实现该接口
 * 
 * 对于普通的view，直接在外层套一层PullToRefreshLayout就可以了
 *
 */
public interface Pullable {
    /**
     * 判断是否可以下拉，如果不需要下拉功能可以直接return false
     * 
     * @return true如果可以下拉否则返回false
     */
    boolean canPullDown();

    /**
     * 判断是否可以上拉，如果不需要上拉功能可以直接return false
     * 
     * @return true如果可以上拉否则返回false
     */
    boolean canPullUp();
}
