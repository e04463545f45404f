/*
 * Holds one order line item as read from or written to JSON with Gson: each private field is bound
 * to the JSON key of the same name through @SerializedName, and @Expose keeps it in the mapping
 * when the Gson instance excludes unannotated fields. The class has only plain getters and
 * setters, so no field is derived from another, and quantities, prices, totals, loyalty points and
 * both timestamp forms are each stored as given. Callers that change one value, such as quantity,
 * must update any related total themselves.
 */
package com.raldeto.webshop.models.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so any key missing from the
 * JSON leaves its field at the Java default: 0 for the long and double fields, false for
 * topProduct and null for the String and Object fields.
 */
public class ProductLineItemList {

    /**
     * Gson skips a JSON null for a primitive field such as this one, so id stays 0 and cannot be
     * told apart from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * createdAt and updatedAt hold numeric values kept apart from createdDateTime and
     * updatedDateTime; no setter keeps the numeric and text forms in step.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("ecomOrderId")
    @Expose
    private long ecomOrderId;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("productNumber")
    @Expose
    private String productNumber;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("eanCode")
    @Expose
    private String eanCode;
    @SerializedName("packagingType")
    @Expose
    private String packagingType;
    @SerializedName("packagingDescription")
    @Expose
    private String packagingDescription;
    /**
     * quantity, price and totalPrice are independent: for example, setQuantity(3) on an item with
     * price 2.5 and totalPrice 2.5 leaves totalPrice at 2.5, not 7.5.
     */
    @SerializedName("quantity")
    @Expose
    private long quantity;
    /**
     * price and totalPrice are doubles, so an amount such as 0.1 is held as the nearest binary
     * value; moneyPrice and moneyTotalPrice below are whole-number longs and are not converted
     * from these.
     */
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("totalPrice")
    @Expose
    private double totalPrice;
    @SerializedName("loyaltyPoints")
    @Expose
    private long loyaltyPoints;
    @SerializedName("totalLoyaltyPoints")
    @Expose
    private long totalLoyaltyPoints;
    @SerializedName("productImageUrl")
    @Expose
    private String productImageUrl;
    @SerializedName("referenceEanCode")
    @Expose
    private String referenceEanCode;
    /**
     * Fields declared as Object take whatever shape the JSON value has: Gson's default mapping
     * gives a String for text, a Double for any number, an ArrayList for an array, a map for an
     * object and null for null, so callers must check the type before casting.
     */
    @SerializedName("productLoyaltyRemark")
    @Expose
    private Object productLoyaltyRemark;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("topProduct")
    @Expose
    private boolean topProduct;
    @SerializedName("productImageId")
    @Expose
    private Object productImageId;
    @SerializedName("brandName")
    @Expose
    private Object brandName;
    @SerializedName("subBrandName")
    @Expose
    private Object subBrandName;
    @SerializedName("promotionName")
    @Expose
    private Object promotionName;
    /**
     * As longs, these fields accept only whole JSON numbers; a value with a fractional part, such
     * as 12.5, makes Gson's parsing of the whole item fail instead of rounding.
     */
    @SerializedName("moneyPrice")
    @Expose
    private long moneyPrice;
    @SerializedName("moneyTotalPrice")
    @Expose
    private long moneyTotalPrice;
    /**
     * productTypeEnum and packagingTypeEnum are plain Strings, so any text is accepted and stored
     * unchecked beside productType and packagingType.
     */
    @SerializedName("productTypeEnum")
    @Expose
    private String productTypeEnum;
    @SerializedName("packagingTypeEnum")
    @Expose
    private String packagingTypeEnum;
    @SerializedName("createdDateTime")
    @Expose
    private String createdDateTime;
    @SerializedName("updatedDateTime")
    @Expose
    private String updatedDateTime;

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

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getEcomOrderId() {
        return ecomOrderId;
    }

    public void setEcomOrderId(long ecomOrderId) {
        this.ecomOrderId = ecomOrderId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getEanCode() {
        return eanCode;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public String getPackagingType() {
        return packagingType;
    }

    public void setPackagingType(String packagingType) {
        this.packagingType = packagingType;
    }

    public String getPackagingDescription() {
        return packagingDescription;
    }

    public void setPackagingDescription(String packagingDescription) {
        this.packagingDescription = packagingDescription;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public long getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(long loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public long getTotalLoyaltyPoints() {
        return totalLoyaltyPoints;
    }

    public void setTotalLoyaltyPoints(long totalLoyaltyPoints) {
        this.totalLoyaltyPoints = totalLoyaltyPoints;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getReferenceEanCode() {
        return referenceEanCode;
    }

    public void setReferenceEanCode(String referenceEanCode) {
        this.referenceEanCode = referenceEanCode;
    }

    public Object getProductLoyaltyRemark() {
        return productLoyaltyRemark;
    }

    public void setProductLoyaltyRemark(Object productLoyaltyRemark) {
        this.productLoyaltyRemark = productLoyaltyRemark;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public boolean isTopProduct() {
        return topProduct;
    }

    public void setTopProduct(boolean topProduct) {
        this.topProduct = topProduct;
    }

    public Object getProductImageId() {
        return productImageId;
    }

    public void setProductImageId(Object productImageId) {
        this.productImageId = productImageId;
    }

    public Object getBrandName() {
        return brandName;
    }

    public void setBrandName(Object brandName) {
        this.brandName = brandName;
    }

    public Object getSubBrandName() {
        return subBrandName;
    }

    public void setSubBrandName(Object subBrandName) {
        this.subBrandName = subBrandName;
    }

    public Object getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(Object promotionName) {
        this.promotionName = promotionName;
    }

    public long getMoneyPrice() {
        return moneyPrice;
    }

    public void setMoneyPrice(long moneyPrice) {
        this.moneyPrice = moneyPrice;
    }

    public long getMoneyTotalPrice() {
        return moneyTotalPrice;
    }

    public void setMoneyTotalPrice(long moneyTotalPrice) {
        this.moneyTotalPrice = moneyTotalPrice;
    }

    public String getProductTypeEnum() {
        return productTypeEnum;
    }

    public void setProductTypeEnum(String productTypeEnum) {
        this.productTypeEnum = productTypeEnum;
    }

    public String getPackagingTypeEnum() {
        return packagingTypeEnum;
    }

    public void setPackagingTypeEnum(String packagingTypeEnum) {
        this.packagingTypeEnum = packagingTypeEnum;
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

    /**
     * Like every setter in this class, this one stores the argument without checks, so null or
     * empty text is kept and later written out; on serialization Gson leaves out null fields
     * unless serializeNulls is enabled.
     */
    public void setUpdatedDateTime(String updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }

}
