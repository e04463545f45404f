/*
 * Refreshes the stored Sifu token in the background and keeps itself scheduled. Each handled
 * intent starts an asynchronous sign-in request and then sets an alarm that starts this service
 * again ten minutes later. The token is written to preferences only when the callback delivers
 * non-empty text; failures are only logged, and the next run tries again.
 */
package com.raldeto.webshop.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.apache.commons.lang3.StringUtils;

public class Abandoned_cart_IntentService extends IntentService {


    public Abandoned_cart_IntentService() {
        super("Abandoned_cart_IntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        // A null intent skips both the fetch and the reschedule, which ends the ten-minute cycle
        // until something starts the service again.
        if (workIntent != null) {
            if(getApplicationContext()!=null) {
                getSifuTokenInBackgroud();
            }

            LogUtil.d("AlarmManger", "alarm");
            PendingIntent pendingIntent;
            final int REQUEST_CODE = 234324243;

            // Reschedule this service to run again in 10 minutes
            Intent intent = new Intent(this, Abandoned_cart_IntentService.class);
            // The fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on
            // every run, so AlarmManager.set replaces any pending alarm for it instead of adding
            // another.
            pendingIntent = PendingIntent.getService(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // 10 * 60 * 1000 = 600000 ms from now; RTC_WAKEUP wakes the device when the alarm
            // fires.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (10 * 60 * 1000), pendingIntent);
        }
    }

    /**
     * Method for getting sifu token n background
     */
    private void getSifuTokenInBackgroud() {
        LogUtil.d("DASHBOARD-ACTIVITY", "getSifuTokenInBackgroud");
        SifuApiInterface sifuApi = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                String sifuToken = data.toString();
                if (StringUtils.isNotEmpty(sifuToken)) {
                    LogUtil.d("AlarmManger", "Sifu Token received");
                    PreferenceUtil.setSifuToken(getApplicationContext(), sifuToken);
                } else {
                    // Error, Sifu Token is empty:
                    LogUtil.d("DASHBOARD-ACTIVITY", "Sifu Token is Empty");
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d("SIFU-DASHBOARD-ACTIVITY", "error to generate sifuToken:" +errorMessage);
            }
        });
        // Uses the site code preference and makes no request when it or the country code is empty;
        // the next alarm tries again.
        if (!TextUtils.isEmpty(PreferenceUtil.getSiteCode(this))
                && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(this))) {
            sifuApi.callSignInApi(this, PreferenceUtil.getCountryCode(this), PreferenceUtil.getSiteCode(this));
        }
    }
}
