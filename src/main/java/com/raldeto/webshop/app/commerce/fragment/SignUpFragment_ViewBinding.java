/*
 * Wires the views of a sign-up screen into a SignUpFragment's fields, then releases them under
 * Butterknife's Unbinder contract. The constructor looks up each view by resource id under the
 * given root view, casts it to the field's type and stores it on the fragment. Unbind drops the
 * stored fragment reference and then nulls every one of those fields. Construction must come
 * first. Unbind may run only once after it, because a second call finds the stored reference
 * already null and throws.
 */
package com.raldeto.webshop.app.commerce.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;

public class SignUpFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It is non-null from construction until unbind and null
     * afterwards, which is how a repeated unbind is detected.
     */
    private SignUpFragment target;

    /**
     * Must run on the main thread. Source must be an inflated root that contains every id listed
     * below, since each lookup is required rather than optional.
     */
    @UiThread
    public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
        // Stored before the lookups. If a lookup below throws, this binding is never returned, so
        // no unbind can follow, and fields already assigned on the fragment stay set.
        this.target = target;


        // Each call finds the view by id under source and casts it to the given class. A missing
        // id, or a view of another type, throws IllegalStateException with a message that quotes
        // the field description. Lookups run in order: if the id for mEmail were absent,
        // mFirstName through mLastNameError would already be assigned and every later field would
        // be left untouched.
        target.mFirstName = Utils.findRequiredViewAsType(source, R.id.sign_up_first_name, "field 'mFirstName'", EditText.class);
        target.mFirstNameError = Utils.findRequiredViewAsType(source, R.id.sign_up_first_name_error, "field 'mFirstNameError'", TextView.class);
        target.mLastName = Utils.findRequiredViewAsType(source, R.id.sign_up_last_name, "field 'mLastName'", EditText.class);
        target.mLastNameError = Utils.findRequiredViewAsType(source, R.id.sign_up_last_name_error, "field 'mLastNameError'", TextView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.sign_up_email, "field 'mEmail'", EditText.class);
        target.mEmailError = Utils.findRequiredViewAsType(source, R.id.sign_up_email_error, "field 'mEmailError'", TextView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.sign_up_password, "field 'mPassword'", EditText.class);
        target.mPasswordError = Utils.findRequiredViewAsType(source, R.id.sign_up_password_error, "field 'mPasswordError'", TextView.class);
        // Field names from here mix camel case and underscores. Renaming one on the fragment means
        // changing it here, in its description string, and in unbind.
        target.newTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.new_terms_and_condition, "field 'newTermsAndCondition'", TextView.class);
        target.marketingText = Utils.findRequiredViewAsType(source, R.id.marketing_text, "field 'marketingText'", TextView.class);
        target.tr_legal_text = Utils.findRequiredViewAsType(source, R.id.tr_legal_text, "field 'tr_legal_text'", TextView.class);
        target.mImageViewFirstName = Utils.findRequiredViewAsType(source, R.id.firstNameValidateImage, "field 'mImageViewFirstName'", ImageView.class);
        target.mImageViewLastName = Utils.findRequiredViewAsType(source, R.id.lastNameValidateImage, "field 'mImageViewLastName'", ImageView.class);
        target.mImageViewEmail = Utils.findRequiredViewAsType(source, R.id.emailValidateImage, "field 'mImageViewEmail'", ImageView.class);
        target.mImageViewBusinessType = Utils.findRequiredViewAsType(source, R.id.businessTypeValidateImage, "field 'mImageViewBusinessType'", ImageView.class);
        target.mImageViewTradePartnerName = Utils.findRequiredViewAsType(source, R.id.trade_partner_validateImage, "field 'mImageViewTradePartnerName'", ImageView.class);
        target.mImageViewPassword = Utils.findRequiredViewAsType(source, R.id.password_validate_image, "field 'mImageViewPassword'", ImageView.class);
        target.mImageViewCity = Utils.findRequiredViewAsType(source, R.id.city_validateImage, "field 'mImageViewCity'", ImageView.class);
        // Row containers are cast to RelativeLayout. If the layout turns a row into another
        // ViewGroup type, this cast throws at bind time.
        target.mRelativeLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.layoutFirstName, "field 'mRelativeLayoutFirstName'", RelativeLayout.class);
        target.mRelativeLayoutLastName = Utils.findRequiredViewAsType(source, R.id.layoutLastName, "field 'mRelativeLayoutLastName'", RelativeLayout.class);
        target.mRelativeLayoutEmail = Utils.findRequiredViewAsType(source, R.id.layoutEmail, "field 'mRelativeLayoutEmail'", RelativeLayout.class);
        target.mRelativeLayoutBusinessType = Utils.findRequiredViewAsType(source, R.id.layoutBusinessType, "field 'mRelativeLayoutBusinessType'", RelativeLayout.class);
        target.mRelativeLayoutTradePartnerName = Utils.findRequiredViewAsType(source, R.id.layoutTradePartnerName, "field 'mRelativeLayoutTradePartnerName'", RelativeLayout.class);
        target.mRelativeLayoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'mRelativeLayoutPassword'", RelativeLayout.class);
        target.mRelativeLayoutCity = Utils.findRequiredViewAsType(source, R.id.layoutCity, "field 'mRelativeLayoutCity'", RelativeLayout.class);
        target.fr_public_lyt = Utils.findRequiredViewAsType(source, R.id.fr_public_lyt, "field 'fr_public_lyt'", RelativeLayout.class);
        target.ageImageView = Utils.findRequiredViewAsType(source, R.id.age_iv, "field 'ageImageView'", ImageView.class);
        target.public_official_iv = Utils.findRequiredViewAsType(source, R.id.public_official_iv, "field 'public_official_iv'", ImageView.class);
        target.mNewsLetterOptInImageView = Utils.findRequiredViewAsType(source, R.id.news_letter_iv, "field 'mNewsLetterOptInImageView'", ImageView.class);
        target.marketing_letter_iv = Utils.findRequiredViewAsType(source, R.id.marketing_letter_iv, "field 'marketing_letter_iv'", ImageView.class);
        target.tr_legal_iv = Utils.findRequiredViewAsType(source, R.id.tr_legal_iv, "field 'tr_legal_iv'", ImageView.class);
        target.tr_newsletter_iv = Utils.findRequiredViewAsType(source, R.id.tr_newsletter_iv, "field 'tr_newsletter_iv'", ImageView.class);
        target.newsletter_letter_iv = Utils.findRequiredViewAsType(source, R.id.newsletter_letter_iv, "field 'newsletter_letter_iv'", ImageView.class);
        target.discount_letter_iv = Utils.findRequiredViewAsType(source, R.id.discount_letter_iv, "field 'discount_letter_iv'", ImageView.class);
        target.survey_letter_iv = Utils.findRequiredViewAsType(source, R.id.survey_letter_iv, "field 'survey_letter_iv'", ImageView.class);
        // Unlike the other lookups, this uses findRequiredView with no target class. No type check
        // happens and the field receives the view as a plain View, whatever widget the layout
        // declares.
        target.mSubmitButton = Utils.findRequiredView(source, R.id.sign_up_submit, "field 'mSubmitButton'");
        target.account_scrollView = Utils.findRequiredViewAsType(source, R.id.account_scrollView, "field 'account_scrollView'", ScrollView.class);
        target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.check_password, "field 'mCheckPassword'", ImageButton.class);
        target.mBusinessInput = Utils.findRequiredViewAsType(source, R.id.input_businessType, "field 'mBusinessInput'", EditText.class);
        target.mTradePartnerInput = Utils.findRequiredViewAsType(source, R.id.input_trade_partner, "field 'mTradePartnerInput'", EditText.class);
        target.mTradePartnerNameError = Utils.findRequiredViewAsType(source, R.id.trade_partner_name_error, "field 'mTradePartnerNameError'", TextView.class);
        target.mBusinessTypeError = Utils.findRequiredViewAsType(source, R.id.business_type_error, "field 'mBusinessTypeError'", TextView.class);
        // The agreement and opt-in checkbox ids are cast to LinearLayout, not to a CheckBox
        // widget. The layout must declare them as LinearLayout or a subclass for binding to
        // succeed.
        target.mAgreementCheckBox1 = Utils.findRequiredViewAsType(source, R.id.agree_checkbox1, "field 'mAgreementCheckBox1'", LinearLayout.class);
        target.mAgreementCheckBox2 = Utils.findRequiredViewAsType(source, R.id.agree_checkbox2, "field 'mAgreementCheckBox2'", LinearLayout.class);
        target.news_checkbox1 = Utils.findRequiredViewAsType(source, R.id.news_checkbox1, "field 'news_checkbox1'", LinearLayout.class);
        target.news_checkbox2 = Utils.findRequiredViewAsType(source, R.id.news_checkbox2, "field 'news_checkbox2'", LinearLayout.class);
        target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.registration_parent_layout, "field 'mParentLayout'", LinearLayout.class);
        // Field and id names differ here: progress_bar_signup is bound to
        // transparent_progress_bar_layout, just as mSubmitButton uses sign_up_submit and
        // mParentLayout uses registration_parent_layout. Searching by field name alone will not
        // find the layout entry.
        target.progress_bar_signup = Utils.findRequiredViewAsType(source, R.id.transparent_progress_bar_layout, "field 'progress_bar_signup'", RelativeLayout.class);
        target.agreement_line2 = Utils.findRequiredViewAsType(source, R.id.agreement_line2, "field 'agreement_line2'", TextView.class);
        target.mCityInput = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'mCityInput'", EditText.class);
        target.mCityError = Utils.findRequiredViewAsType(source, R.id.city_error, "field 'mCityError'", TextView.class);
        target.years_confirm_lyt = Utils.findRequiredViewAsType(source, R.id.years_confirm_lyt, "field 'years_confirm_lyt'", RelativeLayout.class);
        target.newsletter_lyt = Utils.findRequiredViewAsType(source, R.id.newsletter_lyt, "field 'newsletter_lyt'", RelativeLayout.class);
        target.trLegalLyt = Utils.findRequiredViewAsType(source, R.id.tr_legal_lyt, "field 'trLegalLyt'", RelativeLayout.class);
        target.trNewsletterLyt = Utils.findRequiredViewAsType(source, R.id.tr_newsletter_lyt, "field 'trNewsletterLyt'", RelativeLayout.class);
        target.discount_lyt = Utils.findRequiredViewAsType(source, R.id.discount_lyt, "field 'discount_lyt'", RelativeLayout.class);
        target.survey_lyt = Utils.findRequiredViewAsType(source, R.id.survey_lyt, "field 'survey_lyt'", RelativeLayout.class);
        target.age_checkbox1 = Utils.findRequiredViewAsType(source, R.id.age_checkbox1, "field 'age_checkbox1'", LinearLayout.class);
        target.age_checkbox2 = Utils.findRequiredViewAsType(source, R.id.age_checkbox2, "field 'age_checkbox2'", LinearLayout.class);
        target.marketing_checkbox2 = Utils.findRequiredViewAsType(source, R.id.marketing_checkbox2, "field 'marketing_checkbox2'", LinearLayout.class);
        target.tr_legal_checkbox2 = Utils.findRequiredViewAsType(source, R.id.tr_legal_checkbox2, "field 'tr_legal_checkbox2'", LinearLayout.class);
        target.tr_legal_checkbox1 = Utils.findRequiredViewAsType(source, R.id.tr_legal_checkbox1, "field 'tr_legal_checkbox1'", LinearLayout.class);
        target.public_official_checkbox1 = Utils.findRequiredViewAsType(source, R.id.public_official_checkbox1, "field 'public_official_checkbox1'", LinearLayout.class);
        target.public_official_checkbox2 = Utils.findRequiredViewAsType(source, R.id.public_official_checkbox2, "field 'public_official_checkbox2'", LinearLayout.class);
        target.marketing_checkbox1 = Utils.findRequiredViewAsType(source, R.id.marketing_checkbox1, "field 'marketing_checkbox1'", LinearLayout.class);
        // These two texts are cast to the app's TextViewCommon type. A plain TextView under these
        // ids would fail the cast and abort binding.
        target.age_text = Utils.findRequiredViewAsType(source, R.id.age_text, "field 'age_text'", TextViewCommon.class);
        target.public_official_text = Utils.findRequiredViewAsType(source, R.id.public_official_text, "field 'public_official_text'", TextViewCommon.class);
        // The back button image comes from registration_back_button, an id whose name does not
        // match the field.
        target.backButtonImage = Utils.findRequiredViewAsType(source, R.id.registration_back_button, "field 'backButtonImage'", ImageView.class);
        target.backButtonText = Utils.findRequiredViewAsType(source, R.id.backButtonText, "field 'backButtonText'", TextView.class);
        // The three selector buttons share the ImageButton type with mCheckPassword. Only the id
        // ties each button to its business type, trade partner or city row.
        target.mBusinessTypeButton = Utils.findRequiredViewAsType(source, R.id.businessTypeSelector, "field 'mBusinessTypeButton'", ImageButton.class);
        target.mTradePartnerTypeButton = Utils.findRequiredViewAsType(source, R.id.trade_partner_selector, "field 'mTradePartnerTypeButton'", ImageButton.class);
        target.mCityButton = Utils.findRequiredViewAsType(source, R.id.city_selector, "field 'mCityButton'", ImageButton.class);
    }

    /**
     * CallSuper obliges any override to call this method, so the field resets below still run when
     * a subclass adds its own teardown.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the stored reference can be cleared while the fragment's fields are
        // still reachable for nulling.
        SignUpFragment target = this.target;
        // A second unbind fails fast here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the field resets, so once unbind has run this binding holds no reference
        // to the fragment.
        this.target = null;


        // Clears the same 72 fields the constructor assigned, in the same order, so the fragment
        // keeps no references to views of the released layout. Any field added to the constructor
        // needs a matching reset here.
        target.mFirstName = null;
        target.mFirstNameError = null;
        target.mLastName = null;
        target.mLastNameError = null;
        target.mEmail = null;
        target.mEmailError = null;
        target.mPassword = null;
        target.mPasswordError = null;
        target.newTermsAndCondition = null;
        target.marketingText = null;
        target.tr_legal_text = null;
        target.mImageViewFirstName = null;
        target.mImageViewLastName = null;
        target.mImageViewEmail = null;
        target.mImageViewBusinessType = null;
        target.mImageViewTradePartnerName = null;
        target.mImageViewPassword = null;
        target.mImageViewCity = null;
        target.mRelativeLayoutFirstName = null;
        target.mRelativeLayoutLastName = null;
        target.mRelativeLayoutEmail = null;
        target.mRelativeLayoutBusinessType = null;
        target.mRelativeLayoutTradePartnerName = null;
        target.mRelativeLayoutPassword = null;
        target.mRelativeLayoutCity = null;
        target.fr_public_lyt = null;
        target.ageImageView = null;
        target.public_official_iv = null;
        target.mNewsLetterOptInImageView = null;
        target.marketing_letter_iv = null;
        target.tr_legal_iv = null;
        target.tr_newsletter_iv = null;
        target.newsletter_letter_iv = null;
        target.discount_letter_iv = null;
        target.survey_letter_iv = null;
        // Reset like the typed fields, even though it was bound without a cast.
        target.mSubmitButton = null;
        target.account_scrollView = null;
        target.mCheckPassword = null;
        target.mBusinessInput = null;
        target.mTradePartnerInput = null;
        target.mTradePartnerNameError = null;
        target.mBusinessTypeError = null;
        target.mAgreementCheckBox1 = null;
        target.mAgreementCheckBox2 = null;
        target.news_checkbox1 = null;
        target.news_checkbox2 = null;
        target.mParentLayout = null;
        target.progress_bar_signup = null;
        target.agreement_line2 = null;
        target.mCityInput = null;
        target.mCityError = null;
        target.years_confirm_lyt = null;
        target.newsletter_lyt = null;
        target.trLegalLyt = null;
        target.trNewsletterLyt = null;
        target.discount_lyt = null;
        target.survey_lyt = null;
        target.age_checkbox1 = null;
        target.age_checkbox2 = null;
        target.marketing_checkbox2 = null;
        target.tr_legal_checkbox2 = null;
        target.tr_legal_checkbox1 = null;
        target.public_official_checkbox1 = null;
        target.public_official_checkbox2 = null;
        target.marketing_checkbox1 = null;
        // Nulling needs no type, so only the constructor depends on these fields being
        // TextViewCommon.
        target.age_text = null;
        target.public_official_text = null;
        target.backButtonImage = null;
        target.backButtonText = null;
        target.mBusinessTypeButton = null;
        target.mTradePartnerTypeButton = null;
        // Last reset, matching the last lookup in the constructor; after this, every bound field
        // on the fragment is null.
        target.mCityButton = null;
    }
}
