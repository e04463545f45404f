/*
 * Helpers that sign a user in on the stub and on the device, and optionally open ChatActivity
 * afterwards.
 */
package com.raldeto.webshop.feature.chat;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.robolectric.Robolectric;

import webshop.stub.StubServer;

/** Test helper: a logged-in German chef of business type 7 "Restaurants", then the chat screen opened. */
final class ChatTestUser {
    private ChatTestUser() {
    }

    /**
     * Seeds the stub with a profile carrying business type 7 named "Restaurants", then stores the
     * email and user information locally; no activity is started, so callers control the
     * lifecycle.
     */
    static void signIn(StubServer server, String email) {
        JsonObject u = new JsonObject();
        u.addProperty("email", email);
        u.addProperty("first_name", "Chef");
        u.addProperty("country_code", "de");
        u.addProperty("bt_id", "7");
        u.addProperty("bt_name", "Restaurants");
        server.users.put(email, u);
        CommerceApplication app = (CommerceApplication) RuntimeEnvironment.getApplication();
        PreferenceUtil.setEmailPref(app, email);
        // The email is passed both as the user information and as its own argument, with empty
        // strings for the other two values.
        CommerceApplication.saveUserInformation(app, new UserInformation(email, ""), email, "");
    }

    /**
     * The sign-in must come first, because the activity is built and resumed right away with that
     * user in place.
     */
    static ChatActivity login(StubServer server, String email) {
        signIn(server, email);
        return Robolectric.buildActivity(ChatActivity.class).setup().get();
    }
}
