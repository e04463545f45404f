/*
 * Robolectric tests of the checkout flow against a local server: the details, delivery, summary
 * and calendar steps, placing the order, back and cancel, and the success screen. setUp resets the
 * checkout repository and stores a logged-in Dutch user with a trade partner and a minimum cart
 * value. It also registers the user's token and a server cart, cart-1, holding two units of one
 * product. checkout() opens CheckoutActivity with a serialized cart. Tests either type into the
 * current step's fields and press nextStep, or skip ahead with getMyDetailsForCheckout and
 * getAddressDetailsForCheckout, idling the main looper so the fragment change runs. The static
 * CheckoutActivity.CURRENT_FRAGMENT shows which step is showing. The server's log, users, orders,
 * loyalty balances and promo maps back the assertions. The tap helper finds and clicks a day in
 * the calendar's grid pages.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evvotia.services.appdataserver.PromoCodes.PromoValidationResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.CheckoutAddressDetails;
import com.raldeto.webshop.models.CheckoutFlowRepository;
import com.raldeto.webshop.models.CheckoutMyDetailsModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.user.Address;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import webshop.stub.StubServer;

/** Details, delivery, date, place order, back/cancel, success. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        CheckoutFlowRepository.getInstance().resetPojo(); // as in a new process
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setSiteId(app, "ufs-nl");
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, "tok");
        PreferenceUtil.setTradePartnerId(app, 107);
        PreferenceUtil.setTradePartnerName(app, "Sligro");
        PreferenceUtil.setMinimumCartValue(app, 10.5f); // the cart's 10.74 passes it only with its cents
        // The server resolves "tok", the token stored above, to the test user.
        server.tokens.put("tok", "chef@example.com");
        JsonObject c = new JsonObject();
        c.addProperty("owner", "chef@example.com");
        JsonObject lines = new JsonObject();
        lines.addProperty("8710000000002", 2);
        c.add("lines", lines);
        // The server-side cart is owned by the test user and holds two units of one EAN; the app
        // finds it through the cart id stored below.
        server.carts.put("cart-1", c);
        PreferenceUtil.setCartId(app, "cart-1");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    private ActivityController<CheckoutActivity> checkout() {
        // cartTotalPrice 1074 is the amount the placed order later reports as a totalPrice of
        // 10.74.
        GetCartSifuResponse cart = new com.google.gson.Gson().fromJson(
                "{\"visitorReferenceId\":\"cart-1\",\"totalItemCount\":2,\"cartTotalPrice\":1074,\"lineItems\":[]}", GetCartSifuResponse.class);
        Bundle b = new Bundle();
        // The cart goes serialized into an inner bundle under "CART", and that bundle into the
        // intent under the same key.
        b.putSerializable("CART", cart);
        Intent i = new Intent(app, CheckoutActivity.class).putExtra("CART", b);
        return Robolectric.buildActivity(CheckoutActivity.class, i).setup();
    }

    /**
     * A details model filled as if the first step had been completed, used to jump straight to
     * delivery.
     */
    private CheckoutMyDetailsModel details() {
        CheckoutMyDetailsModel m = new CheckoutMyDetailsModel();
        m.setFirstName("Anna");
        m.setLastName("Kok");
        m.setEmail("chef@example.com");
        m.setMobileNumber("0612345678");
        m.setTradePartnerId("107");
        m.setTradePartnerName("Sligro");
        m.setTradePartnerAccountNumber("A-1");
        m.setMinimumorderValue("5");
        return m;
    }

    /**
     * Sets the field's text directly, without focus or key events.
     */
    private void type(CheckoutActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void myDetailsWithValidMobileGoToDelivery() throws Exception {
        CheckoutActivity a = checkout().get();
        type(a, R.id.firstname_et, "Anna");
        type(a, R.id.surname_et, "Kok");
        type(a, R.id.mobile_et, "0612345678");
        type(a, R.id.account_et, "A-1");
        // nextStep is the activity's own continue view, clicked directly.
        a.nextStep.performClick();
        Backend.await(() -> "CheckoutDeliveryFragment".equals(CheckoutActivity.CURRENT_FRAGMENT));
        // The mobile number must be validated on the server before the step changes.
        assertTrue(server.log.contains("POST /validate/phonenumber"));
        // The account number typed on the details step is kept for the rest of checkout.
        assertEquals("A-1", PreferenceUtil.getAccountNumberForCheckout(app));
    }

    /** A Turkish chef's tax number, entered and continued with, goes to the profile and is kept for the next checkout. */
    @Test
    public void turkishTaxNumberIsSavedToTheProfileOnContinue() throws Exception {
        PreferenceUtil.setCountryCode(app, "tr");
        // Besides the session token, the Turkish path stores the token setHybrisToken holds, and
        // the server is told to accept it.
        PreferenceUtil.setHybrisToken(app, "htok");
        server.hybrisTokens.add("htok");
        CheckoutActivity a = checkout().get();
        type(a, R.id.firstname_et, "Anna");
        type(a, R.id.surname_et, "Kok");
        type(a, R.id.mobile_et, "0612345678");
        type(a, R.id.account_et, "A-1");
        type(a, R.id.tax_et, "1234567890");
        UserTouch.tap(a, a.nextStep);
        // The tax number must reach both the local preferences and the server's user record.
        Backend.await(() -> "1234567890".equals(PreferenceUtil.getTaxNumber(app)));
        assertEquals("1234567890", server.users.get("chef@example.com").get("taxNumber").getAsString());
    }

    @Test
    public void myDetailsWithoutEitherNameShowTheNameError() throws Exception {
        CheckoutActivity a = checkout().get();
        // First the surname is missing; then, after it is filled, the first name is emptied. Each
        // case must show the name error and stay on the details step.
        type(a, R.id.firstname_et, "Anna");
        type(a, R.id.mobile_et, "0612345678");
        a.nextStep.performClick();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.layout_name_error).getVisibility());
        assertEquals("CheckoutMyDetailsFragment", CheckoutActivity.CURRENT_FRAGMENT);
        type(a, R.id.surname_et, "Kok");
        type(a, R.id.firstname_et, "");
        a.nextStep.performClick();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.layout_name_error).getVisibility());
        assertEquals("CheckoutMyDetailsFragment", CheckoutActivity.CURRENT_FRAGMENT);
    }

    /** The account number is required outside Turkey only: its error is in the non-Turkish group; the tax number, and its error while empty, show in Turkey only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountNumberErrorShowsOutsideTurkeyAndTaxNumberInTurkey() throws Exception {
        // The strings are read from resources, so the checks follow the app's own wording.
        String accountError = app.getString(R.string.account_number_error), tax = app.getString(R.string.tax_number_hint),
                taxError = app.getString(R.string.tax_number_error);
        // Each country gets a freshly opened checkout after its country code is set.
        for (String country : new String[] {"nl", "tr"}) {
            PreferenceUtil.setCountryCode(app, country);
            CheckoutActivity a = checkout().get();
            type(a, R.id.firstname_et, "Anna");
            type(a, R.id.surname_et, "Kok");
            type(a, R.id.mobile_et, "0612345678");
            UserTouch.tap(a, a.nextStep);
            // The country is the assertion message; the expected value is true only for the
            // country in which that text must show.
            assertEquals(country, "nl".equals(country), UserTouch.shown(a, accountError) != null);
            assertEquals(country, "tr".equals(country), UserTouch.shown(a, tax) != null);
            assertEquals(country, "tr".equals(country), UserTouch.shown(a, taxError) != null);
            assertEquals("CheckoutMyDetailsFragment", CheckoutActivity.CURRENT_FRAGMENT);
            // A screenshot per country, which needs the native graphics mode set on this test.
            UserTouch.png(a, "checkout_details_" + country);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void billingFieldsShowOnlyWhenTheSameAddressTickIsTakenOff() throws Exception {
        CheckoutActivity a = checkout().get();
        a.getMyDetailsForCheckout(details());
        // Idling the main looper runs the pending fragment change to the delivery step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(a.findViewById(R.id.billing_street_et).isShown());
        // Tapping the same-address label unticks the box, which must reveal the billing fields.
        UserTouch.tap(a, app.getString(R.string.billing_same_address));
        assertTrue(a.findViewById(R.id.billing_street_et).isShown());
        assertFalse(((android.widget.CheckBox) a.findViewById(R.id.cb_same_address)).isChecked());
        a.findViewById(R.id.cb_same_address).jumpDrawablesToCurrentState(); // the tick's animation ends as on a phone
        UserTouch.png(a, "checkout_delivery_billing");
    }

    @Test
    public void deliveryAddressLeadsToSummary() throws Exception {
        CheckoutActivity a = checkout().get();
        a.getMyDetailsForCheckout(details());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(a, R.id.business_name_et, "Bistro Kok");
        type(a, R.id.house_number_et, "12");
        type(a, R.id.street_et, "Damstraat");
        type(a, R.id.city_et, "Amsterdam");
        type(a, R.id.postalcode_et, "1012 AB");
        a.nextStep.performClick();
        // Waits for both the summary step and its address view, since the fragment name can change
        // before the view exists.
        Backend.await(() -> "CheckoutSummaryFragment".equals(CheckoutActivity.CURRENT_FRAGMENT)
                && a.findViewById(R.id.txt_address_details) != null);
        String address = ((TextView) a.findViewById(R.id.txt_address_details)).getText().toString();
        assertTrue(address, address.contains("Bistro Kok") && address.contains("Damstraat"));
    }

    /** A Portuguese chef whose postal code no sales representative covers (the reps take 1-4, 8 and 9) gets an empty list of reps. */
    @Test
    public void deliveryWithNoSalesRepresentativeForThePostalCodeStillLeadsToSummary() throws Exception {
        // Switches the whole session to Portugal, with its own site, trade partner and profile
        // postal code.
        PreferenceUtil.setCountryCode(app, "pt");
        PreferenceUtil.setLanguagesPref(app, "pt");
        PreferenceUtil.setSiteId(app, "ufs-pt");
        PreferenceUtil.setTradePartnerId(app, 109);
        PreferenceUtil.setTradePartnerName(app, "Makro");
        PreferenceUtil.setPinCodePref(app, "5000-123"); // the profile's postal code, Vila Real
        CheckoutActivity a = checkout().get();
        a.getMyDetailsForCheckout(details());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(a, R.id.business_name_et, "Tasca Kok");
        type(a, R.id.house_number_et, "12");
        type(a, R.id.street_et, "Rua Direita");
        type(a, R.id.city_et, "Vila Real");
        type(a, R.id.postalcode_et, "5000-123");
        a.nextStep.performClick();
        Backend.await(() -> "CheckoutSummaryFragment".equals(CheckoutActivity.CURRENT_FRAGMENT)
                && a.findViewById(R.id.txt_address_details) != null);
        // The reps endpoint must still have been asked, and the flow reaches the summary even
        // though no rep matches.
        assertTrue(server.log.contains("GET /api/v2/get-salesrep-byzip"));
    }

    /** Taps the day's cell on the calendar's pages as a user would. */
    private static boolean tap(View v, Calendar day) {
        // Walks the view tree depth first until it reaches a GridView page of the calendar.
        if (v instanceof GridView) {
            GridView grid = (GridView) v;
            // Only the visible cells are checked. For example, with the first visible at 7 and a
            // match at 9, the clicked child is index 2.
            for (int i = grid.getFirstVisiblePosition(); i <= grid.getLastVisiblePosition(); i++) {
                Calendar c = Calendar.getInstance();
                // Each grid item is read as a Date, and the match is on year plus day of year.
                c.setTime((Date) grid.getItemAtPosition(i));
                if (c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                    // Returns what performItemClick returns, which is true when the grid has an
                    // item-click listener; false means no visible page holds the day.
                    return grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), day)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void calendarRefusesDisabledDaysAndReturnsAPickedDeliveryDay() throws Exception {
        CalendarViewActivity a = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        // Waits until the delivery dates have been requested and the calendar's parent is visible.
        Backend.await(() -> server.log.contains("GET /api/v2/get-available-delivery-dates")
                && a.findViewById(R.id.parent_lyt).getVisibility() == View.VISIBLE);
        View calendar = a.findViewById(R.id.calendarView);
        // Width exactly 480 and height at most 1600. Without this layout the grids have no child
        // cells to click.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        calendar.layout(0, 0, 480, calendar.getMeasuredHeight());
        Calendar today = Calendar.getInstance(), tomorrow = Calendar.getInstance(), sunday = Calendar.getInstance(), day = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // too early, as today: the Dutch data allow delivery from the second day, Monday to Saturday
        // Moves forward to the next Sunday, never today. On a Wednesday (day 4) it adds 7+1-4=4
        // days; on a Sunday (day 1) it adds 7.
        sunday.add(Calendar.DAY_OF_YEAR, 7 + Calendar.SUNDAY - sunday.get(Calendar.DAY_OF_WEEK));
        for (Calendar refused : new Calendar[] {today, tomorrow, sunday}) {
            // Each refused day must be found and tapped, yet leave the calendar open.
            assertTrue(tap(calendar, refused));
            assertFalse(a.isFinishing());
        }
        // Starts three days ahead and then steps forward past weekends and the two listed dates to
        // a day that must be accepted.
        day.add(Calendar.DAY_OF_YEAR, 3);
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                || (day.get(Calendar.MONTH) == Calendar.DECEMBER && day.get(Calendar.DATE) == 25)
                || (day.get(Calendar.MONTH) == Calendar.APRIL && day.get(Calendar.DATE) == 27)) { // the Dutch holidays
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        assertTrue(tap(calendar, day));
        assertTrue(a.isFinishing());
        Bundle b = shadowOf(a).getResultIntent().getBundleExtra("delivery_dates_bundle");
        // The result carries the same day twice: month first for the selected date, day first for
        // display.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(day.getTime()), b.getString("selected_delivery_date"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()), b.getString("display_date"));
    }

    /** The admin panel left the days after today blank: the weekdays without delivery are still refused. */
    @Test
    public void calendarWithoutDaysAfterTodayStillRefusesSunday() throws Exception {
        // Blanks days_after in the server's Dutch delivery data before the calendar loads it.
        for (JsonElement c : server.data.getAsJsonArray("countries")) {
            if ("nl".equals(c.getAsJsonObject().get("country_code").getAsString())) {
                c.getAsJsonObject().getAsJsonObject("delivery").addProperty("days_after", "");
            }
        }
        CalendarViewActivity a = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        Backend.await(() -> a.findViewById(R.id.parent_lyt).getVisibility() == View.VISIBLE);
        View calendar = a.findViewById(R.id.calendarView);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        calendar.layout(0, 0, 480, calendar.getMeasuredHeight());
        Calendar sunday = Calendar.getInstance();
        sunday.add(Calendar.DAY_OF_YEAR, 7 + Calendar.SUNDAY - sunday.get(Calendar.DAY_OF_WEEK)); // the Dutch data deliver Monday to Saturday
        // Even without that value, Sunday must be found and refused.
        assertTrue(tap(calendar, sunday));
        assertFalse(a.isFinishing());
    }

    @Test
    public void placeOrderSendsTheCheckoutAndCloses() throws Exception {
        CheckoutActivity a = checkout().get();
        a.getMyDetailsForCheckout(details());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CheckoutAddressDetails d = new CheckoutAddressDetails();
        Address address = new Address();
        // Line1 holds the house number and line2 the street, matching the fields typed in the
        // address test.
        address.setCompanyName("Bistro Kok");
        address.setLine1("12");
        address.setLine2("Damstraat");
        address.setTown("Amsterdam");
        address.setPostalCode("1012 AB");
        d.setDeliverAddress(address);
        d.setBillingAddressSame(true);
        d.setDeliveryNotes("back door");
        a.getAddressDetailsForCheckout(d);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // an admin panel code applied in the cart (+50 there)
        PreferenceUtil.setAppliedPromotion(app, new com.google.gson.Gson().fromJson("{promocode:'WELCOME50',points:'50'}", PromoValidationResponse.class));
        // The server also records the promo as applied for this user, and the wait below checks it
        // is moved to used.
        server.appliedPromos.put("chef@example.com", "WELCOME50");
        a.nextStep.performClick();
        // Waits both for the screen to close and for the server to mark the promo used.
        Backend.await(() -> a.isFinishing() && server.usedPromos.containsKey("chef@example.com"));
        assertEquals(200, shadowOf(a).getResultCode());
        JsonObject order = server.orders.get("chef@example.com").get(0);
        // The 1074 from the cart arrives as 10.74.
        assertEquals(10.74, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals("back door", order.get("deliveryNotes").getAsString());
        assertEquals(order.get("totalLoyaltyPoints").getAsInt() + 50, (int) server.loyaltyBalances.get("chef@example.com")); // the order's and the code's points
        // The server's ecom order id must be saved under currentOrderNo in the default shared
        // preferences.
        assertEquals(order.getAsJsonObject("orderInfo").get("ecomOrderId").getAsString(),
                android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("currentOrderNo", ""));
    }

    @Test
    public void backReturnsToDetailsAndCancelCloses() throws Exception {
        CheckoutActivity a = checkout().get();
        a.getMyDetailsForCheckout(details());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_back).performClick();
        // Idling runs the back transition before the step is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("CheckoutMyDetailsFragment", CheckoutActivity.CURRENT_FRAGMENT);
        a.findViewById(R.id.tv_cancel).performClick();
        // Cancel closes checkout outright, from any step.
        assertTrue(a.isFinishing());
    }

    @Test
    public void orderSuccessShowsTheOrderNumber() throws Exception {
        // Seeds the order number the success view reads, as a placed order would.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("currentOrderNo", "100042").apply();
        PreferenceUtil.setCheckoutDeliveryModel(app, new CheckoutAddressDetails()); // left by the summary
        // The "Shopping Cart Intent" action opens the dashboard on its order-success view.
        Intent i = new Intent(app, DashboardActivity.class).setAction("Shopping Cart Intent");
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, i).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView number = a.findViewById(R.id.txt_order_no);
        assertTrue(number.getText().toString(), number.getText().toString().contains("100042"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orderSuccessShowsOnlyTheReachedGoal() throws Exception {
        PreferenceUtil.setUserLoyaltyProduct(app, "LR003"); // a 500 point goal
        // A balance of 600 is above the goal's 500 points.
        server.loyaltyBalances.put("chef@example.com", 600);
        PreferenceUtil.setCheckoutDeliveryModel(app, new CheckoutAddressDetails());
        Intent i = new Intent(app, DashboardActivity.class).setAction("Shopping Cart Intent");
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, i).setup().get();
        Backend.await(() -> UserTouch.shown(a, "You have reached your goal!") != null);
        assertFalse(a.findViewById(R.id.t_home_chefs_2_user_message).isShown()); // "... Set a reward goal!"
        // A reached goal hides the shop-more prompt.
        assertEquals(null, UserTouch.shown(a, "Shop more"));
        // Opening the gift shows the redeem overlay, and closing it must remove that overlay
        // again.
        UserTouch.tap(a, "Redeem your gift");
        assertTrue(UserTouch.shown(a, "Open the redeem page") != null);
        UserTouch.png(a, "order_success_goal_reached");
        UserTouch.tap(a, "Close"); // the word on the overlay's close icon
        assertEquals(null, UserTouch.shown(a, "Open the redeem page"));
    }
}
