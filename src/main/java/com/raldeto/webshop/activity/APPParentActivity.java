package com.raldeto.webshop.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.raldeto.webshop.app.commerce.CommerceApplication;

/**
 * Base of the app's screens. The screen in front is kept as the application's current activity,
 * which the push service reads.
 */
public class APPParentActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        ((CommerceApplication) getApplication()).setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        if (((CommerceApplication) getApplication()).getCurrentActivity() == this) {
            ((CommerceApplication) getApplication()).setCurrentActivity(null);
        }
        super.onPause();
    }
}
