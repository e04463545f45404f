/*
 * Exercises three account screens against the server from Backend.start: forgot password,
 * resending the e-mail confirmation, and changing the password. setUp installs
 * AndroidKeyStoreStandIn first, registers one user in server.users as a JsonObject, and stores the
 * German country, site and language. The test keeps a reference to that same object. That lets it
 * change fields before a screen runs and read back, afterwards, the password the server wrote.
 * Sent mails are checked through server.mails, where each entry has a type and a to field.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import webshop.stub.StubServer;

/** Forgot password, e-mail verification resend and change password against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndVerificationTest {

    private static final String EMAIL = "chef@example.org";
    private StubServer server;
    private JsonObject user;
    /**
     * Field initialisers run for each test instance, so every test reads the application of its
     * own Robolectric environment.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = Backend.start();
        user = new JsonObject();
        user.addProperty("email", EMAIL);
        user.addProperty("password", "Secret#123");
        user.addProperty("userId", "u-1");
        // The map is keyed by e-mail and holds this very object, so changes made to user later in
        // a test are visible to the server.
        server.users.put(EMAIL, user);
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

    /** The e-mail passed from the login form gets a reset mail, and the screen says where it went. */
    @Test
    public void forgotPasswordSendsResetMail() throws Exception {
        // The e-mail arrives as the emailId extra, the way the login form passes it, so nothing
        // has to be typed.
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class,
                new Intent(ctx, ForgotPasswordActivity.class).putExtra("emailId", EMAIL)).setup().get();
        activity.findViewById(R.id.btnContinueValidate).performClick();
        TextView sentTo = activity.findViewById(R.id.txtViewEmailId);
        // The recipient text is filled only after the server replies, so it is awaited before its
        // content is read.
        Backend.await(() -> sentTo.getText().length() > 0);
        assertTrue(sentTo.getText().toString().contains(EMAIL));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutEmailValidated).getVisibility());
        assertEquals("reset", server.mails.get(0).get("type").getAsString());
        assertEquals(EMAIL, server.mails.get(0).get("to").getAsString());
    }

    /** An unconfirmed user asks for the confirmation mail again. */
    @Test
    public void emailVerificationResendsConfirmationMail() throws Exception {
        // Set on the shared object before the screen opens, so the server sees this user as
        // unconfirmed.
        user.addProperty("confirmed", false);
        PreferenceUtil.setEmailPref(ctx, EMAIL);
        // The password is stored as the auth key in the form CipherUtil.saveKey produces; the
        // change-password test reads the key back with CipherUtil.getKey.
        PreferenceUtil.setAuthKey(ctx, CipherUtil.saveKey("Secret#123"));
        EmailVerificationActivity activity = Robolectric.buildActivity(EmailVerificationActivity.class).setup().get();
        assertEquals(EMAIL, ((TextView) activity.findViewById(R.id.email)).getText().toString());
        activity.findViewById(R.id.resendText).performClick();
        // Both the recorded mail and a toast have to be present, because either may arrive later
        // than the other.
        Backend.await(() -> !server.mails.isEmpty() && ShadowToast.getLatestToast() != null);
        assertEquals("confirm", server.mails.get(0).get("type").getAsString());
        assertEquals(EMAIL, server.mails.get(0).get("to").getAsString());
        assertEquals(ctx.getString(R.string.confirmation_mail_sent_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** The new password replaces the old one on the server and in the stored key. */
    @Test
    public void changePasswordUpdatesAccountAndStoredKey() throws Exception {
        // The same token is linked to the user on the server and stored in the app, so the change
        // request is made as this user.
        server.tokens.put("tok-1", EMAIL);
        PreferenceUtil.setSifuToken(ctx, "tok-1");
        PreferenceUtil.setEmailPref(ctx, EMAIL);
        ChangePassword activity = Robolectric.buildActivity(ChangePassword.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_current_password)).setText("Secret#123");
        ((EditText) activity.findViewById(R.id.et_new_password)).setText("Better#456");
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText("Better#456");
        activity.findViewById(R.id.btn_change_password).performClick();
        // Server and key store are read only after the screen finishes, which the test treats as
        // the sign of a completed change.
        Backend.await(activity::isFinishing);
        assertEquals("Better#456", user.get("password").getAsString());
        assertEquals("Better#456", CipherUtil.getKey(PreferenceUtil.getAuthKey(ctx)));
        assertEquals(ctx.getString(R.string.password_change_successfuly), ShadowToast.getTextOfLatestToast());
    }
}
