package com.raldeto.webshop.feature.chat;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.APPParentActivity;
import com.raldeto.webshop.feature.chat.model.ChatResponse;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.PreferenceUtil;

/**
 * Chat screen host. Shows the chat groups (ChatTypesFragment) or, when opened from a chat push
 * that names a segment, that segment's conversation (ChatFragment). Fetches the user's sales rep id,
 * which ChatFragment needs to send messages. As an APPParentActivity it is the application's
 * current activity while in front, so the push service hands it chat messages by broadcast.
 */
public class ChatActivity extends APPParentActivity implements IChatContract {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        loadSalesRepId();
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String segmentId = intent.getStringExtra("segment_id");
            if (intent.getBooleanExtra("is_clicked_from_notification", false) && segmentId != null) {
                switchToRespectiveFragment(ChatFragment.getInstance(), ChatFragment.class.getSimpleName(), false, segmentId, intent.getStringExtra("titleName"));
            } else {
                switchToRespectiveFragment(ChatTypesFragment.getInstance(), ChatTypesFragment.class.getSimpleName(), false, null, null);
            }
        }
    }

    private void loadSalesRepId() {
        new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (data instanceof ChatResponse && ((ChatResponse) data).getData() != null) {
                    PreferenceUtil.setSalesRepIdPref(ChatActivity.this, ((ChatResponse) data).getData().getSlrep_id());
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {

            }
        }).getSalesRepId(this, PreferenceUtil.getEmailPref(this));
    }

    @Override
    public void switchToRespectiveFragment(Fragment fragment, String tag, boolean addToBackstack, String segmentId, String segmentName) {
        Bundle bundle = new Bundle();
        bundle.putString("segment_id", segmentId);
        bundle.putString("segment_name", segmentName);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(R.id.frame_chat, fragment, tag);
        if (addToBackstack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }
}
