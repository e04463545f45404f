// Stand-in for LiveChat's ChatWindowActivity (com.livechatinc:chat-window-android is not served here): an Activity that shows, in a TextView, who would chat with which group; no chat service here.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatWindowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Live chat is not available.\n"
                + getIntent().getStringExtra("KEY_VISITOR_NAME") + " ("
                + getIntent().getStringExtra("KEY_VISITOR_EMAIL") + "), group "
                + getIntent().getStringExtra("KEY_GROUP_ID"));
        setContentView(textView);
    }
}
