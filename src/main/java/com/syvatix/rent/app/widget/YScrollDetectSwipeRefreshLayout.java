/*
 * A SwipeRefreshLayout that takes over a touch stream only when the movement is more vertical than
 * horizontal, leaving horizontal swipes to its children. Each intercept check also feeds the event
 * to a GestureDetector, whose scroll callback compares the two distances.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class YScrollDetectSwipeRefreshLayout extends SwipeRefreshLayout {

    public GestureDetector gestureDetector;

    public YScrollDetectSwipeRefreshLayout(Context context) {
        super(context);

        gestureDetector = new GestureDetector(context, new ScrollGestureListener());

        setFadingEdgeLength(0);
    }

    public YScrollDetectSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        gestureDetector = new GestureDetector(context, new ScrollGestureListener());

        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        // Both calls always run, so the detector sees every event and keeps its gesture state even
        // when super declines to intercept.
        boolean vertical = gestureDetector.onTouchEvent(ev);
        // Intercepts only when both agree. A move with distanceX 10 and distanceY 4 is left to the
        // children even if the refresh layout wanted it.
        return intercept && vertical;
    }

    // Return false if we're scrolling in the x direction
    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are the change since the previous scroll event, so each move is
            // decided on its own: distanceY 6 against distanceX 2 gives true.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

}
