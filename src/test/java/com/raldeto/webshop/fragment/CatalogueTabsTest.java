/*
 * Drives the dashboard's catalogue and search tabs against a stub backend and asserts on what each
 * screen lists and which activity or fragment a tap opens. Each test builds a fresh dashboard,
 * switches its body container to a tab by number with open, and fills and lays out a RecyclerView
 * with filled before reading rows. Tap results are read from the host shadow's next started
 * intent. Fragment swaps are read from the container_body fragment. setUp resets the named
 * fragment classes through Backend.newProcess and starts the stub, and tearDown stops it.
 * Preferences fix the country and language to "nl" and start with an empty unavailable-product
 * list.
 */
package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessDialogActivity;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import webshop.stub.StubServer;

/** The catalogue tab, a category with children and a subcategory, search from the catalogue and the search tab, banners, a product list's filter button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogueTabsTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Passing the catalogue and subcategory fragment classes here gives every test a fresh
        // start for them, so that nothing a previous test left behind leaks into this one.
        Backend.newProcess(ProductCatalogueFragment.class, ProductSubCategoryFragment.class);
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        // An empty list rather than an unset one means that no catalogue product is filtered out
        // as unavailable.
        PreferenceUtil.setUnavailableProductList(app, new java.util.ArrayList<>());
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Switches the dashboard to screen id without an argument or flag, then returns whatever
     * fragment now sits in container_body. In this class, id 2 gives the catalogue and id 4 gives
     * SearchCatalogFragmentNew.
     */
    private Fragment open(DashboardActivity host, int id) {
        host.gotoScreen(null, id, false);
        return host.getFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Waits until the list's adapter exists and holds at least one item, then measures it at
     * exactly 480 by 2000 px and lays it out. Without the layout pass,
     * findViewHolderForAdapterPosition finds no bound rows to click or read.
     */
    private static RecyclerView filled(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Builds an enabled-feature entry with the given id and status "1". A list of these stored
     * with setEnabledFeatures decides which feature-gated views a screen shows, as the
     * pricing-banner test uses.
     */
    static com.raldeto.webshop.models.featurelist.EnabledFeatureModel feature(int id) {
        com.raldeto.webshop.models.featurelist.EnabledFeatureModel f = new com.raldeto.webshop.models.featurelist.EnabledFeatureModel();
        f.setFeatureID(id);
        f.setStatus("1");
        return f;
    }

    @Test
    public void catalogueListsAllProductsAndCategoriesAndOpensChildren() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Fragment catalogue = open(host, 2);
        RecyclerView list = filled(catalogue.getView(), R.id.product_list);
        // The stub catalogue yields five rows. Each row opens something different, so the
        // positions below are fixed to this data.
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_rl).performClick();
        // Row 0 starts an activity whose intent carries the "all_cat" extra.
        assertTrue(shadowOf(host).getNextStartedActivity().hasExtra("all_cat"));
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_rl).performClick();
        // Row 3 starts an activity with CATEGORY_NAME "Bouillons" and does not swap a fragment.
        assertEquals("Bouillons", shadowOf(host).getNextStartedActivity().getStringExtra("CATEGORY_NAME"));
        // Row 1 is a category with children, so instead of starting an activity it replaces the
        // body fragment in place.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_rl).performClick();
        Fragment sub = host.getFragmentManager().findFragmentById(R.id.container_body);
        assertTrue(sub instanceof ProductSubCategoryFragment);
        assertEquals(2, filled(sub.getView(), R.id.recycler_view_guest).getAdapter().getItemCount());
        UserTouch.png(host, "subcategory");
        // The back control is found and tapped by its visible label, and it must restore the
        // catalogue fragment in the container.
        UserTouch.tap(host, app.getString(R.string.back));
        assertTrue(host.getFragmentManager().findFragmentById(R.id.container_body) instanceof ProductCatalogueFragment);
    }

    @Test
    public void searchFromTheCatalogueTabShowsResults() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View view = open(host, 2).getView();
        ((EditText) view.findViewById(R.id.editSearchProducts)).setText("soup");
        view.findViewById(R.id.imageViewSearch).performClick();
        RecyclerView results = filled(view, R.id.recyclerview_searchResults);
        // The server log confirms that a search request really went out, so results are not just
        // cached rows.
        assertTrue(server.log.stream().anyMatch(p -> p.contains("/search")));
        assertEquals(View.VISIBLE, view.findViewById(R.id.lyt_data).getVisibility());
        assertTrue(results.getAdapter().getItemCount() > 1);
    }

    /** Back on the catalogue tab after loading more search results: the search starts again at the first hit and load more goes on with the 11th. */
    @Test
    public void catalogueSearchAfterLoadMoreAndComingBackStartsAtTheFirstHitAndLoadsMoreInOrder() throws Exception {
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        View view = open(controller.get(), 2).getView();
        ((EditText) view.findViewById(R.id.editSearchProducts)).setText("o"); // 21 hits
        view.findViewById(R.id.imageViewSearch).performClick();
        // The first page of the 21 hits holds 10 rows, and load more brings the adapter to 20.
        RecyclerView results = filled(view, R.id.recyclerview_searchResults);
        view.findViewById(R.id.loadMoreSearch).performClick();
        Backend.await(() -> results.getAdapter().getItemCount() == 20);
        // Back from another screen: the search is fetched again.
        controller.pause().resume();
        // After the re-fetch the list must shrink back to a single first page of 10, not keep the
        // 20 loaded before.
        Backend.await(() -> results.getAdapter().getItemCount() == 10);
        view.findViewById(R.id.loadMoreSearch).performClick();
        Backend.await(() -> results.getAdapter().getItemCount() > 10);
        // A tall 8000 px layout binds enough rows that position 10, the first row of the second
        // page, has a view holder.
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 8000);
        assertEquals("Tomato Soup Classic", ((TextView) results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.productName)).getText().toString());
        // Position 0 must be the first hit and position 10 the eleventh, which proves that load
        // more continued from offset 10 and did not repeat or skip a page.
        assertEquals("Brown Gravy", ((TextView) results.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.productName)).getText().toString());
    }

    @Test
    public void searchTabShowsResults() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Fragment search = open(host, 4);
        assertTrue(search instanceof SearchCatalogFragmentNew);
        View view = search.getView();
        ((EditText) view.findViewById(R.id.editSearchProducts)).setText("soup");
        // Tapping through UserTouch instead of performClick sends a touch to the search icon as a
        // user's finger would.
        UserTouch.tap(host, view.findViewById(R.id.imageViewSearch));
        RecyclerView results = filled(view, R.id.recyclerview_searchResults);
        assertTrue(results.getAdapter().getItemCount() > 1);
        // isShown requires the list and all its ancestors to be visible, not just the list's own
        // flag.
        assertTrue(results.isShown());
    }

    @Test
    public void searchTabNewSearchAfterLoadMoreStartsAtTheTopAndNothingFoundShowsNoResults() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View view = open(host, 4).getView();
        EditText text = view.findViewById(R.id.editSearchProducts);
        TextView found = view.findViewById(R.id.result_found);
        text.setText("o");
        view.findViewById(R.id.imageViewSearch).performClick();
        RecyclerView results = filled(view, R.id.recyclerview_searchResults);
        view.findViewById(R.id.loadMoreSearch).performClick();
        // Load more is used first so that the next search starts from a list already at 20 rows.
        Backend.await(() -> results.getAdapter().getItemCount() == 20);
        text.setText("soup");
        view.findViewById(R.id.imageViewSearch).performClick();
        // The counter text is awaited, not the adapter size, because the result label is what
        // shows that the new search replaced the old list.
        Backend.await(() -> found.getText().toString().equals("8 results"));
        text.setText("zzz");
        view.findViewById(R.id.imageViewSearch).performClick();
        Backend.await(() -> found.getText().toString().equals("0 results"));
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 2000);
        // Zero laid-out children after a "0 results" search proves that the rows of the earlier
        // searches were cleared and not left on screen.
        assertEquals(0, results.getChildCount());
    }

    @Test
    public void guestBannerOpensTheIntro() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // With no user id set the dashboard treats the user as a guest, and the guest banner
        // shows.
        View guest = open(host, 2).getView().findViewById(R.id.guest_user_layout);
        assertEquals(View.VISIBLE, guest.getVisibility());
        guest.performClick();
        assertEquals(FirstTutorialActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pricingBannerOpensTheTaxDialogAndHidesOnItsResult() throws Exception {
        // A signed-in user with feature 12 enabled is what makes the pricing banner visible on the
        // catalogue.
        PreferenceUtil.setUserId(app, "chef@example.com");
        PreferenceUtil.setSiteId(app, "ufs-tr");
        PreferenceUtil.setEnabledFeatures(app, java.util.Collections.singletonList(feature(12)));
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Fragment catalogue = open(host, 2);
        View pricing = catalogue.getView().findViewById(R.id.personal_pricing_layout);
        assertEquals(View.VISIBLE, pricing.getVisibility());
        pricing.performClick();
        assertEquals(BusinessDialogActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The result is delivered straight to the fragment with request and result code 200 and no
        // data, and that is enough for it to hide the banner.
        catalogue.onActivityResult(200, 200, null);
        assertEquals(View.GONE, pricing.getVisibility());
    }

    @Test
    public void subcategoryRowOpensItsProductList() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Fragment catalogue = open(host, 2);
        RecyclerView list = filled(catalogue.getView(), R.id.product_list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_rl).performClick();
        Fragment sub = host.getFragmentManager().findFragmentById(R.id.container_body);
        RecyclerView subs = filled(sub.getView(), R.id.recycler_view_guest);
        // The subcategory title is read before the click, so it can be compared later with the
        // product-list screen's header.
        String name = ((TextView) subs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_title)).getText().toString();
        subs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sub_category_layout).performClick();
        Intent i = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(com.raldeto.webshop.activity.PLPActivity.class.getName(), i.getComponent().getClassName());
        // The captured intent is replayed into a real PLPActivity, because Robolectric records
        // started activities but does not launch them.
        com.raldeto.webshop.activity.PLPActivity plp = Robolectric.buildActivity(com.raldeto.webshop.activity.PLPActivity.class, i).setup().get();
        RecyclerView products = filled(plp.getWindow().getDecorView(), R.id.recycler_view);
        assertTrue(products.getAdapter().getItemCount() > 0);
        // The product list shows the subcategory name in upper case.
        assertEquals(name.toUpperCase(), ((TextView) plp.findViewById(R.id.category_title)).getText().toString());
    }

    /** From the Products tab a guest opens the bouillons list and taps Filter: the filter panel shows. */
    @Test
    public void filterButtonOnAProductListOpensTheFilterPanel() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The products tab is reached by tapping its menu label, as a user would, instead of
        // through open.
        UserTouch.tap(host, app.getString(R.string.dash_menu_products));
        filled(host.getFragmentManager().findFragmentById(R.id.container_body).getView(), R.id.product_list);
        UserTouch.tap(host, "Bouillons");
        com.raldeto.webshop.activity.PLPActivity plp = Robolectric.buildActivity(com.raldeto.webshop.activity.PLPActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        filled(plp.getWindow().getDecorView(), R.id.recycler_view);
        UserTouch.png(plp, "plp-list");
        UserTouch.tap(plp, app.getString(R.string.filter));
        Backend.await(() -> UserTouch.shown(plp, app.getString(R.string.filter_clear_all)) != null);
        // The filter count label formatted with 0 must be on screen, meaning that no filter is
        // applied yet when the panel opens.
        assertNotNull(UserTouch.shown(plp, String.format(app.getString(R.string.filtercount), 0)));
        UserTouch.png(plp, "plp-filter-panel");
    }
}
