/*
 * Maps one product entry from a JSON response onto fields through Gson, matching each field to the
 * key named in its annotation. Every field has a getter and a setter that read or replace it
 * directly, with no copying, validation or defaulting. Nested price, stock and packaging values
 * use types from the PDP model package. The additive, dietetic and nutrient lists stay untyped,
 * holding whatever Gson builds for List<Object>. A key missing from the JSON leaves its field
 * null, including every Boolean and list.
 */
package com.evvotia.services.appdataserver.TrWishlist.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvotia.services.appdataserver.PDP.model.DefaultPackagingType;
import com.evvotia.services.appdataserver.PDP.model.Price;
import com.evvotia.services.appdataserver.PDP.model.Stock;

import java.util.List;

public class Product {

    /**
     * The explicit null initialiser matches the default, and the list stays null when the key is
     * missing, so callers must null-check it before iterating. With element type Object, Gson
     * turns JSON objects into maps, numbers into Double and strings into String.
     */
    @SerializedName("additives")
    @Expose
    private List<Object> additives = null;
    /**
     * This Boolean wrapper is null when the key is absent, and unboxing it in a condition then
     * throws NullPointerException. The same holds for every Boolean field in this class.
     */
    @SerializedName("availabilityHint")
    @Expose
    private Boolean availabilityHint;
    @SerializedName("availableForPickup")
    @Expose
    private Boolean availableForPickup;
    @SerializedName("baseProduct")
    @Expose
    private String baseProduct;
    /**
     * code is stored exactly as received, with no trimming or parsing.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("container")
    @Expose
    private String container;
    /**
     * The DefaultPackagingType type comes from the PDP model package, and the field is null when
     * the key is absent.
     */
    @SerializedName("defaultPackagingType")
    @Expose
    private DefaultPackagingType defaultPackagingType;
    /**
     * dietetics follows the same null and element-type rules as additives.
     */
    @SerializedName("dietetics")
    @Expose
    private List<Object> dietetics = null;
    @SerializedName("doubleLoyalty")
    @Expose
    private Boolean doubleLoyalty;
    @SerializedName("loyaltyReward")
    @Expose
    private Boolean loyaltyReward;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The four nutrient lists follow the same null and element-type rules as additives.
     */
    @SerializedName("nutrientPortionValues")
    @Expose
    private List<Object> nutrientPortionValues = null;
    @SerializedName("nutrientRules")
    @Expose
    private List<Object> nutrientRules = null;
    @SerializedName("nutrientTypes")
    @Expose
    private List<Object> nutrientTypes = null;
    @SerializedName("nutrientValues")
    @Expose
    private List<Object> nutrientValues = null;
    @SerializedName("packaging")
    @Expose
    private String packaging;
    /**
     * Price comes from the PDP model package, and it is null when the product has no "price" key.
     */
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("purchasable")
    @Expose
    private Boolean purchasable;
    @SerializedName("showCuInfoHint")
    @Expose
    private Boolean showCuInfoHint;
    @SerializedName("showDuInfoHint")
    @Expose
    private Boolean showDuInfoHint;
    /**
     * Because of the import, Stock here is the PDP model's class, not the Stock class in the
     * ProductSearch package.
     */
    @SerializedName("stock")
    @Expose
    private Stock stock;
    @SerializedName("topProduct")
    @Expose
    private Boolean topProduct;
    @SerializedName("unileverproduct")
    @Expose
    private Boolean unileverproduct;
    /**
     * url is stored as the raw string from the JSON, without any checks or conversion.
     */
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * 
     * @return
     *     The additives
     */
    public List<Object> getAdditives() {
        // The field's own list is returned, so any change made through it also changes this
        // object.
        return additives;
    }

    /**
     * 
     * @param additives
     *     The additives
     */
    public void setAdditives(List<Object> additives) {
        // The given reference is stored as it is, and null is accepted.
        this.additives = additives;
    }

    /**
     * 
     * @return
     *     The availabilityHint
     */
    public Boolean getAvailabilityHint() {
        return availabilityHint;
    }

    /**
     * 
     * @param availabilityHint
     *     The availabilityHint
     */
    public void setAvailabilityHint(Boolean availabilityHint) {
        this.availabilityHint = availabilityHint;
    }

    /**
     * 
     * @return
     *     The availableForPickup
     */
    public Boolean getAvailableForPickup() {
        // This returns null rather than false when the key was absent.
        return availableForPickup;
    }

    /**
     * 
     * @param availableForPickup
     *     The availableForPickup
     */
    public void setAvailableForPickup(Boolean availableForPickup) {
        this.availableForPickup = availableForPickup;
    }

    /**
     * 
     * @return
     *     The baseProduct
     */
    public String getBaseProduct() {
        return baseProduct;
    }

    /**
     * 
     * @param baseProduct
     *     The baseProduct
     */
    public void setBaseProduct(String baseProduct) {
        this.baseProduct = baseProduct;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The container
     */
    public String getContainer() {
        return container;
    }

    /**
     * 
     * @param container
     *     The container
     */
    public void setContainer(String container) {
        this.container = container;
    }

    /**
     * 
     * @return
     *     The defaultPackagingType
     */
    public DefaultPackagingType getDefaultPackagingType() {
        // This returns the nested object itself, so edits to it are shared with this product.
        return defaultPackagingType;
    }

    /**
     * 
     * @param defaultPackagingType
     *     The defaultPackagingType
     */
    public void setDefaultPackagingType(DefaultPackagingType defaultPackagingType) {
        this.defaultPackagingType = defaultPackagingType;
    }

    /**
     * 
     * @return
     *     The dietetics
     */
    public List<Object> getDietetics() {
        // The stored list is returned directly, and it may be null.
        return dietetics;
    }

    /**
     * 
     * @param dietetics
     *     The dietetics
     */
    public void setDietetics(List<Object> dietetics) {
        this.dietetics = dietetics;
    }

    /**
     * 
     * @return
     *     The doubleLoyalty
     */
    public Boolean getDoubleLoyalty() {
        return doubleLoyalty;
    }

    /**
     * 
     * @param doubleLoyalty
     *     The doubleLoyalty
     */
    public void setDoubleLoyalty(Boolean doubleLoyalty) {
        this.doubleLoyalty = doubleLoyalty;
    }

    /**
     * 
     * @return
     *     The loyaltyReward
     */
    public Boolean getLoyaltyReward() {
        return loyaltyReward;
    }

    /**
     * 
     * @param loyaltyReward
     *     The loyaltyReward
     */
    public void setLoyaltyReward(Boolean loyaltyReward) {
        this.loyaltyReward = loyaltyReward;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The nutrientPortionValues
     */
    public List<Object> getNutrientPortionValues() {
        // The stored list is returned directly, and it may be null.
        return nutrientPortionValues;
    }

    /**
     * 
     * @param nutrientPortionValues
     *     The nutrientPortionValues
     */
    public void setNutrientPortionValues(List<Object> nutrientPortionValues) {
        this.nutrientPortionValues = nutrientPortionValues;
    }

    /**
     * 
     * @return
     *     The nutrientRules
     */
    public List<Object> getNutrientRules() {
        return nutrientRules;
    }

    /**
     * 
     * @param nutrientRules
     *     The nutrientRules
     */
    public void setNutrientRules(List<Object> nutrientRules) {
        this.nutrientRules = nutrientRules;
    }

    /**
     * 
     * @return
     *     The nutrientTypes
     */
    public List<Object> getNutrientTypes() {
        return nutrientTypes;
    }

    /**
     * 
     * @param nutrientTypes
     *     The nutrientTypes
     */
    public void setNutrientTypes(List<Object> nutrientTypes) {
        this.nutrientTypes = nutrientTypes;
    }

    /**
     * 
     * @return
     *     The nutrientValues
     */
    public List<Object> getNutrientValues() {
        return nutrientValues;
    }

    /**
     * 
     * @param nutrientValues
     *     The nutrientValues
     */
    public void setNutrientValues(List<Object> nutrientValues) {
        this.nutrientValues = nutrientValues;
    }

    /**
     * 
     * @return
     *     The packaging
     */
    public String getPackaging() {
        return packaging;
    }

    /**
     * 
     * @param packaging
     *     The packaging
     */
    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Price getPrice() {
        // This returns null when the JSON has no price.
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(Price price) {
        // The Price reference is stored without copying, so later edits to it show through this
        // product.
        this.price = price;
    }

    /**
     * 
     * @return
     *     The purchasable
     */
    public Boolean getPurchasable() {
        return purchasable;
    }

    /**
     * 
     * @param purchasable
     *     The purchasable
     */
    public void setPurchasable(Boolean purchasable) {
        this.purchasable = purchasable;
    }

    /**
     * 
     * @return
     *     The showCuInfoHint
     */
    public Boolean getShowCuInfoHint() {
        return showCuInfoHint;
    }

    /**
     * 
     * @param showCuInfoHint
     *     The showCuInfoHint
     */
    public void setShowCuInfoHint(Boolean showCuInfoHint) {
        this.showCuInfoHint = showCuInfoHint;
    }

    /**
     * 
     * @return
     *     The showDuInfoHint
     */
    public Boolean getShowDuInfoHint() {
        return showDuInfoHint;
    }

    /**
     * 
     * @param showDuInfoHint
     *     The showDuInfoHint
     */
    public void setShowDuInfoHint(Boolean showDuInfoHint) {
        this.showDuInfoHint = showDuInfoHint;
    }

    /**
     * 
     * @return
     *     The stock
     */
    public Stock getStock() {
        // This returns the PDP model Stock, or null when the key was absent.
        return stock;
    }

    /**
     * 
     * @param stock
     *     The stock
     */
    public void setStock(Stock stock) {
        // The given Stock is stored as it is, and null is accepted.
        this.stock = stock;
    }

    /**
     * 
     * @return
     *     The topProduct
     */
    public Boolean getTopProduct() {
        return topProduct;
    }

    /**
     * 
     * @param topProduct
     *     The topProduct
     */
    public void setTopProduct(Boolean topProduct) {
        this.topProduct = topProduct;
    }

    /**
     * 
     * @return
     *     The unileverproduct
     */
    public Boolean getUnileverproduct() {
        return unileverproduct;
    }

    /**
     * 
     * @param unileverproduct
     *     The unileverproduct
     */
    public void setUnileverproduct(Boolean unileverproduct) {
        this.unileverproduct = unileverproduct;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        // This returns the url string exactly as received.
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
