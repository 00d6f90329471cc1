/*
 * Moves the activity's current content inside this frame, so that a rightward drag starting near
 * the left edge slides that content with the finger. Both touch hooks pass each event to track.
 * track records where the finger went down, starts a drag once the finger passes the slop, and on
 * release either slides the content off to the right and finishes the activity, or springs it
 * back. attachToActivity must run before any drag, because finishing and the translucent switch
 * use the activity it stores.
 */
package com.telnodor.doujiang.mylibrary.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the activity's content: a drag that starts at the left edge moves the content with the
 * finger, and a release past a third of the width slides it out and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    private Activity mActivity;
    private boolean mEnable = true;
    /**
     * 20dp in pixels, e.g. 60 px at density 3; only downs at or left of this count.
     */
    private final int mEdgeSize;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void scrollToFinishActivity() {
        // Slides the content a full width to the right, then finishes; the zero transition stops a
        // second closing animation from playing.
        getChildAt(0).animate().translationX(getWidth()).withEndAction(() -> {
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true once a drag has started, which takes the rest of the gesture away from the
        // child views.
        return mEnable && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A down inside the edge zone is claimed even if no child takes it, so the later moves
        // still reach track.
        return mEnable && (track(ev) || mDownX <= mEdgeSize);
    }

    private boolean track(MotionEvent ev) {
        // On ACTION_DOWN this offset is measured from the previous down and goes unused.
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at x=2, slop 24, move to x=30 gives dx 28 > 24, so the drag
                // begins.
                if (!mDragging && mDownX <= mEdgeSize && dx > mTouchSlop) {
                    mDragging = true;
                    Utils.convertActivityToTranslucent(mActivity);
                }
                if (mDragging) {
                    // A leftward move past the starting point is clamped to 0, so the content
                    // never moves left.
                    getChildAt(0).setTranslationX(Math.max(0, dx));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // For a width of 1080 the release must pass 360 px to finish; otherwise the
                    // content animates back to 0.
                    if (dx > getWidth() / 3f) {
                        scrollToFinishActivity();
                    } else {
                        getChildAt(0).animate().translationX(0);
                    }
                }
                mDragging = false;
                break;
        }
        return mDragging;
    }
}
