/*
 * Three nested levels: the outer object holds error and a NotificationPage under "data", the page
 * holds paging numbers and a list of Datum under its own "data", and each Datum carries one
 * notification's text fields. Callers reach the items through getData().getData(), and either step
 * may be null if the server left the key out. error is a boxed Boolean, so it can be null rather
 * than just false, and unboxing a null throws NullPointerException.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Admin-panel notification list (api/v2/get-notifications-list and the trigger_push_notification
 * calls): one page of notifications under "data".
 */
public class NotificationFinalModel {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private NotificationPage data;

    public Boolean getError() {
        return error;
    }

    public NotificationPage getData() {
        return data;
    }

    /**
     * One page of the paged list.
     */
    public static class NotificationPage {
        /**
         * currentPage and total are primitives and read 0 when absent, so a 0 cannot tell a
         * missing value from a real zero.
         */
        @SerializedName("current_page")
        @Expose
        private int currentPage;
        @SerializedName("data")
        @Expose
        private List<Datum> data;
        @SerializedName("total")
        @Expose
        private int total;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<Datum> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * One notification.
     */
    public static class Datum {
        /**
         * Kept as text even when it holds digits; compare it as a string.
         */
        @SerializedName("nid")
        @Expose
        private String nid;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("button_title")
        @Expose
        private String buttonTitle;
        @SerializedName("flag")
        @Expose
        private String flag;
        @SerializedName("notification_type")
        @Expose
        private String notificationType;
        /**
         * The raw text the server sent; no date parsing happens here.
         */
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        public String getNid() {
            return nid;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getButtonTitle() {
            return buttonTitle;
        }

        public String getFlag() {
            return flag;
        }

        public String getNotificationType() {
            return notificationType;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
