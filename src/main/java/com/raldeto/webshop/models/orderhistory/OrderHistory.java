/*
 * Holds one order record as Gson maps it to and from JSON. Each field's @SerializedName key is the
 * same as the field's own name, and every field is also marked @Expose, so the class maps the same
 * way whether or not the Gson instance filters on that annotation. Nested parts (order info, trade
 * partners, line items) bind to their own model classes. Parts whose shape is not modelled are
 * typed Object or List<Object> and hold Gson's generic values. There is no logic: getters return
 * the stored field and setters overwrite it, with no validation and no link between related
 * fields.
 */
package com.raldeto.webshop.models.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson creates instances through the implicit no-argument constructor, so field initializers run
 * before JSON values are assigned. Any key absent from the JSON leaves its field at that initial
 * value.
 */
public class OrderHistory {

    /**
     * Primitive fields such as this id stay 0, or false for booleans, when the key is missing.
     * Gson also leaves a primitive untouched when the JSON value is null, so 0 cannot be told
     * apart from an absent value. A fractional JSON value such as 12.5 makes Gson's parse fail
     * rather than being truncated.
     */
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * createdAt and updatedAt are numeric timestamps kept alongside the string forms in
     * createdDateTime and updatedDateTime. Nothing here converts between them, so setting one pair
     * leaves the other unchanged.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    /**
     * Object-typed fields receive whatever Gson's generic adapter builds from the JSON: a map for
     * an object, a list for an array, a String, a Boolean, null, or by default a Double for any
     * number. A JSON value of 7 therefore arrives as 7.0, so check the runtime type before
     * casting.
     */
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;
    @SerializedName("updatedBy")
    @Expose
    private Object updatedBy;
    @SerializedName("ecomUserProfileId")
    @Expose
    private long ecomUserProfileId;
    @SerializedName("visitorReferenceId")
    @Expose
    private String visitorReferenceId;
    @SerializedName("orderReferenceId")
    @Expose
    private String orderReferenceId;
    @SerializedName("cartId")
    @Expose
    private long cartId;
    @SerializedName("deliveryNotes")
    @Expose
    private String deliveryNotes;
    /**
     * totalPrice is a floating-point amount and moneyTotalPrice a separate whole-number field.
     * Neither is derived from the other or from the line items, so each holds only what the JSON
     * or a setter supplied.
     */
    @SerializedName("totalPrice")
    @Expose
    private double totalPrice;
    @SerializedName("totalLoyaltyRewardPoints")
    @Expose
    private long totalLoyaltyRewardPoints;
    @SerializedName("totalLoyaltyPoints")
    @Expose
    private long totalLoyaltyPoints;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("parentTradePartnerId")
    @Expose
    private long parentTradePartnerId;
    @SerializedName("tradePartnerId")
    @Expose
    private long tradePartnerId;
    @SerializedName("clientNumber")
    @Expose
    private String clientNumber;
    @SerializedName("siteCode")
    @Expose
    private String siteCode;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    /**
     * status and orderStatus are two independent strings, and the completed, processing and
     * cancelled flags are separate booleans. Nothing keeps them consistent, so cancelled can be
     * true while status holds any text.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("salesRepId")
    @Expose
    private Object salesRepId;
    /**
     * orderInfo, parentTradePartner and tradePartner bind to their own model classes. A missing or
     * null JSON value leaves the reference null, so null-check what these getters return.
     */
    @SerializedName("orderInfo")
    @Expose
    private OrderInfo orderInfo;
    @SerializedName("parentTradePartner")
    @Expose
    private ParentTradePartner parentTradePartner;
    @SerializedName("tradePartner")
    @Expose
    private TradePartner tradePartner;
    /**
     * The explicit null initializer matches the default. An order whose JSON lacks this key
     * therefore returns null from getOrderLineItems rather than an empty list, while an empty JSON
     * array gives an empty list.
     */
    @SerializedName("orderLineItems")
    @Expose
    private List<OrderLineItem> orderLineItems = null;
    /**
     * Each element of a List<Object> field is built by Gson's generic adapter. Depending on the
     * JSON, an entry may be a map, list, string, number, boolean or null.
     */
    @SerializedName("loyaltyPointTransactions")
    @Expose
    private List<Object> loyaltyPointTransactions = null;
    @SerializedName("orderErrors")
    @Expose
    private List<Object> orderErrors = null;
    @SerializedName("orderHistoryLogs")
    @Expose
    private List<Object> orderHistoryLogs = null;
    @SerializedName("promotionNames")
    @Expose
    private Object promotionNames;
    @SerializedName("ecomUserProfile")
    @Expose
    private Object ecomUserProfile;
    @SerializedName("promotionLoyaltyPointRewards")
    @Expose
    private List<Object> promotionLoyaltyPointRewards = null;
    @SerializedName("salesRep")
    @Expose
    private Object salesRep;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("moneyTotalPrice")
    @Expose
    private long moneyTotalPrice;
    /**
     * orderLineItemCount is read as its own value and never checked against orderLineItems. For
     * example, a count of 3 may arrive with a list of 2 entries or with a null list.
     */
    @SerializedName("orderLineItemCount")
    @Expose
    private long orderLineItemCount;
    @SerializedName("productLineItemList")
    @Expose
    private List<ProductLineItemList> productLineItemList = null;
    @SerializedName("completed")
    @Expose
    private boolean completed;
    @SerializedName("processing")
    @Expose
    private boolean processing;
    @SerializedName("anonymous")
    @Expose
    private boolean anonymous;
    @SerializedName("promotionLineItemList")
    @Expose
    private List<Object> promotionLineItemList = null;
    @SerializedName("loyaltyLineItemList")
    @Expose
    private List<Object> loyaltyLineItemList = null;
    @SerializedName("cancelled")
    @Expose
    private boolean cancelled;
    /**
     * The date-time strings are kept exactly as received, with no parsing, so their format is
     * whatever the JSON carries.
     */
    @SerializedName("createdDateTime")
    @Expose
    private String createdDateTime;
    @SerializedName("updatedDateTime")
    @Expose
    private String updatedDateTime ;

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

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public long getEcomUserProfileId() {
        return ecomUserProfileId;
    }

    public void setEcomUserProfileId(long ecomUserProfileId) {
        this.ecomUserProfileId = ecomUserProfileId;
    }

    public String getVisitorReferenceId() {
        return visitorReferenceId;
    }

    public void setVisitorReferenceId(String visitorReferenceId) {
        this.visitorReferenceId = visitorReferenceId;
    }

    public String getOrderReferenceId() {
        return orderReferenceId;
    }

    public void setOrderReferenceId(String orderReferenceId) {
        this.orderReferenceId = orderReferenceId;
    }

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public long getTotalLoyaltyRewardPoints() {
        return totalLoyaltyRewardPoints;
    }

    public void setTotalLoyaltyRewardPoints(long totalLoyaltyRewardPoints) {
        this.totalLoyaltyRewardPoints = totalLoyaltyRewardPoints;
    }

    public long getTotalLoyaltyPoints() {
        return totalLoyaltyPoints;
    }

    public void setTotalLoyaltyPoints(long totalLoyaltyPoints) {
        this.totalLoyaltyPoints = totalLoyaltyPoints;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public long getParentTradePartnerId() {
        return parentTradePartnerId;
    }

    public void setParentTradePartnerId(long parentTradePartnerId) {
        this.parentTradePartnerId = parentTradePartnerId;
    }

    public long getTradePartnerId() {
        return tradePartnerId;
    }

    public void setTradePartnerId(long tradePartnerId) {
        this.tradePartnerId = tradePartnerId;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getSalesRepId() {
        return salesRepId;
    }

    public void setSalesRepId(Object salesRepId) {
        this.salesRepId = salesRepId;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public ParentTradePartner getParentTradePartner() {
        return parentTradePartner;
    }

    public void setParentTradePartner(ParentTradePartner parentTradePartner) {
        this.parentTradePartner = parentTradePartner;
    }

    public TradePartner getTradePartner() {
        return tradePartner;
    }

    public void setTradePartner(TradePartner tradePartner) {
        this.tradePartner = tradePartner;
    }

    /**
     * Returns the stored list itself, and setOrderLineItems stores the caller's list without
     * copying. Adding or removing entries through either reference therefore changes this order's
     * data.
     */
    public List<OrderLineItem> getOrderLineItems() {
        return orderLineItems;
    }

    public void setOrderLineItems(List<OrderLineItem> orderLineItems) {
        this.orderLineItems = orderLineItems;
    }

    public List<Object> getLoyaltyPointTransactions() {
        return loyaltyPointTransactions;
    }

    public void setLoyaltyPointTransactions(List<Object> loyaltyPointTransactions) {
        this.loyaltyPointTransactions = loyaltyPointTransactions;
    }

    public List<Object> getOrderErrors() {
        return orderErrors;
    }

    public void setOrderErrors(List<Object> orderErrors) {
        this.orderErrors = orderErrors;
    }

    public List<Object> getOrderHistoryLogs() {
        return orderHistoryLogs;
    }

    public void setOrderHistoryLogs(List<Object> orderHistoryLogs) {
        this.orderHistoryLogs = orderHistoryLogs;
    }

    public Object getPromotionNames() {
        return promotionNames;
    }

    public void setPromotionNames(Object promotionNames) {
        this.promotionNames = promotionNames;
    }

    public Object getEcomUserProfile() {
        return ecomUserProfile;
    }

    public void setEcomUserProfile(Object ecomUserProfile) {
        this.ecomUserProfile = ecomUserProfile;
    }

    public List<Object> getPromotionLoyaltyPointRewards() {
        return promotionLoyaltyPointRewards;
    }

    public void setPromotionLoyaltyPointRewards(List<Object> promotionLoyaltyPointRewards) {
        this.promotionLoyaltyPointRewards = promotionLoyaltyPointRewards;
    }

    public Object getSalesRep() {
        return salesRep;
    }

    public void setSalesRep(Object salesRep) {
        this.salesRep = salesRep;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getMoneyTotalPrice() {
        return moneyTotalPrice;
    }

    public void setMoneyTotalPrice(long moneyTotalPrice) {
        this.moneyTotalPrice = moneyTotalPrice;
    }

    public long getOrderLineItemCount() {
        return orderLineItemCount;
    }

    /**
     * Accepts any long, including zero or a negative number, and leaves the line item list
     * untouched.
     */
    public void setOrderLineItemCount(long orderLineItemCount) {
        this.orderLineItemCount = orderLineItemCount;
    }

    public List<ProductLineItemList> getProductLineItemList() {
        return productLineItemList;
    }

    public void setProductLineItemList(List<ProductLineItemList> productLineItemList) {
        this.productLineItemList = productLineItemList;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public List<Object> getPromotionLineItemList() {
        return promotionLineItemList;
    }

    public void setPromotionLineItemList(List<Object> promotionLineItemList) {
        this.promotionLineItemList = promotionLineItemList;
    }

    public List<Object> getLoyaltyLineItemList() {
        return loyaltyLineItemList;
    }

    public void setLoyaltyLineItemList(List<Object> loyaltyLineItemList) {
        this.loyaltyLineItemList = loyaltyLineItemList;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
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
