/*
 * Drives a login screen: it inflates and binds the form, checks the email and password fields
 * while the user types, when a field loses focus, and on submit, and then passes the credentials
 * to a sign-in flow. ButterKnife injects the layout views in onCreateView and releases them in
 * onDestroyView, so listeners that may fire after that check their views for null. onCreate must
 * run first because it fetches the analytics tracker and an activity-scoped LoginViewModel, which
 * signIn relies on. A sign-in starts an access-token request through the view model and an email
 * check through LoginUtil, which is handed this fragment as its LoginHandler.
 */
package com.raldeto.webshop.fragment;

import ai.api.util.StringUtils;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.HybrisAccessTokenResponseModel;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestModel;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.ForgotPasswordActivity;
import com.raldeto.webshop.activity.LocationLanguageActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.AsteriskPasswordTransformationMethod;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.listener.SubmitListener;
import com.raldeto.webshop.login.LoginViewModel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.LoginUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The class implements TextWatcher itself so that one watcher, attached to both fields, keeps the
 * two clear buttons in step with their text. Because of the casts below, the host activity must be
 * a FragmentActivity and a LifecycleOwner, and its application must be a CommerceApplication.
 */
public class LoginFragmentBase extends Fragment implements LoginUtil.LoginHandler, TextWatcher {
    private static String TAG = LoginFragmentBase.class.getSimpleName();

    public static String FROM_LOGIN = "FROM_LOGIN";

    @BindView(R.id.transparent_progress_bar_layout)
    RelativeLayout mProgressDialog;

    @BindView(R.id.textInputEditTextEmailValidation)
    EditText mEmailEditText;
    @BindView(R.id.password_edit_text)
    EditText mPasswordEditText;
    @BindView(R.id.login_button)
    TextViewCommon mLoginButton;
    @BindView(R.id.clear_email_button)
    Button mClearEmailButton;
    @BindView(R.id.clear_password_button)
    Button mClearPasswordButton;
    @BindView(R.id.forgot_password)
    TextView mForgotTextView;
    @BindView(R.id.login_email_error)
    TextView mEmailErrorTextView;
    @BindView(R.id.login_password_error)
    TextView mPasswordErrorTextView;
    @BindView(R.id.passwordValidateImage)
    ImageView mPasswordValidateImage;
    @BindView(R.id.emailValidationImage)
    ImageView mEmailValidateImage;
    @BindView(R.id.lyt_changeLocation)
    LinearLayout lyt_changeLocation;
    @BindView(R.id.lyt_back)
    LinearLayout lyt_back;
    @BindView(R.id.layout_username)
    RelativeLayout layout_username;
    @BindView(R.id.layout_password)
    RelativeLayout layout_password;
    @BindView(R.id.iv_display_password)
    ImageView iv_display_password;
    /**
     * Handle returned by ButterKnife.bind. onDestroyView releases it, which sets every bound view
     * field back to null.
     */
    Unbinder unbinder;
    LoginViewModel loginViewModel;
    /**
     * Device language code. It is filled only when no language preference was stored.
     */
    String locale;
    private Tracker mTracker;

    /**
     * True while the password is shown as plain text. It starts false to match the asterisk
     * transformation set in onActivityCreated.
     */
    private boolean isShowingCurrentPassword;

    /**
     * Inflates the login layout and binds it. The binding must exist before onActivityCreated
     * touches any view field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    /**
     * Settles the app language before the UI is used. A stored preference is written back as is;
     * otherwise the device's primary language is stored, so a device set to en-US stores "en". It
     * also fetches the shared tracker and a LoginViewModel scoped to the activity, so other
     * fragments of that activity get the same instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String language = PreferenceUtil.getLanguagesPref(getActivity().getApplicationContext());

        if (!StringUtils.isEmpty(language)) {
            PreferenceUtil.setLanguage(language, getActivity().getApplicationContext());
        } else {
            // API 24 and up exposes a locale list whose first entry is the primary locale. Older
            // versions only have the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                locale = getResources().getConfiguration().getLocales().get(0).getLanguage();
            }else{
                locale = getResources().getConfiguration().locale.getLanguage();
            }
            PreferenceUtil.setLanguage(locale, getActivity().getApplicationContext());
        }

        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        loginViewModel = ViewModelProviders.of((FragmentActivity) getActivity()).get(LoginViewModel.class);
    }

    /**
     * Wires every listener once the fragment's view exists, so getView() is non-null here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Touching the scroll area hides the keyboard. Returning false lets the same touch go on
        // to scroll.
        getView().findViewById(R.id.login_parent_layout_scrollView).setOnTouchListener((view, motionEvent) -> {

            UIUtils.hideKeyboard(getActivity());
            return false;
        });


        mPasswordEditText.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        lyt_back.setOnClickListener(view -> getActivity().onBackPressed());

        // The remembered email is set before any text watcher is attached, so the prefill triggers
        // no validation. onResume later shows its clear button.
        mEmailEditText.setText(SessionHelper.getLastLoggedEmail());

        // Live email check. Clearing the field resets it to neutral, and a valid address shows the
        // green tick. A non-empty but invalid address leaves the current state as it is, so the
        // error appears only on focus loss or on login.
        mEmailEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mEmailErrorTextView.setVisibility(View.GONE);
                    mEmailValidateImage.setVisibility(View.INVISIBLE);
                    layout_username.setBackgroundResource(R.drawable.edit_text_bg);
                }
                if (validEmail()) {
                    mEmailErrorTextView.setVisibility(View.GONE);
                    mEmailValidateImage.setVisibility(View.VISIBLE);
                    mEmailValidateImage.setImageDrawable(getResources()
                            .getDrawable(R.drawable.green_correct_img));
                    layout_username.setBackgroundResource(R.drawable.edit_text_bg);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the field loses focus, the email is judged fully. It shows either the green tick,
        // or the error text with a red cross and a red row background.
        mEmailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d("Login-Page", "on Focus changed:" + hasFocus);
            if (mEmailEditText == null) {
                return;
            }
            if (hasFocus) {
            } else {
                if (validEmail()) {
                    mEmailErrorTextView.setVisibility(View.GONE);
                    mEmailValidateImage.setVisibility(View.VISIBLE);
                    mEmailValidateImage.setImageDrawable(getResources()
                            .getDrawable(R.drawable.green_correct_img));
                    layout_username.setBackgroundResource(R.drawable.edit_text_bg);
                } else {
                    mEmailErrorTextView.setVisibility(View.VISIBLE);
                    mEmailValidateImage.setVisibility(View.VISIBLE);
                    mEmailValidateImage.setImageDrawable(getResources()
                            .getDrawable(R.drawable.error_cross));
                    layout_username.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }
        });

        // On ACTION_DOWN, a touch anywhere on the password row focuses the field and asks for the
        // keyboard. Returning false leaves the event for other handlers.
        layout_password.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPasswordEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mPasswordEditText, InputMethodManager.SHOW_IMPLICIT);
            }
            return false;
        });


        // Live password check. An empty field shows the error at once, and any non-empty text
        // passes validPassword and shows the green tick.
        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mPasswordErrorTextView.setVisibility(View.VISIBLE);
                    mPasswordValidateImage.setVisibility(View.VISIBLE);
                    mPasswordValidateImage.setImageDrawable(getResources()
                            .getDrawable(R.drawable.error_cross));
                    layout_password.setBackgroundResource(R.drawable.edit_text_red_bg);

                } else {

                    if (validPassword()) {
                        mPasswordErrorTextView.setVisibility(View.GONE);
                        mPasswordValidateImage.setVisibility(View.VISIBLE);
                        mPasswordValidateImage.setImageDrawable(getResources()
                                .getDrawable(R.drawable.green_correct_img));
                        layout_password.setBackgroundResource(R.drawable.edit_text_bg);

                    }

                    mPasswordEditText.setSelection(mPasswordEditText.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The fragment's own watcher shows or hides the clear buttons as the user types.
        mEmailEditText.addTextChangedListener(this);
        mPasswordEditText.addTextChangedListener(this);


        // Same on-blur rule as the email field, except that only an empty password counts as
        // invalid.
        mPasswordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (mPasswordEditText == null) {
                return;
            }
            if (hasFocus) {
            } else {
                if (validPassword()) {
                    mPasswordErrorTextView.setVisibility(View.GONE);
                    mPasswordValidateImage.setVisibility(View.VISIBLE);
                    mPasswordValidateImage.setImageDrawable(getResources()
                            .getDrawable(R.drawable.green_correct_img));
                    layout_password.setBackgroundResource(R.drawable.edit_text_bg);
                } else {
                    mPasswordErrorTextView.setVisibility(View.VISIBLE);
                    mPasswordValidateImage.setVisibility(View.VISIBLE);
                    mPasswordValidateImage.setImageDrawable(getResources()
                            .getDrawable(R.drawable.error_cross));
                    layout_password.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }
        });


        lyt_changeLocation = (LinearLayout) getView().findViewById(R.id.lyt_changeLocation);

        lyt_changeLocation.setOnClickListener(view -> startActivity(new Intent(getActivity(), LocationLanguageActivity.class)));

        mLoginButton.setOnClickListener(loginButtonListener);
        // Keyboard submit from the password field. Unlike the login button, this path only checks
        // that the email is non-empty (no pattern check), trims the email, does not lowercase
        // the email, and does not show the progress overlay.
        mPasswordEditText.setOnEditorActionListener(new SubmitListener() {
            @Override
            public void onSubmitAction() {
                if (TextUtils.isEmpty(mEmailEditText.getText().toString())) {
                    mEmailErrorTextView.setVisibility(View.VISIBLE);
                    mEmailValidateImage.setVisibility(View.VISIBLE);
                    mEmailValidateImage.setImageDrawable(getResources()
                            .getDrawable(R.drawable.error_cross));

                } else {
                    mEmailErrorTextView.setVisibility(View.GONE);
                    mEmailValidateImage.setVisibility(View.INVISIBLE);
                    if (TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
                        mPasswordErrorTextView.setVisibility(View.VISIBLE);
                        mPasswordValidateImage.setVisibility(View.VISIBLE);
                        mPasswordValidateImage.setImageDrawable(getResources()
                                .getDrawable(R.drawable.error_cross));
                    } else {
                        mPasswordErrorTextView.setVisibility(View.GONE);
                        mPasswordValidateImage.setVisibility(View.INVISIBLE);
                        signIn(mEmailEditText.getText().toString().trim(), mPasswordEditText.getText().toString());

                    }
                }
            }
        });

        // Toggles between asterisks and plain text and swaps the eye icon to match. Taps are
        // ignored while the field is empty, so the state cannot flip with nothing to show.
        iv_display_password.setOnClickListener(view -> {

            if (!TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
                if (isShowingCurrentPassword) {
                    mPasswordEditText.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                    iv_display_password.setImageDrawable(getResources()
                            .getDrawable(R.drawable.close_eye_img));
                    isShowingCurrentPassword = false;

                } else {
                    mPasswordEditText.setTransformationMethod(null);
                    iv_display_password.setImageDrawable(getResources()
                            .getDrawable(R.drawable.open_eye));
                    isShowingCurrentPassword = true;

                }
            }
        });

        mForgotTextView.setOnClickListener(forgotClickListener);
    }

    /**
     * Opens password recovery with the typed email, lowercased, under the "emailId" extra. The
     * login activity is finished first, so it is removed from the back stack.
     */
    private View.OnClickListener forgotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent forgotIntent = new Intent(getActivity(), ForgotPasswordActivity.class);
            forgotIntent.putExtra("emailId", mEmailEditText.getText().toString().toLowerCase());
            getActivity().finish();
            startActivity(forgotIntent);


        }
    };

    /**
     * Matches the whole text against the platform email pattern. Empty text is invalid.
     */
    private boolean validEmail() {
        if (TextUtils.isEmpty(mEmailEditText.getText())) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(mEmailEditText.getText().toString()).matches();
        }
    }

    /**
     * Only an empty password is invalid. When the field is unbound, it reports true so that late
     * callbacks do not touch a null view.
     */
    private boolean validPassword() {
        if (mPasswordEditText == null) {
            return true;
        } else {
            return !TextUtils.isEmpty(mPasswordEditText.getText().toString());
        }
    }

    public boolean validatePassword(String password) {

        return !StringUtils.isEmpty(password);

    }

    public boolean isValidEmailAddress(String email) {
        String regex = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+";
        Pattern pattern = Pattern.compile(regex);

        return !StringUtils.isEmpty(email) && pattern.matcher(email).matches();
    }

    /**
     * Fragment-level watcher shared by both fields. After every edit it re-syncs both clear
     * buttons.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        clearAllEditText();
    }

    /**
     * Attaches a clear-on-click action when the field has text, then hides the button;
     * clearAllEditText sets the final visibility. Once attached, the action stays. Clearing sets
     * the text to "", which fires the watchers and hides the button again.
     */
    protected void clearEditText(final EditText field, final Button button) {
        if (!TextUtils.isEmpty(field.getText())) {
            button.setOnClickListener(v -> field.setText(""));
        }
        button.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Checks both fields independently so the user sees every error at once. Both flags start
     * true, and each is cleared only by its own failing check.
     */
    private View.OnClickListener loginButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean errorFlag = true;
            boolean validFields = true;
            if (validEmail()) {
                mEmailErrorTextView.setVisibility(View.GONE);
                mEmailValidateImage.setVisibility(View.VISIBLE);
                mEmailValidateImage.setImageDrawable(getResources()
                        .getDrawable(R.drawable.green_correct_img));
                layout_username.setBackgroundResource(R.drawable.edit_text_bg);
            } else {
                errorFlag = false;
                mEmailErrorTextView.setVisibility(View.VISIBLE);
                mEmailValidateImage.setVisibility(View.VISIBLE);
                mEmailValidateImage.setImageDrawable(getResources()
                        .getDrawable(R.drawable.error_cross));
                layout_username.setBackgroundResource(R.drawable.edit_text_red_bg);
            }

            if (validPassword()) {
                mPasswordErrorTextView.setVisibility(View.GONE);
                mPasswordValidateImage.setVisibility(View.VISIBLE);
                mPasswordValidateImage.setImageDrawable(getResources()
                        .getDrawable(R.drawable.green_correct_img));
                layout_password.setBackgroundResource(R.drawable.edit_text_bg);
            } else {
                validFields = false;
                mPasswordErrorTextView.setVisibility(View.VISIBLE);
                mPasswordValidateImage.setVisibility(View.VISIBLE);
                mPasswordValidateImage.setImageDrawable(getResources()
                        .getDrawable(R.drawable.error_cross));
                layout_password.setBackgroundResource(R.drawable.edit_text_red_bg);
            }


            if (errorFlag && validFields) {
                showProgressDialog();

                signIn(mEmailEditText.getText().toString().toLowerCase(), mPasswordEditText.getText().toString());
            }
        }
    };

    /**
     * Login by email ID and password on server
     */

    public void signIn(String email, String password) {
        // Starts the token request first, then the email check with this fragment passed as the
        // LoginHandler, and finally hides the keyboard.
        LogUtil.d(TAG, "SIGN IN METHOD CALL");
        callHybrisToken(email, password);
        new LoginUtil(getActivity(), email, password, this, false).callEmailCheckApi();
        UIUtils.hideKeyboard(getActivity());
    }


    /**
     * Builds a client-credentials token request and observes the view model's result with the
     * activity as lifecycle owner. The observer therefore follows the activity's lifecycle rather
     * than this fragment's view, and each call registers another observer.
     */
    private void callHybrisToken(String username, String password) {
        HybrisTokenRequestModel hybrisTokenRequestModel = new HybrisTokenRequestModel();
        hybrisTokenRequestModel.setClient_id("Android".toLowerCase());
        hybrisTokenRequestModel.setClient_secret("CLIENT_SECRET_PLACEHOLDER");
        hybrisTokenRequestModel.setGrant_type("client_credentials");


        loginViewModel.getHybrisToken(getActivity(), hybrisTokenRequestModel)
                .observe(((LifecycleOwner) getActivity()), this::getSifuToken);

    }

    public void getSifuToken(HybrisAccessTokenResponseModel hybrisAccessTokenResponseModel) {

    }

    /**
     * Enables and activates the login button and both fields. It returns early once the views are
     * unbound.
     */
    @Override
    public void enableViews() {
        if (mLoginButton == null) {
            return;
        }
        List<View> inputFields;
        inputFields = Arrays.asList(mLoginButton, mEmailEditText, mPasswordEditText);

        for (View view : inputFields) {
            view.setEnabled(true);
            view.setActivated(true);
        }
    }

    /**
     * Shows the overlay only if it is GONE. Unlike hideProgressDialog it has no null check, so it
     * must only run while the view is bound.
     */
    @Override
    public void showProgressDialog() {

        if (mProgressDialog.getVisibility() == View.GONE) {
            mProgressDialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks for null, so it can be called after onDestroyView.
     */
    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.getVisibility() == View.VISIBLE) {
            mProgressDialog.setVisibility(View.GONE);
        }

    }

    /**
     * Shows only the password error text and leaves the icon and row background unchanged.
     */
    @Override
    public void showInvalidPassword() {
        if (mPasswordErrorTextView == null) {
            return;
        }
        mPasswordErrorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Releases the bindings, after which every bound view field is null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Logs a screen view to both Firebase Analytics and the Google Analytics tracker on every
     * resume. It then syncs the clear buttons, for example showing the email clear button for a
     * prefilled address.
     */
    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Login Screen");

        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Login Screen");

        mTracker.setScreenName("Login Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        clearAllEditText();
    }

    /**
     * Each clear button ends up visible exactly when its field has text. It is called from
     * onResume and after every edit in either field.
     */
    protected void clearAllEditText() {
        clearEditText(mEmailEditText, mClearEmailButton);
        clearEditText(mPasswordEditText, mClearPasswordButton);
        if (!TextUtils.isEmpty(mEmailEditText.getText())) {
            mClearEmailButton.setVisibility(View.VISIBLE);
        } else {
            mClearEmailButton.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mPasswordEditText.getText())) {
            mClearPasswordButton.setVisibility(View.VISIBLE);
        } else {
            mClearPasswordButton.setVisibility(View.INVISIBLE);
        }
    }
}
