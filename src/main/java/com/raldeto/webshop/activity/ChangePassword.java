/*
 * Lets the user whose email is stored in preferences change the account password on a screen with
 * three masked fields: current, new and confirmation. Listeners added in initView mark each field
 * with a tick or cross icon and a normal or red background as the user types in it or leaves it.
 * They also keep three validity flags that setPasswordHint reads to set the help text's selected
 * state. Tapping the change button re-checks every field in onClick. Only when all checks pass
 * does it build a ChangePasswordRequestModel from the fields and stored preferences and send it
 * through SifuApiInterface, whose success callback stores a new auth key and closes the screen.
 */
package com.raldeto.webshop.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.models.ChangePasswordRequestModel;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.utils.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own click listener: every clickable view registered in initView routes to
 * onClick, which dispatches on the view id.
 */
public class ChangePassword extends APPParentActivity implements View.OnClickListener {

    private static final String TAG = ChangePassword.class.getSimpleName();
    private EditText etCurrentPassword, etNewPassword, etConfirmPassword;
    /**
     * The three validity flags start false and feed setPasswordHint. The three isShowing flags
     * record whether each field currently shows its text plainly, and only the toggle methods flip
     * them.
     */
    private boolean isValidCurrentPswrd, isValidNewPswrd, isValidConfirmPswrd, isShowingCurrentPassword, isShowingNewPassword, isShowingConfirmPassword;
    private RelativeLayout layoutCurrentPassword, layoutNewPassword, layoutConfirmPassword;
    private TextView passwordHelpText;
    private ImageView mShowCurrentPassword, mShowNewPassword, mShowConfirmPassword, currentPasswordError, newPasswordError, confirmPasswordError;
    /**
     * Assigned in onCreate and used in onClick for the progress dialog and for preference lookups.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Portrait is forced only below API level 26; on 26 and above the requested orientation is
        // left unchanged here.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Must be set before any click can reach onClick, which passes it to UIUtils and
        // PreferenceUtil; initView itself does not read it.
        mContext = this;
        initView();
    }

    /**
     * Looks up the views, registers this activity as click listener for the cancel, submit and eye
     * controls, and attaches a focus listener and a text watcher to each password field.
     */
    private void initView() {
        passwordHelpText = findViewById(R.id.tv_password_helptext);
        ImageView ivCancel = findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(this);
        TextViewCommon tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        TextViewCommon btnChangePassword = findViewById(R.id.btn_change_password);
        btnChangePassword.setOnClickListener(this);

        etCurrentPassword = findViewById(R.id.et_current_password);
        // Each field starts masked; the toggle methods later switch between the shared
        // PasswordTransformationMethod instance and HideReturnsTransformationMethod.
        etCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
        etNewPassword = findViewById(R.id.et_new_password);
        etNewPassword.setTransformationMethod( new PasswordTransformationMethod());
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        etConfirmPassword.setTransformationMethod( new PasswordTransformationMethod());
        mShowCurrentPassword = findViewById(R.id.iv_display_current_password);
        mShowNewPassword = findViewById(R.id.iv_display_new_password);
        mShowConfirmPassword = findViewById(R.id.iv_display_confirm_password);
        mShowCurrentPassword.setOnClickListener(this);
        mShowNewPassword.setOnClickListener(this);
        mShowConfirmPassword.setOnClickListener(this);

        currentPasswordError = findViewById(R.id.current_password_tick);
        newPasswordError = findViewById(R.id.new_password_tick);
        confirmPasswordError = findViewById(R.id.confirm_password_tick);

        layoutConfirmPassword = findViewById(R.id.layout_confirm_password);
        layoutCurrentPassword = findViewById(R.id.layout_current_password);
        layoutNewPassword = findViewById(R.id.layout_new_password);
        etCurrentPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only when focus leaves the field. An empty current password is not marked
                // here, so isValidCurrentPswrd keeps its value. A non-empty one gets the tick and
                // sets the flag, which nothing in this class sets back to false.
                if (hasFocus)
                    return;
                if (!TextUtils.isEmpty(etCurrentPassword.getText().toString())) {
                    currentPasswordError.setVisibility(View.VISIBLE);
                    currentPasswordError.setImageResource(R.drawable.green_correct_img);
                    layoutCurrentPassword.setBackgroundResource(R.drawable.edit_text_bg);
                    isValidCurrentPswrd=true;
                }
            }
        });
        etCurrentPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.d(TAG, "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit and only updates the icon and background: any non-empty text
                // gives the tick, and clearing the field gives the red cross. The validity flag is
                // not touched here.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    currentPasswordError.setVisibility(View.VISIBLE);
                    currentPasswordError.setImageResource(R.drawable.green_correct_img);
                    layoutCurrentPassword.setBackgroundResource(R.drawable.edit_text_bg);
                } else {
                    currentPasswordError.setVisibility(View.VISIBLE);
                    currentPasswordError.setImageResource(R.drawable.error_cross);
                    layoutCurrentPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.d(TAG, "afterTextChanged");
            }
        });

        etNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    return;
                // On leaving the field, the trimmed new password is checked against the pattern.
                // Failure turns the background red and shows the cross, and both branches refresh
                // the hint.
                if (isValidPassword(etNewPassword.getText().toString().trim())) {
                    newPasswordError.setVisibility(View.VISIBLE);
                    newPasswordError.setImageResource(R.drawable.green_correct_img);
                    layoutNewPassword.setBackgroundResource(R.drawable.edit_text_bg);
                    isValidNewPswrd=true;
                    setPasswordHint();
                }else{
                    layoutNewPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                    newPasswordError.setVisibility(View.VISIBLE);
                    newPasswordError.setImageResource(R.drawable.error_cross);
                    isValidNewPswrd = false;
                    setPasswordHint();
                }
            }
        });
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.d(TAG, "etNewPassword beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.d(TAG, "etNewPassword onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // While typing, an invalid value hides the icon and keeps the normal background.
                // The red state is produced only on focus loss or on submit.
                if (isValidPassword(etNewPassword.getText().toString().trim())) {
                    newPasswordError.setVisibility(View.VISIBLE);
                    newPasswordError.setImageResource(R.drawable.green_correct_img);
                    layoutNewPassword.setBackgroundResource(R.drawable.edit_text_bg);
                    isValidNewPswrd=true;
                    setPasswordHint();
                }else {
                    newPasswordError.setVisibility(View.GONE);
                    layoutNewPassword.setBackgroundResource(R.drawable.edit_text_bg);
                    isValidNewPswrd = false;
                    setPasswordHint();
                }
            }
        });

        etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    return;
                // The confirmation is checked only against the password pattern here; whether it
                // equals the new password is tested only in onClick.
                if (isValidPassword(etConfirmPassword.getText().toString().trim())) {
                    confirmPasswordError.setVisibility(View.VISIBLE);
                    confirmPasswordError.setImageResource(R.drawable.green_correct_img);
                    layoutConfirmPassword.setBackgroundResource(R.drawable.edit_text_bg);
                    isValidConfirmPswrd=true;
                    setPasswordHint();
                }else{
                    layoutConfirmPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                    confirmPasswordError.setVisibility(View.VISIBLE);
                    confirmPasswordError.setImageResource(R.drawable.error_cross);
                    isValidConfirmPswrd = false;
                    setPasswordHint();
                }
            }
        });
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.d(TAG, "etConfirmPassword beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Applies the same live rule as the new password field, but from onTextChanged
                // rather than afterTextChanged; both read the edited text through getText().
                if (isValidPassword(etConfirmPassword.getText().toString().trim())) {
                    confirmPasswordError.setVisibility(View.VISIBLE);
                    confirmPasswordError.setImageResource(R.drawable.green_correct_img);
                    layoutConfirmPassword.setBackgroundResource(R.drawable.edit_text_bg);
                    isValidConfirmPswrd=true;
                    setPasswordHint();
                }else {
                    confirmPasswordError.setVisibility(View.GONE);
                    layoutConfirmPassword.setBackgroundResource(R.drawable.edit_text_bg);
                    isValidConfirmPswrd = false;
                    setPasswordHint();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.d(TAG, "etConfirmPassword beforeTextChanged");
            }
        });
    }

    public boolean isValidPassword(final String password) {
        // Empty input returns false before any regex work.
        if(TextUtils.isEmpty(password))
          return false;
        Pattern pattern;
        Matcher matcher;
        // At least 8 characters with a digit, a lower and an upper case letter, a special character and no whitespace
        final String PASSWORD_PATTERN =
                "(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!#$%()*.@^_])(?=\\S+$).{8,}";

        // The pattern is compiled on each call, and matches() must cover the whole string. The
        // lookaheads each demand a digit, a lower case letter, an upper case letter and one of the
        // listed symbols somewhere, (?=\S+$) bans whitespace anywhere, and .{8,} sets the minimum
        // length. For example, "Abcdef1!" passes. "Abcdef1-" fails because '-' is not in the
        // symbol set, and "abcdef1!" fails for lacking an upper case letter.
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cancel controls close the screen without sending anything.
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_change_password:
                // Every check below runs regardless of earlier failures, so all bad fields are
                // marked in one tap; isValid only records whether any check failed.
                boolean isValid = true;
                // The current password is only required to be non-empty after trimming; its
                // content is not checked against the pattern.
                if(TextUtils.isEmpty(etCurrentPassword.getText().toString().trim())){
                    currentPasswordError.setVisibility(View.VISIBLE);
                    currentPasswordError.setImageResource(R.drawable.error_cross);
                    layoutCurrentPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                    isValid = false;
                }

                // The new and confirmation values are checked untrimmed here. Because the pattern
                // rejects any whitespace, a value that passes has nothing to trim, so the trimmed
                // copies sent later equal what was validated.
                if (!isValidPassword(etNewPassword.getText().toString())) {
                    newPasswordError.setVisibility(View.VISIBLE);
                    newPasswordError.setImageResource(R.drawable.error_cross);
                    layoutNewPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                    isValidNewPswrd = false;
                    setPasswordHint();
                    isValid = false;
                }
                // A new password identical to the current one is rejected even when it meets the
                // pattern, e.g. current and new both "Abcdef1!". This branch leaves
                // isValidNewPswrd unchanged.
                if(etNewPassword.getText().toString().equals(etCurrentPassword.getText().toString())){
                    newPasswordError.setVisibility(View.VISIBLE);
                    newPasswordError.setImageResource(R.drawable.error_cross);
                    layoutNewPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                    isValid = false;
                }

                if (!isValidPassword(etConfirmPassword.getText().toString())) {
                    confirmPasswordError.setVisibility(View.VISIBLE);
                    confirmPasswordError.setImageResource(R.drawable.error_cross);
                    layoutConfirmPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                    isValidConfirmPswrd = false;
                    setPasswordHint();
                    isValid = false;
                }
                // Only this check opens a dialog. For example, new "Abcdef1!" and confirmation
                // "Abcdef1@" both pass the pattern but differ, so the confirmation field turns red
                // and the mismatch message appears.
                if(!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())){
                    confirmPasswordError.setVisibility(View.VISIBLE);
                    confirmPasswordError.setImageResource(R.drawable.error_cross);
                    layoutConfirmPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                    showDialogBox();
                    isValid = false;
                }

                // From here on, all fields have passed. A modal progress dialog is shown before
                // the request is built and sent, and both callbacks hide it.
                if (isValid) {
                    setPasswordHint();
                    UIUtils.setProgress(mContext, getString(R.string.str_change_password), getResources().getString(R.string.please_wait), false);
                    UIUtils.showProgress();
                    final ChangePasswordRequestModel requestModel = new ChangePasswordRequestModel();
                    requestModel.setCurrentPassword(etCurrentPassword.getText().toString().trim());
                    requestModel.setNewPassword(etNewPassword.getText().toString().trim());
                    requestModel.setConfirmPassword(etConfirmPassword.getText().toString().trim());
                    // Country, site, language and username come from stored preferences, not from
                    // the form.
                    requestModel.setCountryCode(PreferenceUtil.getCountryCode(mContext));
                    requestModel.setSite(PreferenceUtil.getSiteCode(mContext));
                    requestModel.setLanguageCode(PreferenceUtil.getDefaultLanguage(mContext));
                    requestModel.setUsername(PreferenceUtil.getEmailPref(this));
                    final SifuApiInterface apiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                        @Override
                        public void onDataSuccess(Object data) {
                            UIUtils.hideProgress();
                            Toast.makeText(ChangePassword.this, getString(R.string.password_change_successfuly), Toast.LENGTH_SHORT).show();
                            // The stored auth key is replaced with what CipherUtil.saveKey returns
                            // for the trimmed confirmation password, which equals the new password
                            // at this point.
                            PreferenceUtil.setAuthKey(ChangePassword.this, CipherUtil.saveKey(requestModel.getConfirmPassword()));
                            // finish() does not stop this method, so the tracking call below still
                            // runs after the screen is asked to close.
                            finish();
                            ProductUtils.sendSaveTrakingInfo("Other", "Changing password", "", "", ChangePassword.this);
                        }

                        @Override
                        public void onDataFailure(String errorMessage) {
                            // On failure the screen stays open with the fields as typed, and no
                            // field is marked.
                            UIUtils.hideProgress();
                            Toast.makeText(ChangePassword.this, getString(R.string.unfortunate_password_error), Toast.LENGTH_SHORT).show();
                        }
                    });
                    // The request is sent with the token read from preferences; the result arrives
                    // through the callback above.
                    apiInterface.changePassword(PreferenceUtil.getSifuToken(this), requestModel);
                }
                break;
            case R.id.iv_display_current_password:
                toggleCurrentPasswordDisplay();
                break;
            case R.id.iv_display_new_password:
                toggleNewPasswordDisplay();
                break;
            case R.id.iv_display_confirm_password:
                toggleConfirmDisplay();
                break;
            default:
                // Reached only for a clicked view whose id none of the cases above match.
                LogUtil.d(TAG, "WRONG CHOICE");
                break;
        }
    }

    /**
     * Selects the help text whenever any of the three flags is false and deselects it only when
     * all three are true. Since the current password flag is set only by that field's focus
     * listener, the help text stays selected until the current field has been left non-empty at
     * least once.
     */
    private void setPasswordHint(){
        if(isValidCurrentPswrd && isValidConfirmPswrd && isValidNewPswrd){
            passwordHelpText.setSelected(false);
        }
        else {
            passwordHelpText.setSelected(true);
        }
    }

    /**
     * Flips between masked and plain display and swaps the eye icon to match, with the open eye
     * shown while the text is plain. After the transformation changes, the cursor is moved to the
     * end of the text.
     */
    private void toggleCurrentPasswordDisplay() {
        if (isShowingCurrentPassword) {
            isShowingCurrentPassword = false;
            mShowCurrentPassword.setImageResource(R.drawable.close_eye_img);
            etCurrentPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etCurrentPassword.setSelection(etCurrentPassword.getText().length());
        } else {
            isShowingCurrentPassword = true;
            mShowCurrentPassword.setImageResource(R.drawable.open_eye);
            etCurrentPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etCurrentPassword.setSelection(etCurrentPassword.getText().length());
        }
    }

    /**
     * Follows the same steps as the current password toggle, for the new password field and its
     * own flag.
     */
    private void toggleNewPasswordDisplay() {
        if (isShowingNewPassword) {
            isShowingNewPassword = false;
            mShowNewPassword.setImageResource(R.drawable.close_eye_img);
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etNewPassword.setSelection(etNewPassword.getText().length());
        } else {
            isShowingNewPassword = true;
            mShowNewPassword.setImageResource(R.drawable.open_eye);
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etNewPassword.setSelection(etNewPassword.getText().length());
        }
    }

    /**
     * Follows the same steps as the current password toggle, for the confirmation field and its
     * own flag.
     */
    private void toggleConfirmDisplay() {
        if (isShowingConfirmPassword) {
            isShowingConfirmPassword = false;
            mShowConfirmPassword.setImageResource(R.drawable.close_eye_img);
            etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etConfirmPassword.setSelection(etConfirmPassword.getText().length());
        } else {
            isShowingConfirmPassword = true;
            mShowConfirmPassword.setImageResource(R.drawable.open_eye);
            etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etConfirmPassword.setSelection(etConfirmPassword.getText().length());
        }
    }

    /**
     * Shows a message-only dialog whose OK button does nothing beyond the dismissal AlertDialog
     * performs on a button press. It is opened only from the mismatch check in onClick.
     */
    private void showDialogBox() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.password_confirmPassword_error);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }
}
