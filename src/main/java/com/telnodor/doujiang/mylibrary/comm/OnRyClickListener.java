/*
 * Reports a click on a list row with its view, item and position.
 */
package com.telnodor.doujiang.mylibrary.comm;

import android.view.View;

public interface OnRyClickListener<T> {
    void onClick(View view, T obj, int position);
}
