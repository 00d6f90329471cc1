package com.telnodor.doujiang.mylibrary.swipeback;

/**
 * Contract both swipe-back activity bases implement, so callers can toggle and trigger swipe-back
 * without knowing the base class.
 */
public interface SwipeBackActivityBase {

    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    public abstract SwipeBackLayout getSwipeBackLayout();

    /**
     * Turns the swipe gesture on or off.
     */
    public abstract void setSwipeBackEnable(boolean enable);

    /**
     * Scroll out contentView and finish the activity
     */
    public abstract void scrollToFinishActivity();

}
