package com.raldeto.webshop.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.SplashScreenActivity;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.robolectric.Robolectric;

import webshop.stub.StubServer;

/** Test helpers of the start area: caches the stub's country list, starts the app, finds list rows by text. */
public final class StartData {
    private StartData() {
    }

    /** Caches the stub's country/language JSON as the splash does. */
    public static void cacheCountries(Context context, StubServer server) throws Exception {
        try (InputStream in = new URL(server.url() + "/api/v2/get-all-country-language").openStream()) {
            PreferenceUtil.saveLanguagesObjectPref(context, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The row of the list whose text view textId shows text, or null. */
    public static View row(RecyclerView list, int textId, String text) {
        list.measure(480, 8000);
        list.layout(0, 0, 480, 8000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && ((TextView) h.itemView.findViewById(textId)).getText().toString().equals(text)) {
                return h.itemView;
            }
        }
        return null;
    }

    /** Launches the splash as the launcher does and returns the first screen it starts. */
    public static Intent launch(Application app) throws Exception {
        Robolectric.buildActivity(SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Starts the app again for a registered user who signed in before (the e-mail and the encrypted password kept as
     * the sign-in keeps them; the country, site and language stored): the splash's first-launch calls run and the
     * screen they open is returned.
     */
    public static Intent startSignedIn(Application app, StubServer server, String email, String password) throws Exception {
        AndroidKeyStoreStandIn.install();
        JsonObject u = server.users.computeIfAbsent(email, k -> new JsonObject());
        u.addProperty("email", email);
        u.addProperty("password", password);
        PreferenceUtil.setEmailPref(app, email);
        PreferenceUtil.setAuthKey(app, CipherUtil.saveKey(password));
        CommerceApplication.saveUserInformation(app, new UserInformation(email, "refresh"), email, "");
        return launch(app);
    }
}
