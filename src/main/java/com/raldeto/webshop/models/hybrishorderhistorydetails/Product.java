/*
 * Models one product as Gson binds it from JSON. Each field is fed by the key in its
 * @SerializedName, and some fields hold further package types such as Stock, Category and
 * BaseOption. Getters and setters only store and return references, so a missing key leaves a list
 * or string null, a boolean false and a number zero, and every reader must allow for those
 * defaults. Many lists are typed as Object, so their elements arrive as Gson's generic values
 * rather than model classes.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    /**
     * Elements are untyped: a JSON object inside becomes a map and a number becomes a Double. Any
     * code reading additives has to check and cast each element.
     */
    @SerializedName("additives")
    @Expose
    private List<Object> additives = null;
    @SerializedName("availabilityHint")
    @Expose
    private boolean availabilityHint;
    @SerializedName("availableForPickup")
    @Expose
    private boolean availableForPickup;
    /**
     * Typed as BaseOption, so Gson builds real model objects here, unlike the Object lists around
     * it.
     */
    @SerializedName("baseOptions")
    @Expose
    private List<BaseOption> baseOptions = null;
    @SerializedName("baseProduct")
    @Expose
    private String baseProduct;
    @SerializedName("benefits")
    @Expose
    private String benefits;
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("container")
    @Expose
    private String container;
    /**
     * Held as a long, not a boolean. A JSON true or false under this key makes Gson throw, and so
     * does a fractional value such as 1.5, while a missing key reads as 0.
     */
    @SerializedName("cookAndChillReadiness")
    @Expose
    private long cookAndChillReadiness;
    /**
     * Untyped like additives. An empty JSON array gives an empty list, while a missing key leaves
     * null, so callers must handle both.
     */
    @SerializedName("dachClaims")
    @Expose
    private List<Object> dachClaims = null;
    @SerializedName("defaultPackagingType")
    @Expose
    private DefaultPackagingType defaultPackagingType;
    @SerializedName("dietetics")
    @Expose
    private List<Object> dietetics = null;
    @SerializedName("doubleLoyalty")
    @Expose
    private boolean doubleLoyalty;
    /**
     * Same numeric handling as cookAndChillReadiness: a missing key reads as 0, which cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("freezeThawStability")
    @Expose
    private long freezeThawStability;
    /**
     * Kept as one string exactly as received. It is not split into a list here, unlike additives,
     * which arrives as a JSON array.
     */
    @SerializedName("ingredients")
    @Expose
    private String ingredients;
    @SerializedName("loyaltyReward")
    @Expose
    private boolean loyaltyReward;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The four nutrient lists are separate untyped arrays. Nothing here checks that they share a
     * length or line up by index.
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
    @SerializedName("pictures")
    @Expose
    private List<Object> pictures = null;
    @SerializedName("preparation")
    @Expose
    private String preparation;
    @SerializedName("properties")
    @Expose
    private String properties;
    /**
     * Numeric rather than boolean. A JSON value of 1 reads as 1 and a missing key as 0, so callers
     * compare it with numbers, not flags.
     */
    @SerializedName("publishOnTheWeb")
    @Expose
    private long publishOnTheWeb;
    @SerializedName("purchasable")
    @Expose
    private boolean purchasable;
    /**
     * Gson also accepts a JSON string here: "true" in any letter case gives true, and any other
     * text gives false.
     */
    @SerializedName("showCuInfoHint")
    @Expose
    private boolean showCuInfoHint;
    @SerializedName("showDuInfoHint")
    @Expose
    private boolean showDuInfoHint;
    /**
     * Unlike the boolean show flags beside it, this is a long, so the JSON value must be numeric.
     * A true/false here makes deserialization fail.
     */
    @SerializedName("showGda")
    @Expose
    private long showGda;
    /**
     * Null when the response has no stock key, so availability checks must guard against it.
     */
    @SerializedName("stock")
    @Expose
    private Stock stock;
    @SerializedName("storage")
    @Expose
    private String storage;
    @SerializedName("tips")
    @Expose
    private String tips;
    @SerializedName("topProduct")
    @Expose
    private boolean topProduct;
    @SerializedName("unileverproduct")
    @Expose
    private boolean unileverproduct;
    /**
     * Stored as the raw string. Nothing here parses or validates it.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("yields")
    @Expose
    private List<Object> yields = null;

    /**
     * Returns the stored list or null, with no copy, so a caller's edits show up in this product.
     */
    public List<Object> getAdditives() {
        return additives;
    }

    public void setAdditives(List<Object> additives) {
        this.additives = additives;
    }

    public boolean isAvailabilityHint() {
        return availabilityHint;
    }

    public void setAvailabilityHint(boolean availabilityHint) {
        this.availabilityHint = availabilityHint;
    }

    public boolean isAvailableForPickup() {
        return availableForPickup;
    }

    public void setAvailableForPickup(boolean availableForPickup) {
        this.availableForPickup = availableForPickup;
    }

    public List<BaseOption> getBaseOptions() {
        return baseOptions;
    }

    public void setBaseOptions(List<BaseOption> baseOptions) {
        this.baseOptions = baseOptions;
    }

    public String getBaseProduct() {
        return baseProduct;
    }

    public void setBaseProduct(String baseProduct) {
        this.baseProduct = baseProduct;
    }

    public String getBenefits() {
        return benefits;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public long getCookAndChillReadiness() {
        return cookAndChillReadiness;
    }

    public void setCookAndChillReadiness(long cookAndChillReadiness) {
        this.cookAndChillReadiness = cookAndChillReadiness;
    }

    public List<Object> getDachClaims() {
        return dachClaims;
    }

    public void setDachClaims(List<Object> dachClaims) {
        this.dachClaims = dachClaims;
    }

    public DefaultPackagingType getDefaultPackagingType() {
        return defaultPackagingType;
    }

    public void setDefaultPackagingType(DefaultPackagingType defaultPackagingType) {
        this.defaultPackagingType = defaultPackagingType;
    }

    public List<Object> getDietetics() {
        return dietetics;
    }

    public void setDietetics(List<Object> dietetics) {
        this.dietetics = dietetics;
    }

    public boolean isDoubleLoyalty() {
        return doubleLoyalty;
    }

    public void setDoubleLoyalty(boolean doubleLoyalty) {
        this.doubleLoyalty = doubleLoyalty;
    }

    public long getFreezeThawStability() {
        return freezeThawStability;
    }

    public void setFreezeThawStability(long freezeThawStability) {
        this.freezeThawStability = freezeThawStability;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public boolean isLoyaltyReward() {
        return loyaltyReward;
    }

    public void setLoyaltyReward(boolean loyaltyReward) {
        this.loyaltyReward = loyaltyReward;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Object> getNutrientPortionValues() {
        return nutrientPortionValues;
    }

    public void setNutrientPortionValues(List<Object> nutrientPortionValues) {
        this.nutrientPortionValues = nutrientPortionValues;
    }

    public List<Object> getNutrientRules() {
        return nutrientRules;
    }

    public void setNutrientRules(List<Object> nutrientRules) {
        this.nutrientRules = nutrientRules;
    }

    public List<Object> getNutrientTypes() {
        return nutrientTypes;
    }

    public void setNutrientTypes(List<Object> nutrientTypes) {
        this.nutrientTypes = nutrientTypes;
    }

    public List<Object> getNutrientValues() {
        return nutrientValues;
    }

    public void setNutrientValues(List<Object> nutrientValues) {
        this.nutrientValues = nutrientValues;
    }

    public String getPackaging() {
        return packaging;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public List<Object> getPictures() {
        return pictures;
    }

    public void setPictures(List<Object> pictures) {
        this.pictures = pictures;
    }

    public String getPreparation() {
        return preparation;
    }

    public void setPreparation(String preparation) {
        this.preparation = preparation;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public long getPublishOnTheWeb() {
        return publishOnTheWeb;
    }

    public void setPublishOnTheWeb(long publishOnTheWeb) {
        this.publishOnTheWeb = publishOnTheWeb;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public void setPurchasable(boolean purchasable) {
        this.purchasable = purchasable;
    }

    public boolean isShowCuInfoHint() {
        return showCuInfoHint;
    }

    public void setShowCuInfoHint(boolean showCuInfoHint) {
        this.showCuInfoHint = showCuInfoHint;
    }

    public boolean isShowDuInfoHint() {
        return showDuInfoHint;
    }

    public void setShowDuInfoHint(boolean showDuInfoHint) {
        this.showDuInfoHint = showDuInfoHint;
    }

    public long getShowGda() {
        return showGda;
    }

    public void setShowGda(long showGda) {
        this.showGda = showGda;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isTopProduct() {
        return topProduct;
    }

    public void setTopProduct(boolean topProduct) {
        this.topProduct = topProduct;
    }

    public boolean isUnileverproduct() {
        return unileverproduct;
    }

    public void setUnileverproduct(boolean unileverproduct) {
        this.unileverproduct = unileverproduct;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Like the other Object lists, this may be null when the key was missing, so check it before
     * iterating.
     */
    public List<Object> getYields() {
        return yields;
    }

    /**
     * Stores the reference as given. A later Gson serialization writes whatever is set here, and
     * with default settings a null list is left out of the output.
     */
    public void setYields(List<Object> yields) {
        this.yields = yields;
    }

}
