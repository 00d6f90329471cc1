// Stand-in for SmartRefreshLayout (not served by any registry): a layout around a RecyclerView where
// a pull down at the top calls the refresh listener and scrolling to the list's end calls the
// load-more listener, once until finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadingMore;
    private float downY;
    private boolean pulling;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * The stand-in draws no refresh header, so there is nothing to hide.
     */
    public void finishRefresh() {
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((RecyclerView) getChildAt(0)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // In this stub, load more starts only when scrolling settles at the end of a
                // RecyclerView child, whereas the library can also start it from a pull up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)
                        && !loadingMore && loadMoreListener != null) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop
                && !getChildAt(0).canScrollVertically(-1)) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Refresh fires on release after any pull past the touch slop, with no header or trigger
        // distance as in the library.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulling) {
            pulling = false;
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }
        return true;
    }
}
