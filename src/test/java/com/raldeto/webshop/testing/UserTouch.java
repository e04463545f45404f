package com.raldeto.webshop.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Test helpers that act as a user's finger: the screen is laid out at 480x800, a text is found as
 * the user reads it, and a tap is a touch down and up on the window at the centre of that text.
 */
public final class UserTouch {
    private UserTouch() {
    }

    /** Lays the activity's window out at 480x800 pixels, as a phone shows it. */
    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    /** The text view the user sees showing exactly this text (or this hint while empty), or null. */
    public static TextView shown(Activity activity, String text) {
        return find(layout(activity), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            TextView label = (TextView) view;
            CharSequence shown = label.getText().length() > 0 || label.getHint() == null ? label.getText() : label.getHint();
            if (text.equals(shown.toString())) {
                return label;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the centre of the text the user sees, scrolling it into the window first as a user would. */
    public static void tap(Activity activity, String text) {
        TextView label = shown(activity, text);
        assertNotNull("no \"" + text + "\" on screen", label);
        label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
        tap(activity, (View) label);
    }

    /** Taps the centre of a view the user sees: a touch down and up on the window laid out at 480x800. */
    public static void tap(Activity activity, View seen) {
        View root = layout(activity);
        int[] at = new int[2];
        seen.getLocationInWindow(at);
        float x = at[0] + seen.getWidth() / 2f;
        float y = at[1] + seen.getHeight() / 2f;
        assertTrue("not on screen: " + seen, seen.isShown() && seen.getWidth() > 0 && seen.getHeight() > 0
                && x >= 0 && x < 480 && y >= 0 && y < 800);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window's next frames, 16 ms apart, so that an animation (a drawer sliding open) runs as on a device. */
    public static void frames(Activity activity, int count) {
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            layout(activity).draw(new Canvas(frame));
        }
    }

    /** Taps the toolbar's menu icon (its image button) and lets the drawer slide open. */
    public static void openMenu(Activity activity) {
        ViewGroup toolbar = activity.findViewById(com.raldeto.webshop.R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                tap(activity, toolbar.getChildAt(i));
            }
        }
        frames(activity, 40);
    }

    /** Saves what the window shows as target/screens/name.png (the test class needs the NATIVE graphics mode). */
    public static void png(Activity activity, String name) throws Exception {
        View root = layout(activity);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
