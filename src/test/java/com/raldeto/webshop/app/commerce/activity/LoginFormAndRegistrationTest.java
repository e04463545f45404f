package com.raldeto.webshop.app.commerce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessTypeSelection;
import com.raldeto.webshop.activity.EmailVerificationActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.LocationLanguageActivity;
import com.raldeto.webshop.activity.SelectTradePartner;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

/** The login form helpers and registration, on a German install against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFormAndRegistrationTest {

    private StubServer server;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = Backend.start();
        PreferenceUtil.setCountryCode(ctx, "de");
        PreferenceUtil.setSiteCode(ctx, "ufs-de");
        PreferenceUtil.setSiteId(ctx, "ufs-de");
        PreferenceUtil.setDefaultLanguage(ctx, "de");
        PreferenceUtil.setLanguagesPref(ctx, "de");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /** Eye icon unmasks and masks the password, the clear button empties the e-mail, change location opens the picker. */
    @Test
    public void loginFormHelpers() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.textInputEditTextEmailValidation);
        EditText password = activity.findViewById(R.id.password_edit_text);
        email.setText("chef@example.org");
        password.setText("Secret#123");
        activity.findViewById(R.id.iv_display_password).performClick();
        assertNull(password.getTransformationMethod());
        activity.findViewById(R.id.iv_display_password).performClick();
        assertNotNull(password.getTransformationMethod());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clear_email_button).getVisibility()); // shown while typing
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clear_password_button).getVisibility());
        activity.findViewById(R.id.clear_email_button).performClick();
        assertEquals("", email.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.clear_email_button).getVisibility());
        activity.findViewById(R.id.lyt_changeLocation).performClick();
        assertEquals(LocationLanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.lyt_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Fills in the sign-up form of a chef at the given trade partner. */
    private RegistrationActivity filledSignUp(int tpId, String tpName) {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.sign_up_first_name)).setText("Ada");
        ((EditText) activity.findViewById(R.id.sign_up_last_name)).setText("Lovelace");
        ((EditText) activity.findViewById(R.id.sign_up_email)).setText("ada@example.org");
        ((EditText) activity.findViewById(R.id.sign_up_password)).setText("Secret#123");
        UserTouch.tap(activity, activity.findViewById(R.id.businessTypeSelector)); // the arrow beside the business type field
        pick(activity, BusinessTypeSelection.class, "key_business_bundle_data", "key_business_name", "Restaurant", "key_business_id", "1001");
        UserTouch.tap(activity, activity.findViewById(R.id.trade_partner_selector));
        Bundle tp = new Bundle();
        tp.putInt("key_tradepartner_id", tpId);
        tp.putString("key_tradepartner_name", tpName);
        returnResult(activity, SelectTradePartner.class, 20001, new Intent().putExtra("key_tradepartner_bundle_data", tp));
        return activity;
    }

    /** Sends the form and waits for the e-mail verification screen it leads to. */
    private static void submitToVerification(Activity activity) throws Exception {
        activity.findViewById(R.id.sign_up_submit).performClick();
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(EmailVerificationActivity.class.getName()));
    }

    /** A filled-in sign-up form creates the unconfirmed account and leads to e-mail verification. */
    @Test
    public void registerCreatesAccountAndAsksForVerification() throws Exception {
        PreferenceUtil.setCountryLoyaltyPoints(ctx, "500"); // stored with the country at first start
        RegistrationActivity activity = filledSignUp(103, "Metro");
        assertEquals(View.GONE, activity.findViewById(R.id.age_iv).getVisibility()); // no age tick on a German sign-up
        submitToVerification(activity);
        JsonObject user = server.users.get("ada@example.org");
        assertFalse(user.get("confirmed").getAsBoolean());
        assertEquals("Secret#123", user.get("password").getAsString());
        assertEquals("Metro", PreferenceUtil.getTradePartnerName(ctx));
        assertEquals(500, (int) server.loyaltyBalances.get("ada@example.org")); // the country's registration points
        assertEquals("confirm", server.mails.get(0).get("type").getAsString());
    }

    /** In the Netherlands, where Sifu gives the registration points itself (data.json): the app adds none. */
    @Test
    public void registerWhereSifuGivesThePointsAddsNoneItself() throws Exception {
        PreferenceUtil.setCountryCode(ctx, "nl");
        PreferenceUtil.setSiteCode(ctx, "ufs-nl");
        PreferenceUtil.setSiteId(ctx, "ufs-nl");
        PreferenceUtil.setDefaultLanguage(ctx, "nl");
        PreferenceUtil.setLanguagesPref(ctx, "nl");
        FirstTutorialActivity intro = Robolectric.buildActivity(FirstTutorialActivity.class).setup().get(); // the guest intro before "register"
        ViewPager pager = intro.findViewById(R.id.viewPagerLogin);
        Backend.await(() -> pager.getAdapter() != null);
        RegistrationActivity activity = filledSignUp(107, "Sligro");
        activity.findViewById(R.id.age_iv).performClick();
        submitToVerification(activity);
        assertFalse(server.log.contains("POST /ecom/loyalty/add"));
        assertEquals(300, (int) server.loyaltyBalances.get("ada@example.org")); // the country's registration points, once
    }

    /** A ticked newsletter with the survey left unticked still asks for personalised newsletters. */
    @Test
    public void newsletterWithoutSurveyKeepsThePersonalisedNewsletters() throws Exception {
        RegistrationActivity activity = filledSignUp(103, "Metro");
        activity.findViewById(R.id.newsletter_letter_iv).performClick();
        submitToVerification(activity);
        JsonObject user = server.users.get("ada@example.org");
        assertTrue(user.get("newsletterOptIn").getAsBoolean());
        assertTrue(user.get("receivePersonalizedNewsletters").getAsBoolean());
    }

    /** In Germany, where the admin panel says Sifu gives the registration points: sign-up still leads to verification. */
    @Test
    public void registerInDachWhereSifuGivesThePointsLeadsToVerification() throws Exception {
        PreferenceUtil.setRegistrationLoyaltyFromSifu(ctx, true);
        submitToVerification(filledSignUp(103, "Metro"));
        assertFalse(server.log.contains("POST /ecom/loyalty/add"));
    }

    private static void pick(Activity activity, Class<?> picker, String bundleKey, String k1, String v1, String k2, String v2) {
        Bundle b = new Bundle();
        b.putString(k1, v1);
        b.putString(k2, v2);
        returnResult(activity, picker, 1004, new Intent().putExtra(bundleKey, b));
    }

    /** The picker the screen started answers with its result code and data, as it does on a device. */
    private static void returnResult(Activity activity, Class<?> picker, int resultCode, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, resultCode, data);
    }
}
