/*
 * Handles push tokens and incoming push messages. onNewToken reports the install to the admin
 * panel until that report succeeds, and stores each new token. onMessageReceived hands a chat
 * message to ChatActivity by broadcast when that activity is current. Otherwise it builds a system
 * notification whose tap target depends on login state and the message's action. Every received
 * message also sends a "Push Notification" screen-view hit. titleName, actionName, code and nId
 * are set in onMessageReceived and read later by sendNotification and addAllData, so they must be
 * assigned before those calls.
 */
package com.raldeto.webshop.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CountrySelectionActivity;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.feature.chat.ChatActivity;
import com.raldeto.webshop.feature.chat.model.ChatDataModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.util.HashMap;

public class AppFirebaseMessagingService  extends FirebaseMessagingService {


    private final static String TAG = "AppFirebaseMessagingService";
    /**
     * Copied from the latest non-chat message's data and read when the notification intent is
     * built; a chat message sets only actionName.
     */
    String titleName = null, actionName = null, code = null;
    private String nId = null;
    int notificationCount;
    private String firebaseToken = "";
    /**
     * Click action value that marks a message as a chat message.
     */
    private static String ACTION_CLICK_CHAT = ".feature.chat.ChatActivity";
    /**
     * Chat data parsed from the latest chat message; read by the broadcast and by the chat
     * notification intent.
     */
    private ChatDataModel dataModel;

    private Tracker mTracker;

    @Override
    public void onNewToken(String s) {
        firebaseToken = s;
        LogUtil.e("Firebase Token: ", s);
        // The install is reported while the flag is "false"; only a successful report sets it to
        // "true", so later tokens retry after a failure.
        if (PreferenceUtil.getAppInstalledNotificationPref(this.getApplicationContext()).equals("false")) {
            sendInstallSuccessNotification();

            // The stored token is read before it is overwritten below, so the empty check tells
            // whether any token was saved before; Adjust is set up only then, and only for country
            // code tr.
            if (PreferenceUtil.getFirebaseToken(this).isEmpty() && PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr")) {
                Adjust.setPushToken(s, this);

                AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
                config.setAppSecret(1L, 0L, 0L, 0L, 0L);
                Adjust.onCreate(config);
            }
        }
        PreferenceUtil.setFirebaseToken(this, s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTag() != null) {
            // The tag must be a decimal integer; Integer.parseInt throws NumberFormatException for
            // any other text.
            notificationCount = Integer.parseInt(remoteMessage.getNotification().getTag());
        }
        // A message without a data payload builds no notification; only the analytics hit below is
        // sent.
        if (remoteMessage.getData().size() > 0) {

            if (remoteMessage.getNotification() != null && ACTION_CLICK_CHAT.equals(remoteMessage.getNotification().getClickAction())) {
               // need to send broadcast to active activity
                HashMap<String, String> myHash;
                // getData() is typed as a Map, so it is cast when it already is a HashMap and
                // copied into one otherwise, because UIUtils.getDataModel and updateMyActivity
                // take a HashMap.
                if (remoteMessage.getData() instanceof HashMap) {
                    myHash = (HashMap<String, String>) remoteMessage.getData();
                } else {
                    myHash = new HashMap<String, String>(remoteMessage.getData());
                }
                Activity activity = ((CommerceApplication) getApplicationContext()).getCurrentActivity();
                dataModel = UIUtils.getDataModel(myHash);

                // With ChatActivity in front the message goes to it by broadcast and no
                // notification is shown; otherwise the message text becomes a notification titled
                // with the app name.
                if (activity instanceof ChatActivity) {
                    updateMyActivity(myHash);
                } else {
                    String text = remoteMessage.getData().get("message");
                    actionName ="chat_screen";
                    sendNotification(text, getString(R.string.app_name), "chat_screen");
                }
            } else {
                titleName = remoteMessage.getData().get("button_title");
                actionName = remoteMessage.getData().get("action");
                code = remoteMessage.getData().get("code");
                nId = remoteMessage.getData().get("nid");
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                // Body, title and click action come from the notification part and are all null
                // for a data-only message.
                sendNotification(notification != null ? notification.getBody() : null, notification != null ? notification.getTitle() : null,
                        notification != null ? notification.getClickAction() : null);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("Screen Name","Push Notification");
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
        mTracker.setScreenName("Push Notification");


        // The hit carries the stored user id as the custom dimension AppConstants.USER_ID.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this)).build());


    }

    private void sendNotification(String body, String title, String clickAction) {
        LogUtil.d(TAG, "START of sendNotification");
        // importance is used only for the channel, which is created only from API 26, where it is
        // always IMPORTANCE_HIGH.
        int importance = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH;
        }
        Intent intent=null;
        NotificationChannel channel=null;
        // The builder and the channel share the id "666"; the channel is registered just before
        // notify.
        String channel_id="666";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(channel_id, "c1", importance);
        }
        // If user is logged in then on click open Chat or Dashboard activity
        if(CommerceApplication.isUserLoggedIn(getApplicationContext())) {
            // Logged-in users go to ChatActivity for chat messages, with the segment id from
            // dataModel, and to DashboardActivity with all message fields otherwise.
            if("chat_screen".equals(actionName)) {
                intent = new Intent(this, ChatActivity.class);
                intent.putExtra("is_clicked_from_notification", true);
                intent.putExtra("segment_id", dataModel.getSeg_id());
            } else {
                // cas to dashboard
                intent = new Intent(this, DashboardActivity.class);
                addAllData(intent);
            }
        } else {
            // If user is not logged in
            switch (actionName == null ? "" : actionName) {
                case "first_screen":
                    // Case to country select activity
                    PreferenceUtil.setAppInstalledNotificationPref(getApplicationContext(), "true");
                    intent = new Intent(this, CountrySelectionActivity.class);
                    addAllData(intent);
                    break;
                case "home_screen":
                    // Case to login if country is neither Turkey nor a non-DACH country
                    if(!(PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr") || CountryUtils.isNonDachCountry(this))) {
                        intent = new Intent(this, LoginActivity.class);
                        addAllData(intent);
                    } else {
                        intent = new Intent(this, DashboardActivity.class);
                        addAllData(intent);
                    }
                    break;
                case "tp_banner_category":
                case "tp_banner_subcategory":
                case "product_detail_screen":
                case "order_detail_screen":
                    // Case to Dashboard for given scenarios
                    intent = new Intent(this, DashboardActivity.class);
                    addAllData(intent);
                    break;
                default:
                    // Case to login activity
                    intent = new Intent(this, LoginActivity.class);
                    addAllData(intent);
                    break;
            }
        }
        // titleName is set on every intent, including the chat one that addAllData does not fill.
        intent.putExtra("titleName", titleName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Chat notifications share one request code, so the latest extras replace earlier ones.
        // Other notifications each get their own PendingIntent. FLAG_ONE_SHOT lets each be used
        // only once.
        int requestCode = "chat_screen".equals(actionName) ? 5353534 : (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channel_id)
                        .setSmallIcon(R.drawable.app_logo)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(body))
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (notificationManager != null && (channel != null))) {
            notificationManager.createNotificationChannel(channel);
        }
        if (notificationManager != null) {
            // Chat notifications reuse id 5353535, so a new one replaces the one shown; the others
            // take the truncated current time as id and stack.
            if("chat_screen".equals(actionName)) {
                notificationManager.notify(5353535, notificationBuilder.build());
            } else {
                notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
            }
        }

    }

    /**
     * Sends the parsed chat model to receivers in this app's package registered for the action
     * com.my.app.onMessageReceived.
     */
    void updateMyActivity(HashMap<String, String> myHash) {
        Intent intent = new Intent();
        intent.putExtra("data_model", dataModel);
        intent.setAction("com.my.app.onMessageReceived");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);

    }


    /**
     * Copies the four message fields into the intent as extras and returns the same intent.
     */
    private Intent addAllData(Intent intent) {
        intent.putExtra("titleName", titleName);
        intent.putExtra("action", actionName);
        intent.putExtra("code", code);
        intent.putExtra("nid", nId);
        return intent;
    }

    /**
     * Sends the "app_installed" event with the current token, platform, OS release and device
     * model; a failure only logs, leaving the flag "false".
     */
    private void sendInstallSuccessNotification() {
        String os_version = String.valueOf(Build.VERSION.RELEASE);
        String model = Build.MODEL;

        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this.getApplicationContext(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                PreferenceUtil.setAppInstalledNotificationPref(getApplicationContext(), "true");
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d("SPLASHSCREEN", "Error: " + errorMessage);
            }
        });

        adminPanelApiInterface.sendInstallSuccessNotification("app_installed", firebaseToken, "Android", os_version, model);
    }

}
