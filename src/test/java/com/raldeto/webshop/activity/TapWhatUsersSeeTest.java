/*
 * Checks, under Robolectric with native graphics, that a tap on visible text on four screens of a
 * Dutch install reaches the right handler. setUp starts the stub backend and stores the nl
 * country, language and site preferences. Each test adds the user or feature preferences it needs
 * before building its activity. UserTouch finds text, taps it and saves screenshots, and
 * Backend.await holds a test until lists loaded from the stub server have items. After each tap
 * the tests check selection state, visibility, finishing or the next activity started.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.feature.chefsrewards.ChefRewardsFAQActivity;
import com.raldeto.webshop.models.featurelist.EnabledFeatureModel;
import com.raldeto.webshop.models.CheckoutMyDetailsModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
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
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import webshop.stub.StubServer;

/**
 * On a Dutch install: the sign-up's age tick, a reward row and the back icon, an FAQ
 * question and the delivery date row each take a tap on the words a user sees (touch events at the
 * centre of the text on a 480x800 window).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TapWhatUsersSeeTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = Backend.start();
        PreferenceUtil.setCountryCode(app, "nl");
        // Default language, current language, site code and site id are all set, so screens that
        // read any of them see the same Dutch site.
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setSiteCode(app, "ufs-nl");
        PreferenceUtil.setSiteId(app, "ufs-nl");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /** A Dutch sign-up without the age tick tells the user so, and a tap on that message ticks it. */
    @Test
    public void signUpShowsTheMissingAgeTickAndTakesItOnTheMessage() throws Exception {
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The message comes from resources rather than a literal, so the check follows the text
        // the app shows; it must be absent before any sign-up attempt.
        String ageMessage = app.getString(R.string.signup_age_required);
        assertNull(UserTouch.shown(screen, ageMessage));
        // Tapping register without ticking the age box is what brings the message up.
        UserTouch.tap(screen, app.getString(R.string.register));
        UserTouch.png(screen, "signup-age-missing");
        assertNotNull(UserTouch.shown(screen, ageMessage));
        // The message itself is the tap target; afterwards the tick is selected, the message is
        // gone and the ordinary age label is shown again.
        UserTouch.tap(screen, ageMessage);
        assertTrue(screen.findViewById(R.id.age_iv).isSelected());
        assertNull(UserTouch.shown(screen, ageMessage));
        assertNotNull(UserTouch.shown(screen, app.getString(R.string.signup_age)));
    }

    /** From the reward categories, the "Products" row opens its rewards, a reward's name opens its detail, and "Back" leaves. */
    @Test
    public void rewardCategoryAndRowOpenAndBackLeaves() throws Exception {
        PreferenceUtil.setUserId(app, "chef@example.com");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        // The intent action makes the dashboard open on the reward categories, which come from the
        // stub server, hence the wait for items.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, new Intent().setAction("loyalty_categories")).setup().get();
        RecyclerView categories = dashboard.findViewById(R.id.reward_catogories_recyclerView);
        Backend.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        UserTouch.tap(dashboard, "Products");
        // Under Robolectric the tap only records the intent it started, so the lister is built by
        // hand from that intent.
        RewardListerActivity lister = Robolectric.buildActivity(RewardListerActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView rewards = lister.findViewById(R.id.recyclerview_allRewards_Items);
        Backend.await(() -> rewards.getAdapter().getItemCount() > 0);
        UserTouch.png(lister, "reward-lister");
        // The row is found by the reward name the stub server supplies, and tapping it must start
        // LoyaltyDetailActivity.
        UserTouch.tap(lister, "Products reward 3");
        Intent detail = shadowOf(lister).getNextStartedActivity();
        assertEquals(LoyaltyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Back is matched through its string resource and must finish the lister.
        UserTouch.tap(lister, app.getString(R.string.back));
        assertTrue(lister.isFinishing());
    }

    /** A tap on an FAQ question opens its answer. */
    @Test
    public void faqQuestionOpensItsAnswer() throws Exception {
        ChefRewardsFAQActivity screen = Robolectric.buildActivity(ChefRewardsFAQActivity.class).setup().get();
        RecyclerView questions = screen.findViewById(R.id.recyclev_chefs_faq_questions);
        Backend.await(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        // findViewHolderForAdapterPosition only returns holders for rows that have been laid out,
        // so layout runs before the first row is read.
        UserTouch.layout(screen);
        RecyclerView.ViewHolder first = questions.findViewHolderForAdapterPosition(0);
        String question = ((TextView) first.itemView.findViewById(R.id.t_item_chefs_faq_qus)).getText().toString();
        // Answers start hidden, so the isShown check after the tap proves the tap expanded this
        // question.
        assertFalse(first.itemView.findViewById(R.id.t_item_chefs_faq_ans).isShown());
        UserTouch.tap(screen, question);
        UserTouch.png(screen, "faq-open");
        // The holder is looked up again, so the check reads the row as it stands after the tap.
        assertTrue(questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.t_item_chefs_faq_ans).isShown());
    }

    /** On the delivery step, a tap on "Select a delivery date" opens the calendar. */
    @Test
    public void deliveryDateRowOpensTheCalendar() throws Exception {
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        // Trade partner 107 and a single enabled feature, built as deliveryDate with status "1",
        // are stored before the checkout screen reads its preferences.
        PreferenceUtil.setTradePartnerId(app, 107);
        EnabledFeatureModel deliveryDate = new EnabledFeatureModel();
        deliveryDate.setFeatureID(14);
        deliveryDate.setStatus("1");
        PreferenceUtil.setEnabledFeatures(app, Collections.singletonList(deliveryDate));
        // A minimal cart parsed with Gson, with no line items but non-zero totals, goes into a
        // Bundle under CART, which is itself put in the intent under CART.
        GetCartSifuResponse cart = new com.google.gson.Gson().fromJson(
                "{\"visitorReferenceId\":\"cart-1\",\"totalItemCount\":2,\"cartTotalPrice\":1074,\"lineItems\":[]}", GetCartSifuResponse.class);
        Bundle b = new Bundle();
        b.putSerializable("CART", cart);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, new Intent(app, CheckoutActivity.class).putExtra("CART", b)).setup().get();
        CheckoutMyDetailsModel details = new CheckoutMyDetailsModel();
        details.setFirstName("Anna");
        details.setLastName("Kok");
        details.setTradePartnerId("107");
        // The details are handed to the activity directly instead of being entered on the details
        // step; draining the main looper afterwards lets the delivery step settle before the
        // screenshot and tap.
        checkout.getMyDetailsForCheckout(details);
        shadowOf(Looper.getMainLooper()).idle();
        UserTouch.png(checkout, "checkout-delivery");
        UserTouch.tap(checkout, app.getString(R.string.select_delivery_date));
        // Tapping the date row text must start CalendarViewActivity.
        assertEquals(CalendarViewActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }
}
