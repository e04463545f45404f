/*
 * Shows notifications in a RecyclerView with a message, a button title, a relative age and an
 * unread marker, and turns a button or row tap into navigation plus a read update. For type
 * "custom_url", a tap opens the item's code in a browser; for other types it hands the type and
 * code to the hosting DashboardActivity. For unread items it then sends the notification id to the
 * admin panel API and, on success, hides the marker and asks the dashboard to recount unread
 * items. The context must be a DashboardActivity for those calls.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.models.NotificationFinalModel;
import com.raldeto.webshop.models.NotificationUpdateRequestModel;
import com.raldeto.webshop.models.StandardAdminResponseModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private ArrayList<NotificationFinalModel.Datum> mData;
    private Context mContext;

    public NotificationListAdapter(ArrayList<NotificationFinalModel.Datum> lstNotification, Context context) {
        mData = lstNotification;
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notification_recycler, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvNotificationHeader.setText(mData.get(position).getMessage());
        holder.btnNotification.setText(mData.get(position).getButtonTitle());
        // Any flag other than "Read" (compared ignoring case) shows the unread marker.
        if (mData.get(position).getFlag().equalsIgnoreCase("Read")) {
            holder.notificationRead.setVisibility(View.GONE);
        } else {
            holder.notificationRead.setVisibility(View.VISIBLE);
        }

        String dateForConversionInString = mData.get(position).getUpdatedAt();

        holder.tvNotificationTime.setText(getDate(dateForConversionInString));

        holder.btnNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NotificationUpdateRequestModel requestModel = new NotificationUpdateRequestModel();
                // The nid string must parse as an int; otherwise the tap throws
                // NumberFormatException before any navigation happens.
                requestModel.setNid(Integer.parseInt(mData.get(position).getNid()));
                requestModel.setOpened_on_notification_tray(0);

                NotificationFinalModel.Datum notificationModel = mData.get(position);

                if (notificationModel != null && mContext != null) {
                    if (mData.get(position).getNotificationType().equalsIgnoreCase("custom_url")) {
                        AppUtils.openBrowserWithUrl(mData.get(position).getCode(), mContext);
                    } else
                        ((DashboardActivity) mContext).setNotificationScreen(notificationModel.getNotificationType(), notificationModel.getCode());
                }

                // Only unread items are reported; a failed request leaves the marker visible and
                // does nothing else.
                if (!mData.get(position).getFlag().equalsIgnoreCase("Read")) {
                    new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
                        @Override
                        public void onDataSuccess(Object genericModel) {
                            StandardAdminResponseModel standardAdminResponseModel = (StandardAdminResponseModel) genericModel;

                            holder.notificationRead.setVisibility(View.GONE);
                            if (mContext != null)
                                ((DashboardActivity) mContext).getUnreadNotificationCount();


                        }

                        @Override
                        public void onDataFailure(String errorString) {

                        }
                    }).updateNotification(requestModel);
                }
            }
        });

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps reuse the button's handler, so both paths navigate and report in the
                // same way.
                holder.btnNotification.performClick();
            }
        });


    }


    /**
     * Parses the timestamp as UTC in the pattern yyyy-M-dd HH:mm:ss and returns the largest whole
     * unit of elapsed time through the matching string resource. For example, a 10-day gap gives
     * days 10, weeks 1 and month 0, so the weeks text with "1" is returned; a 40-day gap reaches
     * month 1 first.
     */
    public String getDate(String date1) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Stays 0 if parsing fails, so the age is measured from the epoch and the years branch is
        // taken.
        long time = 0;
        try {
            Date d = f.parse(date1);
            time = d.getTime();
        } catch (Exception e) {

        }

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long now = cal.getTimeInMillis();
        // A timestamp later than now makes diff negative, which fails every greater-than-zero
        // check and ends in the seconds text with a negative count.
        final long diff = now - time;
        final long seconds = diff / 1000;
        final long minutes = diff / (60 * 1000);
        final long hours = diff / (60 * 60 * 1000);
        // These int products stay within range (a day is 86,400,000 ms), and months and years are
        // approximated as 30 and 365 days.
        final long days = diff / (24 * 60 * 60 * 1000);
        final long weeks = days / 7;
        final long month = days / 30;
        final long year = days / 365;

        if (year > 0)
            return String.format(mContext.getString(R.string.years_ago), "" + year);
        else if (month > 0) {
            return String.format(mContext.getString(R.string.months_ago), "" + month);
        } else if (weeks > 0) {

            return String.format(mContext.getString(R.string.weeks_ago), "" + weeks);
        } else if (days > 0) {
            return String.format(mContext.getString(R.string.days_ago), "" + days);
        } else if (hours > 0) {
            return String.format(mContext.getString(R.string.hours_ago), "" + hours);
        } else if (minutes > 0) {
            return String.format(mContext.getString(R.string.minutes_ago), "" + minutes);
        } else {
            return String.format(mContext.getString(R.string.seconds_ago), "" + seconds);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The fields use plain widget types, but the two text views are cast to TextViewCommon, so the
     * layout must use that view for them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNotificationHeader;
        public TextView tvNotificationTime;
        public Button btnNotification;
        public View notificationRead;
        public RelativeLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNotificationHeader = (TextViewCommon) itemView.findViewById(R.id.tv_notification_header);
            tvNotificationTime = (TextViewCommon) itemView.findViewById(R.id.tv_notification_time);
            btnNotification = (Button) itemView.findViewById(R.id.btn_notification_app);
            notificationRead = itemView.findViewById(R.id.view_notification_unread);
            mainLayout = itemView.findViewById(R.id.layout_notification);
        }
    }
}
