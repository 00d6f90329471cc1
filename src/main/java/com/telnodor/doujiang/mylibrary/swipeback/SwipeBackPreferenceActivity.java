/*
 * A PreferenceActivity wired to a SwipeBackActivityHelper the same way as SwipeBackActivity: the
 * helper is built and started in onCreate, told of onPostCreate, and used as the fallback for
 * findViewById.
 */
package com.telnodor.doujiang.mylibrary.swipeback;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

public class SwipeBackPreferenceActivity extends PreferenceActivity implements SwipeBackActivityBase {

    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Needs onCreate to have run first, because mHelper is null until it is assigned there.
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    /**
     * Scroll out contentView and finish the activity
     */
    @Override
    public void scrollToFinishActivity() {
        // Unlike SwipeBackActivity, this does not call Utils.convertActivityToTranslucent before
        // scrolling the layout out.
        getSwipeBackLayout().scrollToFinishActivity();
    }

}
