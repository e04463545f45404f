/*
 * Shows the stored email address and lets the user ask for another confirmation mail, or leave the
 * screen through the cancel icon, the cancel label or the continue-as-guest button. A resend tap
 * starts a chain of three asynchronous calls. getSifuTokenInBackgroud signs in with the stored
 * country and site codes to get a token. getUserProfileFromSifu uses that token to read the user
 * id. resendConfirmationMail then posts a request built from that id and the site preferences. One
 * blocking progress dialog, created in initView, covers the whole chain; it is shown at the start
 * and hidden wherever the chain stops, so initView must run before any of these methods.
 */
package com.raldeto.webshop.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.EmailVerificationResponse;
import com.raldeto.webshop.models.ResendEmailRequestModel;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.apache.commons.lang3.StringUtils;

public class EmailVerificationActivity extends APPParentActivity implements View.OnClickListener {

    /**
     * Non-cancelable spinner shared by all three steps of the resend chain; it stays null until
     * initView runs, so showProgressDialog or hideProgressDialog called before then would throw.
     */
    private ProgressDialog mProgressDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        initView();
    }

    /**
     * initializing views
     */
    private void initView() {
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog
        // while requests are pending; only hideProgressDialog closes it.
        mProgressDialog = new ProgressDialog(EmailVerificationActivity.this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        TextView emailTextView = (TextView) findViewById(R.id.email);
        TextView resendTextView = (TextView) findViewById(R.id.resendText);
        TextView tvBtnContinueGuest = (TextView) findViewById(R.id.btn_continue_as_guest);
        tvBtnContinueGuest.setOnClickListener(this);
        ImageView imageView_cancel = findViewById(R.id.iv_cancel);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        imageView_cancel.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        resendTextView.setOnClickListener(this);
        // The span covers index 0 to the full length, so the whole resend label is underlined, not
        // only part of it.
        SpannableString content = new SpannableString(getResources().getString(R.string.resendText));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        resendTextView.setText(content);
        // The address comes from preferences, not from the launching intent, so it shows whatever
        // was last stored there.
        emailTextView.setText(PreferenceUtil.getEmailPref(getApplicationContext()));
    }

    @Override
    public void onClick(View view) {
        // The two cancel views and the guest button all just finish the screen; only resendText
        // starts network work.
        int id = view.getId();
        if (id == R.id.iv_cancel || id == R.id.tv_cancel || id == R.id.btn_continue_as_guest) {
            finish();
        } else if (id == R.id.resendText) {
            getSifuTokenInBackgroud();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Step one of the chain. The dialog is shown before anything else. The sign-in call goes out
     * only when both site code and country code are stored; if either is empty, the dialog is
     * hidden at once and no request or message follows.
     */
    private void getSifuTokenInBackgroud() {
        showProgressDialog();
        LogUtil.d("EMAIL-VERIFICATION", "getSifuTokenInBackgroud");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object responseData) {
                // The token is the response's toString(); an empty result ends the chain with a
                // log entry only and no toast for the user.
                String sifuToken = responseData.toString();
                if (StringUtils.isNotEmpty(sifuToken)) {
                    LogUtil.d("EMAIL-VERIFICATION", "Sifu Token received");
                    // The token is persisted before step two starts, so it stays stored even if
                    // the profile request later fails.
                    PreferenceUtil.setSifuToken(EmailVerificationActivity.this, sifuToken);
                    getUserProfileFromSifu(sifuToken);
                } else {
                    hideProgressDialog();
                    LogUtil.d("EMAIL-VERIFICATION", "Sifu Token is Empty");
                }

            }

            @Override
            public void onDataFailure(String errorMessage) {
                hideProgressDialog();
                LogUtil.d("EMAIL-VERIFICATION", "error to generate sifuToken:" + errorMessage);
            }
        });

        if (!TextUtils.isEmpty(PreferenceUtil.getSiteCode(this)) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(this))) {
            sifuApiInterface.callSignInApi(this, PreferenceUtil.getCountryCode(this), PreferenceUtil.getSiteCode(this));
        } else {
            hideProgressDialog();
        }
    }

    /**
     * Step two. An empty token does nothing, not even hide the dialog; the only caller shown
     * passes a non-empty token. On success the dialog stays up, because step three hides it.
     */
    public void getUserProfileFromSifu(String sifuTokenResponse) {
        if (!TextUtils.isEmpty(sifuTokenResponse)) {
            SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                @Override
                public void onDataSuccess(Object responseData) {
                    // The cast requires the client to deliver a UserInfoResponseModelSifu for this
                    // request; any other type throws ClassCastException here.
                    UserInfoResponseModelSifu userInfoResponseModelSifu = (UserInfoResponseModelSifu) responseData;
                    LogUtil.d("EMAIL-VERIFICATION", "userInfoResponseModelSifu: USER ID: " + userInfoResponseModelSifu.getUserId());
                    resendConfirmationMail(userInfoResponseModelSifu.getUserId());
                }

                @Override
                public void onDataFailure(String errorMessage) {
                    hideProgressDialog();
                    LogUtil.d("EMAIL-VERIFICATION", "error to generate getUserProfileFromSifu:" + errorMessage);
                }
            });
            sifuApiInterface.getUserProfileFromSifu(sifuTokenResponse);
        }
    }



    /**
     * Step three. An empty user id ends the chain by hiding the dialog. Otherwise the request
     * carries the id, the stored country code, and, depending on the site id, a language code and
     * a confirmation URL.
     */
    public void resendConfirmationMail(String userId) {
            if (!TextUtils.isEmpty(userId)) {
                ResendEmailRequestModel resendConfirmationMail = new ResendEmailRequestModel();
                resendConfirmationMail.setId(userId);
                if (!"PRODUCTION".equalsIgnoreCase("DEV")) {
                    // The site id picks the fields. For example, "ufs-ch" with a language
                    // preference of "fr" gets the French URL and "fr", and any other language gets
                    // the German URL and "de". "ufs-tr" and "ufs-nl" set only a language code. A
                    // site id not listed leaves both fields unset, and the request goes out with
                    // id and country code only.
                    switch (PreferenceUtil.getSiteId(this)) {
                        case "ufs-tr":
                            resendConfirmationMail.setLanguageCode("tr");
                            break;
                        case "ufs-de":
                            resendConfirmationMail.setConfirmUrl("https://www.shop-de.example/profil-erstellen/registration-completion.html");
                            resendConfirmationMail.setLanguageCode("de");
                            break;
                        case "ufs-at":
                            resendConfirmationMail.setConfirmUrl("https://www.shop-at.example/profil-erstellen/registration-completion.html");
                            resendConfirmationMail.setLanguageCode("de");
                            break;
                        case "ufs-ch":
                            if (PreferenceUtil.getLanguagesPref(this).equalsIgnoreCase("fr")) {
                                resendConfirmationMail.setConfirmUrl("https://www.shop-ch.example/fr/creer-un-compte/registration-completion.html");
                                resendConfirmationMail.setLanguageCode("fr");
                            } else {
                                resendConfirmationMail.setConfirmUrl("https://www.shop-ch.example/de/profil-erstellen/registration-completion.html");
                                resendConfirmationMail.setLanguageCode("de");
                            }
                            break;
                        case "ufs-pt":
                            resendConfirmationMail.setLanguageCode("pt");
                            resendConfirmationMail.setConfirmUrl("https://shop-pt.example/profil-erstellen/registration-completion.html");
                            break;
                        case "ufs-nl":
                            resendConfirmationMail.setLanguageCode("nl");
                            break;
                    }
                } else {
                    switch (PreferenceUtil.getSiteId(this)) {
                        case "ufs-tr":
                            resendConfirmationMail.setLanguageCode("tr");
                            break;
                        case "ufs-de":
                            resendConfirmationMail.setConfirmUrl("http://stage.shop-de.example/profil-erstellen/registration-completion.html");
                            resendConfirmationMail.setLanguageCode("de");
                            break;
                        case "ufs-at":
                            resendConfirmationMail.setConfirmUrl("http://stage.shop-at.example/profil-erstellen/registration-completion.html");
                            resendConfirmationMail.setLanguageCode("de");
                            break;
                        case "ufs-ch":
                            if (PreferenceUtil.getLanguagesPref(this).equalsIgnoreCase("fr")) {
                                resendConfirmationMail.setConfirmUrl("http://stage.shop-ch.example/fr/creer-un-compte/registration-completion.html");
                                resendConfirmationMail.setLanguageCode("fr");
                            } else {
                                resendConfirmationMail.setConfirmUrl("http://stage.shop-ch.example/de/profil-erstellen/registration-completion.html");
                                resendConfirmationMail.setLanguageCode("de");
                            }
                            break;
                        case "ufs-pt":
                            resendConfirmationMail.setConfirmUrl("http://stage.shop-pt.example/profil-erstellen/registration-completion.html");
                            resendConfirmationMail.setLanguageCode("pt");
                            break;
                        case "ufs-nl":
                            resendConfirmationMail.setLanguageCode("nl");
                            break;
                    }
                }

                SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object responseData) {
                        // The dialog is hidden before the result is checked. A null response shows
                        // a generic error toast. A non-null response whose getSuccessful() is
                        // false shows nothing and is only logged.
                        EmailVerificationResponse emailVerificationResponse = ((EmailVerificationResponse) responseData);
                        hideProgressDialog();
                        if (emailVerificationResponse != null) {
                            LogUtil.d("EMAIL-VERIFICATION", "MAIL HAS BEEN SENT: " + emailVerificationResponse.toString());
                            if (emailVerificationResponse.getSuccessful()) {
                                Toast.makeText(EmailVerificationActivity.this, getString(R.string.confirmation_mail_sent_successfully), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(EmailVerificationActivity.this, "An Error occurred, Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDataFailure(String errorMessage) {
                        hideProgressDialog();
                        LogUtil.d("EMAIL-VERIFICATION", "error to generate getUserProfileFromSifu:" + errorMessage);
                    }
                });
                // The country code is added after the callback is built but must stay before the
                // send call below, which takes the request as it is then.
                resendConfirmationMail.setCountryCode(PreferenceUtil.getCountryCode(this));

                sifuApiInterface.resendConfirmationMail(resendConfirmationMail);
            } else {
                hideProgressDialog();
            }
        }

    /**
     * Both guards make show and hide idempotent, so overlapping exits from the chain cannot
     * dismiss a closed dialog or show it twice.
     */
    private void showProgressDialog() {
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();

        }
    }
}
