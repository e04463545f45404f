/*
 * Plain data holder for one loyalty code record, filled from JSON keys of the same names through
 * Gson's @SerializedName. Every field also carries @Expose, so all of them are included when Gson
 * is set to honour that annotation. Callers read or change the record only through getter and
 * setter pairs, and toString prints all twenty-one fields for logging. No method checks or derives
 * values, so keeping related fields consistent, such as the usage counts or the two forms of
 * expiry, is left to whatever produced the JSON or calls the setters.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CookSaveLoyaltyModel {

    /**
     * id, createdAt, updatedAt and expiresAt are primitive longs. A JSON object missing one of
     * these keys leaves it at 0 rather than null, so callers cannot tell an absent value from a
     * real zero.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The Integer counters and Boolean flags are boxed, so they stay null when the key is absent
     * or holds JSON null. Unboxing them directly, for example int p = getLoyaltyPoints(), then
     * throws NullPointerException.
     */
    @SerializedName("loyaltyPoints")
    @Expose
    private Integer loyaltyPoints;
    @SerializedName("groupId")
    @Expose
    private Integer groupId;
    /**
     * Stored apart from totalUsageCount and depleted, and no method here relates the three. A
     * caller that changes one must update the others itself.
     */
    @SerializedName("maximumUsageCount")
    @Expose
    private Integer maximumUsageCount;
    @SerializedName("totalUsageCount")
    @Expose
    private Integer totalUsageCount;
    @SerializedName("loyaltyProgramme")
    @Expose
    private String loyaltyProgramme;
    /**
     * expiresAt and isoExpireDate carry the expiry in two forms and are set separately.
     * setExpiresAt does not touch isoExpireDate or expired.
     */
    @SerializedName("expiresAt")
    @Expose
    private long expiresAt;
    @SerializedName("loyaltyProgrammeEnum")
    @Expose
    private String loyaltyProgrammeEnum;
    @SerializedName("depleted")
    @Expose
    private Boolean depleted;
    @SerializedName("checkoutCode")
    @Expose
    private Boolean checkoutCode;
    @SerializedName("offlineCode")
    @Expose
    private Boolean offlineCode;
    @SerializedName("onlineCode")
    @Expose
    private Boolean onlineCode;
    @SerializedName("isoExpireDate")
    @Expose
    private String isoExpireDate;
    @SerializedName("expired")
    @Expose
    private Boolean expired;
    @SerializedName("createdDateTime")
    @Expose
    private String createdDateTime;
    @SerializedName("updatedDateTime")
    @Expose
    private String updatedDateTime;

    /**
     * Builds the text by plain concatenation, so a null String field prints as the word null
     * inside its quotes. For example, a missing code yields code='null'.
     */
    @Override
    public String toString() {
        return "CookSaveLoyaltyModel{" +
                "id=" + id +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", createdBy='" + createdBy + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", code='" + code + '\'' +
                ", loyaltyPoints=" + loyaltyPoints +
                ", groupId=" + groupId +
                ", maximumUsageCount=" + maximumUsageCount +
                ", totalUsageCount=" + totalUsageCount +
                ", loyaltyProgramme='" + loyaltyProgramme + '\'' +
                ", expiresAt=" + expiresAt +
                ", loyaltyProgrammeEnum='" + loyaltyProgrammeEnum + '\'' +
                ", depleted=" + depleted +
                ", checkoutCode=" + checkoutCode +
                ", offlineCode=" + offlineCode +
                ", onlineCode=" + onlineCode +
                ", isoExpireDate='" + isoExpireDate + '\'' +
                ", expired=" + expired +
                ", createdDateTime='" + createdDateTime + '\'' +
                ", updatedDateTime='" + updatedDateTime + '\'' +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(Integer loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getMaximumUsageCount() {
        return maximumUsageCount;
    }

    public void setMaximumUsageCount(Integer maximumUsageCount) {
        this.maximumUsageCount = maximumUsageCount;
    }

    public Integer getTotalUsageCount() {
        return totalUsageCount;
    }

    public void setTotalUsageCount(Integer totalUsageCount) {
        this.totalUsageCount = totalUsageCount;
    }

    public String getLoyaltyProgramme() {
        return loyaltyProgramme;
    }

    public void setLoyaltyProgramme(String loyaltyProgramme) {
        this.loyaltyProgramme = loyaltyProgramme;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getLoyaltyProgrammeEnum() {
        return loyaltyProgrammeEnum;
    }

    public void setLoyaltyProgrammeEnum(String loyaltyProgrammeEnum) {
        this.loyaltyProgrammeEnum = loyaltyProgrammeEnum;
    }

    /**
     * Returns the boxed value as received, so it may be null. Boolean.TRUE.equals(getDepleted())
     * treats null as false without risking an unboxing exception.
     */
    public Boolean getDepleted() {
        return depleted;
    }

    public void setDepleted(Boolean depleted) {
        this.depleted = depleted;
    }

    public Boolean getCheckoutCode() {
        return checkoutCode;
    }

    public void setCheckoutCode(Boolean checkoutCode) {
        this.checkoutCode = checkoutCode;
    }

    public Boolean getOfflineCode() {
        return offlineCode;
    }

    public void setOfflineCode(Boolean offlineCode) {
        this.offlineCode = offlineCode;
    }

    public Boolean getOnlineCode() {
        return onlineCode;
    }

    public void setOnlineCode(Boolean onlineCode) {
        this.onlineCode = onlineCode;
    }

    public String getIsoExpireDate() {
        return isoExpireDate;
    }

    public void setIsoExpireDate(String isoExpireDate) {
        this.isoExpireDate = isoExpireDate;
    }

    /**
     * A stored flag, not computed from expiresAt or the current time. It holds whatever the last
     * JSON or setter call put in.
     */
    public Boolean getExpired() {
        return expired;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getUpdatedDateTime() {
        return updatedDateTime;
    }

    public void setUpdatedDateTime(String updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }

}
