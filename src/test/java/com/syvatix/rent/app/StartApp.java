/*
 * Launches the app as the platform would from its launcher and reports the first screen, as text
 * on standard output and as a PNG image. start() brings up the StandIn server, builds the launcher
 * activity from the package manager's launch intent, then advances the main looper in 100 ms steps
 * of emulated time until the wall-clock budget runs out. If that activity has started another one,
 * the second one is built and becomes the screen reported. print() then walks the decor view tree
 * and writes the text of each visible TextView, marking buttons.
 */
package com.syvatix.rent.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): the server stand-in is started and the app pointed at it, then the
 * manifest's launcher activity is launched as Android launches it and the main looper runs. The
 * screen shown is printed and saved as target/start-screen.png. Not a test: surefire skips it
 * unless asked by name. Give -Dstart.seconds=N to let the app run longer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Called before any activity exists, so the app already points at the started server when
        // setup() runs the lifecycle.
        StandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        // The manifest must declare a launcher activity: its name comes from the returned intent's
        // component, so no activity class is written into this code.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity; setup()
        // carries the activity through create, start, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Integer.getInteger falls back to 3 when the property is missing or not a number; with
        // -Dstart.seconds=10 the loop runs until now + 10000 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 3);
        while (System.currentTimeMillis() < end) {
            // Each pass moves the paused main looper 100 ms ahead and runs whatever falls due; the
            // real 20 ms sleep lets background threads post their answers back. With the default 3
            // s and at least 20 ms per pass there are at most 150 passes, so the looper can run up
            // to about 15 s of emulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Activity shown = controller.get();
        // getNextStartedActivity pops only the first recorded start, so at most one hop past the
        // launcher screen is followed.
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The decor view is the whole window, so the dump and the image include the action bar and
        // any other window chrome.
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        print(root, "  ");
        // Bitmap.createBitmap rejects a zero width or height, which a window that was never laid
        // out would give; the floor of 1 keeps the call valid.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must exist or
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
        StandIn.server.stop();
    }

    /**
     * Prints depth-first; returning before the recursion skips a hidden or off-screen view
     * together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Button is a TextView subclass, so buttons pass this check and only get the extra tag.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof Button ? "[button] " : "";
            System.out.println(indent + kind + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed on unchanged, so the output is a flat list in tree order
                // rather than an indented tree.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
