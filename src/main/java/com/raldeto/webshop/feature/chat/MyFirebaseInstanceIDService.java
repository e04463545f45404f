/*
 * Handles Firebase Messaging token refreshes: it reads the current token through
 * FirebaseInstanceId, logs it, and passes it to sendRegistrationToServer.
 */
package com.raldeto.webshop.feature.chat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.raldeto.webshop.utils.LogUtil;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onNewToken(String s) {
        // The new token passed in as s is not used; the value is fetched again from
        // FirebaseInstanceId.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        LogUtil.d(TAG, "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        // TODO: Implement this method to send token to your app server.
    }
}
