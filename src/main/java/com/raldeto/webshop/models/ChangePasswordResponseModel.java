/*
 * Holds the result of a change-password call as Gson reads it from JSON: a success flag, a
 * message, an auth token, a site code and a nested user record. Each field pairs @SerializedName
 * with @Expose, and each accessor only reads or writes its own field. All flags are boxed
 * Booleans, so any key missing from the JSON leaves null rather than false.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponseModel {

    /**
     * Unboxing this into a boolean throws NullPointerException when the response omitted the key.
     * Boolean.TRUE.equals(getSuccessful()) treats null as false instead.
     */
    @SerializedName("successful")
    @Expose
    private Boolean successful;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stored as received, and null when the key is absent. Nothing in this class checks or clears
     * it.
     */
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("siteCode")
    @Expose
    private String siteCode;

    public Boolean getSuccessful() {
        return successful;
    }

    public void setSuccessful(Boolean successful) {
        this.successful = successful;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }




    /**
     * A non-static inner class. Gson fills it reflectively, but creating one in code needs an
     * enclosing instance, such as response.new User().
     */
    public class User {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("username")
        @Expose
        private String username;

        /**
         * Identifiers are Strings. Gson's String adapter also accepts a JSON number here and
         * stores its digits as text.
         */
        @SerializedName("legacyUserId")
        @Expose
        private String legacyUserId;

        @SerializedName("profileMigrated")
        @Expose
        private Boolean profileMigrated;
        @SerializedName("profileNotConfirmed")
        @Expose
        private Boolean profileNotConfirmed;
        @SerializedName("site")
        @Expose
        private String site;
        @SerializedName("profileLoginType")
        @Expose
        private String profileLoginType;
        @SerializedName("countryCode")
        @Expose
        private String countryCode;

        /**
         * Like the other flags in this record, it stays null when the key is absent, so callers
         * should avoid plain unboxing.
         */
        @SerializedName("passwordMigrationPending")
        @Expose
        private Boolean passwordMigrationPending;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }



        public String getLegacyUserId() {
            return legacyUserId;
        }

        public void setLegacyUserId(String legacyUserId) {
            this.legacyUserId = legacyUserId;
        }

        public Boolean getProfileMigrated() {
            return profileMigrated;
        }

        public void setProfileMigrated(Boolean profileMigrated) {
            this.profileMigrated = profileMigrated;
        }

        public Boolean getProfileNotConfirmed() {
            return profileNotConfirmed;
        }

        public void setProfileNotConfirmed(Boolean profileNotConfirmed) {
            this.profileNotConfirmed = profileNotConfirmed;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getProfileLoginType() {
            return profileLoginType;
        }

        public void setProfileLoginType(String profileLoginType) {
            this.profileLoginType = profileLoginType;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public Boolean getPasswordMigrationPending() {
            return passwordMigrationPending;
        }

        public void setPasswordMigrationPending(Boolean passwordMigrationPending) {
            this.passwordMigrationPending = passwordMigrationPending;
        }

        /**
         * Declared after the accessors, but Gson maps fields by key, not by position, so this
         * order has no effect on parsing.
         */
        @SerializedName("legacyUser")
        @Expose
        private Boolean legacyUser;

        public Boolean getLegacyUser() {
            return legacyUser;
        }

        public void setLegacyUser(Boolean legacyUser) {
            this.legacyUser = legacyUser;
        }

    }
}
