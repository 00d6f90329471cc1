/*
 * A view holder that finds child views by id on demand and casts each one to whatever type the
 * caller assigns it to.
 */
package com.telnodor.doujiang.mylibrary.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommHolder extends RecyclerView.ViewHolder {

    public CommHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) itemView.findViewById(id);
    }
}
