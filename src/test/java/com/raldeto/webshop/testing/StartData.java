package com.raldeto.webshop.testing;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import webshop.stub.StubServer;

/** Test helpers of the start area: caches the stub's country list and finds list rows by text. */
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
}
