/*
 * Shows the personal-data-protection page in a WebView. Before inflating the layout, it applies
 * the stored language preference, or, when none is stored, the device's primary locale language,
 * and saves that as the language. The page is then loaded from a fixed web address, and either
 * close icon finishes the activity.
 */
package com.raldeto.webshop.activity;

import ai.api.util.StringUtils;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

public class PersonalDataProtectionTR extends APPParentActivity {

    String url;
    private WebView webviewPersonalDataProtection;
    String locale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String language = PreferenceUtil.getLanguagesPref(getApplicationContext());

        if (!StringUtils.isEmpty(language)) {
            PreferenceUtil.setLanguage(language, this);
        } else {
            // API 24 added getLocales(); older versions only expose the single deprecated locale
            // field.
            if (Build.VERSION.SDK_INT >= 24) {
                locale = getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                locale = getResources().getConfiguration().locale.getLanguage();
            }
            PreferenceUtil.setLanguage(locale, this);
        }

        // Reuses the activity_cookies layout, retitled below for this page.
        setContentView(R.layout.activity_cookies);
        webviewPersonalDataProtection = findViewById(R.id.t_terms_condition_content);
        // Scrollbars overlay the content instead of taking width, and the wide viewport is off so
        // the page lays out at the WebView's own width; JavaScript and file access are enabled.
        webviewPersonalDataProtection.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webviewPersonalDataProtection.getSettings().setJavaScriptEnabled(true);
        webviewPersonalDataProtection.getSettings().setUseWideViewPort(false);
        webviewPersonalDataProtection.getSettings().setAllowFileAccess(true);
        TextView textView = findViewById(R.id.terms_condition_label);
        textView.setText(getString(R.string.signup_protection_of_personal_data));
        ImageView termsCondImg = findViewById(R.id.imgClose);
        ImageView cancl = findViewById(R.id.news_close);
        termsCondImg.setOnClickListener(view -> finish());
        cancl.setOnClickListener(view -> finish());
        webviewPersonalDataProtection.loadUrl("https://www.shop.example/kisisel-verilerin-korunmasi.html");

    }

    /**
     * Clears the shared progress indicator each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UIUtils.hideProgress();
    }
}
