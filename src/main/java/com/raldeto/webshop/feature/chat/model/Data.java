/*
 * Holds slrep_id, email_id and sales_rep_online as three string fields with accessors and a
 * toString.
 */
package com.raldeto.webshop.feature.chat.model;

public class Data {
    private String slrep_id;

    /**
     * The online state is stored as a string, not a boolean. Callers must compare its text
     * themselves, because this class does no parsing.
     */
    private String sales_rep_online;

    public String getSales_rep_online() {
        return sales_rep_online;
    }

    public void setSales_rep_online(String sales_rep_online) {
        this.sales_rep_online = sales_rep_online;
    }

    private String email_id;

    public String getSlrep_id() {
        return slrep_id;
    }

    public void setSlrep_id(String slrep_id) {
        this.slrep_id = slrep_id;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    @Override
    public String toString() {
        return "Data{" +
                "slrep_id='" + slrep_id + '\'' +
                ", email_id='" + email_id + '\'' +
                ", sales_rep_online='" + sales_rep_online + '\'' +
                '}';
    }
}
