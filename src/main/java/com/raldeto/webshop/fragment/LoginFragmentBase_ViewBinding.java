/*
 * ButterKnife view binding for LoginFragmentBase. The constructor looks up each required view in
 * the inflated layout by id and assigns it to the matching fragment field, and unbind sets those
 * fields back to null. The fragment gets this object from ButterKnife.bind in onCreateView and
 * calls unbind from onDestroyView, so the fields are non-null only between those two calls.
 */
package com.raldeto.webshop.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;

public class LoginFragmentBase_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null once unbind has run, which marks the binding as spent.
   */
  private LoginFragmentBase target;

  /**
   * Each lookup fails if the id is missing or the view is of a different type, and the quoted
   * field description appears in the error. A layout change therefore shows up at bind time
   * instead of as a later null.
   */
  @UiThread
  public LoginFragmentBase_ViewBinding(LoginFragmentBase target, View source) {
    this.target = target;

    target.mProgressDialog = Utils.findRequiredViewAsType(source, R.id.transparent_progress_bar_layout, "field 'mProgressDialog'", RelativeLayout.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditTextEmailValidation, "field 'mEmailEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordEditText'", EditText.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLoginButton'", TextViewCommon.class);
    target.mClearEmailButton = Utils.findRequiredViewAsType(source, R.id.clear_email_button, "field 'mClearEmailButton'", Button.class);
    target.mClearPasswordButton = Utils.findRequiredViewAsType(source, R.id.clear_password_button, "field 'mClearPasswordButton'", Button.class);
    target.mForgotTextView = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'mForgotTextView'", TextView.class);
    target.mEmailErrorTextView = Utils.findRequiredViewAsType(source, R.id.login_email_error, "field 'mEmailErrorTextView'", TextView.class);
    target.mPasswordErrorTextView = Utils.findRequiredViewAsType(source, R.id.login_password_error, "field 'mPasswordErrorTextView'", TextView.class);
    target.mPasswordValidateImage = Utils.findRequiredViewAsType(source, R.id.passwordValidateImage, "field 'mPasswordValidateImage'", ImageView.class);
    target.mEmailValidateImage = Utils.findRequiredViewAsType(source, R.id.emailValidationImage, "field 'mEmailValidateImage'", ImageView.class);
    target.lyt_changeLocation = Utils.findRequiredViewAsType(source, R.id.lyt_changeLocation, "field 'lyt_changeLocation'", LinearLayout.class);
    target.lyt_back = Utils.findRequiredViewAsType(source, R.id.lyt_back, "field 'lyt_back'", LinearLayout.class);
    target.layout_username = Utils.findRequiredViewAsType(source, R.id.layout_username, "field 'layout_username'", RelativeLayout.class);
    target.layout_password = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layout_password'", RelativeLayout.class);
    target.iv_display_password = Utils.findRequiredViewAsType(source, R.id.iv_display_password, "field 'iv_display_password'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException because the first call cleared target. Nulling the
   * fields lets the fragment's own null checks detect a destroyed view.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginFragmentBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressDialog = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mClearEmailButton = null;
    target.mClearPasswordButton = null;
    target.mForgotTextView = null;
    target.mEmailErrorTextView = null;
    target.mPasswordErrorTextView = null;
    target.mPasswordValidateImage = null;
    target.mEmailValidateImage = null;
    target.lyt_changeLocation = null;
    target.lyt_back = null;
    target.layout_username = null;
    target.layout_password = null;
    target.iv_display_password = null;
  }
}
