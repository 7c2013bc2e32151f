/*
 * A ScrollView that forwards each change of scroll position to one optional ScrollChangeListener,
 * passing itself along with the new and old offsets. Only one listener is held: setting another
 * replaces it, and null stops forwarding.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollChangeListener;

public class ObservableScrollView extends ScrollView {

    public ScrollChangeListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollChangeListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // ScrollView's own handling runs first, so the listener is told after the view has
        // processed the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
