package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessDialogActivity;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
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

/** Catalogue job 5: a subcategory row opens its product list. */
@RunWith(RobolectricTestRunner.class)
public class SubcategoryListTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.newProcess(ProductCatalogueFragment.class, ProductSubCategoryFragment.class);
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

    private Fragment open(DashboardActivity host, int id) {
        host.gotoScreen(null, id, false);
        return host.getFragmentManager().findFragmentById(R.id.container_body);
    }

    private static RecyclerView filled(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static com.raldeto.webshop.models.featurelist.EnabledFeatureModel feature(int id) {
        com.raldeto.webshop.models.featurelist.EnabledFeatureModel f = new com.raldeto.webshop.models.featurelist.EnabledFeatureModel();
        f.setFeatureID(id);
        f.setStatus("1");
        return f;
    }

    @Test
    public void subcategoryRowOpensItsProductList() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Fragment catalogue = open(host, 2);
        RecyclerView list = filled(catalogue.getView(), R.id.product_list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_rl).performClick();
        Fragment sub = host.getFragmentManager().findFragmentById(R.id.container_body);
        RecyclerView subs = filled(sub.getView(), R.id.recycler_view_guest);
        String name = ((TextView) subs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_title)).getText().toString();
        subs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sub_category_layout).performClick();
        Intent i = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(com.raldeto.webshop.activity.PLPActivity.class.getName(), i.getComponent().getClassName());
        com.raldeto.webshop.activity.PLPActivity plp = Robolectric.buildActivity(com.raldeto.webshop.activity.PLPActivity.class, i).setup().get();
        RecyclerView products = filled(plp.getWindow().getDecorView(), R.id.recycler_view);
        assertTrue(products.getAdapter().getItemCount() > 0);
        assertEquals(name.toUpperCase(), ((TextView) plp.findViewById(R.id.category_title)).getText().toString());
    }
}
