/*
 * Shows one chat thread for the segment given in the fragment's arguments, lets the user send
 * replies, and appends messages that arrive while it is on screen. onCreateView reads the
 * arguments and binds views. onActivityCreated then sets up the list, requests stored history when
 * a segment id is present, adds any message carried in the host activity's intent, and wires the
 * send button. History is filtered to this segment and split into day groups, each led by a date
 * header row. New messages, whether typed or received by broadcast, go through addMessages, which
 * appends to the shared messages list and rebuilds the adapter.
 */
package com.raldeto.webshop.feature.chat;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.feature.chat.model.ChatDataModel;
import com.raldeto.webshop.feature.chat.model.ChatOldMessageResponse;
import com.raldeto.webshop.feature.chat.model.ChatToSalesRepRequestBody;
import com.raldeto.webshop.feature.chat.model.ChatToSalesRepResponseModel;
import com.raldeto.webshop.feature.chat.model.OperatorChatHistory;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChatFragment extends Fragment {

    private static final String TAG = ChatFragment.class.getSimpleName();
    /**
     * Holds the server-bound reply only through the input field; this field itself is never
     * assigned.
     */
    private String message;
    private TextView tv_user_name, chat_header;
    private MessageAdapter adapter;
    private EditText input;
    private FloatingActionButton fab;
    private List<ChatDataModel> messages;
    private RecyclerView recyclerView;
    /**
     * Day keys that already have a header row; it lives on the fragment, so a day gets at most one
     * header even if history is loaded twice.
     */
    private List<String> dateRegisteredList;
    private MyBroadcastReceiver receiver;
    private CommerceApplication mCommerceApp;
    private String segmentId;
    private RelativeLayout layout_user_name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        input = (EditText) view.findViewById(R.id.input);
        chat_header = (TextView) view.findViewById(R.id.chat_header);
        layout_user_name = (RelativeLayout) view.findViewById(R.id.layout_user_name);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        dateRegisteredList = new ArrayList<>();
        // An arguments Bundle must be attached before the fragment is shown, since getInstance
        // sets none; a missing segment_id skips history loading and leaves seg_id unset in
        // outgoing requests.
        segmentId = getArguments().getString("segment_id");
        String tempSegName = getArguments().getString("segment_name");
        // An empty or absent name keeps the header text from the layout, which is what happens
        // when the sales-rep entry passes an empty name.
        if (tempSegName != null && !StringUtils.isEmpty(tempSegName)) {
            chat_header.setText(tempSegName);
        }
        fab.setImageResource(android.R.drawable.ic_menu_send);


        return view;
    }

    /**
     * Returns a bare fragment; the caller is expected to add the segment_id and segment_name
     * arguments.
     */
    public static ChatFragment getInstance() {
        ChatFragment chatFragment = new ChatFragment();
        return chatFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume is called...!!!");
        // The broadcast delivers a single ChatDataModel under the "data_model" extra, read by
        // MyBroadcastReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.my.app.onMessageReceived");
        // Only the "com.my.app.onMessageReceived" action is accepted, and other apps cannot
        // deliver to it: from Android 13 on the receiver is not exported, below that it takes only
        // senders holding this app's signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, intentFilter, getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts are turned into list rows only
        // while the fragment is resumed.
        getActivity().unregisterReceiver(receiver);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d("ChatActivity", "token-->" + FirebaseInstanceId.getInstance().getToken());
        // Created here because onActivityCreated runs before the first onResume, which registers
        // this instance.
        receiver = new MyBroadcastReceiver();
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // Fills the list from the bottom so the newest rows sit next to the input field, as in a
        // typical chat view.
        llm.setStackFromEnd(true);
        recyclerView.setLayoutManager(llm);
        if (segmentId != null) {
            // Segment "0" is passed by the sales-rep entry, so that chat loads the history rows
            // whose seg_id is "0".
            loadAllOldMessages();
        }
        // loadOldMessages appends into this list, so it must exist before the history callback
        // runs.
        messages = new ArrayList<>();
        // The cast requires the application object to be a CommerceApplication.
        mCommerceApp = (CommerceApplication) getActivity().getApplicationContext();
        showNewMessagesFromNotification();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is ignored; whitespace-only text is still added
                // and sent.
                if (!input.getText().toString().isEmpty()) {
                    ChatDataModel chatDataModel = new ChatDataModel();
                    chatDataModel.setMessage(input.getText().toString());
                    // A false server flag makes MessageAdapter render the row as outgoing.
                    chatDataModel.setChatMessageFromServer(false);
                    Date c = Calendar.getInstance().getTime();
                    // Uses the same pattern-style timestamp the history rows carry, so
                    // UIUtils.inputToOutput can format both for display.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String formattedDate = df.format(c);
                    chatDataModel.setDate(formattedDate);
                    addMessages(chatDataModel);

                    // Without a stored sales-rep id the message is only shown locally and no
                    // request is made.
                    if (PreferenceUtil.getSalesRepIdPref(getActivity()) != null && !StringUtils.isEmpty(PreferenceUtil.getSalesRepIdPref(getActivity()))) {
                        sendMsgToSalesRep(input.getText().toString());
                    }
                    // Cleared only after the text has been read for both the local row and the
                    // request.
                    input.setText("");
                    UIUtils.hideKeyboard(getActivity());
                }
            }
        });

    }

    /**
     * Fetches the full chat history for the stored e-mail; only a response whose error field is
     * the string "false" reaches loadOldMessages.
     */
    private void loadAllOldMessages() {
        LogUtil.d("ChatActivity", "showAllOldMessages()::");
        new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (data != null && data instanceof ChatOldMessageResponse) {
                    ChatOldMessageResponse model = (ChatOldMessageResponse) data;
                    LogUtil.d(TAG, "sendMsgToSalesRep" + model.getData());
                    if (model.getError().equals("false")) {
                        loadOldMessages(model.getData().getOperatorChatHistory(), model.getData().getChat_history_of_userid());
                    }
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {

            }
        }).loadAllMessages(getActivity(), PreferenceUtil.getEmailPref(getActivity()));
    }

    /**
     * Builds the list rows in the order the history arrives, keeping only items whose seg_id
     * matches this fragment's segment. Each item's created_at becomes a day key via
     * inputToOutput(..., true), and a header row is inserted before the first item of each new
     * key. For example, with items on day A, day A and day B, the result is header A, message,
     * message, header B, message. Items sent by userId become outgoing rows and all others
     * incoming. The rows are added to messages and a new adapter is attached.
     */
    private void loadOldMessages(List<OperatorChatHistory> chatHistoryList, String userId) {
        LogUtil.d("ChatActivity", "loadOldMessages size--> " + chatHistoryList.size());
        List<ChatDataModel> modelList = new ArrayList<>();
        for (int i = 0; i < chatHistoryList.size(); i++) {
            // segmentId is non-null here because this path runs only after the null check in
            // onActivityCreated.
            if (segmentId.equals(chatHistoryList.get(i).getSeg_id())) {
                String stringDate = UIUtils.inputToOutput(chatHistoryList.get(i).getCreated_at(), true);
                boolean dateExists = false;
                // Both branches add a header when the key is new; the else branch covers the empty
                // list, where the loop would find nothing anyway.
                if (dateRegisteredList.size() > 0) {
                    for (String temp : dateRegisteredList) {
                        if (temp.equals(stringDate)) {
                            dateExists = true;
                            break;
                        }
                    }
                    if (!dateExists) {
                        ChatDataModel dateModel = new ChatDataModel();
                        dateRegisteredList.add(stringDate);
                        dateModel.setDateToBeDisplayed(true);
                        dateModel.setDate(chatHistoryList.get(i).getCreated_at());
                        modelList.add(dateModel);
                    }
                } else {
                    ChatDataModel dateModel = new ChatDataModel();
                    dateRegisteredList.add(stringDate);
                    dateModel.setDateToBeDisplayed(true);
                    dateModel.setDate(chatHistoryList.get(i).getCreated_at());
                    modelList.add(dateModel);
                }
                ChatDataModel chatMsgModel = new ChatDataModel();
                chatMsgModel.setDateToBeDisplayed(false);
                if (chatHistoryList.get(i).getSender_id().equals(userId)) {
                    chatMsgModel.setChatMessageFromServer(false);
                } else {
                    chatMsgModel.setChatMessageFromServer(true);
                }
                chatMsgModel.setMessage(chatHistoryList.get(i).getMessage());
                chatMsgModel.setSeg_id(chatHistoryList.get(i).getSeg_id());
                // A sender_id of "0" marks a sales-rep message, so the rep's name is shown instead
                // of the sender field.
                if (chatHistoryList.get(i).getSender_id().equals("0")) {
                    chatMsgModel.setSender_name(chatHistoryList.get(i).getSlrep_name());
                } else {
                    chatMsgModel.setSender_name(chatHistoryList.get(i).getSender());
                }
                chatMsgModel.setDate(chatHistoryList.get(i).getCreated_at());
                modelList.add(chatMsgModel);
            }

        }
        // Appends to the list already holding any message added from the launch intent, and does
        // not replace it.
        messages.addAll(modelList);
        adapter = new MessageAdapter(getActivity(), messages);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Posts the reply with the stored e-mail and sales-rep id, plus the segment id when one was
     * given; the response is only logged and the local row is already shown.
     */
    private void sendMsgToSalesRep(String message) {
        ChatToSalesRepRequestBody bodyToBeSent = new ChatToSalesRepRequestBody();
        bodyToBeSent.setEmail_id(PreferenceUtil.getEmailPref(getActivity()));
        bodyToBeSent.setReply(message);
        bodyToBeSent.setSlrep_id(PreferenceUtil.getSalesRepIdPref(getActivity()));
        if (segmentId != null) {
            bodyToBeSent.setSeg_id(segmentId);
        }
        new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (data != null && data instanceof ChatToSalesRepResponseModel) {
                    ChatToSalesRepResponseModel model = (ChatToSalesRepResponseModel) data;
                    LogUtil.d(TAG, "sendMsgToSalesRep" + model.getData());


                }
            }

            @Override
            public void onDataFailure(String failureMessage) {

            }
        }).sendMessageToSalesRep(bodyToBeSent);
    }

    /**
     * Reads the host activity's launch intent: a user who is not logged in is sent to
     * LoginActivity and the host is finished, otherwise a ChatDataModel under "data_model" is
     * added as an incoming row.
     */
    private void showNewMessagesFromNotification() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            if (!CommerceApplication.isUserLoggedIn(getActivity())) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            } else {
                Bundle data = intent.getExtras();
                if (data != null && data.getSerializable("data_model") != null) {
                    ChatDataModel model = (ChatDataModel) data.getSerializable("data_model");
                    // Anything delivered this way is treated as coming from the other side,
                    // whatever flag it was serialized with.
                    model.setChatMessageFromServer(true);

                    addMessages(model);
                }
            }
        }
    }

    /**
     * Appends one row and rebuilds the adapter over the whole list. For incoming rows that carry a
     * seg_id, that id is also saved to preferences, which makes the latest received segment
     * available to other parts of the app.
     */
    private void addMessages(ChatDataModel messageModel) {
        if (messageModel.isChatMessageFromServer()) {
            if ((messageModel).getSeg_id() != null) {
                PreferenceUtil.setSegmentIdPref(getActivity(), messageModel.getSeg_id());
            }
        } else {
            messageModel.setChatMessageFromServer(false);
        }
        if (messageModel != null) {
            messages.add(messageModel);
            adapter = new MessageAdapter(getActivity(), messages);
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Inner class so onReceive can reach addMessages and the fragment's list; extras without a
     * "data_model" value are dropped.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final Bundle data = intent.getExtras();
            if (data != null && data.getSerializable("data_model") != null) {
                ChatDataModel model = (ChatDataModel) data.getSerializable("data_model");
                model.setChatMessageFromServer(true);
                addMessages(model);
            }
        }
    }
}
