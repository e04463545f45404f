/*
 * Describes one promotion as Gson maps it from JSON: a code, description, end date, type strings,
 * a banner and two message lists. The four promotion wrapper classes embed it. There are only
 * getters and setters, and no dates or types are parsed or checked.
 */
package com.evvotia.services.appdataserver.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartOrderPromotion implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;

    /**
     * These accessors sit before the other fields, unlike the rest of the class. Field order here
     * does not affect mapping.
     */
    public String getCode() {
        return code;
    }


    public void setCode(String code) {
        this.code = code;
    }


    /**
     * Elements are untyped, so Gson yields maps, lists, strings, booleans or Doubles. A message
     * {"count":1} becomes a map holding 1.0.
     */
    @SerializedName("couldFireMessages")
    @Expose
    private List<Object> couldFireMessages = null;



    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Kept as raw text, so comparing or ordering dates needs parsing by the caller. A missing key
     * leaves it null.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("firedMessages")
    @Expose
    private List<Object> firedMessages = null;

    @SerializedName("productBanner")
    @Expose
    private ProductBanner productBanner;

    /**
     * promotionType and ufsPromotionType map to separate JSON keys. Nothing here keeps them
     * consistent.
     */
    @SerializedName("promotionType")
    @Expose
    private String promotionType;

    @SerializedName("ufsPromotionDetailId")
    @Expose
    private String ufsPromotionDetailId;

    @SerializedName("ufsPromotionType")
    @Expose
    private String ufsPromotionType;

    /**
     * @return The couldFireMessages
     */
    public List<Object> getCouldFireMessages() {
        return couldFireMessages;
    }

    /**
     * @param couldFireMessages The couldFireMessages
     */
    public void setCouldFireMessages(List<Object> couldFireMessages) {
        // Stores the caller's list reference without copying.
        this.couldFireMessages = couldFireMessages;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @param endDate The endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * @return The firedMessages
     */
    public List<Object> getFiredMessages() {
        return firedMessages;
    }

    /**
     * @param firedMessages The firedMessages
     */
    public void setFiredMessages(List<Object> firedMessages) {
        this.firedMessages = firedMessages;
    }

    /**
     * @return The productBanner
     */
    public ProductBanner getProductBanner() {
        return productBanner;
    }

    /**
     * @param productBanner The productBanner
     */
    public void setProductBanner(ProductBanner productBanner) {
        this.productBanner = productBanner;
    }

    /**
     * @return The promotionType
     */
    public String getPromotionType() {
        return promotionType;
    }

    /**
     * @param promotionType The promotionType
     */
    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * @return The ufsPromotionDetailId
     */
    public String getUfsPromotionDetailId() {
        return ufsPromotionDetailId;
    }

    /**
     * @param ufsPromotionDetailId The ufsPromotionDetailId
     */
    public void setUfsPromotionDetailId(String ufsPromotionDetailId) {
        this.ufsPromotionDetailId = ufsPromotionDetailId;
    }

    /**
     * @return The ufsPromotionType
     */
    public String getUfsPromotionType() {
        return ufsPromotionType;
    }

    /**
     * @param ufsPromotionType The ufsPromotionType
     */
    public void setUfsPromotionType(String ufsPromotionType) {
        this.ufsPromotionType = ufsPromotionType;
    }
}
