/*
 * Each test builds one legal page activity for the Swiss site in French and reads the last URL
 * loaded into its WebView, through Robolectric's shadow, which records loadUrl calls. Two tests
 * check full URLs built from the site and language; the others check only the page's path ending.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each legal page loads its page for the stored site and language. */
@RunWith(RobolectricTestRunner.class)
public class LegalPagesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // No server is started, because only the URL handed to the WebView is checked, not its
        // content.
        PreferenceUtil.setCountryCode(app, "ch");
        PreferenceUtil.setSiteId(app, "ufs-ch");
        PreferenceUtil.setLanguagesPref(app, "fr");
    }

    /**
     * Every page is expected to use the same WebView id, t_terms_condition_content; the helper
     * builds the activity fully and returns that view's last loaded URL.
     */
    private String loaded(Class<? extends Activity> page) {
        Activity screen = Robolectric.buildActivity(page).setup().get();
        return shadowOf((WebView) screen.findViewById(R.id.t_terms_condition_content)).getLastLoadedUrl();
    }

    @Test
    public void termsAndConditionsFollowSiteAndLanguage() {
        // The Swiss site with French gives the French path on the Swiss shop host.
        assertEquals("https://www.foodshop-ch.example/fr/conditions-generales-de-vente.html", loaded(TermsAndConditionActivity.class));
    }

    @Test
    public void privacyPolicyFollowsSiteAndLanguage() {
        // The country and language appear as path segments, here switzerland and french.
        assertEquals("https://www.privacy-notices.example/switzerland/french/privacy-notice/notice.html", loaded(PrivacyPolicyActivity.class));
    }

    @Test
    public void cookiesPageLoads() {
        assertTrue(loaded(Cookies.class).endsWith("cookie-policy.html"));
    }

    @Test
    public void personalDataProtectionPageLoads() {
        assertTrue(loaded(PersonalDataProtectionTR.class).endsWith("kisisel-verilerin-korunmasi.html"));
    }

    @Test
    public void chefRewardsTermsPageLoads() {
        assertTrue(loaded(TermsAndConditionFromChef.class).endsWith("chef-rewards/terms-conditions.html"));
    }
}
