/*
 * Lists the chats a user can open. A fixed button opens the sales-rep chat with segment "0". After
 * the history loads, one button is added for each distinct non-"0" segment found in it. Clicks go
 * through IChatContract, which is set in onAttach when the host is ChatActivity, and the host
 * swaps in a ChatFragment with the chosen segment id and name. The history request starts in
 * onCreateView, and its success path shows a progress indicator, builds the buttons in
 * checkChatTypes, and then hides it.
 */
package com.raldeto.webshop.feature.chat;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.chat.model.ChatOldMessageResponse;
import com.raldeto.webshop.feature.chat.model.OperatorChatHistory;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatTypesFragment extends Fragment {

    private Button btn_chat_sales_rep;
    private Context mContext;
    LinearLayout layout_chat_types;
    private TextView tv_groups;
    private IChatContract mChatListener;
    /**
     * Maps segment id to segment name, one entry per segment seen in the history.
     */
    private Map<String, String> chatTypes;
    private static String TAG = ChatTypesFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_types, container, false);
        btn_chat_sales_rep = view.findViewById(R.id.btn_chat_sales_rep);
        layout_chat_types = view.findViewById(R.id.layout_chat_types);
        tv_groups = view.findViewById(R.id.tv_groups);
        chatTypes = new HashMap<>();
        loadAllOldMessages();
        btn_chat_sales_rep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatFragment chatFragment = ChatFragment.getInstance();
                // Segment "0" with an empty name opens the sales-rep thread, so ChatFragment keeps
                // its default header.
                mChatListener.switchToRespectiveFragment(chatFragment, ChatFragment.class.getSimpleName(), true, "0", "");
            }
        });
        return view;
    }

    public static ChatTypesFragment getInstance() {
        ChatTypesFragment chatTypesFragment = new ChatTypesFragment();
        return chatTypesFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Only a ChatActivity host supplies the listener; every button click here calls through
        // it.
        if (mContext instanceof ChatActivity) {
            mChatListener = (ChatActivity) mContext;
        }
    }

    private void loadAllOldMessages() {
        LogUtil.d("ChatActivity", "showAllOldMessages()::");
        new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // isAdded guards against a response that arrives after the fragment has left its
                // activity, when getActivity and its views can no longer be used.
                if (data != null && data instanceof ChatOldMessageResponse && isAdded()) {
                    ChatOldMessageResponse model = (ChatOldMessageResponse) data;
                    LogUtil.d(TAG, "sendMsgToSalesRep" + model.getData());
                    if (model.getError().equals("false")) {
                        UIUtils.setProgress(getActivity(), "", "Updating", false);
                        checkChatTypes(model.getData().getOperatorChatHistory(), model.getData().getChat_history_of_userid());
                    } else {
                        // An error response hides the group label and leaves only the sales-rep
                        // button.
                        tv_groups.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {

            }
        }).loadAllMessages(getActivity(), PreferenceUtil.getEmailPref(getActivity()));
    }

    /**
     * Collects distinct non-"0" segments, keeping the first name seen for each id, then adds one
     * styled button per segment. For example, seg_ids 0, 5, 5, 7 give buttons for 5 and 7, and the
     * group label becomes visible at the third item, the first one reached while the map is
     * non-empty. HashMap iteration means the button order is not tied to the history order.
     */
    private void checkChatTypes(List<OperatorChatHistory> chatHistoryList, String userId) {
        for (OperatorChatHistory history : chatHistoryList) {
            if (!history.getSeg_id().equals("0")) {
                if (chatTypes.size() > 0) {
                    boolean exists = false;
                    tv_groups.setVisibility(View.VISIBLE);
                    for (Map.Entry<String, String> entry : chatTypes.entrySet()) {
                        if (entry.getKey().equals(history.getSeg_id())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        chatTypes.put(history.getSeg_id(), history.getSeg_name());
                    }
                } else {
                    chatTypes.put(history.getSeg_id(), history.getSeg_name());
                }
            }

        }
        for (Map.Entry entry : chatTypes.entrySet()) {

            Button button = new Button(getActivity());
            button.setText((CharSequence) entry.getValue());
            // The view id comes from the segment id, so every non-"0" seg_id must parse as an int.
            button.setId(Integer.parseInt((String) entry.getKey()));
            button.setBackgroundResource(R.drawable.orange_button_bg);
            button.setTextColor(getResources().getColor(R.color.color_white));
            button.setAllCaps(false);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatFragment chatFragment = ChatFragment.getInstance();
                    // Each button's listener captures its own loop entry, so it opens the segment
                    // it was built for.
                    mChatListener.switchToRespectiveFragment(chatFragment, ChatFragment.class.getSimpleName(), true, (String) entry.getKey(), (String) entry.getValue());
                }
            });
            float f = getResources().getDisplayMetrics().density;
            // Converts 30 dp to pixels; at density 2.0 this gives 60 px of margin on each side.
            int margin_30 = (int) (30 * f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin_30, margin_30, margin_30, margin_30);
            layout_chat_types.addView(button, layoutParams);
        }
        UIUtils.hideProgress();

    }
}
