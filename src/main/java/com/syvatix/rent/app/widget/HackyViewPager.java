/*
 * A ViewPager whose paging can be switched off. While locked is true, both touch hooks return
 * false, so the pager neither takes over nor handles gestures. While unlocked, an
 * IllegalArgumentException thrown by the parent's interception is printed and treated as not
 * intercepting.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public boolean locked =false;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!locked) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * Takes effect on the next touch event, because both hooks read locked on each call.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
