/*
 * Maps a promo code validation response onto fields through Gson, using the JSON keys named in the
 * annotations, with plain accessors for each field. points and http_status are held as strings
 * here, so any numeric use needs parsing by the caller. Any key missing from the JSON leaves its
 * field null.
 */
package com.evvotia.services.appdataserver.PromoCodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoValidationResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("promocode")
    @Expose
    private String promocode;
    /**
     * points is kept as a String, so arithmetic needs Integer.parseInt or similar, which throws on
     * null or non-numeric text.
     */
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("promoname")
    @Expose
    private String promoname;
    /**
     * http_status is a String here, so comparing it with a number needs parsing first.
     */
    @SerializedName("http_status")
    @Expose
    private String httpStatus;

    /**
     * 
     * @return
     *     The error
     */
    public Boolean getError() {
        // error is a Boolean wrapper and is null when the key is absent, so unboxing it directly
        // would throw NullPointerException.
        return error;
    }

    /**
     * 
     * @param error
     *     The error
     */
    public void setError(Boolean error) {
        this.error = error;
    }

    /**
     * 
     * @return
     *     The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 
     * @param msg
     *     The msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 
     * @return
     *     The promocode
     */
    public String getPromocode() {
        return promocode;
    }

    /**
     * 
     * @param promocode
     *     The promocode
     */
    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    /**
     * 
     * @return
     *     The points
     */
    public String getPoints() {
        return points;
    }

    /**
     * 
     * @param points
     *     The points
     */
    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * 
     * @return
     *     The promoname
     */
    public String getPromoname() {
        return promoname;
    }

    /**
     * 
     * @param promoname
     *     The promoname
     */
    public void setPromoname(String promoname) {
        this.promoname = promoname;
    }

    /**
     * 
     * @return
     *     The httpStatus
     */
    public String getHttpStatus() {
        return httpStatus;
    }

    /**
     * 
     * @param httpStatus
     *     The http_status
     */
    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    @Override
    public String toString() {
        // Every String field is wrapped in single quotes, so a null field prints as 'null'. error
        // prints without quotes.
        return "PromoValidationResponse{" +
                "error=" + error +
                ", msg='" + msg + '\'' +
                ", promocode='" + promocode + '\'' +
                ", points='" + points + '\'' +
                ", promoname='" + promoname + '\'' +
                ", httpStatus='" + httpStatus + '\'' +
                '}';
    }
}
