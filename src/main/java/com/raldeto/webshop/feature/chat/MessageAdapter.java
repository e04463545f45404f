/*
 * Renders the fragment's ChatDataModel list as three kinds of row: date header, incoming and
 * outgoing. getItemViewType chooses a kind for each item, onCreateViewHolder inflates the matching
 * layout and holder subclass, and onBindViewHolder casts the holder back and fills in the text.
 * UIUtils.inputToOutput formats dates, with true for day headers and false for message times. The
 * adapter keeps the caller's list reference, so rows appended to it show once the adapter is
 * rebuilt or notified.
 */
package com.raldeto.webshop.feature.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.chat.model.ChatDataModel;
import com.raldeto.webshop.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageOutViewHolder> {

    public static final int MESSAGE_OUT_VIEW_TYPE = 0;
    public static final int MESSAGE_IN_VIEW_TYPE = 1;
    public static final int MESSAGE_DATE_VIEW_TYPE = 2;
    private List<ChatDataModel> messages;
    private List<String> dateRegisteredList;
    Activity context;
    LayoutInflater inflater;
    /**
     * Scratch slot for the type just computed in getItemViewType; it carries no meaning between
     * calls.
     */
    private int currentViewType;

    public MessageAdapter(Activity context, List<ChatDataModel> messages) {
        this.messages = messages;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        dateRegisteredList = new ArrayList<>();
    }


    @Override
    public int getItemCount() {

        return messages.size();
    }

    @Override
    public MessageAdapter.MessageOutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each case returns a subclass of MessageOutViewHolder, so the single generic holder type
        // covers all three layouts.
        switch (viewType) {
            case MESSAGE_OUT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_message, parent, false);
                return new MessageOutViewHolder(view);
            case MESSAGE_IN_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_message, parent, false);
                return new MessageInViewHolder(view);
            case MESSAGE_DATE_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_chat_date_layout, parent, false);
                return new MessageDateViewHolder(view);
            default:
                // getItemViewType only yields 0, 1 or 2, so this branch is not reached from within
                // the adapter.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(MessageOutViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        ChatDataModel model = messages.get(position);
        switch (viewType) {
            // The base holder is used directly, and its fields come from item_out_message.
            case MESSAGE_OUT_VIEW_TYPE:
                if (model.getMessage() != null)
                    holder.messageText.setText(model.getMessage());
                if (!StringUtils.isEmpty(model.getDate())) {
                    final String stringDate = UIUtils.inputToOutput(model.getDate(), false);
                    holder.message_time.setText(stringDate);
                }
                break;
            case MESSAGE_IN_VIEW_TYPE:
                // The cast holds because onCreateViewHolder built a MessageInViewHolder for this
                // view type.
                MessageInViewHolder inViewHolder = (MessageInViewHolder) holder;
                if (model.getMessage() != null)
                    inViewHolder.messageText.setText(model.getMessage());
                if (!StringUtils.isEmpty(model.getSender_name())) {
                    inViewHolder.tv_user.setText(model.getSender_name());
                }
                if (!StringUtils.isEmpty(model.getDate())) {
                    final String stringDate = UIUtils.inputToOutput(model.getDate(), false);
                    inViewHolder.message_time.setText(stringDate);
                }
                break;
            case MESSAGE_DATE_VIEW_TYPE:

                MessageDateViewHolder dateViewHolder = (MessageDateViewHolder) holder;
                if (!StringUtils.isEmpty(model.getDate())) {
                    // true asks for the day form used by the header, matching the key that
                    // ChatFragment groups by.
                    final String stringDate = UIUtils.inputToOutput(model.getDate(), true);
                    dateViewHolder.tv_date.setText(stringDate);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        ChatDataModel model = messages.get(position);

        // The header flag is checked first, so a model marked as both header and server message
        // renders as a header.
        if (model.isDateToBeDisplayed()) {
            setCurrentViewType(MESSAGE_DATE_VIEW_TYPE);
        } else if (model.isChatMessageFromServer()) {
            setCurrentViewType(MESSAGE_IN_VIEW_TYPE);
        } else {
            setCurrentViewType(MESSAGE_OUT_VIEW_TYPE);
        }
        return currentViewType;
    }

    void setCurrentViewType(int currentViewType) {
        this.currentViewType = currentViewType;
    }


    public class MessageOutViewHolder extends RecyclerView.ViewHolder {
        private TextView messageText, message_time;

        public MessageOutViewHolder(View v) {
            super(v);
            messageText = (TextView) v.findViewById(R.id.message_text);
            message_time = (TextView) v.findViewById(R.id.message_time);
        }
    }

    public class MessageInViewHolder extends MessageOutViewHolder {
        /**
         * These fields hide the inherited ones, so code that casts to this class reads the lookups
         * below, including the sender-name view.
         */
        private TextView messageText, message_time, tv_user;

        public MessageInViewHolder(View v) {
            super(v);
            messageText = (TextView) v.findViewById(R.id.message_text);
            tv_user = (TextView) v.findViewById(R.id.tv_user);
            message_time = (TextView) v.findViewById(R.id.message_time);
        }
    }

    public class MessageDateViewHolder extends MessageOutViewHolder {
        private TextView tv_date;

        public MessageDateViewHolder(View v) {
            // The base constructor also looks up message_text and message_time, which findViewById
            // returns as null if the date layout lacks them; date binding uses only tv_date.
            super(v);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
        }
    }

    @Override
    public long getItemId(int position) {
        return MESSAGE_DATE_VIEW_TYPE;
    }
}
