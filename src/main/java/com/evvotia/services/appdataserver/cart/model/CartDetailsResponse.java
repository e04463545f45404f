/*
 * Aggregates a full cart: store and site identifiers, entries, promotions, vouchers, delivery
 * groups, price and tax totals, loyalty points and an error slot. Values enter only through
 * setters or reflective mapping and leave through getters, with no validation or derived values.
 * Only totalPrice starts non-null, and the two loyalty floats start at zero. Every other reference
 * field is null until something sets it. toString flattens the whole tree for logging by calling
 * each child's own toString.
 */
package com.evvotia.services.appdataserver.cart.model;

import com.raldeto.webshop.models.hybrishorderhistorydetails.DeliveryCost;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Java serialization needs every non-null field value to be Serializable at runtime. With no
 * serialVersionUID declared, the JVM derives one from the class structure, so adding, removing or
 * retyping a field changes it and stops older serialized forms from being read.
 */
public class CartDetailsResponse implements Serializable {

    private String site;
    private String store;
    private String code;
    private String pickupItemsQuantity;
    private String type;
    /**
     * All four promotion lists stay null until they are set. Their setters store the caller's list
     * reference, and the getters hand back that same list.
     */
    private List<AppliedOrderPromotions> appliedOrderPromotions;
    private List<PotentialOrderPromotions> potentialOrderPromotions;
    private List<AppliedProductPromotions> appliedProductPromotions;
    private List<PotentialProductPromotions> potentialProductPromotions;
    /**
     * An array rather than a List, so toString must use Arrays.toString. A plain array prints only
     * its type and identity hash.
     */
    private DeliveryOrderGroups[] deliveryOrderGroups;
    /**
     * Both flags are kept as strings, so tests must compare text. A null value is possible and is
     * not the same as false.
     */
    private String net;
    private String calculated;
    private String guid;
    private TotalDiscounts totalDiscounts;
    private ProductDiscounts productDiscounts;
    private SubTotal subTotal;
    /**
     * The cost type is imported from a different model package, so changes to that class alter
     * this response's shape too.
     */
    private DeliveryCost deliveryCost;
    private String totalItems;
    private OrderDiscounts orderDiscounts;
    private List<Entries> entries;
    private TotalPriceWithTax totalPriceWithTax;
    private TotalTax totalTax;
    private String deliveryItemsQuantity;
    /**
     * Like the other counts here, it is a string, so 3 and "3.0" are different values to any text
     * comparison.
     */
    private String totalUnitCount;
    private List<AppliedVouchers> appliedVouchers;
    /**
     * The only reference field given a default. A new instance, or one mapped by Gson from JSON
     * that omits the key, returns a non-null TotalPrice. Gson uses the implicit no-arg
     * constructor, so field initializers run.
     */
    private TotalPrice totalPrice = new TotalPrice();

    private Error error;

    /**
     * Primitive floats default to 0.0, so a missing value reads the same as a real zero. Float
     * precision may also show values such as 0.1 inexactly.
     */
    private float totalLoyaltyPointsForOrder;
    private float totalPromotionLoyaltyPoints;

    public Error getError() {
        return error;
    }

    public DeliveryCost getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(DeliveryCost deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public void setError(Error error) {
        this.error = error;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPickupItemsQuantity() {
        return pickupItemsQuantity;
    }

    public void setPickupItemsQuantity(String pickupItemsQuantity) {
        this.pickupItemsQuantity = pickupItemsQuantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored array itself. Writing into it changes this response.
     */
    public DeliveryOrderGroups[] getDeliveryOrderGroups() {
        return deliveryOrderGroups;
    }

    public void setDeliveryOrderGroups(DeliveryOrderGroups[] deliveryOrderGroups) {
        this.deliveryOrderGroups = deliveryOrderGroups;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getCalculated() {
        return calculated;
    }

    public void setCalculated(String calculated) {
        this.calculated = calculated;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public TotalDiscounts getTotalDiscounts() {
        return totalDiscounts;
    }

    public void setTotalDiscounts(TotalDiscounts totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public ProductDiscounts getProductDiscounts() {
        return productDiscounts;
    }

    public void setProductDiscounts(ProductDiscounts productDiscounts) {
        this.productDiscounts = productDiscounts;
    }

    public SubTotal getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(SubTotal subTotal) {
        this.subTotal = subTotal;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }

    public OrderDiscounts getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscounts(OrderDiscounts orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public List<Entries> getEntries() {
        return entries;
    }

    public void setEntries(List<Entries> entries) {
        this.entries = entries;
    }

    public List<AppliedVouchers> getAppliedVouchers() {
        return appliedVouchers;
    }

    public void setAppliedVouchers(List<AppliedVouchers> appliedVouchers) {
        this.appliedVouchers = appliedVouchers;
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

    public String getDeliveryItemsQuantity() {
        return deliveryItemsQuantity;
    }

    public void setDeliveryItemsQuantity(String deliveryItemsQuantity) {
        this.deliveryItemsQuantity = deliveryItemsQuantity;
    }

    public String getTotalUnitCount() {
        return totalUnitCount;
    }

    public void setTotalUnitCount(String totalUnitCount) {
        this.totalUnitCount = totalUnitCount;
    }


    /**
     * Non-null unless setTotalPrice(null) was called, because of the field default.
     */
    public TotalPrice getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(TotalPrice totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getTotalLoyaltyPointsForOrder() {
        return totalLoyaltyPointsForOrder;
    }

    public void setTotalLoyaltyPointsForOrder(float totalLoyaltyPointsForOrder) {
        this.totalLoyaltyPointsForOrder = totalLoyaltyPointsForOrder;
    }

    public List<AppliedOrderPromotions> getAppliedOrderPromotions() {
        return appliedOrderPromotions;
    }

    public void setAppliedOrderPromotions(List<AppliedOrderPromotions> appliedOrderPromotions) {
        this.appliedOrderPromotions = appliedOrderPromotions;
    }

    public List<PotentialOrderPromotions> getPotentialOrderPromotions() {
        return potentialOrderPromotions;
    }

    public void setPotentialOrderPromotions(List<PotentialOrderPromotions> potentialOrderPromotions) {
        this.potentialOrderPromotions = potentialOrderPromotions;
    }

    public float getTotalPromotionLoyaltyPoints() {
        return totalPromotionLoyaltyPoints;
    }

    public void setTotalPromotionLoyaltyPoints(float totalPromotionLoyaltyPoints) {
        this.totalPromotionLoyaltyPoints = totalPromotionLoyaltyPoints;
    }


    public List<AppliedProductPromotions> getAppliedProductPromotions() {
        return appliedProductPromotions;
    }

    public void setAppliedProductPromotions(List<AppliedProductPromotions> appliedProductPromotions) {
        this.appliedProductPromotions = appliedProductPromotions;
    }

    public List<PotentialProductPromotions> getPotentialProductPromotions() {
        return potentialProductPromotions;
    }

    public void setPotentialProductPromotions(List<PotentialProductPromotions> potentialProductPromotions) {
        this.potentialProductPromotions = potentialProductPromotions;
    }

    @Override
    public String toString() {
        // Strings are wrapped in quotes, while nested objects, lists and floats are not. A null
        // field prints as null. Lists print their elements' toString, so promotion elements, which
        // do not override it, appear as class name and hash, while vouchers and entries print
        // their fields.
        return "CartDetailsResponse{" +
                "site='" + site + '\'' +
                ", store='" + store + '\'' +
                ", code='" + code + '\'' +
                ", pickupItemsQuantity='" + pickupItemsQuantity + '\'' +
                ", type='" + type + '\'' +
                ", appliedOrderPromotions=" + appliedOrderPromotions +
                ", potentialOrderPromotions=" + potentialOrderPromotions +
                ", appliedProductPromotions=" + appliedProductPromotions +
                ", potentialProductPromotions=" + potentialProductPromotions +
                ", deliveryOrderGroups=" + Arrays.toString(deliveryOrderGroups) +
                ", net='" + net + '\'' +
                ", calculated='" + calculated + '\'' +
                ", guid='" + guid + '\'' +
                ", totalDiscounts=" + totalDiscounts +
                ", productDiscounts=" + productDiscounts +
                ", subTotal=" + subTotal +
                ", deliveryCost=" + deliveryCost +
                ", totalItems='" + totalItems + '\'' +
                ", orderDiscounts=" + orderDiscounts +
                ", entries=" + entries +
                ", totalPriceWithTax=" + totalPriceWithTax +
                ", totalTax=" + totalTax +
                ", deliveryItemsQuantity='" + deliveryItemsQuantity + '\'' +
                ", totalUnitCount='" + totalUnitCount + '\'' +
                ", appliedVouchers=" + appliedVouchers +
                ", totalPrice=" + totalPrice +
                ", error=" + error +
                ", totalLoyaltyPointsForOrder=" + totalLoyaltyPointsForOrder +
                ", totalPromotionLoyaltyPoints=" + totalPromotionLoyaltyPoints +
                '}';
    }
}
