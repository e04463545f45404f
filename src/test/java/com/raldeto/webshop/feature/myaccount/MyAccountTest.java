/*
 * Robolectric tests drive the My account screen against a stub server that is started for each
 * test and stopped after it. setUp installs the keystore helper, starts the backend and seeds one
 * signed-in user both in the server's maps and in PreferenceUtil. Each test opens the screen
 * through open, which waits until the name loaded from the server shows, then clicks views, feeds
 * activity results back with receiveResult, and checks the server's user object, the stored
 * preferences and the latest toast. The user object is shared with the server: tests edit it
 * before opening to change what the server returns, and read it afterwards to see what was saved.
 * signedIn and toastText are package-level, so the photo upload tests reuse them.
 */
package com.raldeto.webshop.feature.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.TradePartnerActivity;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.StartData;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import webshop.stub.StubServer;

/** My account screen, its edits, trade partner links, photo menu and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    /**
     * The login name under which signedIn registers the user with the server and in preferences,
     * and the e-mail text the screen is expected to show.
     */
    static final String EMAIL = "chef@example.org";
    private StubServer server;
    private JsonObject user;
    /**
     * The application the built activities run in, so PreferenceUtil values written through it are
     * the ones those activities find.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A logged-in German chef, as the login stores him. */
    static JsonObject signedIn(StubServer server, Context ctx) {
        JsonObject u = new JsonObject();
        u.addProperty("email", EMAIL);
        u.addProperty("password", "Secret#123");
        u.addProperty("userId", "u-1");
        u.addProperty("firstName", "Ada");
        u.addProperty("lastName", "Lovelace");
        u.addProperty("mobilePhone", "015112345678");
        u.addProperty("businessName", "Ada's Kitchen");
        u.addProperty("country_code", "de");
        // The server keeps this same JsonObject, so a later addProperty by a test changes what the
        // server returns, and the server's writes can be read back from the returned object.
        server.users.put(EMAIL, u);
        // The token maps back to the e-mail, and the same token is stored as the session token
        // below, so requests carrying it resolve to this user.
        server.tokens.put("tok-1", EMAIL);
        // Country, site and language all point to the German site, and
        // accountWithoutPostalCodeOpens overwrites each of them with Dutch values.
        PreferenceUtil.setCountryCode(ctx, "de");
        PreferenceUtil.setSiteCode(ctx, "ufs-de");
        PreferenceUtil.setSiteId(ctx, "ufs-de");
        PreferenceUtil.setDefaultLanguage(ctx, "de");
        PreferenceUtil.setLanguagesPref(ctx, "de");
        PreferenceUtil.setEmailPref(ctx, EMAIL);
        PreferenceUtil.setUserId(ctx, "u-1");
        PreferenceUtil.setSifuToken(ctx, "tok-1");
        // The password is passed through CipherUtil.saveKey and the result is stored as the auth
        // key.
        PreferenceUtil.setAuthKey(ctx, CipherUtil.saveKey("Secret#123"));
        return u;
    }

    /**
     * Reads the message TextView inside the custom view of the latest toast; with no toast yet,
     * getLatestToast gives null and this throws, which is why callers first wait for a toast.
     */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.t_custom_toast_message)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        // Installed before signedIn runs, since signedIn calls CipherUtil.saveKey.
        AndroidKeyStoreStandIn.install();
        server = Backend.start();
        user = signedIn(server, ctx);
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    private MyAccountActivity open() throws Exception {
        return open(new Intent(ctx, MyAccountActivity.class));
    }

    /**
     * Builds the activity through create, start and resume with the given intent, then blocks
     * until the header shows the first and last name from the server, so every test begins with
     * the account already loaded.
     */
    private MyAccountActivity open(Intent intent) throws Exception {
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.t_user_name);
        Backend.await(() -> name.getText().toString().equals("Ada Lovelace"));
        return activity;
    }

    /** The screen shows the account the server holds. */
    @Test
    public void showsAccountFromServer() throws Exception {
        MyAccountActivity activity = open();
        assertEquals(EMAIL, ((TextView) activity.findViewById(R.id.t_user_email)).getText().toString());
        assertEquals("015112345678", ((TextView) activity.findViewById(R.id.t_user_mobile)).getText().toString());
        assertEquals("Ada's Kitchen", ((TextView) activity.findViewById(R.id.t_business_name)).getText().toString());
    }

    /** A Dutch chef whose profile has an empty postal code: the screen opens and the sales rep of the pin "9999" is stored. */
    @Test
    public void accountWithoutPostalCodeOpens() throws Exception {
        // Editing the shared user before open makes the server return a Dutch profile with an
        // empty zipCode, and the preferences are switched to the Dutch site to match.
        user.addProperty("country_code", "nl");
        user.addProperty("zipCode", "");
        PreferenceUtil.setCountryCode(ctx, "nl");
        PreferenceUtil.setSiteCode(ctx, "ufs-nl");
        PreferenceUtil.setSiteId(ctx, "ufs-nl");
        PreferenceUtil.setDefaultLanguage(ctx, "nl");
        PreferenceUtil.setLanguagesPref(ctx, "nl");
        open();
        // Waits until the sales rep name is stored, then checks the pin code stored with it.
        Backend.await(() -> "Sales".equals(PreferenceUtil.getSalesRepNamePref(ctx)));
        assertEquals("9999", PreferenceUtil.getPinCodePref(ctx));
    }

    /** An edited first name and phone are saved to the account after the phone number is accepted. */
    @Test
    public void editedPersonalDataIsSaved() throws Exception {
        MyAccountActivity activity = open();
        activity.findViewById(R.id.edit_rl).performClick();
        ((EditText) activity.findViewById(R.id.first_name_et)).setText("Grace");
        ((EditText) activity.findViewById(R.id.mobile_et)).setText("015199999999");
        activity.findViewById(R.id.save_changes_btn).performClick();
        // Waits both for the snake_case copy to appear in the server's record and for a toast, so
        // the assertions below see the finished save.
        Backend.await(() -> user.has("first_name") && ShadowToast.getLatestToast() != null);
        assertEquals("Grace", user.get("firstName").getAsString());
        assertEquals("015199999999", user.get("mobilePhone").getAsString()); // the profile's phone, read by checkout and samples
        assertEquals("Grace", user.get("first_name").getAsString()); // admin panel copy
        assertEquals(activity.getString(R.string.account_update_successfully), toastText());
        TextView phone = activity.findViewById(R.id.t_user_mobile);
        // The mobile text is awaited separately because it changes when the account is loaded
        // again after the save, which can come after the toast.
        Backend.await(() -> "015199999999".equals(phone.getText().toString())); // the reloaded account
    }

    /** From the app's start: a business city with a space and a letter outside A-Z, typed by the user, is saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void businessCityOfAnyAlphabetIsSaved() throws Exception {
        // Completes the business fields of the server's profile, so the city is the one value the
        // user has to type.
        for (String[] k : new String[][] {{"typeOfBusiness", "Restaurant"}, {"houseNumber", "7"}, {"street", "Marktplatz"}, {"zipCode", "83646"}}) {
            user.addProperty(k[0], k[1]);
        }
        // The dashboard is built from the intent StartData makes for a signed-in start, so the
        // path runs from the app's start through the drawer.
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class, StartData.startSignedIn((Application) ctx, server, EMAIL, "Secret#123")).setup().get();
        UserTouch.openMenu(home); // the menu icon, then the drawer slides open
        Backend.await(() -> UserTouch.shown(home, "Ada Lovelace") != null);
        UserTouch.tap(home, "Ada Lovelace");
        // The dashboard starts My account for a result, and the recorded intent is used to build
        // the screen.
        MyAccountActivity activity = open(shadowOf(home).getNextStartedActivityForResult().intent);
        View edit = activity.findViewById(R.id.edit_bd_rl); // the business details' "Edit"
        // Scrolls the Edit control into view before it is tapped.
        edit.requestRectangleOnScreen(new android.graphics.Rect(0, 0, edit.getWidth(), edit.getHeight()), true);
        UserTouch.tap(activity, edit);
        EditText city = activity.findViewById(R.id.city_et);
        UserTouch.tap(activity, activity.getString(R.string.city_hint)); // the empty field's hint
        // Committing through an input connection delivers the text the way a keyboard does, so the
        // field's input handling applies; on save, this digits-only city must bring up city_error.
        city.onCreateInputConnection(new EditorInfo()).commitText("83646", 1); // as the keyboard types it; digits only stay refused
        UserTouch.tap(activity, activity.getString(R.string.save_changes));
        assertTrue(UserTouch.shown(activity, activity.getString(R.string.city_error)) != null);
        // With all text selected, the next commit replaces the refused digits.
        city.selectAll();
        city.onCreateInputConnection(new EditorInfo()).commitText("Bad Tölz", 1);
        UserTouch.tap(activity, activity.getString(R.string.save_changes));
        // The awaited value holds a space and the letter ö, both of which must reach the server's
        // record unchanged.
        Backend.await(() -> user.has("city") && "Bad Tölz".equals(user.get("city").getAsString()));
        assertNull(UserTouch.shown(activity, activity.getString(R.string.city_error)));
        UserTouch.png(activity, "my_account_business_city");
    }

    /** From the dashboard: the drawer header opens My account, and a saved name shows in the header on return. */
    @Test
    public void drawerHeaderOpensMyAccountAndShowsTheChangedName() throws Exception {
        // Built without an intent, and the parent of the header's name view is clicked as the
        // header area.
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView headerName = home.findViewById(R.id.nav_header_user_name);
        ((View) headerName.getParent()).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MyAccountActivity.class.getName(), opened.intent.getComponent().getClassName());
        MyAccountActivity activity = open(opened.intent);
        activity.findViewById(R.id.edit_rl).performClick();
        ((EditText) activity.findViewById(R.id.first_name_et)).setText("Grace");
        activity.findViewById(R.id.save_changes_btn).performClick();
        // After the new first name is stored in preferences, back and receiveResult hand My
        // account's result code and intent to the dashboard, whose header must then show the new
        // name.
        Backend.await(() -> "Grace".equals(PreferenceUtil.getUserFirstNamePref(ctx)));
        activity.onBackPressed();
        shadowOf(home).receiveResult(opened.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("Grace Lovelace", headerName.getText().toString());
    }

    /** The three trade partner links open the trade partner screen with their action; its change result refreshes the section. */
    @Test
    public void tradePartnerLinksAndChangeResult() throws Exception {
        MyAccountActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // links and actions are parallel arrays: link i must start the trade partner screen with
        // action i, request code 1111 and the FROM_MY_ACCOUNT marker in its bundle.
        int[] links = {R.id.t_trade_partner_edit, R.id.t_trade_partner_default_change, R.id.t_trade_partner_add_another};
        String[] actions = {"ACTION_EDIT", "ACTION_CHANGE_DEFAULT", "ACTION_ADD_NEW_TP"};
        Intent started = null;
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            started = next.intent;
            assertEquals(1111, next.requestCode);
            assertEquals(TradePartnerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(actions[i], started.getAction());
            assertEquals("FROM_MY_ACCOUNT", started.getBundleExtra("ACC_TO_TP_BUNDLE").getString("NavFromAccount"));
        }
        // The name and id are stored as preferences, then result code 2222 is delivered for the
        // last started intent, after which the section must show the stored name.
        PreferenceUtil.setTradePartnerName(ctx, "Chefs Culinar"); // stored by the trade partner screen
        PreferenceUtil.setTradePartnerId(ctx, 104);
        shadow.receiveResult(started, 2222, new Intent());
        assertEquals("Chefs Culinar", ((TextView) activity.findViewById(R.id.t_account_tp_name)).getText().toString());
    }

    /** The photo menu answers with the chosen action, and my account opens the gallery for it. */
    @Test
    public void photoMenuChoiceOpensGallery() throws Exception {
        // With a stored profile image address, the menu shows its remove entry, checked below.
        PreferenceUtil.setProfileImageUrl(ctx, server.url() + "/images/profile/old.jpg");
        MyAccountActivity activity = open();
        activity.findViewById(R.id.rlayout_edit_profile).performClick();
        ShadowActivity.IntentForResult menuIntent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9182, menuIntent.requestCode);
        // The menu screen is built from the intent My account started with request code 9182.
        ProfilePhotoEditActivity menu = Robolectric.buildActivity(ProfilePhotoEditActivity.class, menuIntent.intent).setup().get();
        assertEquals(android.view.View.VISIBLE, menu.findViewById(R.id.t_photo_remove_pic).getVisibility());
        menu.findViewById(R.id.t_photo_gallery).performClick();
        assertTrue(menu.isFinishing());
        assertEquals(7364, shadowOf(menu).getResultCode());
        // The menu's result code 7364 is passed back with no data, and My account must answer by
        // starting the gallery screen with request code 5432.
        shadowOf(activity).receiveResult(menuIntent.intent, shadowOf(menu).getResultCode(), null);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5432, gallery.requestCode);
        assertEquals(GalleryAccountActivity.class.getName(), gallery.intent.getComponent().getClassName());
    }

    /** "remove photo" from the menu deletes the picture on the server and forgets its address. */
    @Test
    public void removePhotoDeletesIt() throws Exception {
        // The server record and the preference hold the same image address before the screen
        // opens.
        user.addProperty("profile_image", server.url() + "/images/profile/old.jpg");
        PreferenceUtil.setProfileImageUrl(ctx, server.url() + "/images/profile/old.jpg");
        MyAccountActivity activity = open();
        activity.findViewById(R.id.rlayout_edit_profile).performClick();
        // The menu screen is not built here; result code 6455 is delivered directly as its answer
        // to the intent My account started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 6455, null);
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        // After the toast, both the preference and the server's profile_image hold empty strings.
        assertEquals("", PreferenceUtil.getProfileImageUrl(ctx));
        assertEquals("", user.get("profile_image").getAsString());
        assertEquals(activity.getString(R.string.profile_image_removed_success), toastText());
    }

    /** System back reports "unchanged"; the back icon opens the dashboard. */
    @Test
    public void leavingMyAccount() throws Exception {
        MyAccountActivity activity = open();
        // The back icon must start the dashboard and finish this screen, while system back must
        // finish with result code 1010.
        activity.findViewById(R.id.layout_back_icon).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A second screen is opened because the first is already finishing.
        MyAccountActivity again = open();
        again.onBackPressed();
        assertEquals(1010, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }
}
