/*
 * Holds a parent trade partner record as thirteen text properties with plain getters and setters
 * and no checks. TradePartner keeps some of the same values as typed fields: minOrderValue as a
 * float, and apiEnabled, forcedApi, directOperatorPartner, userTradePartner and hasDynamicCatalog
 * as Boolean. Here they are all strings, so moving data between the two classes needs explicit
 * parsing by the caller. toString writes every field for logging.
 */
package com.evvotia.services.appdataserver.tradepartner.model;

public class ParentTradePartner {
    private String userTradePartner;
    private String id;
    private String forcedApi;
    private String sellingPackagingType;
    private String locationMandatory;
    /**
     * The plain and the Enum-suffixed packaging type are kept side by side; nothing here keeps
     * them consistent with each other.
     */
    private String sellingPackagingTypeEnum;
    /**
     * Text, not a number; turning it into the float TradePartner uses with Float.parseFloat throws
     * on non-numeric text and on null.
     */
    private String minOrderValue;
    private String name;
    /**
     * A single string; the class does not split it into individual products.
     */
    private String excludedProducts;
    private String directOperatorPartner;
    private String apiEnabled;
    private String directShop;
    /**
     * Its getter and setter are declared apart, with the excludedProducts accessors between them;
     * they still read and write this one field.
     */
    private String hasDynamicCatalog;

    public String getUserTradePartner() {
        return userTradePartner;
    }

    /**
     * Setters store values as given, null included.
     */
    public void setUserTradePartner(String userTradePartner) {
        this.userTradePartner = userTradePartner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForcedApi() {
        return forcedApi;
    }

    public void setForcedApi(String forcedApi) {
        this.forcedApi = forcedApi;
    }

    public String getSellingPackagingType() {
        return sellingPackagingType;
    }

    public void setSellingPackagingType(String sellingPackagingType) {
        this.sellingPackagingType = sellingPackagingType;
    }

    public String getLocationMandatory() {
        return locationMandatory;
    }

    public void setLocationMandatory(String locationMandatory) {
        this.locationMandatory = locationMandatory;
    }

    public String getSellingPackagingTypeEnum() {
        return sellingPackagingTypeEnum;
    }

    public void setSellingPackagingTypeEnum(String sellingPackagingTypeEnum) {
        this.sellingPackagingTypeEnum = sellingPackagingTypeEnum;
    }

    public String getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(String minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirectOperatorPartner() {
        return directOperatorPartner;
    }

    public void setDirectOperatorPartner(String directOperatorPartner) {
        this.directOperatorPartner = directOperatorPartner;
    }

    public String getApiEnabled() {
        return apiEnabled;
    }

    public void setApiEnabled(String apiEnabled) {
        this.apiEnabled = apiEnabled;
    }

    public String getDirectShop() {
        return directShop;
    }

    public void setDirectShop(String directShop) {
        this.directShop = directShop;
    }

    public String getHasDynamicCatalog() {
        return hasDynamicCatalog;
    }

    public String getExcludedProducts() {
        return excludedProducts;
    }

    public void setExcludedProducts(String excludedProducts) {
        this.excludedProducts = excludedProducts;
    }

    public void setHasDynamicCatalog(String hasDynamicCatalog) {
        this.hasDynamicCatalog = hasDynamicCatalog;
    }

    /**
     * Strings print inside single quotes, so null shows as 'null'.
     */
    @Override
    public String toString() {
        return "ParentTradePartner{" +
                "userTradePartner='" + userTradePartner + '\'' +
                ", id='" + id + '\'' +
                ", forcedApi='" + forcedApi + '\'' +
                ", sellingPackagingType='" + sellingPackagingType + '\'' +
                ", locationMandatory='" + locationMandatory + '\'' +
                ", sellingPackagingTypeEnum='" + sellingPackagingTypeEnum + '\'' +
                ", minOrderValue='" + minOrderValue + '\'' +
                ", name='" + name + '\'' +
                ", excludedProducts='" + excludedProducts + '\'' +
                ", directOperatorPartner='" + directOperatorPartner + '\'' +
                ", apiEnabled='" + apiEnabled + '\'' +
                ", directShop='" + directShop + '\'' +
                ", hasDynamicCatalog='" + hasDynamicCatalog + '\'' +
                '}';
    }
}
