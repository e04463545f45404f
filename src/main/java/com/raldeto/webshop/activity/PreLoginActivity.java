/*
 * Offers the choice between login and registration; each choice starts the matching screen and
 * finishes this one, so it is not left on the back stack. Back finishes this activity through the
 * default behaviour and then opens the country selection screen.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;

public class PreLoginActivity extends APPParentActivity {

    TextView  tvLogin, tvRegistration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prelogin);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        tvLogin=findViewById(R.id.tvLogin);
        tvRegistration = findViewById(R.id.tvRegistration);

        tvLogin.setOnClickListener(v -> {
            startActivity(new Intent(PreLoginActivity.this, LoginActivity.class));
            finish();
        });

        tvRegistration.setOnClickListener(v -> {
            startActivity(new Intent(PreLoginActivity.this, RegistrationActivity.class));
            finish();
        });

    }

    /**
     * The country screen is started after super.onBackPressed has finished this activity, so Back
     * returns the user to country choice instead of leaving the app.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(PreLoginActivity.this, CountrySelectionActivity.class));
    }

}
