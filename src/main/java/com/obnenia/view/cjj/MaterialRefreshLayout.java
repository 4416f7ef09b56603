/*
 * Watches vertical drags over its first child without consuming them and turns them into listener
 * calls. A downward drag past the trigger distance while the child is at its top starts onRefresh;
 * an upward drag while it is at its bottom starts onRefreshLoadMore, but only after
 * setLoadMore(true). The refreshing and loadingMore flags block a second start until the matching
 * finish method clears them, and both finish methods call onfinish.
 */
package com.obnenia.view.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps one scrollable child (a ListView) and adds pull-down refresh and pull-up load-more.
 */
public class MaterialRefreshLayout extends FrameLayout {

    /**
     * Measured in raw pixels of touch y, not scaled by density.
     */
    private static final float TRIGGER_DISTANCE = 60;

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /**
     * Set once a gesture passes the distance, even when a start is blocked, so the rest of that
     * gesture is not checked again; each down clears it.
     */
    private boolean triggered;

    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Enables or disables pull-up load-more. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** Ends a running refresh. */
    public void finishRefresh() {
        refreshing = false;
        if (listener != null) {
            listener.onfinish();
        }
    }

    /** Ends a running load-more. */
    public void finishRefreshLoadMore() {
        loadingMore = false;
        if (listener != null) {
            listener.onfinish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                triggered = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (!triggered) {
                    checkDrag(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        // Every event still goes to super, so the child keeps scrolling and receiving clicks.
        return super.dispatchTouchEvent(ev);
    }

    private void checkDrag(float dy) {
        View child = getChildAt(0);
        // A down at y 100 and a move to y 170 give dy 70, above 60, so if the child cannot scroll
        // further up, onRefresh fires. A null child counts as being at both ends.
        if (dy > TRIGGER_DISTANCE && (child == null || !child.canScrollVertically(-1))) {
            triggered = true;
            if (!refreshing && listener != null) {
                refreshing = true;
                listener.onRefresh(this);
            }
        } else if (dy < -TRIGGER_DISTANCE && loadMore
                && (child == null || !child.canScrollVertically(1))) {
            triggered = true;
            if (!loadingMore && listener != null) {
                loadingMore = true;
                listener.onRefreshLoadMore(this);
            }
        }
    }
}
