/*
 * Holds one trade partner's data: its ids, a token, a packaging-type string, lists of unavailable
 * and favourite products, and a map of per-product prices. Four nested bean types declare no
 * members, so the fields typed with them can only be null or an empty instance. ProductPricesBean
 * is the only nested type with data, holding cu and du prices, points, packaging quantities and
 * packaging types. Every method is a plain getter or setter that stores or returns the reference
 * given, with no checks.
 */
package com.raldeto.webshop.models;

import java.util.List;
import java.util.Map;

public class TradePartnerModel {

    /**
     * AvailableCategoryMapBean has no fields, so this value can hold no data of its own.
     */
    private AvailableCategoryMapBean availableCategoryMap;
    private AvailableProductNumberPackagingTypeMapBean availableProductNumberPackagingTypeMap;
    private ExternalProductNumbersBean externalProductNumbers;
    /**
     * Each map key is independent of the productNumber stored inside its ProductPricesBean, and
     * nothing here checks that the two agree.
     */
    private Map<String, ProductPricesBean> productPrices;
    /**
     * Held as one String, with no splitting or parsing in this class.
     */
    private String sellingPackagingTypes;
    private ProductUnavailabilityReasonsBean productUnavailabilityReasons;
    /**
     * Both ids default to 0 when never set, so 0 cannot be told apart from an id that was never
     * assigned.
     */
    private int parentTradePartnerId;
    private int tradePartnerId;
    /**
     * Typed as Object, so callers must check or cast before using the token.
     */
    private Object webshopToken;
    private List<String> unavailableProductNumbers;
    /**
     * Elements of this wildcard list read back only as Object, and the List<?> returned by the
     * getter accepts no additions other than null.
     */
    private List<?> favoriteProducts;

    public AvailableCategoryMapBean getAvailableCategoryMap() {
        return availableCategoryMap;
    }

    public void setAvailableCategoryMap(AvailableCategoryMapBean availableCategoryMap) {
        this.availableCategoryMap = availableCategoryMap;
    }

    public AvailableProductNumberPackagingTypeMapBean getAvailableProductNumberPackagingTypeMap() {
        return availableProductNumberPackagingTypeMap;
    }

    public void setAvailableProductNumberPackagingTypeMap(AvailableProductNumberPackagingTypeMapBean availableProductNumberPackagingTypeMap) {
        this.availableProductNumberPackagingTypeMap = availableProductNumberPackagingTypeMap;
    }

    public ExternalProductNumbersBean getExternalProductNumbers() {
        return externalProductNumbers;
    }

    public void setExternalProductNumbers(ExternalProductNumbersBean externalProductNumbers) {
        this.externalProductNumbers = externalProductNumbers;
    }

    public Map<String, ProductPricesBean> getProductPrices() {
        return productPrices;
    }

    public void setProductPrices(Map<String, ProductPricesBean> productPrices) {
        this.productPrices = productPrices;
    }

    public String getSellingPackagingTypes() {
        return sellingPackagingTypes;
    }

    public void setSellingPackagingTypes(String sellingPackagingTypes) {
        this.sellingPackagingTypes = sellingPackagingTypes;
    }

    public ProductUnavailabilityReasonsBean getProductUnavailabilityReasons() {
        return productUnavailabilityReasons;
    }

    public void setProductUnavailabilityReasons(ProductUnavailabilityReasonsBean productUnavailabilityReasons) {
        this.productUnavailabilityReasons = productUnavailabilityReasons;
    }

    public int getParentTradePartnerId() {
        return parentTradePartnerId;
    }

    public void setParentTradePartnerId(int parentTradePartnerId) {
        this.parentTradePartnerId = parentTradePartnerId;
    }

    public int getTradePartnerId() {
        return tradePartnerId;
    }

    public void setTradePartnerId(int tradePartnerId) {
        this.tradePartnerId = tradePartnerId;
    }

    public Object getWebshopToken() {
        return webshopToken;
    }

    public void setWebshopToken(Object webshopToken) {
        this.webshopToken = webshopToken;
    }

    public List<String> getUnavailableProductNumbers() {
        return unavailableProductNumbers;
    }

    public void setUnavailableProductNumbers(List<String> unavailableProductNumbers) {
        this.unavailableProductNumbers = unavailableProductNumbers;
    }

    public List<?> getFavoriteProducts() {
        return favoriteProducts;
    }

    public void setFavoriteProducts(List<?> favoriteProducts) {
        this.favoriteProducts = favoriteProducts;
    }

    /**
     * This class and the next two are empty static nested classes, so they can be created without
     * a TradePartnerModel instance.
     */
    public static class AvailableCategoryMapBean {
    }

    public static class AvailableProductNumberPackagingTypeMapBean {
    }

    public static class ExternalProductNumbersBean {
    }

    /**
     * Unlike SifuMultipleProductModel, which stores prices as float, this bean keeps cu and du
     * prices in int cents, giving exact whole values up to 2,147,483,647.
     */
    public static class ProductPricesBean {

        private int cuPriceInCents;
        private int cuLoyaltyPoints;
        private String productNumber;
        /**
         * The cu and du packaging types are untyped Objects, separate from the String
         * packagingType at the end of this bean.
         */
        private Object cuPackagingType;
        private Object duPackagingType;
        /**
         * Quantities default to 0 when never set, so a caller dividing a price by a quantity must
         * guard against zero.
         */
        private int cuPackagingQuantity;
        private int duPackagingQuantity;
        private int duPriceInCents;
        private int duLoyaltyPoints;
        private String packagingType;

        public String getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        public int getCuPriceInCents() {
            return cuPriceInCents;
        }

        public void setCuPriceInCents(int cuPriceInCents) {
            this.cuPriceInCents = cuPriceInCents;
        }

        public int getDuPriceInCents() {
            return duPriceInCents;
        }

        public void setDuPriceInCents(int duPriceInCents) {
            this.duPriceInCents = duPriceInCents;
        }

        public int getCuLoyaltyPoints() {
            return cuLoyaltyPoints;
        }

        public void setCuLoyaltyPoints(int cuLoyaltyPoints) {
            this.cuLoyaltyPoints = cuLoyaltyPoints;
        }

        public int getDuLoyaltyPoints() {
            return duLoyaltyPoints;
        }

        public void setDuLoyaltyPoints(int duLoyaltyPoints) {
            this.duLoyaltyPoints = duLoyaltyPoints;
        }

        public int getCuPackagingQuantity() {
            return cuPackagingQuantity;
        }

        public void setCuPackagingQuantity(int cuPackagingQuantity) {
            this.cuPackagingQuantity = cuPackagingQuantity;
        }

        public int getDuPackagingQuantity() {
            return duPackagingQuantity;
        }

        public void setDuPackagingQuantity(int duPackagingQuantity) {
            this.duPackagingQuantity = duPackagingQuantity;
        }

        public Object getCuPackagingType() {
            return cuPackagingType;
        }

        public void setCuPackagingType(Object cuPackagingType) {
            this.cuPackagingType = cuPackagingType;
        }

        public Object getDuPackagingType() {
            return duPackagingType;
        }

        public void setDuPackagingType(Object duPackagingType) {
            this.duPackagingType = duPackagingType;
        }

        public String getPackagingType() {
            return packagingType;
        }

        public void setPackagingType(String packagingType) {
            this.packagingType = packagingType;
        }
    }

    /**
     * Declares no members, so productUnavailabilityReasons carries no reason data.
     */
    public static class ProductUnavailabilityReasonsBean {
    }
}
