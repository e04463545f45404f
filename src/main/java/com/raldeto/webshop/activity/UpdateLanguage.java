/*
 * Lists the languages offered for the user's saved country and hands them to an adapter that
 * handles the pick. The language catalogue is a JSON object stored in preferences. A
 * "last_activity" extra is passed on to the adapter. Cancel returns RESULT_CANCELED, and back
 * returns result code 1, restarting the screen first when preferences report a language change.
 */
package com.raldeto.webshop.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.NewLanguageUpdateAdapter;
import com.raldeto.webshop.models.GetAllCountrieLanguage;
import com.raldeto.webshop.models.Languages;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * UpdateLanguage use for the select language option screen.
 */
public class UpdateLanguage extends Activity {

    /**
     * Holds only the languages of countries whose code matches the saved country code, ignoring
     * case; it stays empty when the stored catalogue is missing.
     */
    ArrayList<Languages> languagesArrayList;
    /**
     * Refer the model of Language {@link GetAllCountrieLanguage}
     *
     */
    GetAllCountrieLanguage model;
    /**
     * Stays "" with no extras; when extras exist without this key, getStringExtra gives null.
     */
    private String lastActivity = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_update);
        // Portrait is locked only below API level 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getIntent().getExtras() != null) {
            lastActivity = getIntent().getStringExtra("last_activity");
        }
        initView();
    }


    private void initView() {

        model = new GetAllCountrieLanguage();
        Type listType = new TypeToken<GetAllCountrieLanguage>() {
        }.getType();
        languagesArrayList = new ArrayList<>();
        String json = PreferenceUtil.getLanguageObject(getApplicationContext());
        Gson gson = new Gson();
        model = gson.fromJson(json, listType);
        LogUtil.d("Pref---GetAllCountrieLanguage---", String.valueOf(model));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_location);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The null check covers a missing stored catalogue. Every matching country adds its
        // languages, so two entries with the same code would list both sets.
        if (model != null && model.getData() != null) {
            for (int i = 0; i < model.getData().getCountryList().size(); i++) {
                if (model.getData().getCountryList().get(i).getCountryCode().equalsIgnoreCase(PreferenceUtil.getCountryCode(getApplicationContext()))) {
                    languagesArrayList.addAll(model.getData().getCountryList().get(i).getLanguage());
                }
            }
        }
        recyclerView.setAdapter(new NewLanguageUpdateAdapter(this, languagesArrayList, lastActivity));
        ImageView imageView = findViewById(R.id.iv_cancel);
        imageView.setOnClickListener(view ->
        {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    /**
     * Restarts the current activity when the language has changed.
     */
    @Override
    public void onBackPressed() {
        // Result code 1 is set before super.onBackPressed(), which finishes this screen with that
        // code.
        setResult(1);
        if (PreferenceUtil.isLanguageChanged(getApplicationContext())) {
            restartActivity();
        }
        super.onBackPressed();
    }

    /**
     * Finishes and starts the same intent again, with both transitions set to 0 so the reload
     * shows no animation.
     */
    private void restartActivity() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }
}
