/*
 * Gson target for the update-user reply: an error flag and a list of user records. Each record
 * holds name, pin code and profile image, plus the trade partner and the business type as id/name
 * pairs. Fields are filled by reflection and exposed only through getters.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Admin-panel reply to api/v2/update-user: the stored user record(s) under "data".
 */
public class UpdateUserResponseModel {

    /**
     * Boxed Boolean, so it is null when the reply has no error key, and unboxing that null in a
     * condition throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private List<RepData> data;

    public Boolean getError() {
        return error;
    }

    /**
     * Null, not an empty list, when the data key is missing.
     */
    public List<RepData> getData() {
        return data;
    }

    /**
     * The stored user record.
     */
    public static class RepData {
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("pin_code")
        @Expose
        private String pinCode;
        @SerializedName("profile_image")
        @Expose
        private String profileImage;
        /**
         * Both ids are int, so a missing tp_id or bt_id reads as 0, the same as an explicit 0.
         */
        @SerializedName("tp_id")
        @Expose
        private int tpId;
        @SerializedName("tp_name")
        @Expose
        private String tpName;
        @SerializedName("bt_id")
        @Expose
        private int btId;
        @SerializedName("bt_name")
        @Expose
        private String btName;

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public int getTpId() {
            return tpId;
        }

        public String getTpName() {
            return tpName;
        }

        public int getBtId() {
            return btId;
        }

        public String getBtName() {
            return btName;
        }
    }
}
