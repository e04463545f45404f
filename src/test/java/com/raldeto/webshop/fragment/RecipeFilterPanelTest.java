/*
 * Checks that clear all resets the recipe filter. The test opens the recipe lister for a logged-in
 * Dutch user and waits for at least 10 recipes. It ticks the first option of the first facet group
 * and waits for 3 rows. It then reopens the panel and taps clear all. Once the panel shows new
 * options, it closes it and expects at least 10 rows again and the button text "Filter".
 */
package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.RecipeListerActivity;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

/** "clear all" in the recipe filter panel (FilterPushFragment) brings the whole lister back. */
@RunWith(RobolectricTestRunner.class)
public class RecipeFilterPanelTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The application is only needed here to write preferences, so it is not kept in a field.
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setUserId(app, "chef@example.com");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Opens the filter panel and returns its list once both the view and its adapter exist, since
     * the options arrive after the tap.
     */
    private static ExpandableListView openPanel(RecipeListerActivity screen) throws Exception {
        screen.findViewById(R.id.btn_filter).performClick();
        Backend.await(() -> screen.findViewById(R.id.expandable_listView) != null
                && ((ExpandableListView) screen.findViewById(R.id.expandable_listView)).getExpandableListAdapter() != null);
        return screen.findViewById(R.id.expandable_listView);
    }

    @Test
    public void clearAllBringsBackTheWholeList() throws Exception {
        RecipeListerActivity screen = Robolectric.buildActivity(RecipeListerActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recipie_lister_recyclerviews);
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 10);
        ExpandableListView facets = openPanel(screen);
        // Course > Soups
        ((CheckBox) facets.getExpandableListAdapter().getChildView(0, 0, true, null, facets).findViewById(R.id.checkbox_option)).setChecked(true);
        screen.findViewById(R.id.filter_close).performClick();
        // With that one option ticked, the stub's recipes narrow to 3.
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);
        // The old adapter is kept so the wait below can tell, by identity, when the panel has been
        // filled again.
        android.widget.ExpandableListAdapter before = openPanel(screen).getExpandableListAdapter();
        screen.findViewById(R.id.tv_clearall).performClick();
        // The panel reloads its options unticked.
        Backend.await(() -> ((ExpandableListView) screen.findViewById(R.id.expandable_listView)).getExpandableListAdapter() != before);
        screen.findViewById(R.id.filter_close).performClick();
        // At least 10, the same bar as the first load, rather than an exact count.
        Backend.await(() -> rows.getAdapter().getItemCount() >= 10);
        assertEquals("Filter", ((TextView) screen.findViewById(R.id.btn_filter)).getText().toString());
    }
}
