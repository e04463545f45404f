/*
 * Shows the splash layout, logs a launch event and, after 200 milliseconds, calls redirectToApp,
 * which each subclass implements to move on to the next screen. The delay is scheduled on a
 * Handler, and the Facebook logger is created before the launch event is logged, since that
 * logging call needs it.
 */
package com.raldeto.webshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;

public abstract class SplashScreenActivityBase extends Activity implements Animation.AnimationListener {


    private static final int SPLASH_SCREEN_TIMEOUT_IN_MILLIS = 200;
    private static final boolean SPLASH_SCREEN_ENABLE = true;
    private Intent serviceIntent;
    private AppEventsLogger logger;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        // The Handler is created on the main thread, so redirectToApp runs there once
        // SPLASH_SCREEN_TIMEOUT_IN_MILLIS has passed.
        setSplashScreenDuration();
        // The logger must exist before logSplashScreenActivityEvent runs, so these two calls keep
        // this order.
        logger = AppEventsLogger.newLogger(this);
        logSplashScreenActivityEvent();
        mTracker = ((CommerceApplication)getApplication()).getDefaultTracker();

    }

    public void logSplashScreenActivityEvent() {
        logger.logEvent("SplashScreenActivity");
    }

    /**
     * Called once per onCreate from the delayed runnable; each subclass chooses where to go next.
     */
    protected abstract void redirectToApp();

    private void setSplashScreenDuration() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                redirectToApp();
            }
        }, SPLASH_SCREEN_TIMEOUT_IN_MILLIS);
    }


    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
