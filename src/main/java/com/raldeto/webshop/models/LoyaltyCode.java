/*
 * Holds one loyalty code record as Gson reads it from JSON. Each field is bound to the key named
 * in its @SerializedName, and has a getter and a setter, and toString dumps every value. No method
 * derives one field from another. Flags, counters and the paired numeric and text timestamps are
 * stored exactly as received or set, so callers that need them to agree must set them together.
 * Implementing Serializable lets an instance be passed whole where Java serialization is used.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyCode implements Serializable {

    /**
     * Primitive ints like this one stay 0 when the JSON lacks the key or holds null, so a 0 here
     * cannot be told apart from an absent value.
     */
    @SerializedName("totalUsageCount")
    private int totalUsageCount;

    /**
     * Stored as received. Nothing compares totalUsageCount with maximumUsageCount to set it, so
     * counts of 5 and 5 leave depleted at whatever the JSON or a setter gave.
     */
    @SerializedName("depleted")
    private boolean depleted;

    @SerializedName("code")
    private String code;

    @SerializedName("codeType")
    private String codeType;

    @SerializedName("groupId")
    private int groupId;

    @SerializedName("createdDateTime")
    private String createdDateTime;

    @SerializedName("loyaltyPoints")
    private int loyaltyPoints;

    /**
     * This is a numeric twin of createdDateTime. The two are set by separate setters and never
     * checked against each other, and the same holds for updatedAt and updatedDateTime.
     */
    @SerializedName("createdAt")
    private long createdAt;

    /**
     * Like depleted, this flag is not computed from expiresAt or isoExpireDate.
     */
    @SerializedName("expired")
    private boolean expired;

    @SerializedName("loyaltyProgramme")
    private String loyaltyProgramme;

    @SerializedName("id")
    private int id;

    @SerializedName("updatedAt")
    private long updatedAt;

    @SerializedName("loyaltyProgrammeEnum")
    private String loyaltyProgrammeEnum;

    /**
     * Typed as Object, so Gson fills it from whatever JSON shape arrives: a string stays a String,
     * a number becomes a Double, an object becomes a map, an array becomes a list and null stays
     * null. productNumber and productQuantity behave the same way.
     */
    @SerializedName("updatedBy")
    private Object updatedBy;

    @SerializedName("productNumber")
    private Object productNumber;

    @SerializedName("isoExpireDate")
    private String isoExpireDate;

    @SerializedName("expiresAt")
    private long expiresAt;

    @SerializedName("updatedDateTime")
    private String updatedDateTime;

    @SerializedName("onlineCode")
    private boolean onlineCode;

    /**
     * Because of that mapping, a JSON quantity of 3 is held as the Double 3.0, so callers must
     * cast and convert rather than assume an Integer.
     */
    @SerializedName("productQuantity")
    private Object productQuantity;

    @SerializedName("offlineCode")
    private boolean offlineCode;

    @SerializedName("checkoutCode")
    private boolean checkoutCode;

    @SerializedName("createdBy")
    private String createdBy;

    @SerializedName("maximumUsageCount")
    private int maximumUsageCount;

    @SerializedName("codeTypeEnum")
    private String codeTypeEnum;

    /**
     * Defaults to 0.0 when the key is absent or null, so a zero here reads the same as a missing
     * value.
     */
    @SerializedName("minOrderValue")
    private double minOrderValue;

    public void setTotalUsageCount(int totalUsageCount) {
        this.totalUsageCount = totalUsageCount;
    }

    public int getTotalUsageCount() {
        return totalUsageCount;
    }

    public void setDepleted(boolean depleted) {
        this.depleted = depleted;
    }

    public boolean isDepleted() {
        return depleted;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setLoyaltyPoints(int loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public int getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setLoyaltyProgramme(String loyaltyProgramme) {
        this.loyaltyProgramme = loyaltyProgramme;
    }

    public String getLoyaltyProgramme() {
        return loyaltyProgramme;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setLoyaltyProgrammeEnum(String loyaltyProgrammeEnum) {
        this.loyaltyProgrammeEnum = loyaltyProgrammeEnum;
    }

    public String getLoyaltyProgrammeEnum() {
        return loyaltyProgrammeEnum;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setProductNumber(Object productNumber) {
        this.productNumber = productNumber;
    }

    public Object getProductNumber() {
        return productNumber;
    }

    public void setIsoExpireDate(String isoExpireDate) {
        this.isoExpireDate = isoExpireDate;
    }

    public String getIsoExpireDate() {
        return isoExpireDate;
    }

    /**
     * Only stores the value; expired and isoExpireDate are left as they were.
     */
    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setUpdatedDateTime(String updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }

    public String getUpdatedDateTime() {
        return updatedDateTime;
    }

    public void setOnlineCode(boolean onlineCode) {
        this.onlineCode = onlineCode;
    }

    public boolean isOnlineCode() {
        return onlineCode;
    }

    public void setProductQuantity(Object productQuantity) {
        this.productQuantity = productQuantity;
    }

    public Object getProductQuantity() {
        return productQuantity;
    }

    public void setOfflineCode(boolean offlineCode) {
        this.offlineCode = offlineCode;
    }

    public boolean isOfflineCode() {
        return offlineCode;
    }

    public void setCheckoutCode(boolean checkoutCode) {
        this.checkoutCode = checkoutCode;
    }

    public boolean isCheckoutCode() {
        return checkoutCode;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setMaximumUsageCount(int maximumUsageCount) {
        this.maximumUsageCount = maximumUsageCount;
    }

    public int getMaximumUsageCount() {
        return maximumUsageCount;
    }

    public void setCodeTypeEnum(String codeTypeEnum) {
        this.codeTypeEnum = codeTypeEnum;
    }

    public String getCodeTypeEnum() {
        return codeTypeEnum;
    }

    public void setMinOrderValue(double minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public double getMinOrderValue() {
        return minOrderValue;
    }

    /**
     * Wraps every value in single quotes, numbers and booleans included, and prints null
     * references as the text null, so an unset code shows as code = 'null'. Entries after the
     * first are joined by a bare comma with no space.
     */
    @Override
    public String toString() {
        return
                "LoyaltyCode{" +
                        "totalUsageCount = '" + totalUsageCount + '\'' +
                        ",depleted = '" + depleted + '\'' +
                        ",code = '" + code + '\'' +
                        ",codeType = '" + codeType + '\'' +
                        ",groupId = '" + groupId + '\'' +
                        ",createdDateTime = '" + createdDateTime + '\'' +
                        ",loyaltyPoints = '" + loyaltyPoints + '\'' +
                        ",createdAt = '" + createdAt + '\'' +
                        ",expired = '" + expired + '\'' +
                        ",loyaltyProgramme = '" + loyaltyProgramme + '\'' +
                        ",id = '" + id + '\'' +
                        ",updatedAt = '" + updatedAt + '\'' +
                        ",loyaltyProgrammeEnum = '" + loyaltyProgrammeEnum + '\'' +
                        ",updatedBy = '" + updatedBy + '\'' +
                        ",productNumber = '" + productNumber + '\'' +
                        ",isoExpireDate = '" + isoExpireDate + '\'' +
                        ",expiresAt = '" + expiresAt + '\'' +
                        ",updatedDateTime = '" + updatedDateTime + '\'' +
                        ",onlineCode = '" + onlineCode + '\'' +
                        ",productQuantity = '" + productQuantity + '\'' +
                        ",offlineCode = '" + offlineCode + '\'' +
                        ",checkoutCode = '" + checkoutCode + '\'' +
                        ",createdBy = '" + createdBy + '\'' +
                        ",maximumUsageCount = '" + maximumUsageCount + '\'' +
                        ",codeTypeEnum = '" + codeTypeEnum + '\'' +
                        ",minOrderValue = '" + minOrderValue + '\'' +
                        "}";
    }
}
