/*
 * Models one order's details as Gson binds them from a JSON body. Each field takes the value of
 * the JSON key named in its @SerializedName, and the nested object fields hold further model types
 * of this package. The class has only plain getters and setters, so whatever Gson reads is kept as
 * it is, and nothing checks that totals, counts or lists agree with each other. Keys missing from
 * the JSON leave each field at its initializer: most lists stay null, entries stays an empty list,
 * booleans stay false and counts stay zero.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HybrisGetOrderDetailsResponse {

    /**
     * Typed as a list of Object, so Gson fills it with its generic values: a JSON object becomes a
     * map, a number becomes a Double and a string stays a string. Callers must check and cast each
     * element.
     */
    @SerializedName("appliedOrderPromotions")
    @Expose
    private List<Object> appliedOrderPromotions = null;
    /**
     * Untyped like appliedOrderPromotions. An empty JSON array gives an empty list, while a
     * missing key leaves null, so callers see two different cases.
     */
    @SerializedName("appliedProductPromotions")
    @Expose
    private List<Object> appliedProductPromotions = null;
    @SerializedName("appliedVouchers")
    @Expose
    private List<Object> appliedVouchers = null;
    @SerializedName("calculated")
    @Expose
    private boolean calculated;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Gson builds this nested object as a DeliveryAddress. It is null when the key is missing or
     * set to JSON null, so check it before reading anything inside it.
     */
    @SerializedName("deliveryAddress")
    @Expose
    private DeliveryAddress deliveryAddress;
    @SerializedName("deliveryCost")
    @Expose
    private DeliveryCost deliveryCost;
    /**
     * Held as a long. A whole value such as 2 reads fine, but a fractional value such as 2.5, or
     * true/false, makes Gson reject the whole response.
     */
    @SerializedName("deliveryItemsQuantity")
    @Expose
    private long deliveryItemsQuantity;
    @SerializedName("deliveryMode")
    @Expose
    private DeliveryMode deliveryMode;
    @SerializedName("deliveryOrderGroups")
    @Expose
    private List<DeliveryOrderGroup> deliveryOrderGroups = null;
    /**
     * Unlike the other lists, this one starts empty, so iterating entries works when the key is
     * missing. An explicit JSON null still replaces it with null, and a present array replaces the
     * list rather than adding to it.
     */
    @SerializedName("entries")
    @Expose
    private List<Entry> entries = new ArrayList<>();
    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("net")
    @Expose
    private boolean net;
    @SerializedName("orderDiscounts")
    @Expose
    private OrderDiscounts orderDiscounts;
    @SerializedName("pickupItemsQuantity")
    @Expose
    private long pickupItemsQuantity;
    @SerializedName("pickupOrderGroups")
    @Expose
    private List<Object> pickupOrderGroups = null;
    @SerializedName("productDiscounts")
    @Expose
    private ProductDiscounts productDiscounts;
    @SerializedName("site")
    @Expose
    private String site;
    @SerializedName("store")
    @Expose
    private String store;
    @SerializedName("subTotal")
    @Expose
    private SubTotal subTotal;
    @SerializedName("totalDiscounts")
    @Expose
    private TotalDiscounts totalDiscounts;
    /**
     * Counted on its own: nothing in this class ties totalItems to deliveryItemsQuantity, to
     * pickupItemsQuantity or to the size of entries.
     */
    @SerializedName("totalItems")
    @Expose
    private long totalItems;
    @SerializedName("totalPrice")
    @Expose
    private TotalPrice totalPrice;
    @SerializedName("totalPriceWithTax")
    @Expose
    private TotalPriceWithTax totalPriceWithTax;
    @SerializedName("totalTax")
    @Expose
    private TotalTax totalTax;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Untyped, while unconsignedEntries below is typed. Code that reads consignments gets Gson's
     * generic maps and must cast them.
     */
    @SerializedName("consignments")
    @Expose
    private List<Object> consignments = null;
    /**
     * The creation time is kept as the raw JSON string. Nothing here parses it, so callers must
     * parse it themselves and allow for null when the key is missing.
     */
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * Gson's boolean reading also accepts a JSON string here. "TRUE" gives true, and any other
     * text, such as "yes", gives false.
     */
    @SerializedName("guestCustomer")
    @Expose
    private boolean guestCustomer;
    @SerializedName("statusDisplay")
    @Expose
    private String statusDisplay;
    @SerializedName("unconsignedEntries")
    @Expose
    private List<UnconsignedEntry> unconsignedEntries = null;
    @SerializedName("vendorData")
    @Expose
    private VendorData vendorData;
    @SerializedName("vendorLocation")
    @Expose
    private VendorAddress vendorLocation;

    @SerializedName("tpAccountNumber")
    @Expose
    private String tpAccountNumber;

    @SerializedName("type")
    @Expose
    private String type;

    public String getTpAccountNumber() {
        return tpAccountNumber;
    }

    public void setTpAccountNumber(String tpAccountNumber) {
        this.tpAccountNumber = tpAccountNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, possibly null. No copy is made, so a caller that adds to it
     * changes this response.
     */
    public List<Object> getAppliedOrderPromotions() {
        return appliedOrderPromotions;
    }

    public void setAppliedOrderPromotions(List<Object> appliedOrderPromotions) {
        this.appliedOrderPromotions = appliedOrderPromotions;
    }

    public List<Object> getAppliedProductPromotions() {
        return appliedProductPromotions;
    }

    public void setAppliedProductPromotions(List<Object> appliedProductPromotions) {
        this.appliedProductPromotions = appliedProductPromotions;
    }

    public List<Object> getAppliedVouchers() {
        return appliedVouchers;
    }

    public void setAppliedVouchers(List<Object> appliedVouchers) {
        this.appliedVouchers = appliedVouchers;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public void setCalculated(boolean calculated) {
        this.calculated = calculated;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public DeliveryCost getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(DeliveryCost deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public long getDeliveryItemsQuantity() {
        return deliveryItemsQuantity;
    }

    public void setDeliveryItemsQuantity(long deliveryItemsQuantity) {
        this.deliveryItemsQuantity = deliveryItemsQuantity;
    }

    public DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(DeliveryMode deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public List<DeliveryOrderGroup> getDeliveryOrderGroups() {
        return deliveryOrderGroups;
    }

    public void setDeliveryOrderGroups(List<DeliveryOrderGroup> deliveryOrderGroups) {
        this.deliveryOrderGroups = deliveryOrderGroups;
    }

    /**
     * Returns the live list. After deserialization with the key missing, this is the empty list
     * from the initializer, not null.
     */
    public List<Entry> getEntries() {
        return entries;
    }

    /**
     * Stores the given reference unchanged, null included, so a later getEntries call can return
     * null.
     */
    public void setEntries(List<Entry> entries) {
        this.entries = entries;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public boolean isNet() {
        return net;
    }

    public void setNet(boolean net) {
        this.net = net;
    }

    public OrderDiscounts getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscounts(OrderDiscounts orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public long getPickupItemsQuantity() {
        return pickupItemsQuantity;
    }

    public void setPickupItemsQuantity(long pickupItemsQuantity) {
        this.pickupItemsQuantity = pickupItemsQuantity;
    }

    public List<Object> getPickupOrderGroups() {
        return pickupOrderGroups;
    }

    public void setPickupOrderGroups(List<Object> pickupOrderGroups) {
        this.pickupOrderGroups = pickupOrderGroups;
    }

    public ProductDiscounts getProductDiscounts() {
        return productDiscounts;
    }

    public void setProductDiscounts(ProductDiscounts productDiscounts) {
        this.productDiscounts = productDiscounts;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public SubTotal getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(SubTotal subTotal) {
        this.subTotal = subTotal;
    }

    public TotalDiscounts getTotalDiscounts() {
        return totalDiscounts;
    }

    public void setTotalDiscounts(TotalDiscounts totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public long getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(long totalItems) {
        this.totalItems = totalItems;
    }

    public TotalPrice getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(TotalPrice totalPrice) {
        this.totalPrice = totalPrice;
    }

    public TotalPriceWithTax getTotalPriceWithTax() {
        return totalPriceWithTax;
    }

    public void setTotalPriceWithTax(TotalPriceWithTax totalPriceWithTax) {
        this.totalPriceWithTax = totalPriceWithTax;
    }

    public TotalTax getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(TotalTax totalTax) {
        this.totalTax = totalTax;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Object> getConsignments() {
        return consignments;
    }

    public void setConsignments(List<Object> consignments) {
        this.consignments = consignments;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean isGuestCustomer() {
        return guestCustomer;
    }

    public void setGuestCustomer(boolean guestCustomer) {
        this.guestCustomer = guestCustomer;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public List<UnconsignedEntry> getUnconsignedEntries() {
        return unconsignedEntries;
    }

    public void setUnconsignedEntries(List<UnconsignedEntry> unconsignedEntries) {
        this.unconsignedEntries = unconsignedEntries;
    }

    public VendorData getVendorData() {
        return vendorData;
    }

    public void setVendorData(VendorData vendorData) {
        this.vendorData = vendorData;
    }

    public VendorAddress getVendorLocation() {
        return vendorLocation;
    }

    /**
     * Stores the reference as given. If this object is serialized again with default Gson
     * settings, a null here leaves the vendorLocation key out of the JSON.
     */
    public void setVendorLocation(VendorAddress vendorLocation) {
        this.vendorLocation = vendorLocation;
    }


}
