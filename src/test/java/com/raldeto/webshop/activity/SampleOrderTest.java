/*
 * Drives the sample order screen through its steps under Robolectric against a stub backend
 * started for each test. setUp seeds preferences with a signed-in user whose token the stub server
 * accepts, stores a profile with a phone number, and fills the shared SampleOrderRequestPojo
 * before building the activity. The details helper types the contact fields and presses next, then
 * waits for the business step's view to appear. The business helper runs details first, then fills
 * the address and waits for the summary view. Tests check the request log and the recorded orders
 * the stub server keeps, and where the screen leads next.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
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

/** Sample order details, business address, summary and placing. */
@RunWith(RobolectricTestRunner.class)
public class SampleOrderTest {
    /**
     * Set by Backend.start in setUp and passed to Backend.stop in tearDown; its log, tokens and
     * sampleOrders are what the tests inspect.
     */
    private StubServer server;
    private Application app;
    /**
     * The activity the helpers act on; guestWithoutStoredProfileTypesTheDetails replaces it, and
     * type, details and business always read the current value.
     */
    private SampleOrderActivity a;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, "tok");
        // Maps the stored token to the same email, so the stub server can resolve calls sent with
        // that token to this user.
        server.tokens.put("tok", "chef@example.com");
        com.raldeto.webshop.models.UserInfoResponseModelSifu profile = new com.raldeto.webshop.models.UserInfoResponseModelSifu();
        profile.setPhoneNumber("0612345678");
        PreferenceUtil.setUserAccountDetails(app, profile);
        // The request is reached through getInstance and kept between tests, so it is reset first;
        // otherwise values left by an earlier test, such as the first name that details stores,
        // would carry over.
        SampleOrderRequestPojo.getInstance().resetPojo();
        SampleOrderRequestPojo p = SampleOrderRequestPojo.getInstance();
        p.setQuantity(1);
        p.setProductNumber("100001");
        p.setDataSourceId("100001");
        p.setOrderContext("orderContext");
        p.setProductName("Tomato Soup Classic");
        p.setTermsAndConditions(true);
        p.setType("SAMPLE");
        // setup() takes the activity through create, start and resume, so every preference and
        // request field it reads must be in place before this line.
        a = Robolectric.buildActivity(SampleOrderActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Replaces the whole text of the view with this id in the current activity; the cast fails if
     * that view is not an EditText.
     */
    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void details() throws Exception {
        type(R.id.email_et, "chef@example.com");
        type(R.id.first_name_et, "Anna");
        type(R.id.last_name_et, "Kok");
        type(R.id.phone_et, "0612345678");
        // Next sends the phone number check to the stub server, as the log assertion below
        // confirms, so the business step can appear later than the click; the await covers that
        // round trip.
        a.next_button.performClick();
        Backend.await(() -> a.findViewById(R.id.busniess_et) != null);
    }

    private void business() throws Exception {
        details();
        type(R.id.busniess_et, "Bistro Kok");
        type(R.id.busniessnum_et, "12");
        type(R.id.street_et, "Damstraat");
        type(R.id.city_et, "Amsterdam");
        type(R.id.postal_et, "1012 AB");
        a.next_button.performClick();
        // The summary step counts as reached once txt_address_details can be found.
        Backend.await(() -> a.findViewById(R.id.txt_address_details) != null);
    }

    @Test
    public void detailsWithValidPhoneGoToBusinessStep() throws Exception {
        details();
        assertTrue(server.log.contains("POST /validate/phonenumber"));
        // Besides moving on, details copies the typed first name into the shared request object.
        assertEquals("Anna", SampleOrderRequestPojo.getInstance().getFirstName());
    }

    /** A guest on a product page can open the sample order, which has no stored profile to prefill. */
    @Test
    public void guestWithoutStoredProfileTypesTheDetails() throws Exception {
        // Clearing the user id and stored profile, then building a second activity, sets up a
        // guest; the activity built in setUp is left unused.
        PreferenceUtil.setUserId(app, "");
        PreferenceUtil.setUserAccountDetails(app, null);
        a = Robolectric.buildActivity(SampleOrderActivity.class).setup().get();
        // With no profile the email field starts empty, and details must still work with typed
        // values alone.
        assertEquals("", ((EditText) a.findViewById(R.id.email_et)).getText().toString());
        details();
    }

    @Test
    public void businessAddressIsShownOnSummary() throws Exception {
        business();
        String address = ((TextView) a.findViewById(R.id.txt_address_details)).getText().toString();
        assertTrue(address, address.contains("Bistro Kok") && address.contains("Damstraat") && address.contains("1012 AB"));
    }

    @Test
    public void placeOrderSendsTheSampleAndShowsThanks() throws Exception {
        business();
        a.findViewById(R.id.btn_place_order).performClick();
        // Placing the order ends by starting another activity; peek waits without consuming it, so
        // getNextStartedActivity can take it below.
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("Sample_Order_success", i.getAction());
        // Exactly one order reached the stub server, carrying the product number seeded in setUp.
        assertEquals(1, server.sampleOrders.size());
        assertEquals("100001", server.sampleOrders.get(0).get("productNumber").getAsString());
        // A dashboard built from this same intent must show the success fragment, so the intent's
        // action decides the screen shown.
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class, i).setup().get();
        assertTrue(host.getFragmentManager().findFragmentById(R.id.container_body) instanceof com.raldeto.webshop.fragment.SampleOrderSucessFragment);
    }
}
