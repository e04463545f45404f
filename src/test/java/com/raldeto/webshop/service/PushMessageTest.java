/*
 * Feeds RemoteMessage objects to AppFirebaseMessagingService.onMessageReceived and inspects what
 * the NotificationManager then holds. push() builds a message bundle with a fixed title and body,
 * a click action and key-value data pairs. The first test sends a chat push and a product push for
 * a signed-in user and follows each notification's content intent to its screen and extras. The
 * second test sends a bundle with only data keys, expecting exactly one notification whose intent
 * carries the action.
 */
package com.raldeto.webshop.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.feature.chat.ChatActivity;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A chat push and a product push each show a notification whose tap opens the right screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The data varargs are read as key, value pairs, so push("", "code", "P-1") stores code as
     * P-1; an odd count would index past the end of the array.
     */
    private static RemoteMessage push(String clickAction, String... data) {
        Bundle b = new Bundle();
        // The keys prefixed with gcm.notification. form the message's notification part, which
        // Firebase reads for the title, body and click action.
        b.putString("gcm.notification.e", "1");
        b.putString("gcm.notification.title", "Offer");
        b.putString("gcm.notification.body", "New prices");
        b.putString("gcm.notification.click_action", clickAction);
        for (int i = 0; i < data.length; i += 2) {
            b.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(b);
    }

    @Test
    public void notificationsOpenChatAndDashboard() {
        CommerceApplication app = (CommerceApplication) RuntimeEnvironment.getApplication();
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        // The user is saved as signed in before either push arrives.
        CommerceApplication.saveUserInformation(app, new UserInformation("chef@example.com", ""), "chef@example.com", "");
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(push(".feature.chat.ChatActivity", "message", "Your order is ready", "seg_id", "7"));
        // The chat notification is looked up by the fixed id 5353535.
        Notification chat = shadowOf(nm).getNotification(5353535);
        assertEquals("Your order is ready", shadowOf(chat).getContentText().toString());
        Intent open = shadowOf(chat.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // The seg_id data value must reach the opened intent as the segment_id extra.
        assertEquals("7", open.getStringExtra("segment_id"));

        service.onMessageReceived(push("", "action", "product_detail_screen", "code", "P-1", "button_title", "Shop"));
        Notification other = null;
        // The product notification's id is not fixed here, so it is found as any posted
        // notification other than the chat one.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (n != chat) {
                other = n;
            }
        }
        assertEquals("New prices", shadowOf(other).getContentText().toString());
        Intent dash = shadowOf(other.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), dash.getComponent().getClassName());
        // The product code from the data must reach the dashboard intent unchanged.
        assertEquals("P-1", dash.getStringExtra("code"));
    }

    /** A push that carries only data, with no notification part, still shows its notification. */
    @Test
    public void dataOnlyPushShowsANotification() {
        CommerceApplication app = (CommerceApplication) RuntimeEnvironment.getApplication();
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle b = new Bundle();
        b.putString("action", "home_screen");
        b.putString("button_title", "Shop");

        service.onMessageReceived(new RemoteMessage(b));
        // The data-only push must post exactly one notification.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Intent open = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("home_screen", open.getStringExtra("action"));
    }
}
