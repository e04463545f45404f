/*
 * Groups a list of OperatorChatHistory entries with the user id and email id they belong to. It is
 * a plain mutable holder with accessors and a toString.
 */
package com.raldeto.webshop.feature.chat.model;

import java.util.List;

public class ChatHistoryData  {


    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * changes made through either are shared. The list is null until set.
     */
    private List<OperatorChatHistory> operatorChatHistory;

    private String chat_history_of_userid;

    public List<OperatorChatHistory> getOperatorChatHistory() {
        return operatorChatHistory;
    }

    public void setOperatorChatHistory(List<OperatorChatHistory> operatorChatHistory) {
        this.operatorChatHistory = operatorChatHistory;
    }

    public String getChat_history_of_userid() {
        return chat_history_of_userid;
    }

    public void setChat_history_of_userid(String chat_history_of_userid) {
        this.chat_history_of_userid = chat_history_of_userid;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    private String email_id;


    @Override
    public String toString() {
        return "ClassPojo [operatorChatHistory = " + operatorChatHistory + ", chat_history_of_userid = " + chat_history_of_userid + ", email_id = " + email_id + "]";
    }
}
