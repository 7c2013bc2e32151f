/*
 * A FrameLayout that reports touch-down and touch-up to an optional listener as events pass
 * through dispatchTouchEvent, without consuming them, so the children still receive every event.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {
    public OnUserTouchListener listener;

    public TouchableWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // getAction is compared without masking, so pointer actions, moves and ACTION_CANCEL reach
        // neither callback.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null)
                    listener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null)
                    listener.onTouchUp();
                break;
        }
        // The return value always comes from the normal dispatch to the children.
        return super.dispatchTouchEvent(event);
    }

    public void setOnUserTouchListener(OnUserTouchListener listener) {
        this.listener = listener;
    }

    public interface OnUserTouchListener {
        void onTouchUp();

        void onTouchDown();
    }

}
