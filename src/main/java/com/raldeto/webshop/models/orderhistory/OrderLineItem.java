/*
 * Holds one product line of an order record as Gson binds it from JSON, with each field named
 * after its JSON key. It holds no reference to the enclosing order, only the numeric ecomOrderId,
 * and carries its own currency code, prices, loyalty points and timestamps. Getters return fields
 * as stored, and setters overwrite them without checks or recalculation.
 */
package com.raldeto.webshop.models.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderLineItem {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    /**
     * A plain number copied from the JSON. Nothing here resolves it to an order object or checks
     * that it matches the order containing this line.
     */
    @SerializedName("ecomOrderId")
    @Expose
    private long ecomOrderId;
    /**
     * productType and productTypeEnum are both plain strings filled independently. No conversion
     * to a Java enum happens, so an unexpected value is stored as is rather than rejected;
     * packagingType and packagingTypeEnum behave the same way.
     */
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
     * quantity is a whole number. A JSON value with a fractional part such as 1.5 makes Gson's
     * parse fail, and a missing key leaves 0.
     */
    @SerializedName("quantity")
    @Expose
    private long quantity;
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * totalPrice is not computed from price and quantity. With price 2.5 and quantity 4, it holds
     * whatever the JSON sent, which need not be 10.0; totalLoyaltyPoints likewise is not derived
     * from loyaltyPoints.
     */
    @SerializedName("totalPrice")
    @Expose
    private double totalPrice;
    @SerializedName("loyaltyPoints")
    @Expose
    private long loyaltyPoints;
    @SerializedName("totalLoyaltyPoints")
    @Expose
    private long totalLoyaltyPoints;
    /**
     * The image URL is kept as a string and is neither validated nor fetched here.
     */
    @SerializedName("productImageUrl")
    @Expose
    private String productImageUrl;
    @SerializedName("referenceEanCode")
    @Expose
    private String referenceEanCode;
    /**
     * This remark and the brand, sub-brand, image id and promotion name fields are typed Object
     * and receive Gson's generic values. Each may be null, a String, a map, a list, a Boolean or
     * by default a Double, so check the type before casting.
     */
    @SerializedName("productLoyaltyRemark")
    @Expose
    private Object productLoyaltyRemark;
    /**
     * currencyCode is held per line and is never compared with the order's own currency code.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * A missing or null JSON value leaves this flag false.
     */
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
     * moneyPrice and moneyTotalPrice are whole-number fields kept apart from the double price
     * fields. No code links them, so updating price does not change moneyPrice.
     */
    @SerializedName("moneyPrice")
    @Expose
    private long moneyPrice;
    @SerializedName("moneyTotalPrice")
    @Expose
    private long moneyTotalPrice;
    @SerializedName("productTypeEnum")
    @Expose
    private String productTypeEnum;
    @SerializedName("packagingTypeEnum")
    @Expose
    private String packagingTypeEnum;
    /**
     * Both date-time strings are stored exactly as received, without parsing, and are independent
     * of createdAt and updatedAt.
     */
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

    /**
     * Accepts any long, including zero or a negative value, and does not update totalPrice or the
     * money fields.
     */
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

    /**
     * Overwrites the stored total only; price and quantity are left as they are.
     */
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

    public void setUpdatedDateTime(String updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }
}
