/*
 * Keeps one activity's swipe layout across that activity's lifecycle. The layout is built in
 * onActivityCreate, and onPostCreate moves the existing content into it, so the two calls must
 * come in that order. Until onActivityCreate runs, findViewById returns null, and
 * getSwipeBackLayout returns null too.
 */
package com.telnodor.doujiang.mylibrary.swipeback;

import android.app.Activity;
import android.view.View;

/**
 * Creates the activity's SwipeBackLayout and puts it around the content once the content exists.
 */
public class SwipeBackActivityHelper {
    private Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate() {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public View findViewById(int id) {
        return mSwipeBackLayout == null ? null : mSwipeBackLayout.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
