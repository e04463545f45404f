/*
 * Gson mapping for a product's loyalty data: an id, article number, site code, two loyalty point
 * values, a remark and a combined site-and-article key. Each field has a plain getter and setter,
 * and no logic links the fields.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SifuLoyaltyProduct {
    /**
     * Boxed Integer, so it is null until it is set or read from JSON.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("articleNumber")
    @Expose
    private String articleNumber;
    @SerializedName("siteCode")
    @Expose
    private String siteCode;
    /**
     * Boxed Integer, so it is null when the reply omits the key; unboxing a null returned by
     * getCuLoyaltyPoints throws NullPointerException.
     */
    @SerializedName("cuLoyaltyPoints")
    @Expose
    private Integer cuLoyaltyPoints;
    /**
     * Follows the same null rule as cuLoyaltyPoints; the two point values are stored independently
     * and are never summed or compared here.
     */
    @SerializedName("duLoyaltyPoints")
    @Expose
    private Integer duLoyaltyPoints;
    @SerializedName("productLoyaltyRemark")
    @Expose
    private String productLoyaltyRemark;
    /**
     * Stored as received rather than built from siteCode and articleNumber, so setting either of
     * those leaves this value unchanged.
     */
    @SerializedName("siteCodeWithArticleNumber")
    @Expose
    private String siteCodeWithArticleNumber;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public Integer getCuLoyaltyPoints() {
        return cuLoyaltyPoints;
    }

    public void setCuLoyaltyPoints(Integer cuLoyaltyPoints) {
        this.cuLoyaltyPoints = cuLoyaltyPoints;
    }

    public Integer getDuLoyaltyPoints() {
        return duLoyaltyPoints;
    }

    public void setDuLoyaltyPoints(Integer duLoyaltyPoints) {
        this.duLoyaltyPoints = duLoyaltyPoints;
    }

    public String getProductLoyaltyRemark() {
        return productLoyaltyRemark;
    }

    public void setProductLoyaltyRemark(String productLoyaltyRemark) {
        this.productLoyaltyRemark = productLoyaltyRemark;
    }

    public String getSiteCodeWithArticleNumber() {
        return siteCodeWithArticleNumber;
    }

    public void setSiteCodeWithArticleNumber(String siteCodeWithArticleNumber) {
        this.siteCodeWithArticleNumber = siteCodeWithArticleNumber;
    }
}
