package com.raldeto.webshop.feature.chat;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import webshop.stub.StubServer;

/** The chat screen lists the user's chat groups from the history, and fetches the user's sales rep. */
@RunWith(RobolectricTestRunner.class)
public class ChatTypesTest {

    @Test
    public void listsGroupsFromHistory() throws Exception {
        StubServer server = Backend.start();
        ChatActivity activity = ChatTestUser.login(server, "chef@example.com");
        LinearLayout groups = activity.findViewById(R.id.layout_chat_types);
        Backend.await(() -> groups.getChildCount() == 1);
        Button group = groups.findViewById(7);
        assertEquals("Restaurants", group.getText().toString());
        Backend.await(() -> "2".equals(PreferenceUtil.getSalesRepIdPref(activity)));
    }

    /** The chat screen left before the history arrives: the late reply is dropped with the screen. */
    @Test
    public void leavingBeforeTheHistoryArrives() throws Exception {
        StubServer server = Backend.start();
        ChatTestUser.signIn(server, "chef@example.com");
        JsonObject history = new Gson().fromJson("{error:'false',data:{chat_history_of_userid:'1',"
                + "operatorChatHistory:[{seg_id:'7',seg_name:'Restaurants'}]}}", JsonObject.class);
        CountDownLatch left = Backend.answerLater(server, "GET /api/v2/get-opr-chat-history", history); // answers once the user has left
        Robolectric.buildActivity(ChatActivity.class).setup().pause().stop().destroy();
        left.countDown();
        Backend.await(() -> server.log.contains("GET /api/v2/get-opr-chat-history"));
        Backend.stop(server); // the reply reaches the main looper
    }
}
