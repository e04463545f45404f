/*
 * Carries the reply text of one chat message together with slrep_id, email_id and seg_id. It is a
 * mutable holder of four strings with accessors and a toString.
 */
package com.raldeto.webshop.feature.chat.model;

public class ChatToSalesRepRequestBody {
    private String slrep_id;

    public String getSlrep_id() {
        return slrep_id;
    }

    public void setSlrep_id(String slrep_id) {
        this.slrep_id = slrep_id;
    }

    /**
     * None of the four values is validated here. Each may be empty, and each stays null until its
     * setter runs.
     */
    private String reply;
    private String email_id;
    private String seg_id;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getSeg_id() {
        return seg_id;
    }

    public void setSeg_id(String seg_id) {
        this.seg_id = seg_id;
    }

    @Override
    public String toString() {
        return "ChatToSalesRepRequestBody{" +
                "slrep_id='" + slrep_id + '\'' +
                ", reply='" + reply + '\'' +
                ", email_id='" + email_id + '\'' +
                ", seg_id='" + seg_id + '\'' +
                '}';
    }
}
