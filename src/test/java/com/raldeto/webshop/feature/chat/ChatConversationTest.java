/*
 * A Robolectric walk through the sales-rep chat: ChatTestUser signs a user in on a new stub and
 * opens ChatActivity, then the test waits for the rep id to be stored before it opens the rep
 * conversation. It checks that the history has loaded, sends two typed messages and confirms they
 * reach the stub's chat list. It ends by feeding a pushed reply straight into
 * AppFirebaseMessagingService and waiting for it to show in the open list.
 */
package com.raldeto.webshop.feature.chat;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.service.AppFirebaseMessagingService;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import webshop.stub.StubServer;

/** The sales-rep conversation shows the rep's history, two typed messages reach the rep and its pushed reply shows. */
@RunWith(RobolectricTestRunner.class)
public class ChatConversationTest {

    @Test
    public void sendsTwoMessagesAfterHistory() throws Exception {
        StubServer server = Backend.start();
        ChatActivity activity = ChatTestUser.login(server, "cook@example.com");
        // The rep button is only tapped after the rep id "2" is stored, so the conversation opens
        // with a known rep.
        Backend.await(() -> "2".equals(PreferenceUtil.getSalesRepIdPref(activity)));
        activity.findViewById(R.id.btn_chat_sales_rep).performClick();
        // The list view and its adapter appear only after the tap, so the wait covers both being
        // present.
        Backend.await(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount()); // day header + the rep's greeting
        EditText input = activity.findViewById(R.id.input);
        for (String text : new String[] {"Do you have cream?", "Two litres please"}) {
            input.setText(text);
            // Each message is typed into the input and sent with the floating button, one after
            // the other.
            activity.findViewById(R.id.fab).performClick();
        }
        List<JsonObject> chat = server.chats.get("cook@example.com");
        // The stub's chat holds four entries once both sends arrive: the two it had before and the
        // two just sent.
        Backend.await(() -> chat.size() == 4);
        assertEquals("Two litres please", chat.get(3).get("message").getAsString());
        // The sent message carries seg_id "0", the same value the pushed reply below uses.
        assertEquals("0", chat.get(3).get("seg_id").getAsString());
        // Four items: the day header, the greeting and the two sent messages.
        assertEquals(4, list.getAdapter().getItemCount());

        // The rep's reply pushed while the chat is in front reaches it through its receiver.
        Bundle push = new Bundle();
        push.putString("gcm.notification.e", "1");
        push.putString("gcm.notification.click_action", ".feature.chat.ChatActivity");
        push.putString("message", "Yes, tomorrow");
        push.putString("seg_id", "0");
        // The service is created by Robolectric and given the message directly, so no Firebase
        // delivery takes part.
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        // A fifth item is the reply, added while the chat screen is in front.
        Backend.await(() -> list.getAdapter().getItemCount() == 5);
    }
}
