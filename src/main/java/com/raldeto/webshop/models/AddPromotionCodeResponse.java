/*
 * Holds a promotion code record that Gson reads from a JSON response, with one field per JSON key
 * named in each @SerializedName. The class only stores values: each setter writes its field, and
 * each getter or is-method returns it unchanged. toString prints all twenty-six fields in
 * declaration order. Numbers and booleans are primitives, so a key missing from the JSON leaves 0,
 * 0.0 or false rather than null, while String and Object fields stay null.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.SerializedName;

public class AddPromotionCodeResponse {

	@SerializedName("totalUsageCount")
	private int totalUsageCount;

	/**
	 * Read exactly as sent. Nothing in this class derives it from totalUsageCount and
	 * maximumUsageCount.
	 */
	@SerializedName("depleted")
	private boolean depleted;

	@SerializedName("code")
	private String code;

	@SerializedName("codeType")
	private String codeType;

	@SerializedName("groupId")
	private int groupId;

	/**
	 * Kept as the raw text from the JSON. Nothing here parses it into a date or checks it against
	 * createdAt.
	 */
	@SerializedName("createdDateTime")
	private String createdDateTime;

	/**
	 * Declared as Object, so Gson fills it with whatever JSON shape arrives: a Double for a
	 * number, a String, a Boolean, a map for an object, a list for an array, or null.
	 */
	@SerializedName("loyaltyPoints")
	private Object loyaltyPoints;

	/**
	 * A JSON number with a fraction, or one beyond the long range, makes Gson fail on this field
	 * instead of truncating it.
	 */
	@SerializedName("createdAt")
	private long createdAt;

	@SerializedName("expired")
	private boolean expired;

	@SerializedName("loyaltyProgramme")
	private String loyaltyProgramme;

	/**
	 * Defaults to 0 when the key is absent. An id of 0 therefore cannot be told apart from a
	 * missing id.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("updatedAt")
	private long updatedAt;

	@SerializedName("loyaltyProgrammeEnum")
	private String loyaltyProgrammeEnum;

	/**
	 * Untyped like loyaltyPoints. Callers must check the runtime type before casting it.
	 */
	@SerializedName("updatedBy")
	private Object updatedBy;

	@SerializedName("productNumber")
	private String productNumber;

	/**
	 * Kept as text next to the numeric expiresAt. Nothing here keeps the two in step.
	 */
	@SerializedName("isoExpireDate")
	private String isoExpireDate;

	@SerializedName("expiresAt")
	private long expiresAt;

	@SerializedName("updatedDateTime")
	private String updatedDateTime;

	/**
	 * The online, offline and checkout flags are independent booleans. Nothing here forces exactly
	 * one of them to be true.
	 */
	@SerializedName("onlineCode")
	private boolean onlineCode;

	@SerializedName("productQuantity")
	private int productQuantity;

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
	 * A binary double, so a value such as 0.1 is held only approximately. Compare it against order
	 * totals with care.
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

	public void setLoyaltyPoints(Object loyaltyPoints) {
		this.loyaltyPoints = loyaltyPoints;
	}

	public Object getLoyaltyPoints() {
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

	public void setProductNumber(String productNumber) {
		this.productNumber = productNumber;
	}

	public String getProductNumber() {
		return productNumber;
	}

	public void setIsoExpireDate(String isoExpireDate) {
		this.isoExpireDate = isoExpireDate;
	}

	public String getIsoExpireDate() {
		return isoExpireDate;
	}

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

	public void setProductQuantity(int productQuantity) {
		this.productQuantity = productQuantity;
	}

	public int getProductQuantity() {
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
	 * Every value, numbers and booleans included, is wrapped in single quotes. A null String or
	 * Object prints as 'null', so the output cannot tell null from the text null. For example, id
	 * 7 with a null code gives id = '7' and code = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"AddPromotionCodeResponse{" + 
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
