/*
 * Keeps rows in mDatas, the list the adapter holds by reference, so each change here must be
 * reported to the adapter through a notify call.
 */
package com.telnodor.doujiang.base;

import com.telnodor.doujiang.mylibrary.comm.CommRyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list fragment, as BaseLoadMoreAc: refreshData replaces the rows, loadMoreData appends.
 */
public abstract class BaseLoadMoreFragment<T> extends BaseFragment {
    protected ArrayList<T> mDatas = new ArrayList<>();
    protected CommRyAdapter<T> adapter;

    protected abstract void loadMore();

    public void refreshData(List<T> list, boolean hasRefreshLayout) {
        mDatas.clear();
        mDatas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void loadMoreData(List<T> list) {
        // Appending 5 rows to 20 reports inserts at positions 20 to 24.
        int start = mDatas.size();
        mDatas.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
    }
}
