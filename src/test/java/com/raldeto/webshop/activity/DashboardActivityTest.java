/*
 * Robolectric tests drive DashboardActivity, the app's home shell, against a StubServer that
 * Backend.start creates for each test and Backend.stop shuts down in tearDown. setUp stores
 * Austria and German in the application's preferences. logIn adds a user id and email so the
 * activity starts signed in. Each test seeds the server and preferences, then builds the activity
 * through open(). It then polls with Backend.await until asynchronous results show up in views, in
 * the server's records or in PreferenceUtil. Seeding has to happen before open(), because the
 * activity is only built there and the awaited results come from it.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.fragment.DashboardFragment;
import com.raldeto.webshop.fragment.NotificationFragment;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.StartData;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.feature.chat.ChatActivity;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import webshop.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardActivityTest {
    /**
     * Used both as the signed-in email and as the key the stub server files notifications, users
     * and trade partners under, so all of these must use the same value.
     */
    private static final String EMAIL = "chef@example.com";
    /**
     * A new server is made for each test and stopped in tearDown, so data seeded by one test is
     * never seen by the next.
     */
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        context = RuntimeEnvironment.getApplication();
        // These are the default country and language; the Turkish and Portuguese tests overwrite
        // them after setUp and before building any activity.
        PreferenceUtil.setCountryCode(context, "at");
        PreferenceUtil.setDefaultLanguage(context, "de");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Only tests that call this before open() run signed in; the guest test skips it and expects
     * the guest sign-up layout.
     */
    private void logIn() {
        PreferenceUtil.setUserIdPref(context, "u1");
        PreferenceUtil.setEmailPref(context, EMAIL);
    }

    private DashboardActivity open() {
        // setup() takes the activity through create, start and resume so its views and first
        // fragment exist; only the activity is returned and the controller is dropped.
        ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class).setup();
        return c.get();
    }

    /** The home shell opens with the dashboard fragment in the container; a guest sees the sign-up bar. */
    @Test
    public void homeShellOpensWithDashboardForGuest() {
        DashboardActivity activity = open();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.container_body);
        assertTrue(f instanceof DashboardFragment);
        // The tag is checked as well as the type, since the drawer test below tells screens apart
        // by fragment tag.
        assertEquals("DashboardFragment", f.getTag());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.dashboard_guest_user_layout).getVisibility());
    }

    /** The toolbar badge shows the user's unread notifications. */
    @Test
    public void unreadBadgeShowsCount() throws Exception {
        logIn();
        // Two notifications for the same user, so the badge should read 2.
        server.addNotification(EMAIL, "New offer", "home_screen", "");
        server.addNotification(EMAIL, "Order shipped", "order_detail_screen", "42");
        DashboardActivity activity = open();
        TextView badge = activity.findViewById(R.id.notification_count_text);
        // The count arrives asynchronously; reading the text before the badge is visible would see
        // the empty initial state.
        Backend.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
    }

    /** The notifications screen lists the user's notifications; opening one marks it read. */
    @Test
    public void notificationsListAndOpen() throws Exception {
        logIn();
        server.addNotification(EMAIL, "Welcome to the shop", "home_screen", "");
        DashboardActivity activity = open();
        // Passing 8 is expected to load the notifications screen, as the lookup by the
        // "NotificationFragment" tag on the next line assumes.
        activity.loadAnotherFragment(null, 8, true);
        NotificationFragment f = (NotificationFragment) activity.getFragmentManager().findFragmentByTag("NotificationFragment");
        RecyclerView list = f.getView().findViewById(R.id.recycler_notification);
        // The adapter is attached only after the notifications are fetched, so the test waits for
        // both a non-null adapter and exactly the one seeded item.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(0) would return null. Here measure gets unspecified specs and
        // layout gives it a 480 by 800 box.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Welcome to the shop", ((TextView) row.findViewById(R.id.tv_notification_header)).getText().toString());
        // A click is expected to do two things: report the notification to the server as read, and
        // bring the dashboard back into the container.
        row.findViewById(R.id.layout_notification).performClick();
        // The server keeps each user's notifications as a list of JSON objects; the first one's
        // "flag" field has to change to "Read".
        Backend.await(() -> "Read".equals(server.notifications.get(EMAIL).get(0).get("flag").getAsString()));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container_body) instanceof DashboardFragment);
    }

    /** A drawer item switches the screen in the container and checks the item. */
    @Test
    public void drawerSwitchesScreens() throws Exception {
        DashboardActivity activity = open();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Menu item 4 is the notifications entry, as the tag assertion below confirms.
        activity.onNavigationItemSelected(nav.getMenu().getItem(4));
        // Fragment transactions run on the main looper, so it is drained before the container is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("NotificationFragment", activity.getFragmentManager().findFragmentById(R.id.container_body).getTag());
        assertTrue(nav.getMenu().getItem(4).isChecked());
        // the checked item stays readable: dark orange words on a light orange row
        ((androidx.drawerlayout.widget.DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(nav, false);
        UserTouch.layout(activity);
        java.util.ArrayList<View> items = new java.util.ArrayList<>();
        nav.findViewsWithText(items, context.getString(R.string.dash_menu_notifications), View.FIND_VIEWS_WITH_TEXT);
        // An opaque ARGB colour; getCurrentTextColor returns the colour for the item's current
        // checked state.
        assertEquals(0xFFBF360C, ((TextView) items.get(0)).getCurrentTextColor());
        UserTouch.png(activity, "dashboard-drawer");
    }

    /** Turkey: home stores the city list, the trade partners' cities and the Hybris profile; checkout step 1 then opens. */
    @Test
    public void turkishSessionSyncStoresCitiesAndProfile() throws Exception {
        logIn();
        // These three values switch the session from setUp's Austria to the Turkish site and
        // language, before the activity is built.
        PreferenceUtil.setCountryCode(context, "tr");
        PreferenceUtil.setSiteId(context, "ufs-tr");
        PreferenceUtil.setLanguagesPref(context, "tr");
        // Gson's lenient parsing accepts the unquoted keys and single-quoted strings used in these
        // fixtures.
        server.users.put(EMAIL, new Gson().fromJson("{firstName:'Ayse',lastName:'Kaya',site:'ufs-tr'}", JsonObject.class));
        // The city "Ankara" and the parent name "Metro Turkiye" are the values asserted later, for
        // the stored city and on the checkout screen.
        server.userTradePartners.put(EMAIL, new Gson().fromJson("[{id:'1',isDefault:true,parentTradePartnerId:'117',tradePartnerId:'1172',"
                + "clientNumber:'C-7',parentTradePartner:{name:'Metro Turkiye'},tradePartner:{name:'Metro Turkiye Ankara',city:'Ankara'}}]", JsonArray.class));
        // the Hybris token is the one the app start fetched
        Robolectric.buildActivity(DashboardActivity.class, StartData.startSignedIn((android.app.Application) context, server, EMAIL, "Secret#123")).setup();
        // All four stored values are awaited together, because the assertions below read every one
        // of them.
        Backend.await(() -> PreferenceUtil.getCityListTR(context) != null && !PreferenceUtil.getTradePartnerCitylist(context).isEmpty()
                && PreferenceUtil.getHybrisUserProfile(context) != null && !PreferenceUtil.getTradePartner(context).isEmpty());
        // The city at index 1 lists parent trade partner ids 117 and 118, and 117 is the seeded
        // partner's parent id.
        assertEquals("[\"117\",\"118\"]", new Gson().toJson(PreferenceUtil.getCityListTR(context).get(1).getParentIdList()));
        // The trade partner cities are stored as one JSON array string of upper-case names.
        assertEquals("[\"ANKARA\",\"ISTANBUL\"]", PreferenceUtil.getTradePartnerCitylist(context));
        assertEquals("Ankara", PreferenceUtil.getTradePartnerCity(context));
        Bundle cart = new Bundle();
        // The cart is deserialised into GetCartSifuResponse, put into a Bundle under "CART", and
        // that bundle is itself passed as the intent extra "CART".
        cart.putSerializable("CART", new Gson().fromJson("{visitorReferenceId:'cart-1',totalItemCount:1,cartTotalPrice:5000}", GetCartSifuResponse.class));
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, new Intent(context, CheckoutActivity.class).putExtra("CART", cart)).setup().get();
        // Checkout step 1 shows the parent partner's name, not the branch name "Metro Turkiye
        // Ankara".
        assertEquals("Metro Turkiye", ((TextView) checkout.findViewById(R.id.tv_trade_partner_select)).getText().toString());
    }

    /** A Portuguese user whose postal code no sales representative serves (5000) reaches home; no rep is kept. */
    @Test
    public void homeOpensForAUserWithNoSalesRepresentative() throws Exception {
        logIn();
        PreferenceUtil.setCountryCode(context, "pt");
        PreferenceUtil.setDefaultLanguage(context, "pt");
        // Per the test's description, no sales representative serves postal code 5000.
        PreferenceUtil.setPinCodePref(context, "5000");
        // A stale name is stored first so that clearing it can be observed.
        PreferenceUtil.setSalesRepNamePref(context, "Earlier");
        DashboardActivity home = open();
        // The home screen has to empty the stored name without finishing itself.
        Backend.await(() -> PreferenceUtil.getSalesRepNamePref(context).isEmpty());
        assertFalse(home.isFinishing());
    }

    /** A signed-in user opens the drawer with the menu icon and the chat with "Chat with a chef". */
    @Test
    public void drawerOpensTheChatForASignedInUser() throws Exception {
        logIn();
        DashboardActivity home = open();
        UserTouch.openMenu(home); // the menu icon, then the drawer slides open
        UserTouch.tap(home, context.getString(R.string.dash_menu_chat_chef));
        // getNextStartedActivity removes the recorded intent, so it can be read only once.
        assertEquals(ChatActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
