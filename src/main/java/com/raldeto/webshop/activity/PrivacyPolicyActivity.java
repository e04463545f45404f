/*
 * Shows a privacy notice chosen by the stored site id in a WebView, with two close buttons that
 * end the screen. onCreate settles the language preference, configures the WebView and wires the
 * buttons, then calls getPrivacyPolicy. That method picks a notice address from the site id and
 * loads it into the WebView. The locale and url fields hold values produced along the way.
 */
package com.raldeto.webshop.activity;

import ai.api.util.StringUtils;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

public class PrivacyPolicyActivity extends APPParentActivity {
    private LinearLayout lytTermsConditions, lytNewsSubscription;
    private WebView tTermsCondition;
    private TextView newsContent, t_terms_condition_content_za;
    String locale, url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested only below API 26 (O); on API 26 and later no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A stored language preference is passed back to setLanguage as it is. Only when it is
        // empty is the device's own language read and passed to PreferenceUtil.setLanguage
        // instead.
        String searchedLanguage = PreferenceUtil.getLanguagesPref(getApplicationContext());
        if (!StringUtils.isEmpty(searchedLanguage)) {
            PreferenceUtil.setLanguage(searchedLanguage, this);
        } else {
            // API 24 (N) and later expose a list of locales, whose first entry is used; older
            // versions offer only the single deprecated locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                locale = getResources().getConfiguration().locale.getLanguage();
            }
            PreferenceUtil.setLanguage(locale, this);
        }
        setContentView(R.layout.activity_privacy_policy);
        lytTermsConditions = (LinearLayout) findViewById(R.id.lyt_terms_consditions);
        lytNewsSubscription = (LinearLayout) findViewById(R.id.lyt_news_subscription);
        tTermsCondition = (WebView) findViewById(R.id.t_terms_condition_content);
        // JavaScript and file access are enabled for the loaded notice pages. Wide viewport is
        // off, so pages lay out at the WebView's own width.
        tTermsCondition.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        tTermsCondition.getSettings().setJavaScriptEnabled(true);
        tTermsCondition.getSettings().setUseWideViewPort(false);
        tTermsCondition.getSettings().setAllowFileAccess(true);
        newsContent = (TextView) findViewById(R.id.news_content);
        t_terms_condition_content_za = (TextView) findViewById(R.id.t_terms_condition_content_za);
        TextView terms_condition_label= (TextView) findViewById(R.id.terms_condition_label);
        /*close buttons*/
        ImageView imgClose = (ImageView) findViewById(R.id.imgClose);
        ImageView newsClose = (ImageView) findViewById(R.id.news_close);

        // Both close icons only finish the activity; neither sets a result.
        imgClose.setOnClickListener(v -> {
            finish();
        });
        newsClose.setOnClickListener(v -> {
            finish();
        });
        getPrivacyPolicy();

    }

    /**
     * Maps the stored site id to the notice for that market and loads it. Only "ufs-ch" also reads
     * the language preference: "fr", in any letter case, picks the French notice and any other
     * value picks the German one. An unrecognised site id leaves url as an empty string, which is
     * still passed to loadUrl.
     */
    private void getPrivacyPolicy() {
        switch (PreferenceUtil.getSiteId(getApplicationContext())) {
            case "ufs-de":
                url = "https://www.privacy-notices.example/germany/german/privacy-notice/notice.html";
                break;
            case "ufs-at":
                url = "https://www.privacy-notices.example/austria/austria/privacy-notice/notice.html";
                break;
            case "ufs-ch":
                if (PreferenceUtil.getLanguagesPref(getApplicationContext()).equalsIgnoreCase("fr")) {
                    url = "https://www.privacy-notices.example/switzerland/french/privacy-notice/notice.html";
                } else {
                    url = "https://www.privacy-notices.example/switzerland/german/privacy-notice/notice.html";
                }
                break;
            case "ufs-fr":
                url = "https://www.privacy-notices.example/france/french/privacy-notice/notice.html";
                break;
            case "ufs-nl":
                url = "https://www.privacy-notices.example/netherlands/dutch/privacy-notice/notice.html";
                break;
            case "ufs-pt":
                url = "https://www.privacy-notices.example/portugal/portuguese/privacy-notice/notice.html";
                break;
            case "ufs-es":
                url = "https://www.privacy-notices.example/spain/spanish/privacy-notice/notice.html";
                break;
            case "ufs-tr":
                url = "https://www.privacy-notices.example/turkey/turkish/privacy-notice/notice.html";
                break;
            case "ufs-za":
                url = "https://www.privacy-notices.example/south-africa/english/privacy-notice/notice.html";
                break;
            default:
                url = "";
        }
        tTermsCondition.loadUrl(url);
    }

    @Override
    protected void onResume() {
        // Clears any progress indicator shown through UIUtils when the screen comes to the front.
        super.onResume();
        UIUtils.hideProgress();
    }
}
