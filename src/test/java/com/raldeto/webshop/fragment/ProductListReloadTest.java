package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.PLPActivity;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import webshop.stub.StubServer;

/** Catalogue jobs 3, 6 and 7: a category list keeps its title and comes back whole once its filters are cleared; a reload after load more starts again at the first page. */
@RunWith(RobolectricTestRunner.class)
public class ProductListReloadTest {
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

    private static void awaitRows(PLPActivity screen, int rows) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    /** Opens the filter panel, ticks or unticks the Category entry with that name, and closes the panel. */
    private static void toggleCategory(PLPActivity screen, String name) throws Exception {
        screen.findViewById(R.id.btn_product_filter).performClick();
        Backend.await(() -> screen.getFragmentManager().findFragmentById(R.id.frame_recipe_lister) instanceof ProductFilterFragment);
        View panel = screen.getFragmentManager().findFragmentById(R.id.frame_recipe_lister).getView();
        ExpandableListView groups = panel.findViewById(R.id.expandable_listView);
        for (int i = 0; i < groups.getExpandableListAdapter().getChildrenCount(0); i++) {
            View row = groups.getExpandableListAdapter().getChildView(0, i, false, null, groups);
            if (((TextView) row.findViewById(R.id.option)).getText().toString().equals(name)) {
                ((CheckBox) row.findViewById(R.id.checkbox_option)).toggle();
            }
        }
        panel.findViewById(R.id.filter_close).performClick();
    }

    @Test
    public void categoryListIsTitledAndComesBackWholeWhenItsFilterIsCleared() throws Exception {
        // As the catalogue opens a category without children.
        Intent intent = new Intent(app, PLPActivity.class)
                .putExtra("SUB_CATEGORY_ID", "%5Bcategory_facet~bouillons%5D%5D").putExtra("CATEGORY_NAME", "Bouillons");
        PLPActivity screen = Robolectric.buildActivity(PLPActivity.class, intent).setup().get();
        awaitRows(screen, 6);
        assertEquals("BOUILLONS", ((TextView) screen.findViewById(R.id.category_title)).getText().toString());
        toggleCategory(screen, "Desserts");
        awaitRows(screen, 10);
        toggleCategory(screen, "Desserts");
        awaitRows(screen, 6);
    }

    @Test
    public void reloadAfterLoadMoreStartsAtTheFirstPage() throws Exception {
        Intent intent = new Intent(app, PLPActivity.class).putExtra("all_cat", new android.os.Bundle());
        ActivityController<PLPActivity> controller = Robolectric.buildActivity(PLPActivity.class, intent).setup();
        PLPActivity screen = controller.get();
        awaitRows(screen, 10);
        screen.findViewById(R.id.loadMoreCatalogue2).performClick();
        awaitRows(screen, 20);
        // Back from a product page: the list is fetched again.
        controller.pause().resume();
        awaitRows(screen, 10);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals("Tomato Soup Classic", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.productName)).getText().toString());
    }
}
