/*
 * Holds two int values that can be set but have no getters, so only reflective code, such as a
 * serializer, reads them back.
 */
package com.raldeto.webshop.models;

public class NotificationUpdateRequestModel {

    private int nid;

    private int opened_on_notification_tray;

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setOpened_on_notification_tray(int opened_on_notification_tray) {
        this.opened_on_notification_tray = opened_on_notification_tray;
    }
}
