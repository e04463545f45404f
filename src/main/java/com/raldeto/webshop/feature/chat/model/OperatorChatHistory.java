/*
 * Represents one entry of a chat history as ten string fields, each with a plain getter and setter
 * and no other logic. ChatHistoryData keeps a list of these entries, and toString prints every
 * field.
 */
package com.raldeto.webshop.feature.chat.model;

public class OperatorChatHistory {
     private String message;
     private String chat_id;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    /**
     * receiver_ids is held as one string. This class does not split or parse it.
     */
    public String getReceiver_ids() {
        return receiver_ids;
    }

    public void setReceiver_ids(String receiver_ids) {
        this.receiver_ids = receiver_ids;
    }

    public String getSeg_id() {
        return seg_id;
    }

    public void setSeg_id(String seg_id) {
        this.seg_id = seg_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getSlrep_id() {
        return slrep_id;
    }

    public void setSlrep_id(String slrep_id) {
        this.slrep_id = slrep_id;
    }

    /**
     * created_at is a plain string, so ordering or comparing entries by time means parsing it
     * outside this class.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getSlrep_name() {
        return slrep_name;
    }

    public void setSlrep_name(String slrep_name) {
        this.slrep_name = slrep_name;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSeg_name() {
        return seg_name;
    }

    public void setSeg_name(String seg_name) {
        this.seg_name = seg_name;
    }

    /**
     * These eight fields are declared after the accessors that use them, which Java allows for
     * fields. Like message and chat_id, they all start as null.
     */
    private String receiver_ids,sender,seg_name,slrep_name,seg_id,sender_id,slrep_id,created_at;

    @Override
    public String toString() {
        // Prints all ten fields in a fixed order that differs from their declaration order, with
        // unset values shown as 'null'.
        return "OperatorChatHistory{" +
                "message='" + message + '\'' +
                ", chat_id='" + chat_id + '\'' +
                ", receiver_ids='" + receiver_ids + '\'' +
                ", seg_id='" + seg_id + '\'' +
                ", sender_id='" + sender_id + '\'' +
                ", slrep_id='" + slrep_id + '\'' +
                ", slrep_name='" + slrep_name + '\'' +
                ", sender='" + sender + '\'' +
                ", seg_name='" + seg_name + '\'' +
                ", created_at='" + created_at + '\'' +
                '}';
    }
}
