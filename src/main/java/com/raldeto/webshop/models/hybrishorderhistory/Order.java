/*
 * Models one order from an order-history payload as Gson binds it, covering addresses, vendor
 * data, status fields, totals and loyalty points. Annotated fields map to the key in their
 * @SerializedName, which for the vendor field differs from the field name. Several fields start
 * with defaults, so an order lacking those keys still yields non-null values, and the class has no
 * logic beyond getters and setters.
 */
package com.raldeto.webshop.models.hybrishorderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvotia.services.appdataserver.register.model.Vendor;

/**
 * With only the implicit no-argument constructor, Gson can build instances through it, so the
 * field initializers run and keep their values for any keys the payload omits.
 */
public class Order {

    @SerializedName("businessName")
    @Expose
    private String businessName;
    @SerializedName("billingAddress")
    @Expose
    private BillingAddress billingAddress;
    @SerializedName("deliveryAddress")
    @Expose
    private DeliveryAddress deliveryAddress;
    @SerializedName("deliveryChecklistStatus")
    @Expose
    private String deliveryChecklistStatus;
    /**
     * Boxed Boolean that is null when the key is absent; its accessors are named
     * getBillingAndShipAddrSame and setBillingAndShipAddrSame without the is prefix, while the
     * JSON key keeps it.
     */
    @SerializedName("isBillingAndShipAddrSame")
    @Expose
    private Boolean isBillingAndShipAddrSame;
    @SerializedName("vendorLocation")
    @Expose
    private VendorLocation vendorLocation;
    /**
     * Defaults to the string "0" rather than null, so readers get a value even when the order
     * carries no tpAccountNumber key.
     */
    @SerializedName("tpAccountNumber")
    @Expose
    private String tpAccountNumber = "0";
    /**
     * Bound to the JSON key vendorData, not vendor; its type comes from the appdataserver register
     * model package rather than this one, and it starts as an empty instance so getVendor is
     * non-null unless the payload sends null or a caller sets null.
     */
    @SerializedName("vendorData")
    @Expose
    private Vendor vendor = new Vendor();
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("placed")
    @Expose
    private String placed;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusDisplay")
    @Expose
    private String statusDisplay;
    /**
     * Starts as an empty Total so getTotal is non-null when the payload omits total.
     */
    @SerializedName("total")
    @Expose
    private Total total = new Total();
    /**
     * Kept as a string with default "0"; any arithmetic needs parsing first, and a non-numeric
     * value from the payload would make that parse fail.
     */
    @SerializedName("totalLoyaltyPointsForOrder")
    @Expose
    private String totalLoyaltyPointsForOrder = "0";

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryChecklistStatus() {
        return deliveryChecklistStatus;
    }

    public void setDeliveryChecklistStatus(String deliveryChecklistStatus) {
        this.deliveryChecklistStatus = deliveryChecklistStatus;
    }

    public Boolean getBillingAndShipAddrSame() {
        return isBillingAndShipAddrSame;
    }

    public void setBillingAndShipAddrSame(Boolean billingAndShipAddrSame) {
        isBillingAndShipAddrSame = billingAndShipAddrSame;
    }

    public VendorLocation getVendorLocation() {
        return vendorLocation;
    }

    public void setVendorLocation(VendorLocation vendorLocation) {
        this.vendorLocation = vendorLocation;
    }

    public String getTpAccountNumber() {
        return tpAccountNumber;
    }

    public void setTpAccountNumber(String tpAccountNumber) {
        this.tpAccountNumber = tpAccountNumber;
    }

    /**
     * Returns the stored instance itself, so changes made through it alter this order.
     */
    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPlaced() {
        return placed;
    }

    public void setPlaced(String placed) {
        this.placed = placed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public String getTotalLoyaltyPointsForOrder() {
        return totalLoyaltyPointsForOrder;
    }

    public void setTotalLoyaltyPointsForOrder(String totalLoyaltyPointsForOrder) {
        this.totalLoyaltyPointsForOrder = totalLoyaltyPointsForOrder;
    }
}
