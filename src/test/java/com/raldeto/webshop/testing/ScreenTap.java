package com.raldeto.webshop.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Taps a screen as a user does: a finger down and up on the centre of a view the user sees. */
public final class ScreenTap {
    private ScreenTap() {
    }

    /** Lays the window out at 480x800 and dispatches a touch at the centre of the shown view. */
    public static void tap(Activity screen, View seen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        int[] at = new int[2];
        seen.getLocationInWindow(at);
        float x = at[0] + seen.getWidth() / 2f, y = at[1] + seen.getHeight() / 2f;
        assertTrue("not on screen: " + seen, seen.isShown() && seen.getWidth() > 0 && seen.getHeight() > 0
                && x >= 0 && x < 480 && y >= 0 && y < 800);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
