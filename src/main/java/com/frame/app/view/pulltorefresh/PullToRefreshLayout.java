/*
 * Vertical layout that turns a vertical drag into a refresh or load-more request for its pullable
 * middle child. onInterceptTouchEvent records where the finger went down and takes over the
 * gesture once it moves past the touch slop in a direction the content allows; onTouchEvent then
 * decides what to do on release. The loading flag blocks a second load-more until loadmoreFinish
 * clears it, while refresh has no such guard.
 */
package com.frame.app.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.app.view.pulltorefresh.pullableview.Pullable;
import com.taldatix.qingsongjq.R;

/**
 * 下拉刷新、上拉加载布局，依次包含head_view、实现Pullable的内容view和loadmore_view
 */
public class PullToRefreshLayout extends LinearLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private OnRefreshListener mListener;
    private Pullable pullableView;
    private TextView loadStateText;
    private boolean loading;
    private float downY;
    private final int touchSlop;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are found by position, so child 1 must implement Pullable and child 2 must
        // contain loadstate_tv.
        pullableView = (Pullable) getChildAt(1);
        loadStateText = (TextView) getChildAt(2).findViewById(R.id.loadstate_tv);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // DOWN is never intercepted, so the children still receive taps and scrolls.
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isPulling(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mListener != null) {
            float dy = ev.getY() - downY;
            // Example with a touch slop of 8px: finger down at y=100 and up at y=140 gives dy=40,
            // which is above 8, so content at its top triggers onRefresh. Up at y=60 gives dy=-40
            // and starts a load-more instead.
            if (dy > touchSlop && pullableView.canPullDown()) {
                mListener.onRefresh(this);
            } else if (dy < -touchSlop && !loading && pullableView.canPullUp()) {
                loading = true;
                loadStateText.setText(R.string.pull_loading);
                mListener.onLoadMore(this);
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this layout.
        return true;
    }

    private boolean isPulling(float dy) {
        return (dy > touchSlop && pullableView.canPullDown())
                || (dy < -touchSlop && !loading && pullableView.canPullUp());
    }

    /**
     * 结束加载更多
     *
     * @param result SUCCEED 或 FAIL
     */
    public void loadmoreFinish(int result) {
        loading = false;
        loadStateText.setText(result == SUCCEED ? R.string.load_succeed : R.string.load_fail);
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
