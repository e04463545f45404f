/*
 * Opens the city, business type and trade partner pickers with Robolectric, taps a row and checks
 * the result code and extras the picker sets, which is what the calling screen receives. setUp
 * stores a list of two Turkish cities in PreferenceUtil, and the business type tests store their
 * own list, so the pickers have known entries to show. The pick helper handles the tap and the
 * reading of the result for the simple cases. The personal-pricing test runs the whole round trip:
 * the dashboard, then the dialog, then the picker, and back to the dialog through receiveResult.
 * Rows are found by their visible text through StartData.row.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.models.CitiesTRModel;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.StartData;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import webshop.stub.StubServer;

/** The city, business type and trade partner pickers return the tapped entry. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "tr");
        PreferenceUtil.setSiteId(app, "ufs-tr");
        // Two cities are parsed with Gson into the model list the city picker shows: Istanbul with
        // parentIdList 117, Ankara with 118.
        List<CitiesTRModel> cities = new Gson().fromJson(
                "[{\"city\":\"Istanbul\",\"parentIdList\":[\"117\"]},{\"city\":\"Ankara\",\"parentIdList\":[\"118\"]}]",
                new TypeToken<List<CitiesTRModel>>() { }.getType());
        PreferenceUtil.setCityListTR(app, cities);
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Builds the picker from start and finds the row whose tv_recycler_tradepartner text equals
     * text. It clicks that row's layout_recycler_tradepartner container, asserts the result code
     * and returns the result extras. All three pickers passed here share these row ids, so one
     * helper serves them all.
     */
    private Bundle pick(Class<? extends android.app.Activity> picker, Intent start, int listId, String text, int resultCode) {
        android.app.Activity screen = Robolectric.buildActivity(picker, start).setup().get();
        RecyclerView list = screen.findViewById(listId);
        StartData.row(list, R.id.tv_recycler_tradepartner, text).findViewById(R.id.layout_recycler_tradepartner).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Each picker has its own result code: 1005 for the city, 1004 for the business type and
        // 20001 for the trade partner.
        assertEquals(resultCode, shadow.getResultCode());
        return shadow.getResultIntent().getExtras();
    }

    @Test
    public void cityPickerReturnsTheCity() {
        Bundle result = pick(CitySelection.class, new Intent(app, CitySelection.class), R.id.recycler_city, "Ankara", 1005);
        // The city name sits one bundle deeper, inside key_city_bundle_data.
        assertEquals("Ankara", result.getBundle("key_city_bundle_data").getString("key_city_name"));
    }

    private void storeBusinessTypes() {
        // Codes and names differ, so the test can tell whether the picker returns the code or the
        // name of the tapped row.
        List<BusinessList> types = new Gson().fromJson("[{\"businessCode\":\"R1\",\"businessName\":\"Restaurant\"},{\"businessCode\":\"H1\",\"businessName\":\"Hotel\"}]",
                new TypeToken<List<BusinessList>>() { }.getType());
        PreferenceUtil.setBusinessTypeList(app, types);
    }

    @Test
    public void businessTypePickerReturnsTheType() {
        storeBusinessTypes();
        Bundle result = pick(BusinessTypeSelection.class, new Intent(app, BusinessTypeSelection.class), R.id.recycler_business, "Hotel", 1004);
        // Tapping the row shown as Hotel returns its code H1.
        assertEquals("H1", result.getBundle("key_business_bundle_data").getString("key_business_id"));
    }

    /** My account sends the user's type: its row is the ticked one. */
    @Test
    public void businessTypePickerTicksTheCurrentType() {
        storeBusinessTypes();
        // key_business_name carries the name of the user's current type; the picker ticks the row
        // with that name.
        android.app.Activity screen = Robolectric.buildActivity(BusinessTypeSelection.class,
                new Intent(app, BusinessTypeSelection.class).putExtra("key_business_name", "Hotel")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_business);
        assertEquals(View.VISIBLE, StartData.row(list, R.id.tv_recycler_tradepartner, "Hotel").findViewById(R.id.cb_recycler_tradepartner).getVisibility());
        assertEquals(View.GONE, StartData.row(list, R.id.tv_recycler_tradepartner, "Restaurant").findViewById(R.id.cb_recycler_tradepartner).getVisibility());
    }

    /**
     * From the personal-pricing dialog a Turkish user is offered the partners of their trade partner's city, which the
     * home screen stores from the Hybris profile after the app started.
     */
    @Test
    public void personalPricingOffersThePartnersOfTheUsersCity() throws Exception {
        PreferenceUtil.setLanguagesPref(app, "tr");
        PreferenceUtil.setUserId(app, "u1");
        // The server gets a Turkish user and one default trade partner whose branch is in
        // Istanbul; the dashboard should store that city.
        server.users.put("chef@example.com", new Gson().fromJson("{firstName:'Ayse',site:'ufs-tr'}", JsonObject.class));
        server.userTradePartners.put("chef@example.com", new Gson().fromJson("[{id:'1',isDefault:true,parentTradePartnerId:'117',tradePartnerId:'1171',"
                + "clientNumber:'C-7',parentTradePartner:{name:'Metro Turkiye'},tradePartner:{name:'Metro Turkiye Istanbul',city:'Istanbul'}}]", JsonArray.class));
        // StartData.startSignedIn builds the start intent for a signed-in user against this
        // server, and setup runs the dashboard's start-up requests.
        Robolectric.buildActivity(DashboardActivity.class, StartData.startSignedIn(app, server, "chef@example.com", "Secret#123")).setup();
        // The city has to be stored before the dialog opens, because the offered partners depend
        // on it.
        Backend.await(() -> "Istanbul".equals(PreferenceUtil.getTradePartnerCity(app)));
        BusinessDialogActivity dialog = Robolectric.buildActivity(BusinessDialogActivity.class).setup().get();
        Intent[] start = new Intent[1];
        // Clicks again and again until the list in the started picker's intent includes the
        // expected partner, since early clicks may see a list that is not yet loaded.
        Backend.await(() -> {
            dialog.findViewById(R.id.trade_partner_selector).performClick();
            // getNextStartedActivityForResult removes the recorded start, so each round reads the
            // intent of its own click.
            start[0] = shadowOf(dialog).getNextStartedActivityForResult().intent;
            return start[0].getBundleExtra("TradePartnerBundle").getString("TradeParnterList").contains("Bizim Toptan");
        });
        // Bizim Toptan's head office is in Ankara; its Istanbul branch puts it on an Istanbul user's list
        SelectTradePartner picker = Robolectric.buildActivity(SelectTradePartner.class, start[0]).setup().get();
        UserTouch.tap(picker, "Bizim Toptan");
        assertEquals(20001, shadowOf(picker).getResultCode());
        // The picker's result is handed to the dialog by hand, because Robolectric does not
        // deliver results between separately built activities.
        shadowOf(dialog).receiveResult(start[0], 20001, shadowOf(picker).getResultIntent());
        assertEquals("Bizim Toptan", ((TextView) dialog.findViewById(R.id.input_trade_partner)).getText().toString());
    }

    @Test
    public void tradePartnerPickerOffersTheCitysPartners() throws Exception {
        String partners;
        // The partner list is fetched from the server over HTTP and passed unchanged as the
        // TradeParnterList string the picker parses.
        try (InputStream in = new URL(server.url() + "/ecom/tradepartners?siteCode=ufs-tr").openStream()) {
            partners = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Bundle bundle = new Bundle();
        bundle.putString("TradeParnterList", partners);
        // The city name passed in makes the picker offer Ankara's partners.
        bundle.putString("key_city_name", "Ankara");
        Intent start = new Intent(app, SelectTradePartner.class).putExtra("TradePartnerBundle", bundle);
        Bundle result = pick(SelectTradePartner.class, start, R.id.recycler_business, "Bizim Toptan", 20001);
        // The returned id 118 is the same value as Ankara's parentIdList entry stored in setUp.
        assertEquals(118, result.getBundle("key_tradepartner_bundle_data").getInt("key_tradepartner_id"));
    }
}
