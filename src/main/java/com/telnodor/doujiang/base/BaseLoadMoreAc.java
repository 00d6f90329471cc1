package com.telnodor.doujiang.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnodor.doujiang.R;

import java.util.List;

/**
 * A paged list screen: refreshData replaces the rows with a first page, loadMoreData appends one.
 */
public abstract class BaseLoadMoreAc<T> extends BaseAc<T> {
    private boolean watchingEnd;

    protected abstract void loadMore();

    /**
     * @param hasRefreshLayout false when no SmartRefreshLayout asks for the next page: the list
     *                         itself then calls loadMore() once it is scrolled to its end.
     */
    public void refreshData(List<T> list, boolean hasRefreshLayout) {
        mDatas.clear();
        mDatas.addAll(list);
        adapter.notifyDataSetChanged();
        if (!hasRefreshLayout && !watchingEnd) {
            watchingEnd = true;
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public void loadMoreData(List<T> list) {
        int start = mDatas.size();
        mDatas.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
    }
}
