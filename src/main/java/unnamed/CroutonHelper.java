/*
 * show() builds a padded white-on-red bar, inserts it into the given container, records it in
 * shown and posts its own removal on a main-looper handler. clear() cancels every pending removal
 * and takes down the recorded bars. Both paths go through remove(), which drops a bar from the
 * list and from its parent.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows short messages as a coloured bar inside a screen's crouton container. A bar goes away by
 * itself after DURATION_MS; clear() removes every bar still shown, as a screen must do before its
 * views go.
 */
public class CroutonHelper {
    public static final long DURATION_MS = 3000;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> shown = new ArrayList<>();

    public CroutonHelper(Activity activity) {
        this.activity = activity;
    }

    public void show(String message, ViewGroup container) {
        final TextView bar = new TextView(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                activity.getResources().getDisplayMetrics());
        bar.setPadding(padding, padding, padding, padding);
        bar.setGravity(Gravity.CENTER);
        bar.setText(message);
        bar.setTextColor(activity.getResources().getColor(android.R.color.white));
        bar.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_red_light));
        // Index 0 puts the newest bar first in the container, above older ones still shown.
        container.addView(bar, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        shown.add(bar);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                remove(bar);
            }
        }, DURATION_MS);
    }

    public void clear() {
        // Cancels every timed removal posted by this handler, so none runs later on a bar of a
        // screen that is gone.
        handler.removeCallbacksAndMessages(null);
        // Loops over a copy because remove() deletes from shown; looping over shown itself would
        // throw ConcurrentModificationException.
        for (View bar : new ArrayList<>(shown)) {
            remove(bar);
        }
    }

    private void remove(View bar) {
        shown.remove(bar);
        if (bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
    }
}
