/*
 * Tells a pull-to-refresh container whether this RecyclerView may be pulled down to refresh or
 * pulled up to load more. canPullDown and canPullUp each delegate to a private check. That check
 * first tests the flag and a non-null adapter, then asks a LinearLayoutManager or
 * StaggeredGridLayoutManager which items are completely visible. setFlag may be called at any
 * time, and the next check reads the new value.
 */
package com.frame.app.view.pulltorefresh.pullableview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 支持下拉刷新和上拉加载的RecyclerView，可通过flag控制允许的方向
 */
public class PullableRecyclerView extends RecyclerView implements Pullable {

    /**
     * Direction switch read by both checks. Refresh is allowed only for FLAG_CAN_ONLY_REFRESH or
     * FLAG_CAN_BOTH_SCROLL, and load more only for FLAG_CAN_ONLY_LOAD_MORE or
     * FLAG_CAN_BOTH_SCROLL. FLAG_NULL, FLAG_CANNOT_SCROLL and any other value therefore disable
     * both directions.
     */
    private int                         flag = FLAG_CAN_BOTH_SCROLL;
    public static final int             FLAG_NULL              = 0;
    public static final int             FLAG_CANNOT_SCROLL     = 1;
    public static final int             FLAG_CAN_ONLY_REFRESH  = 2;
    public static final int             FLAG_CAN_ONLY_LOAD_MORE = 3;
    public static final int             FLAG_CAN_BOTH_SCROLL   = 4;

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        return shouldHandleRefresh();
    }

    @Override
    public boolean canPullUp() {
        return shouldHandleRecyclerViewLoadingMore();
    }

    private boolean shouldHandleRefresh() {
        boolean result = false;
        if ((flag == FLAG_CAN_ONLY_REFRESH || flag == FLAG_CAN_BOTH_SCROLL) && getAdapter() != null) {
            // Distance of the first child's outer edge below the padded top. For example, child
            // top 16, top margin 8 and padding 8 give 0, meaning the list is flush with its top.
            // It stays 0 when there are no children.
            int topEdge = 0;
            if (getChildCount() > 0) {
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) getChildAt(0).getLayoutParams();
                topEdge = getChildAt(0).getTop() - layoutParams.topMargin - getPaddingTop();
            }
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null && layoutManager.getItemCount() != 0) {
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Both conditions are needed: item 0 can be completely visible while its top
                    // margin is still scrolled off, and then topEdge is negative.
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                            && topEdge == 0) {
                        result = true;
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager =
                            (StaggeredGridLayoutManager) layoutManager;
                    int[] firstItemPositions =
                            staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
                    // For staggered grids only the first span's entry is tested, and no edge check
                    // is made.
                    if (firstItemPositions[0] == 0) {
                        result = true;
                    }
                }
            } else {
                // 没有布局管理器或没有条目时允许下拉刷新
                result = true;
            }
        }
        return result;
    }

    private boolean shouldHandleRecyclerViewLoadingMore() {
        boolean result = false;
        if ((flag == FLAG_CAN_ONLY_LOAD_MORE || flag == FLAG_CAN_BOTH_SCROLL)
                && getAdapter() != null) {
            LayoutManager layoutManager = getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so grids take this branch. A layout
            // manager of any other type, or none, leaves result false.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastCompletelyVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // With an empty adapter the last position is RecyclerView.NO_POSITION (-1), and
                // the count minus one is also -1, so pull-up is allowed.
                if (lastCompletelyVisibleItemPosition == getAdapter().getItemCount() - 1) {
                    result = true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager =
                        (StaggeredGridLayoutManager) layoutManager;
                int[] lastItemPositions =
                        staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                int maxItemPosition = staggeredGridLayoutManager.getItemCount() - 1;
                // Spans end at different heights, so it is enough for any one span's last
                // completely visible item to be the final item.
                for (int i = 0; i < lastItemPositions.length; i++) {
                    if (lastItemPositions[i] == maxItemPosition) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
