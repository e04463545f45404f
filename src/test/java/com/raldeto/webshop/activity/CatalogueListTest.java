/*
 * Tests of the product list screen and of scanning a barcode to a product, each against a local
 * server started and stopped around the test with Dutch preferences. openList opens PLPActivity
 * with the given extras and returns only once the main list shows products. The extras choose what
 * the list shows: an all_cat bundle for the whole catalogue, or a subcategory id and name for one
 * category. The scanning test goes instead through the dashboard, the scanner and the product
 * detail screen.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.raldeto.webshop.R;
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

/** All products with load more, a category list, scanning an EAN to its product. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueListTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setUnavailableProductList(app, new java.util.ArrayList<>());
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Polls until the main recycler view exists and has a non-empty adapter, so callers can assert
     * counts at once.
     */
    private PLPActivity openList(Bundle extras) throws Exception {
        PLPActivity screen = Robolectric.buildActivity(PLPActivity.class, new Intent(app, PLPActivity.class).putExtras(extras)).setup().get();
        // The view is looked up again on every poll, since it may not be attached when the
        // activity is first set up.
        Backend.await(() -> screen.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void allProductsLoadMore() throws Exception {
        Bundle extras = new Bundle();
        extras.putBundle("all_cat", new Bundle());
        PLPActivity screen = openList(extras);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The first page shows ten products.
        assertEquals(10, list.getAdapter().getItemCount());
        // the catalogue's 24 less the one unavailable to a guest (the app asks with filterUnavailable)
        assertEquals(app.getString(R.string.str_products, 23), ((TextView) screen.findViewById(R.id.products_Count)).getText().toString());
        // Load more must raise the list to twenty, and the request log must show a
        // /keywords/filter call behind it.
        screen.findViewById(R.id.loadMoreCatalogue2).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(server.log.stream().anyMatch(p -> p.contains("/keywords/filter")));
    }

    @Test
    public void categoryWithoutChildrenListsItsProducts() throws Exception {
        Bundle extras = new Bundle();
        // The id is passed already URL-encoded, in the form the screen receives it.
        extras.putString("SUB_CATEGORY_ID", "%5Bcategory_facet~bouillons%5D%5D");
        extras.putString("CATEGORY_NAME", "Bouillons");
        PLPActivity screen = openList(extras);
        // The category has no children, so its six products are listed directly.
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void scannedEanOpensItsProduct() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // A guest scans before opening the catalogue: the home screen has stored the unavailable products.
        PreferenceUtil.clearUnavailableList(app);
        Robolectric.buildActivity(DashboardActivity.class).setup();
        Backend.await(() -> !PreferenceUtil.getUnavailableProductList(app).isEmpty());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // The code reaches the screen the way zxing's DecoratedBarcodeView delivers a decode.
        scanner.barcodeResult(new BarcodeResult(new Result("8710000000006", null, null, BarcodeFormat.EAN_13), null));
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // can still take it.
        Backend.await(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent detail = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ScanProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        ScanProductDetailActivity screen = Robolectric.buildActivity(ScanProductDetailActivity.class, detail).setup().get();
        assertEquals("Roasted Tomato Soup", ((TextView) screen.findViewById(R.id.productName)).getText().toString());
        // Unit and case labels each put their heading and value on two lines.
        assertEquals("Unit\n1 x 1 kg", ((TextView) screen.findViewById(R.id.unitLabel)).getText().toString());
        assertEquals("Case\n6 x 1 kg", ((TextView) screen.findViewById(R.id.caseLable)).getText().toString());
    }
}
