/*
 * Holds the single "unread_count" value as a boxed Integer, which is null when the key is absent,
 * so callers check before unboxing. The setter lets code replace the count locally without a new
 * reply.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Admin-panel reply to the unread-notification count request (read_unread = "unread_count").
 */
public class NotificationsCount {

    @SerializedName("unread_count")
    @Expose
    private Integer unreadCount;

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }
}
