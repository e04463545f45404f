/*
 * Maps a loyalty points response onto fields through Gson, using the JSON keys named in the
 * annotations. It exposes each field through a getter and setter that read or replace it directly.
 * Any key missing from the JSON leaves its field null, and toString prints every field for
 * logging.
 */
package com.evvotia.services.appdataserver.PromoCodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingLoylaltyPointsResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * points is an Integer, so a JSON number maps straight to it. It is null when the key is
     * absent, and unboxing it would then throw NullPointerException.
     */
    @SerializedName("points")
    @Expose
    private Integer points;

    /**
     * http_status is a field in the JSON body. It is separate from the HTTP status code of the
     * response itself.
     */
    @SerializedName("http_status")
    @Expose
    private Integer httpStatus;

    /**
     * This nested object is filled from the "country_loyalty_points" key, and it stays null when
     * that key is absent.
     */
    @SerializedName("country_loyalty_points")
    @Expose
    private CountryLoyaltyPoints countryLoyaltyPoints;

    /**
     * This nested object is filled from the "force_update_status" key, and it stays null when that
     * key is absent.
     */
    @SerializedName("force_update_status")
    @Expose
    private ForceUpdateStatus forceUpdateStatus;



    /**
     * @return The error
     */
    public Boolean getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(Boolean error) {
        this.error = error;
    }

    /**
     * @return The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @param msg The msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @return The points
     */
    public Integer getPoints() {
        return points;
    }

    /**
     * @param points The points
     */
    public void setPoints(Integer points) {
        this.points = points;
    }

    /**
     * return The http_status
     */
    public Integer getHttpStatus() {
        return httpStatus;
    }

    /**
     * @param httpStatus The http_status
     */
    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    /**
     * return The country_loyalty_points
     */
    public CountryLoyaltyPoints getCountryLoyaltyPoints() {
        return countryLoyaltyPoints;
    }

    /**
     * @param countryLoyaltyPoints The country_loyalty_points
     */
    public void setCountryLoyaltyPoints(CountryLoyaltyPoints countryLoyaltyPoints) {
        this.countryLoyaltyPoints = countryLoyaltyPoints;
    }


    /**
     * return The force_update_status
     */
    public ForceUpdateStatus getForceUpdateStatus() {
        return forceUpdateStatus;
    }

    /**
     * @param forceUpdateStatus The force_update_status
     */
    public void setForceUpdateStatus(ForceUpdateStatus forceUpdateStatus) {
        this.forceUpdateStatus = forceUpdateStatus;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and null fields print as null. Only msg
        // is wrapped in single quotes.
        return "PendingLoylaltyPointsResponse{" +
                "error=" + error +
                ", msg='" + msg + '\'' +
                ", points=" + points +
                ", httpStatus=" + httpStatus +
                ", countryLoyaltyPoints=" + countryLoyaltyPoints +
                ", forceUpdateStatus=" + forceUpdateStatus +
                '}';
    }
}
