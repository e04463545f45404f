/*
 * Runs the payment step of checkout against a stub backend: entering a new card or choosing a
 * transfer account, placing the order from the summary, and how the server and the app record that
 * order afterwards. setUp signs a user in on a dashboard, waits until card payment is switched on,
 * and gives that user a stub cart with two units of SOUP. paymentStep stores the details and
 * delivery preferences the earlier steps would have saved, opens CheckoutActivity and moves it to
 * the payment fragment. payByCard fills the card form and advances to the summary, and placeOrder
 * submits and returns the server's stored payment info. Progress is read from the static
 * CheckoutActivity.CURRENT_FRAGMENT, so it reflects whichever checkout ran last.
 */
package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvotia.services.appdataserver.PromoCodes.PromoValidationResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CheckoutActivity;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.HybrishOrderHistoryDetailActivity;
import com.raldeto.webshop.models.CheckoutPaymentModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.StartData;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import webshop.stub.StubServer;

/** Card payment and money transfer (tr, pay by credit card), reached from the summary step; the order they pay. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPaymentJobsTest {
    /**
     * Product code of the only cart line. placeOrder checks it against the first entry of the
     * order the server stores.
     */
    private static final String SOUP = "8710000000002";
    private StubServer server;
    private Application app;
    /**
     * The signed-in dashboard from setUp. The order-history test loads its list screen into it.
     */
    private DashboardActivity host;

    @Before
    public void setUp() throws Exception {
        Backend.newProcess(HybrishOrderHistoryListFragment.class);
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "tr");
        PreferenceUtil.setLanguagesPref(app, "tr");
        PreferenceUtil.setSiteId(app, "ufs-tr");
        PreferenceUtil.setUserId(app, "u1");
        // A user of a group that pays by card, without vendor settings: the home screen's Hybris profile switches card
        // payment on, with the Hybris token the app start fetched.
        server.users.put("chef@example.com", new Gson().fromJson("{firstName:'Anna',site:'ufs-tr',userGroup:'customergroup'}", JsonObject.class));
        host = Robolectric.buildActivity(DashboardActivity.class, StartData.startSignedIn(app, server, "chef@example.com", "Secret#123")).setup().get();
        // The wait ends only once the start-up profile fetch has set the pay-by-credit-card
        // preference, and the card form depends on it.
        Backend.await(() -> PreferenceUtil.getPayByCreditCard(app));
        JsonObject cart = new JsonObject(), lines = new JsonObject();
        cart.addProperty("owner", "chef@example.com");
        lines.addProperty(SOUP, 2);
        cart.add("lines", lines);
        // The cart's owner must match the signed-in user. One test later changes the owner to make
        // the shop refuse the payment.
        server.carts.put("cart-1", cart);
        PreferenceUtil.setCartId(app, "cart-1");
        // Checkout trade partner and child trade partner ids. The order detail test expects the
        // trade-partner block that these lead to.
        PreferenceUtil.setTradePartnerIdForCheckout(app, "117");
        PreferenceUtil.setChildTradePartnerIdForCheckout(app, "1171"); // Metro Turkiye's Istanbul branch
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Saves what the details and delivery steps would have stored, builds CheckoutActivity with a
     * two-item cart bundle under "CART", then calls getMyDetailsForCheckout and goToMyPayment in
     * that order. It returns once CURRENT_FRAGMENT names the payment fragment and the card number
     * field exists.
     */
    private CheckoutActivity paymentStep() throws Exception {
        com.raldeto.webshop.models.CheckoutMyDetailsModel d = new com.raldeto.webshop.models.CheckoutMyDetailsModel();
        d.setFirstName("Anna");
        d.setTradePartnerId("117");
        d.setTradePartnerAccountNumber("A-1");
        PreferenceUtil.setCheckoutMyDetailsModel(app, d);
        PreferenceUtil.setAccountNumberForCheckout(app, "A-1");
        com.raldeto.webshop.user.Address address = new com.raldeto.webshop.user.Address();
        address.setCompanyName("Lokanta Anna");
        address.setLine1("12");
        address.setLine2("Istiklal Caddesi");
        address.setPostalCode("34430");
        address.setTown("Istanbul");
        // the calendar's form of a day it offers
        String day = java.time.LocalDate.now().plusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        // The delivery model carries the address, the day three days from now and a true flag. The
        // order detail screen later prints this address.
        PreferenceUtil.setCheckoutDeliveryModel(app, new com.raldeto.webshop.models.CheckoutAddressDetails(address, null, "", day, true));
        GetCartSifuResponse cart = new com.google.gson.Gson().fromJson(
                "{\"visitorReferenceId\":\"cart-1\",\"totalItemCount\":2,\"cartTotalPrice\":1074,\"lineItems\":[]}", GetCartSifuResponse.class);
        Bundle b = new Bundle();
        b.putSerializable("CART", cart);
        CheckoutActivity a = Robolectric.buildActivity(CheckoutActivity.class,
                new Intent(app, CheckoutActivity.class).putExtra("CART", b)).setup().get();
        a.getMyDetailsForCheckout(d);
        a.goToMyPayment(null);
        // Both conditions are needed, because CURRENT_FRAGMENT is static and may already say
        // payment from an earlier checkout before this activity's form is inflated.
        Backend.await(() -> "CheckoutPaymentFragment".equals(CheckoutActivity.CURRENT_FRAGMENT) && a.findViewById(R.id.card_number_et) != null);
        return a;
    }

    /** Places the order from the summary (ufs-tr: Hybris) and returns the order the server keeps. */
    private JsonObject placeOrder(CheckoutActivity a) throws Exception {
        // This click on the summary's next step submits the order, and the activity finishing
        // marks that checkout is done.
        a.nextStep.performClick();
        Backend.await(a::isFinishing);
        JsonObject o = server.hybrisOrders.get("chef@example.com").get(0).getAsJsonObject();
        assertEquals(SOUP, o.getAsJsonArray("entries").get(0).getAsJsonObject().get("product").getAsString());
        // The order code the server assigned must also be saved on the device as "currentOrderNo",
        // with an empty string as the default if it is missing.
        assertEquals(o.get("code").getAsString(), PreferenceManager.getDefaultSharedPreferences(app).getString("currentOrderNo", ""));
        return o.getAsJsonObject("paymentInfo");
    }

    /** Enters a new card on the payment step and goes on to the summary. */
    private CheckoutActivity payByCard(String number) throws Exception {
        CheckoutActivity a = paymentStep();
        // Waits for the payment-details request so that stored cards have loaded before the form
        // is filled. Otherwise their arrival could redraw the step after typing.
        Backend.await(() -> server.log.stream().anyMatch(l -> l.endsWith("/paymentdetails")));
        return payByCard(a, number);
    }

    private CheckoutActivity payByCard(CheckoutActivity a, String number) throws Exception {
        ((TextView) a.findViewById(R.id.name_on_card_et)).setText("Anna Kok");
        ((TextView) a.findViewById(R.id.card_number_et)).setText(number);
        ((TextView) a.findViewById(R.id.mm_et)).setText("12");
        ((TextView) a.findViewById(R.id.yy_et)).setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1 - 2000)); // next year, as the picker lists it
        ((TextView) a.findViewById(R.id.cvv_et)).setText("123");
        // The payment pager is measured and laid out by hand, because Robolectric runs no real
        // layout pass, so its pages get sizes before next step reads them.
        a.findViewById(R.id.viewpager).measure(480, 4000);
        a.findViewById(R.id.viewpager).layout(0, 0, 480, 4000);
        // Idling the main looper before and after the click lets posted form validation and the
        // fragment switch to the summary complete.
        shadowOf(Looper.getMainLooper()).idle();
        a.nextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** A card paid with "save card" is offered at the next checkout. */
    @Test
    public void newCardIsStoredAndLeadsToSummary() throws Exception {
        CheckoutActivity a = paymentStep();
        Backend.await(() -> server.log.stream().anyMatch(l -> l.endsWith("/paymentdetails")));
        // Tapping the save toggle before entering the card makes the card be kept for later
        // checkouts.
        a.findViewById(R.id.save_iv).performClick();
        a = payByCard(a, "4111 1111 1111 1111");
        CheckoutPaymentModel m = PreferenceUtil.getCheckoutPaymentModel(app);
        assertEquals("card", m.getPaymentMode());
        // The card number is stored without the spaces typed into the field.
        assertEquals("4111111111111111", m.getCardNumber());
        assertEquals("CheckoutSummaryFragment", CheckoutActivity.CURRENT_FRAGMENT);
        JsonObject paid = placeOrder(a);
        // The server receives the card masked except for its last four digits.
        assertEquals("************1111", paid.get("card").getAsString());
        assertEquals("Anna Kok", paid.get("accountHolderName").getAsString());
        // A second checkout started in the same test must now show exactly one stored card in the
        // card pager.
        CheckoutActivity next = paymentStep();
        androidx.viewpager.widget.ViewPager cards = next.findViewById(R.id.viewPager);
        Backend.await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        assertEquals(android.view.View.VISIBLE, cards.getVisibility());
    }

    /** A tap on the month field opens the month picker; the month tapped there shows in the field. */
    @Test
    public void monthIsPickedByTouchingTheMonthField() throws Exception {
        CheckoutActivity a = paymentStep();
        TextView month = a.findViewById(R.id.mm_et);
        UserTouch.tap(a, month);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("no month picker", picker instanceof AlertDialog && picker.isShowing());
        // The picker lists months in order, so list index 4 is the fifth month, "05".
        View may = ((AlertDialog) picker).getListView().getChildAt(4);
        assertEquals("05", ((TextView) may).getText().toString());
        int[] at = new int[2];
        may.getLocationInWindow(at);
        // Tap coordinates are the center of the row, in window coordinates taken from
        // getLocationInWindow.
        float x = at[0] + may.getWidth() / 2f, y = at[1] + may.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = picker.getWindow().getDecorView(); // the picker's own window takes the finger
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // a list picks its row once the press shows
        assertEquals("05", month.getText().toString());
    }

    /** The order history shows a placed order with the delivery address, account and points it was placed with; it ends the first-order offer. */
    @Test
    public void placedOrderShowsItsAddressAccountStatusAndPoints() throws Exception {
        placeOrder(payByCard("4111 1111 1111 1111"));
        // Screen 6 on the dashboard is the order history list, which must show just the one order
        // placed above.
        host.loadAnotherFragment(null, 6, false);
        Backend.await(() -> {
            androidx.recyclerview.widget.RecyclerView l = host.findViewById(R.id.rv_order_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 1;
        });
        androidx.recyclerview.widget.RecyclerView list = host.findViewById(R.id.rv_order_list);
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        UserTouch.tap(host, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_order_detail));
        // The detail activity starts asynchronously after the tap, so the intent is awaited before
        // it is replayed with buildActivity.
        Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        HybrishOrderHistoryDetailActivity detail = Robolectric.buildActivity(HybrishOrderHistoryDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The address lines come from the delivery model saved in paymentStep: the company on one
        // line, then line1, line2, postal code and town.
        assertEquals("Lokanta Anna\n12 Istiklal Caddesi 34430 Istanbul", ((TextView) detail.findViewById(R.id.txt_address_details)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.order_txt_all_details)).getText().toString().contains("A-1"));
        assertEquals(app.getString(R.string.str_processing), ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("22", ((TextView) detail.findViewById(R.id.tv_order_erned_loyalty)).getText().toString());
        assertEquals("Metro Turkiye\nIstanbul\n34000\n", ((TextView) detail.findViewById(R.id.txt_tradepartner_details)).getText().toString());
        // the home screen no longer takes the user for a first-time customer
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // "first_time_order" defaults to true when unset, so the wait ends only when a new
        // dashboard has written false after seeing the placed order.
        Backend.await(() -> !com.raldeto.webshop.CommerceApplicationBase.getBooleanFromSharedPreferences("first_time_order", true));
    }

    @Test
    public void cardTheShopRefusesShowsItsError() throws Exception {
        // This card number gets past the form but is refused by the shop when the order is placed
        // from the summary.
        CheckoutActivity a = payByCard("4111 1111 1111 1112");
        a.nextStep.performClick();
        Backend.await(() -> "Card number is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The progress overlay must be hidden again after the refusal, so the user is not left
        // waiting.
        assertEquals(android.view.View.GONE, a.relProgress.getVisibility());
    }

    /** The shop refusing the payment mode (the cart id kept on the device is another account's) ends the wait with a notice. */
    @Test
    public void refusedPaymentModeEndsTheWaitWithANotice() throws Exception {
        CheckoutActivity a = payByCard("4111 1111 1111 1111");
        // Giving the cart another owner after reaching the summary makes the shop refuse the
        // payment mode when next step is pressed.
        server.carts.get("cart-1").addProperty("owner", "other@example.com");
        a.nextStep.performClick();
        Backend.await(() -> a.relProgress.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.account_error_missing_fields_message), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // No order at all is stored for the user when the payment mode was refused.
        assertFalse(server.hybrisOrders.containsKey("chef@example.com"));
    }

    @Test
    public void chosenIbanIsStoredAsTransferPayment() throws Exception {
        CheckoutActivity a = paymentStep();
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewpager);
        // Pager page 1 is the money transfer page, and its list is expected to show two accounts
        // from the stub.
        pager.setCurrentItem(1);
        Backend.await(() -> {
            androidx.recyclerview.widget.RecyclerView l = a.findViewById(R.id.recyclerViewMoney);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 2;
        });
        pager.measure(480, 4000);
        pager.layout(0, 0, 480, 4000);
        androidx.recyclerview.widget.RecyclerView l = a.findViewById(R.id.recyclerViewMoney);
        l.measure(480, 4000);
        l.layout(0, 0, 480, 4000);
        // The first row's account is chosen, and next step then stores it as a transfer payment.
        l.findViewHolderForAdapterPosition(0).itemView.performClick();
        a.nextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CheckoutPaymentModel m = PreferenceUtil.getCheckoutPaymentModel(app);
        assertEquals("transfer", m.getPaymentMode());
        assertEquals("TR330006100519786457841326", m.getIban().getAccountNumber());
        assertEquals("CheckoutSummaryFragment", CheckoutActivity.CURRENT_FRAGMENT);
        // An admin panel code applied in the cart is reported as used once the order is placed.
        PreferenceUtil.setAppliedPromotion(app, new Gson().fromJson("{promocode:'WELCOME50',points:'50'}", PromoValidationResponse.class));
        server.appliedPromos.put("chef@example.com", "WELCOME50");
        assertEquals("TR330006100519786457841326", placeOrder(a).get("iban").getAsString());
        Backend.await(() -> server.usedPromos.containsKey("chef@example.com"));
        // The server's record of used codes for the user must be exactly the one code applied,
        // printed as a list.
        assertEquals("[WELCOME50]", server.usedPromos.get("chef@example.com").toString());
    }

    /** Back from the summary with the connection gone, the restored transfer row has no IBANs to pay with: next step stays put. */
    @Test
    public void restoredTransferRowWithoutIbansKeepsThePaymentStep() throws Exception {
        CheckoutActivity a = paymentStep();
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        Backend.await(() -> {
            androidx.recyclerview.widget.RecyclerView l = a.findViewById(R.id.recyclerViewMoney);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 2;
        });
        pager.measure(480, 4000);
        pager.layout(0, 0, 480, 4000);
        androidx.recyclerview.widget.RecyclerView l = a.findViewById(R.id.recyclerViewMoney);
        l.measure(480, 4000);
        l.layout(0, 0, 480, 4000);
        l.findViewHolderForAdapterPosition(0).itemView.performClick();
        a.nextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CheckoutSummaryFragment", CheckoutActivity.CURRENT_FRAGMENT);
        // Stopping the stub server before going back makes every request from the payment step
        // fail.
        Backend.stop(server);
        a.findViewById(R.id.tv_back).performClick();
        Backend.await(() -> "CheckoutPaymentFragment".equals(CheckoutActivity.CURRENT_FRAGMENT) && a.findViewById(R.id.recyclerViewMoney) != null);
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        a.nextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no account to pay with, checkout stays on the payment fragment instead of moving on
        // to the summary.
        assertEquals("CheckoutPaymentFragment", CheckoutActivity.CURRENT_FRAGMENT);
    }
}
