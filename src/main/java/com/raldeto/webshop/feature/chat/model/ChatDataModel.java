/*
 * Holds one chat message with its sender details and two display flags, as a mutable bean with a
 * getter and setter per field and a toString. Every field is a String or boolean, and the class
 * implements Serializable, so Java serialization can write the whole object.
 */
package com.raldeto.webshop.feature.chat.model;

import java.io.Serializable;

public class ChatDataModel implements Serializable {
    /**
     * All string fields start as null and nothing here checks or trims them. Any getter can return
     * null until its setter has run.
     */
    private String seg_id,message,slrep_id,sender_name;
    /**
     * Both flags default to false. The getters keep the is prefix of the field name, while the
     * setters drop it.
     */
    private boolean isChatMessageFromServer;
    private boolean isDateToBeDisplayed;

    public boolean isDateToBeDisplayed() {
        return isDateToBeDisplayed;
    }

    public void setDateToBeDisplayed(boolean dateToBeDisplayed) {
        isDateToBeDisplayed = dateToBeDisplayed;
    }

    private String sender_email_id,sales_rep_name;
    /**
     * The date is kept as an opaque string; this class neither parses nor formats it.
     */
    private String date;

    public String getSender_email_id() {
        return sender_email_id;
    }

    public void setSender_email_id(String sender_email_id) {
        this.sender_email_id = sender_email_id;
    }

    public String getSales_rep_name() {
        return sales_rep_name;
    }

    public void setSales_rep_name(String sales_rep_name) {
        this.sales_rep_name = sales_rep_name;
    }


    public boolean isChatMessageFromServer() {
        return isChatMessageFromServer;
    }

    public void setChatMessageFromServer(boolean chatMessageFromServer) {
        isChatMessageFromServer = chatMessageFromServer;
    }

    public String getSeg_id() {
        return seg_id;
    }

    public void setSeg_id(String seg_id) {
        this.seg_id = seg_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSlrep_id() {
        return slrep_id;
    }

    public void setSlrep_id(String slrep_id) {
        this.slrep_id = slrep_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Prints all nine fields with string values in single quotes, so an unset string shows as
        // 'null'.
        return "ChatDataModel{" +
                "seg_id='" + seg_id + '\'' +
                ", message='" + message + '\'' +
                ", slrep_id='" + slrep_id + '\'' +
                ", sender_name='" + sender_name + '\'' +
                ", isChatMessageFromServer=" + isChatMessageFromServer +
                ", isDateToBeDisplayed=" + isDateToBeDisplayed +
                ", sender_email_id='" + sender_email_id + '\'' +
                ", sales_rep_name='" + sales_rep_name + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
