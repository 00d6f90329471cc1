/*
 * Each position's layout id doubles as its view type, so onCreateViewHolder receives the layout to
 * inflate directly. The adapter holds the caller's list by reference, so rows added to that list
 * show only after a notify call. A click on any row reports its item and position to the listener,
 * if one is set.
 */
package com.telnodor.doujiang.mylibrary.comm;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adapter over a shared list; each row inflates getLayoutRes(position) and is filled by bindData.
 */
public abstract class CommRyAdapter<T> extends RecyclerView.Adapter<CommHolder> {
    protected Activity mContext;
    protected ArrayList<T> mList;
    private OnRyClickListener<T> onRyClickListener;

    public CommRyAdapter(Activity context, ArrayList<T> list) {
        mContext = context;
        mList = list;
    }

    protected abstract void bindData(CommHolder holder, T data, int position);

    protected abstract int getLayoutRes(int position);

    public void setOnRyClickListener(OnRyClickListener<T> listener) {
        onRyClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutRes(position);
    }

    @NonNull
    @Override
    public CommHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutRes) {
        return new CommHolder(LayoutInflater.from(mContext).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommHolder holder, int position) {
        T data = mList.get(position);
        bindData(holder, data, position);
        // The listener is read at click time, so a listener set after binding still receives
        // clicks. data and position are the ones captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (onRyClickListener != null) {
                onRyClickListener.onClick(v, data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
