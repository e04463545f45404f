/*
 * Runs the forgot-password screen: the user enters an email address, which is checked as they type
 * and again on the continue button, and a valid address is sent to a reset-mail endpoint. onCreate
 * builds the views through init, pre-fills the address from the launching intent, and binds the
 * continue button to triggerForgotPasswordMailApi. A success callback hides the input area, shows
 * a confirmation text with the address in bold, and rebinds the same button to
 * afterResponseClickListener so the next tap goes to LoginActivity. A failure callback restores
 * the input area in its red error state. getClientAccessToken gives a second path: it fetches a
 * client token first and then calls triggerForgotPasswordMail with it.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.evvotia.services.appdataserver.HybrisAccessTokenResponseModel;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestModel;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.customviews.EditTextRegular;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.models.ForgotPasswordRequestModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * View fields are filled once by init and then shared by the text watcher, the click listeners and
 * the network callbacks, so init must run before any of them.
 */
public class ForgotPasswordActivity extends APPParentActivity {
    private static final String TAG = "ForgotPasswordActivity";
    private AppBarLayout appBarLayout;
    private RelativeLayout layoutEmailValidation;
    private LinearLayout layoutEmailValidated;
    private EditTextRegular textInputEditTextEmail;
    private ImageView imageViewValidation;
    private TextViewCommon btnContinue;
    private TextView txtViewEmailId, txtViewEnterEmail, txtViewEmailLabelError;
    /**
     * Holds the last confirmation text built by a success callback; it is rebuilt on each success.
     */
    private String emailValidatedContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);

        // Portrait is requested only below API 26; from API 26 up no orientation is set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        init();

        // The "emailId" extra pre-fills the field; setText also fires the text watcher, so a
        // non-empty pre-filled address enables the button and can show the green tick at once.
        Intent data = getIntent();
        if (data != null) {
            String emailId = data.getStringExtra("emailId");

            textInputEditTextEmail.setText(emailId);
        }
        // Three outcomes for the typed text: valid sends the request, non-empty but invalid shows
        // the red error state, and empty does nothing.
        btnContinue.setOnClickListener(view -> {
            String emailId = textInputEditTextEmail.getText().toString();
            if (validEmail(emailId)) {
                layoutEmailValidation.setVisibility(View.VISIBLE);
                txtViewEmailLabelError.setVisibility(View.GONE);
                txtViewEnterEmail.setVisibility(View.VISIBLE);
                layoutEmailValidation.setBackgroundResource(R.drawable.edit_text_bg);
                imageViewValidation.setVisibility(View.VISIBLE);
                imageViewValidation.setImageResource(R.drawable.green_correct_img);
                triggerForgotPasswordMailApi();
            } else if (!TextUtils.isEmpty(emailId)) {
                layoutEmailValidation.setVisibility(View.VISIBLE);
                txtViewEmailLabelError.setVisibility(View.VISIBLE);
                txtViewEnterEmail.setVisibility(View.VISIBLE);
                layoutEmailValidation.setBackgroundResource(R.drawable.edit_text_red_bg);
                imageViewValidation.setVisibility(View.VISIBLE);
                imageViewValidation.setImageResource(R.drawable.close_icon);
                layoutEmailValidated.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows a progress dialog, asks HybrisApiUsecase for a client-credentials token, and on
     * success passes the access token to triggerForgotPasswordMail, which closes the dialog. The
     * failure branch only logs the error.
     */
    private void getClientAccessToken() {
        UIUtils.setProgress(this, "", getString(R.string.please_wait), false);
        UIUtils.showProgress();
        HybrisTokenRequestModel hybrisTokenRequestModel = new HybrisTokenRequestModel();
        // The client id is the lower-cased platform name, "android".
        hybrisTokenRequestModel.setClient_id("Android".toLowerCase());
        hybrisTokenRequestModel.setClient_secret("CLIENT_SECRET_PLACEHOLDER");
        hybrisTokenRequestModel.setGrant_type("client_credentials");

        new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object response) {
                HybrisAccessTokenResponseModel restultAccessToken = (HybrisAccessTokenResponseModel) response;
                LogUtil.d("TESTING-FORGET-PASSWORD", "getClientToken onResponse......11111");
                triggerForgotPasswordMail(restultAccessToken.getAccess_token());
            }

            @Override
            public void onDataFailure(String exception) {
                LogUtil.e(DashboardActivity.class.getSimpleName(), exception);
            }
        }).getAccessToken();
    }

    /**
     * Binds every view field, wires both cancel controls to onBackPressed, and installs the text
     * watcher that keeps the continue button and validation icon in sync with the input.
     */
    private void init() {
        LinearLayout parentLayout = findViewById(R.id.forget_password_parent_layout);
        appBarLayout = findViewById(R.id.appBarLayout);
        layoutEmailValidation = findViewById(R.id.layoutEmailValidation);
        layoutEmailValidated = findViewById(R.id.layoutEmailValidated);
        textInputEditTextEmail = findViewById(R.id.textInputEditTextEmailValidation);
        imageViewValidation = findViewById(R.id.imageViewValidation);
        ImageView btnCancel = findViewById(R.id.iv_cancel);
        TextView btnCancelText = findViewById(R.id.tv_cancel);
        // Both cancel controls go through onBackPressed, so they also reopen LoginActivity after
        // this screen closes.
        btnCancel.setOnClickListener(v -> this.onBackPressed());
        btnCancelText.setOnClickListener(v -> this.onBackPressed());
        txtViewEmailId = findViewById(R.id.txtViewEmailId);
        txtViewEnterEmail = findViewById(R.id.txtViewEnterEmail);
        txtViewEmailLabelError = findViewById(R.id.txtViewEmailLabelError);
        btnContinue = findViewById(R.id.btnContinueValidate);
        // The button starts dimmed; onTextChanged sets full or dimmed opacity and toggles enabled
        // on each edit.
        btnContinue.setAlpha(0.4f);
        parentLayout.setOnClickListener(view -> UIUtils.hideKeyboard(this));

        /* This class is used to listen for changes and act upon them. */
        textInputEditTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d(TAG, "textInputEditTextEmail beforeTextChanged:" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled state depends only on the field being non-empty, not on the address
                // being valid.
                if (textInputEditTextEmail.getText().toString().length() > 0) {
                    btnContinue.setAlpha(1.0f);
                    btnContinue.setEnabled(true);
                } else {
                    btnContinue.setAlpha(0.4f);
                    btnContinue.setEnabled(false);
                }
                // Only a valid address changes the frame styling here; an invalid one just hides
                // the icon. The red error styling is applied only by the continue click or a
                // failed request.
                if (validEmail(s)) {
                    layoutEmailValidation.setVisibility(View.VISIBLE);
                    txtViewEmailLabelError.setVisibility(View.GONE);
                    txtViewEnterEmail.setVisibility(View.VISIBLE);
                    layoutEmailValidation.setBackgroundResource(R.drawable.edit_text_bg);
                    imageViewValidation.setVisibility(View.VISIBLE);
                    imageViewValidation.setImageResource(R.drawable.green_correct_img);
                } else {
                    // Hiding the icon also removes a stale tick or cross while the user keeps
                    // typing.
                    imageViewValidation.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(TAG, "textInputEditTextEmail afterTextChanged:" + s.toString());
            }
        });
    }

    /**
     * The blank check uses the argument, but the pattern match reads the edit text directly. The
     * two are the same text in both callers, so a whitespace-only or empty value returns false
     * before any matching.
     */
    private boolean validEmail(CharSequence emailId) {
        if (StringUtils.isBlank(emailId)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(textInputEditTextEmail.getText().toString()).matches();
        }
    }

    /*this method handle the response od forget password*/
    public void triggerForgotPasswordMail(String accessToken) {
        // The address doubles as email and uid in the request, and site, language and upper-cased
        // country come from stored preferences.
        String emailId = textInputEditTextEmail.getText().toString();
        ForgotPasswordRequestModel forgotPasswordRequestModel = new ForgotPasswordRequestModel();
        forgotPasswordRequestModel.setEmail(emailId);
        forgotPasswordRequestModel.setUid(emailId);
        forgotPasswordRequestModel.setSite(PreferenceUtil.getSiteCode(this));
        forgotPasswordRequestModel.setLanguageCode(PreferenceUtil.getLanguagesPref(this));
        forgotPasswordRequestModel.setCountryCode(PreferenceUtil.getCountryCode(this).toUpperCase());
        new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object response) {
                UIUtils.hideProgress();
                appBarLayout.setVisibility(View.VISIBLE);
                emailValidatedContent = getString(R.string.email_has_been_sent_to) + "\n" + emailId + "\n\n" + getString(R.string.please_verify_link_email);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(emailValidatedContent);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), getString(R.string.email_has_been_sent_to).length(), getString(R.string.email_has_been_sent_to).length() + emailId.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutEmailValidation.setVisibility(View.GONE);
                txtViewEnterEmail.setVisibility(View.GONE);
                txtViewEmailLabelError.setVisibility(View.GONE);
                layoutEmailValidated.setVisibility(View.VISIBLE);
                txtViewEmailId.setText(spannableStringBuilder);
                // After success the continue button no longer re-sends the request; it now leads
                // to LoginActivity.
                btnContinue.setOnClickListener(afterResponseClickListener);
                UIUtils.hideKeyboard(ForgotPasswordActivity.this);
            }

            @Override
            public void onDataFailure(String exception) {
                LogUtil.e(ForgotPasswordActivity.class.getSimpleName(), exception);
                UIUtils.hideProgress();
                LogUtil.d("TESTING-FORGET-PASSWORD", "ON-onError:" + exception);
                // The app bar is hidden and the input area is shown again with the red frame and
                // cross icon, so the user can correct the address and retry.
                appBarLayout.setVisibility(View.GONE);
                layoutEmailValidation.setVisibility(View.VISIBLE);
                txtViewEmailLabelError.setVisibility(View.VISIBLE);
                txtViewEnterEmail.setVisibility(View.VISIBLE);
                layoutEmailValidation.setBackgroundResource(R.drawable.edit_text_red_bg);
                imageViewValidation.setImageResource(R.drawable.close_icon);
                layoutEmailValidated.setVisibility(View.GONE);
            }
        }).actionTriggerForgotPasswordMail(accessToken, PreferenceUtil.getBaseSiteCode(this), emailId, forgotPasswordRequestModel);
    }

    /**
     * Shows a progress dialog, builds the request with the address, a base URL from
     * getCustomBaseUrl, the EMAIL login type and the preference-based site, language and
     * upper-cased country, and sends it through SifuApiInterface. Both callbacks close the dialog
     * and set the same success or error screen states as triggerForgotPasswordMail.
     */
    public void triggerForgotPasswordMailApi() {
        UIUtils.setProgress(this, "", getString(R.string.please_wait), false);
        UIUtils.showProgress();
        String emailId = textInputEditTextEmail.getText().toString();
        ForgotPasswordRequestModel forgotPasswordRequestModel = new ForgotPasswordRequestModel();
        forgotPasswordRequestModel.setEmail(emailId);

        // The request's own getCustomBaseUrl supplies the base URL stored back into the same
        // request.
        forgotPasswordRequestModel.setBaseUrl(forgotPasswordRequestModel.getCustomBaseUrl(this));
        forgotPasswordRequestModel.setProfileLoginType(ForgotPasswordRequestModel.ProfileLoginType.EMAIL.toString());
        forgotPasswordRequestModel.setSite(PreferenceUtil.getSiteCode(this));
        forgotPasswordRequestModel.setLanguageCode(PreferenceUtil.getLanguagesPref(this));
        forgotPasswordRequestModel.setCountryCode(PreferenceUtil.getCountryCode(this).toUpperCase());

        new SifuApiInterface(new AppDataClientSifu.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object response) {
                UIUtils.hideProgress();
                appBarLayout.setVisibility(View.VISIBLE);
                emailValidatedContent = getString(R.string.email_has_been_sent_to) + "\n" + emailId + "\n\n" + getString(R.string.please_verify_link_email);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(emailValidatedContent);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), getString(R.string.email_has_been_sent_to).length(), getString(R.string.email_has_been_sent_to).length() + emailId.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutEmailValidation.setVisibility(View.GONE);
                txtViewEnterEmail.setVisibility(View.GONE);
                txtViewEmailLabelError.setVisibility(View.GONE);
                layoutEmailValidated.setVisibility(View.VISIBLE);
                txtViewEmailId.setText(spannableStringBuilder);
                // The listener swap happens only on success; after a failure the button still
                // re-validates and resends.
                btnContinue.setOnClickListener(afterResponseClickListener);
                UIUtils.hideKeyboard(ForgotPasswordActivity.this);
            }

            @Override
            public void onDataFailure(String exception) {
                LogUtil.e(ForgotPasswordActivity.class.getSimpleName(), exception);
                UIUtils.hideProgress();
                LogUtil.d("TESTING-FORGET-PASSWORD", "ON-onError:" + exception);
                appBarLayout.setVisibility(View.GONE);
                layoutEmailValidation.setVisibility(View.VISIBLE);
                txtViewEmailLabelError.setVisibility(View.VISIBLE);
                txtViewEnterEmail.setVisibility(View.VISIBLE);
                layoutEmailValidation.setBackgroundResource(R.drawable.edit_text_red_bg);
                imageViewValidation.setImageResource(R.drawable.close_icon);
                layoutEmailValidated.setVisibility(View.GONE);
            }
        }).actionTriggerForgotPasswordMail(forgotPasswordRequestModel);
    }


    /*this method handle the click listener continue button
     * and redirect to login*/
    private View.OnClickListener afterResponseClickListener = v -> {
        // finish is called before launching LoginActivity, so this screen leaves the back stack
        // and back from login will not return here.
        finish();
        AppUtils.launchActivity(ForgotPasswordActivity.this, "", LoginActivity.class);
    };

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes this activity, and LoginActivity is then started explicitly.
        // The cancel icon and text follow the same path.
        super.onBackPressed();
        AppUtils.launchActivity(ForgotPasswordActivity.this, "", LoginActivity.class);
    }
}
