/*
 * LoyaltyDetailActivity is given a reward whose one packshot URL points at the stub server. The
 * test lays out its ViewPager and checks that there is one page, that it shows a drawable straight
 * away, that the image is requested from the server, and that the left and right arrows are
 * hidden.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.LoyaltyProduct;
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

/** The reward detail's image pager shows the reward's packshot, with the arrows hidden for one image. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyImagePagerTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // A Dutch country and language are stored before the detail screen is built.
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    @Test
    public void pagerShowsThePackshot() throws Exception {
        // The packshot URL is built from server.url(), so the image request reaches the stub
        // server and shows up in its log.
        LoyaltyProduct product = new Gson().fromJson("{\"code\":\"LR003\",\"productNumber\":\"900003\",\"name\":\"Products reward 3\",\"packshotUrl\":\""
                + server.url() + "/images/reward-LR003.png\"}", LoyaltyProduct.class);
        // The reward travels in the "Loyalty Rewards" extra; putExtra accepts it only because
        // LoyaltyProduct is Serializable or Parcelable.
        Intent intent = new Intent(app, LoyaltyDetailActivity.class).putExtra("Loyalty Rewards", product);
        LoyaltyDetailActivity screen = Robolectric.buildActivity(LoyaltyDetailActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.pager);
        // Exact specs of 480 by 400 followed by layout make the ViewPager create its page views;
        // without them getChildAt(0) would find nothing.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 400);
        assertEquals(1, pager.getAdapter().getCount());
        // One image gives one adapter page and one child view.
        assertEquals(1, pager.getChildCount());
        assertNotNull(((ImageView) pager.getChildAt(0).findViewById(R.id.imageView)).getDrawable()); // placeholder while loading
        // The image is only requested asynchronously after layout, so the log is polled.
        Backend.await(() -> server.log.contains("GET /images/reward-LR003.png"));
        // With a single image there is nothing to page to, so both arrows are expected to be gone.
        assertEquals(View.GONE, screen.findViewById(R.id.left_iv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.right_iv).getVisibility());
    }
}
