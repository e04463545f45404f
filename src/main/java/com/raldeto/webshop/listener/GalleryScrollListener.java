/*
 * Pauses Picasso requests tagged IMAGELOAD while a list flings and resumes them when the list is
 * idle or being dragged by touch, so images load only when scrolling is slow or stopped. Only
 * requests tagged with that exact string are affected.
 */
package com.raldeto.webshop.listener;

import android.content.Context;
import android.widget.AbsListView;

import com.squareup.picasso.Picasso;

public class GalleryScrollListener implements AbsListView.OnScrollListener {
    private final Context context;

    public GalleryScrollListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        final Picasso picasso = Picasso.with(context);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            picasso.resumeTag("IMAGELOAD");
        } else {
            picasso.pauseTag("IMAGELOAD");
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

    }
}
