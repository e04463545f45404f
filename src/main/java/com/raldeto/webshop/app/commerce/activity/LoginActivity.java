/*
 * Hosts the login layout and, below API 26, locks it to portrait; as an APPParentActivity it is
 * the application's current activity while in front.
 */
package com.raldeto.webshop.app.commerce.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.APPParentActivity;

/**
 * Hosts the login layout, which holds the platform fragment LoginFragment.
 */
public class LoginActivity extends APPParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // From API 26 on, the orientation is left as the manifest and system set it.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the screen even when super only popped a fragment back-stack entry.
        finish();
    }
}
