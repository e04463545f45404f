/*
 * Lists the user's notifications with a load-more button, and clears the app's notifications from
 * the system tray when the view is created. onCreate records screen tracking and gets the tracker
 * and event logger, which onResume later uses. onCreateView resets the list, binds views and
 * fetches the first page by the stored email. The load-more listener, attached in onResume,
 * fetches the page held in pageNo. Both fetch paths append to modelData, rebuild the adapter and
 * show the button only while the number loaded differs from the server's total.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.cart.model.Entries;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.NotificationListAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.models.NotificationFinalModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment {

    public static final String TAG = "NotificationFragment";
    /**
     * Notifications collected so far across pages; it is recreated empty on each onCreateView.
     */
    ArrayList<NotificationFinalModel.Datum> modelData;
    private RecyclerView mRecycler;
    private TextView mLoadMore;
    private ProgressBar mProgressBar;
    private NestedScrollView notification_parentView;
    /**
     * The server's total count, compared with modelData's size to decide whether more pages
     * remain.
     */
    private int count = 0;
    /**
     * The first reply sets this to currentPage + 1, and each later successful reply increments it.
     */
    private int pageNo = 1;
    private String nextPageUrl;
    private Tracker mTracker;
    private List<Entries> cartProductsList;
    private AppEventsLogger logger;

    public NotificationFragment() {

    }

    /**
     * Attaches an empty argument bundle; nothing reads arguments back.
     */
    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        modelData = new ArrayList<>();
        ProductUtils.clearAllNotificationsFromTray(getActivity());
        initView(rootView);


        // The spinner stays visible until the first reply arrives.
        mProgressBar.setVisibility(View.VISIBLE);
        fetchData();

        return rootView;
    }

    private void initView(View view) {

        mLoadMore = view.findViewById(R.id.loadMore);
        notification_parentView = view.findViewById(R.id.notification_parentView);
        mRecycler = view.findViewById(R.id.recycler_notification);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setHasFixedSize(true);
        mProgressBar = view.findViewById(R.id.progressbar);
    }

    private void fetchData() {
        AdminPanelApiInterface getNotifications = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object values) {
                // Replies of any other type are ignored, and the spinner is left as it is.
                if (values != null && values instanceof NotificationFinalModel) {
                    NotificationFinalModel responce = (NotificationFinalModel) values;
                    count = responce.getData().getTotal();
                    // For example, currentPage 1 makes the first load-more request ask for page 2.
                    pageNo = responce.getData().getCurrentPage() + 1;
                    for (int i = 0; i < responce.getData().getData().size(); i++) {
                        modelData.add(responce.getData().getData().get(i));
                    }

                    mProgressBar.setVisibility(View.GONE);
                    notification_parentView.setVisibility(View.VISIBLE);
                    setAdapter(modelData);
                    // For example, a total of 25 with 10 loaded shows the button, and it hides
                    // once 25 are loaded.
                    if (modelData.size() != count) {
                        mLoadMore.setVisibility(View.VISIBLE);
                    } else {
                        mLoadMore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onDataFailure(String s) {
                // INVISIBLE keeps the spinner's layout space, unlike the GONE used on success.
                mProgressBar.setVisibility(View.INVISIBLE);
                LogUtil.d(TAG, "Error: " + s);
            }
        });
        getNotifications.getNotifications(PreferenceUtil.getEmailPref(getActivity()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so the screen is recorded once per fragment creation and not on each
        // resume.
        ProductUtils.save_Track_Screen_Info("Notifications Screen", getActivity());

        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent("Notifications Screen");
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle firebaseParams = new Bundle();
        firebaseParams.putString("Screen Name", "Notifications Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(firebaseParams, getActivity(), "", "", "", "", "Notifications Screen");
        mTracker.setScreenName("Notifications Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity()))
                        .build()
        );

        // The listener is set again on each resume. Disabling the button until the reply arrives
        // prevents overlapping page requests from the same pageNo.
        mLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadMore.setEnabled(false);
                mProgressBar.setVisibility(View.VISIBLE);
                getNextPageNotificationList();
            }
        });
    }

    private void getNextPageNotificationList() {
        AdminPanelApiInterface getNotifications = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object values) {
                if (values instanceof NotificationFinalModel) {
                    NotificationFinalModel responce = (NotificationFinalModel) values;
                    count = responce.getData().getTotal();
                    // The page number advances locally instead of being taken from the reply as in
                    // fetchData.
                    pageNo = pageNo + 1;
                    for (int i = 0; i < responce.getData().getData().size(); i++) {
                        modelData.add(responce.getData().getData().get(i));
                    }
                    setAdapter(modelData);
                    if (modelData.size() != count) {
                        mLoadMore.setVisibility(View.VISIBLE);
                    } else {
                        mLoadMore.setVisibility(View.GONE);
                    }
                }
                // Runs after any success reply, including one of an unexpected type, so the button
                // is always enabled again.
                mProgressBar.setVisibility(View.INVISIBLE);
                mLoadMore.setEnabled(true);
            }

            @Override
            public void onDataFailure(String s) {
                LogUtil.d(TAG, "Error: " + s);
                mProgressBar.setVisibility(View.INVISIBLE);
                mLoadMore.setEnabled(true);
            }
        });
        // Requests the page in pageNo for the stored email.
        getNotifications.getRead_UnReadNotifications_List(pageNo, PreferenceUtil.getEmailPref(getActivity()), "");
    }

    /**
     * A new adapter over the full accumulated list is installed on each call, so the earlier
     * adapter is discarded after every page.
     */
    private void setAdapter(ArrayList<NotificationFinalModel.Datum> notificationModelArrayList) {
        NotificationListAdapter mAdapter = new NotificationListAdapter(notificationModelArrayList, getActivity());
        mRecycler.setAdapter(mAdapter);
    }
}
