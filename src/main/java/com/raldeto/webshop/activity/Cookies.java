/*
 * Opens a screen that shows the cookie policy page in a WebView, with close icons that finish the
 * activity. The stored language preference is applied before the layout is inflated. If no
 * preference is stored, the device's current language is applied instead.
 */
package com.raldeto.webshop.activity;

import ai.api.util.StringUtils;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

public class Cookies extends APPParentActivity {
    private LinearLayout lytTermsConditions, lytNewsSubscription;
    private WebView tTermsCondition;
    private TextView newsContent,t_terms_condition_content_za;
    String locale,url;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String language = PreferenceUtil.getLanguagesPref(getApplicationContext());
        // The language must be set before setContentView, so the inflated layout's strings resolve
        // in that language.
        if (!StringUtils.isEmpty(language)) {
            PreferenceUtil.setLanguage(language, this);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the configuration holds a locale list, and the first entry is used.
                // Older versions expose a single locale.
                locale = getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                locale = getResources().getConfiguration().locale.getLanguage();
            }
            PreferenceUtil.setLanguage(locale, this);
        }
        setContentView(R.layout.activity_cookies);

        lytTermsConditions = (LinearLayout) findViewById(R.id.lyt_terms_consditions);
        lytNewsSubscription = (LinearLayout) findViewById(R.id.lyt_news_subscription);

        tTermsCondition = findViewById(R.id.t_terms_condition_content);
        tTermsCondition.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // JavaScript is enabled in the WebView and wide-viewport layout is turned off.
        tTermsCondition.getSettings().setJavaScriptEnabled(true);
        tTermsCondition.getSettings().setUseWideViewPort(false);
        tTermsCondition.getSettings().setAllowFileAccess(true);

        newsContent = (TextView) findViewById(R.id.news_content);
        t_terms_condition_content_za = (TextView) findViewById(R.id.t_terms_condition_content_za);

        TextView termsConditionLabel = findViewById(R.id.terms_condition_label);

        ImageView imgClose = findViewById(R.id.imgClose);

        ImageView newsClose = findViewById(R.id.news_close);
        // Both close icons simply finish the activity without setting a result.
        imgClose.setOnClickListener(view -> finish());
        newsClose.setOnClickListener(view -> finish());

        tTermsCondition.loadUrl("https://www.webshop.example/cookie-policy.html");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides any progress indicator left showing from the previous screen each time this one
        // resumes.
        UIUtils.hideProgress();

    }
}
