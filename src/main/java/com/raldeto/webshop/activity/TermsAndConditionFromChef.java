/*
 * Shows one fixed chef rewards terms page in a WebView, with the same language setup, orientation
 * rule and WebView settings as TermsAndConditionActivity. Both close icons end the activity, and
 * no intent extra, API call or newsletter path is used.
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

public class TermsAndConditionFromChef extends APPParentActivity {

    private WebView tTermsCondition;
    String url;
    String locale;

    private LinearLayout lytTermsConditions, lytNewsSubscription;
    private TextView newsContent, t_terms_condition_content_za;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // making api level check of the Android phone, if its below 8.0
        if (Build.VERSION.SDK_INT < 26) {
            // Releases below API 26 are held in portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The stored language wins and the device locale is the fallback; both are applied before
        // the layout is inflated.
        String languagueSelected = PreferenceUtil.getLanguagesPref(getApplicationContext());
        if (!StringUtils.isEmpty(languagueSelected)) {
            PreferenceUtil.setLanguage(languagueSelected, this);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                locale = this.getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                locale = this.getResources().getConfiguration().locale.getLanguage();
            }

            PreferenceUtil.setLanguage(locale, this);
        }

        setContentView(R.layout.activity_terms_and_condition_from_chef);

        lytTermsConditions = findViewById(R.id.lyt_terms_consditions);
        lytNewsSubscription = findViewById(R.id.lyt_news_subscription);

        tTermsCondition = findViewById(R.id.t_terms_condition_content);
        tTermsCondition.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        tTermsCondition.getSettings().setJavaScriptEnabled(true);
        tTermsCondition.getSettings().setUseWideViewPort(false);
        tTermsCondition.getSettings().setAllowFileAccess(true);

        newsContent = findViewById(R.id.news_content);

        t_terms_condition_content_za = findViewById(R.id.t_terms_condition_content_za);
        TextView sCountry = findViewById(R.id.terms_condition_label);

        ImageView closeImage = findViewById(R.id.imgClose);
        ImageView newsClose = findViewById(R.id.news_close);

        // The terms close icon and the newsletter close icon both simply finish the activity.
        closeImage.setOnClickListener(view -> finish());
        newsClose.setOnClickListener(view -> finish());

        // Unlike TermsAndConditionActivity, no WebViewClient override is installed, so this page
        // is loaded with the WebView's default link handling.
        tTermsCondition.loadUrl("https://www.foodshop-za.example/chef-inspiration/all-themes/chef-rewards/terms-conditions.html");

    }
}
