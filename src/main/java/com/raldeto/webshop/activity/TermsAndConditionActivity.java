/*
 * Shows either a bundled online selling contract or the terms page of the user's site in a
 * WebView, after applying a language taken from preferences or the device locale. onCreate sets
 * the language, builds the views and then picks the page from an intent extra.
 * getTermsAndCondition instead requests the terms from the API use case, and its callback either
 * shows the newsletter layout or writes the returned HTML into the web view. The newsletter text
 * is read from a raw resource on a background thread by NewsLoadTask. The shared wait dialog is
 * hidden on success, on failure, when that task ends and in onResume.
 */
package com.raldeto.webshop.activity;

import ai.api.util.StringUtils;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.register.model.TermsAndConditionRequest;
import com.evvotia.services.appdataserver.register.model.TermsAndConditionResponseModel;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.R;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.io.IOException;
import java.io.InputStream;

public class TermsAndConditionActivity extends APPParentActivity {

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
            // Only releases below API 26 are locked to portrait; from 26 up this screen requests
            // no orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // A stored language takes precedence; otherwise the device's first locale language is
        // passed to setLanguage, and either way this runs before setContentView inflates the
        // layout.
        String languagueSelected = PreferenceUtil.getLanguagesPref(getApplicationContext());
        if (!StringUtils.isEmpty(languagueSelected)) {
            PreferenceUtil.setLanguage(languagueSelected, this);
        } else {
            // Configuration.getLocales exists only from API 24, so older releases read the single
            // locale field.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                locale = this.getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                locale = this.getResources().getConfiguration().locale.getLanguage();
            }

            PreferenceUtil.setLanguage(locale, this);
        }

        setContentView(R.layout.activity_terms_and_condition);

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

        closeImage.setOnClickListener(view -> finish());
        newsClose.setOnClickListener(view -> finish());

        tTermsCondition.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load each clicked link rather than
                // handing it to another app.
                return false;
            }
        });

        // The contract page is chosen only when the extra "Online Selling Contract" holds that
        // same string; every other case loads the site's terms from the web.
        if (getIntent().getStringExtra("Online Selling Contract") != null && getIntent().getStringExtra("Online Selling Contract").equals("Online Selling Contract")) {
            sCountry.setText(R.string.online_selling_contract);
            // The contract page comes from the app's raw resources via the android_res scheme, so
            // no network is needed.
            tTermsCondition.loadUrl("file:///android_res/raw/selling_online.html");
        } else {
            sCountry.setText(R.string.terms_and_conditions);
            getTermsAndConditionFromWeb();
        }
    }

    /**
     * Used to set the news subscription data to screen.
     */
    private void populateNewsTcData(String data) {
        // Null or empty data, which includes a failed raw read, leaves the text view unchanged;
        // LinkMovementMethod makes links in the HTML clickable.
        if (!TextUtils.isEmpty(data)) {
            newsContent.setMovementMethod(LinkMovementMethod.getInstance());
            newsContent.setText(Html.fromHtml(data));
        }
    }

    /**
     * Used to load the news subscription data from raw file.
     */
    private String loadNewsTCFromRaw() {
        String json = null;
        try {
            InputStream is = getResources().openRawResource(R.raw.news_subscriptions);
            // The stream's available() count is used as the resource size and a single read fills
            // the buffer; the bytes are decoded with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            // Null here is skipped by populateNewsTcData, so the newsletter view stays empty.
            return null;
        }
        return json;
    }

    /**
     * doInBackground reads the raw file off the UI thread, and onPostExecute renders it on the UI
     * thread and hides the dialog opened by getTermsAndCondition; execute is called with no
     * arguments.
     */
    public class NewsLoadTask extends AsyncTask<Integer, Integer, String> {
        @Override
        protected String doInBackground(Integer... erpCustNos) {
            return loadNewsTCFromRaw();
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);
            populateNewsTcData(data);
            UIUtils.hideProgress();
        }
    }

    // Picks the terms page of the current site and loads it into the web view
    private void getTermsAndConditionFromWeb() {
            // Each known site id maps to one fixed page, and ufs-ch also checks the stored
            // language: "fr" or "FR" gives the French page, any other value the German one.
            switch (PreferenceUtil.getSiteId(getApplicationContext())) {
                case "ufs-es":
                     url = "https://www.foodshop-es.example/puntos-club-la-creme/terminos-y-condiciones.html";
                    break;
                case "ufs-nl":
                     url = "https://www.foodshop-nl.example/voorwaarden.html";
                    break;
                case "ufs-tr":
                    url = "https://www.foodshop-tr.example/terms-and-conditions/sart-ve-kosullar.html";
                    break;
                case "ufs-at":
                    url = "https://www.foodshop-at.example/agb/agb.html";
                    break;
                case "ufs-de":
                    url = "https://www.foodshop-de.example/agb/agb.html";
                    break;
                case "ufs-ch":
                    if (PreferenceUtil.getLanguagesPref(getApplicationContext()).equalsIgnoreCase("fr")) {
                        url = "https://www.foodshop-ch.example/fr/conditions-generales-de-vente.html";
                    } else {
                        url = "https://www.foodshop-ch.example/de/allgemeine-geschaftsbedingungen.html";
                    }
                    break;
                case "ufs-pt":
                    url = "https://www.foodshop-pt.example/termos-legais.html";
                    break;

                case "ufs-fr":
                    url = "https://www.foodshop-fr.example/avertissement-legal/mentions-legales.html";
                    break;
                  case "ufs-za":
                    url = "https://www.foodshop-za.example/legal.html";
                    break;
                default:
                    // An unrecognised site id leaves url empty, and that empty string is still
                    // passed to loadUrl below.
                    url = "";
                    break;
            }
            tTermsCondition.loadUrl(url);
    }

    /**
     * Builds a request for the mobile channel and the "termsandconditions" UID, shows the wait
     * dialog and sends it with the stored token; all results arrive in the callback below.
     */
    private void getTermsAndCondition() {
        TermsAndConditionRequest termsAndConditionRequest = new TermsAndConditionRequest();
        termsAndConditionRequest.setChannel("mobile");
        termsAndConditionRequest.setUID("termsandconditions");
        UIUtils.setProgress(this, "", getString(R.string.please_wait), false);
        UIUtils.showProgress();
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {

            @Override
            public void onDataSuccess(Object data) {
                UIUtils.hideProgress();
                // Data of any other type is ignored, apart from hiding the dialog above.
                if (data instanceof TermsAndConditionResponseModel) {
                    TermsAndConditionResponseModel model = (TermsAndConditionResponseModel) data;

                    // getBoolean returns false when "News_Letter" is absent, so only an explicit
                    // true switches to the newsletter layout.
                    if (getIntent() != null && getIntent().getExtras() != null
                            && getIntent().getExtras().getBoolean("News_Letter")) {
                        lytTermsConditions.setVisibility(View.GONE);
                        lytNewsSubscription.setVisibility(View.VISIBLE);

                        // The newsletter text comes from the raw file, not from the response
                        // model.
                        new NewsLoadTask().execute();
                    } else {
                        lytNewsSubscription.setVisibility(View.GONE);
                        lytTermsConditions.setVisibility(View.VISIBLE);

                        // Empty content skips loadData and leaves the web view blank.
                        if (!TextUtils.isEmpty(model.getContent())) {
                            tTermsCondition.loadData(model.getContent(), "text/html; charset=utf-8", "utf-8");
                        }
                    }
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {
                // The failure message is dropped; only the dialog is closed.
                UIUtils.hideProgress();
            }
        });

        hybrisApiUsecase.termsAndCondition(TermsAndConditionActivity.this, PreferenceUtil.getHybrisToken(TermsAndConditionActivity.this), termsAndConditionRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any wait dialog left showing when the activity comes back to the foreground.
        UIUtils.hideProgress();
    }
}
