/*
 * Lays the first child over the full width and places the second just past the right edge. It
 * reveals the second child by scrolling the whole view through scrollX, clamped between 0 and the
 * menu width. The view takes the gesture from its parent only once a move is clearly horizontal;
 * after that, onTouchEvent drags the content and snaps it on release.
 */
package com.jalnovia.tac_module_base_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the front content and whose second child is a menu hidden on
 * its right. Swiping left reveals the menu; on release it settles open or closed, whichever is
 * nearer.
 */
public class SwipeLayout extends ViewGroup {

    /**
     * Distance in pixels a finger must move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Last x position seen, so each move scrolls by the step since the previous event rather than
     * since the down event.
     */
    private float lastX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int getMenuWidth() {
        // With only one child the width is 0, so dragging cannot scroll at all.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View front = getChildAt(0);
        measureChild(front, widthMeasureSpec, heightMeasureSpec);
        // The row takes the front child's width within the parent's limits and always the front
        // child's height. The menu is measured no wider than the row and exactly as tall.
        int width = resolveSize(front.getMeasuredWidth(), widthMeasureSpec);
        int height = front.getMeasuredHeight();
        if (getChildCount() > 1) {
            measureChild(getChildAt(1), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) {
            // The menu starts at the row's right edge and stays off screen until scrollX grows.
            getChildAt(1).layout(width, 0, width + getMenuWidth(), b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Only a move past the slop that is more sideways than vertical starts a drag. For
                // example, with a slop of 16, a move of 20px sideways and 5px down qualifies,
                // while a mostly vertical move stays with the parent.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps the parent from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left makes lastX minus x positive and pulls the menu in. The
                // clamp keeps the scroll between fully closed and fully open.
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Settles at whichever end is nearer: with a 200px menu, scrollX 120 opens fully
                // and 80 closes.
                scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Hides the menu at once, without settling.
     */
    public void quickClose() {
        scrollTo(0, 0);
    }
}
