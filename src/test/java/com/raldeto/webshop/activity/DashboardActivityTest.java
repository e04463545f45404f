package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;
import com.raldeto.webshop.R;
import com.raldeto.webshop.fragment.DashboardFragment;
import com.raldeto.webshop.fragment.NotificationFragment;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import webshop.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private static final String EMAIL = "chef@example.com";
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        context = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(context, "at");
        PreferenceUtil.setDefaultLanguage(context, "de");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    private void logIn() {
        PreferenceUtil.setUserIdPref(context, "u1");
        PreferenceUtil.setEmailPref(context, EMAIL);
    }

    private DashboardActivity open() {
        ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class).setup();
        return c.get();
    }

    /** Job 1: the home shell opens with the dashboard fragment in the container; a guest sees the sign-up bar. */
    @Test
    public void homeShellOpensWithDashboardForGuest() {
        DashboardActivity activity = open();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.container_body);
        assertTrue(f instanceof DashboardFragment);
        assertEquals("DashboardFragment", f.getTag());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.dashboard_guest_user_layout).getVisibility());
    }

    /** Job 3: the toolbar badge shows the user's unread notifications. */
    @Test
    public void unreadBadgeShowsCount() throws Exception {
        logIn();
        server.addNotification(EMAIL, "New offer", "home_screen", "");
        server.addNotification(EMAIL, "Order shipped", "order_detail_screen", "42");
        DashboardActivity activity = open();
        TextView badge = activity.findViewById(R.id.notification_count_text);
        Backend.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
    }

    /** Jobs 17 and 18: the notifications screen lists the user's notifications; opening one marks it read. */
    @Test
    public void notificationsListAndOpen() throws Exception {
        logIn();
        server.addNotification(EMAIL, "Welcome to the shop", "home_screen", "");
        DashboardActivity activity = open();
        activity.loadAnotherFragment(null, 8, true);
        NotificationFragment f = (NotificationFragment) activity.getFragmentManager().findFragmentByTag("NotificationFragment");
        RecyclerView list = f.getView().findViewById(R.id.recycler_notification);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Welcome to the shop", ((TextView) row.findViewById(R.id.tv_notification_header)).getText().toString());
        row.findViewById(R.id.layout_notification).performClick();
        Backend.await(() -> "Read".equals(server.notifications.get(EMAIL).get(0).get("flag").getAsString()));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container_body) instanceof DashboardFragment);
    }

    /** Job 20: a drawer item switches the screen in the container and checks the item. */
    @Test
    public void drawerSwitchesScreens() {
        DashboardActivity activity = open();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().getItem(4));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("NotificationFragment", activity.getFragmentManager().findFragmentById(R.id.container_body).getTag());
        assertTrue(nav.getMenu().getItem(4).isChecked());
    }
}
