/*
 * Models the product inside a cart entry: its code, name, URL, stock, base options, categories,
 * and several flags and numbers. There are only getters, setters and a logging toString. Stock and
 * Categories come from the product-detail model package, while BaseOptions is the cart model's
 * own. Most flags are strings, so the values carry the text the source supplied, and null means
 * the value was never set.
 */
package com.evvotia.services.appdataserver.cart.model;

import com.evvotia.services.appdataserver.PDP.model.Categories;
import com.evvotia.services.appdataserver.PDP.model.Stock;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Product implements Serializable {

    /**
     * A string, not a boolean, so callers compare text. Null means the value was never set.
     */
    private String purchasable;

    public String getPurchasable() {
        return purchasable;
    }

    public void setPurchasable(String purchasable) {
        this.purchasable = purchasable;
    }

    /**
     * Fields are declared in between the accessors here. This changes nothing for mapping or
     * serialization.
     */
    private String showgda;

    public String getShowgda() {
        return showgda;
    }

    public void setShowgda(String showgda) {
        this.showgda = showgda;
    }

    private String freezethawstability;

    public String getFreezethawstability() {
        return freezethawstability;
    }

    public void setFreezethawstability(String freezethawstability) {
        this.freezethawstability = freezethawstability;
    }

    private String code;
    private String url;
    /**
     * A type from the product-detail package, so changes there affect this cart model and its
     * Serializable requirements.
     */
    private Stock stock;
    private String unileverproduct;
    private String name;
    /**
     * The fully qualified name pins this to the cart model's BaseOptions and not to any same-named
     * type in another package.
     */
    private List<com.evvotia.services.appdataserver.cart.model.BaseOptions> baseOptions;
    private String baseProduct;
    private String availableForPickup;
    /**
     * An array, so toString uses Arrays.toString and the getter returns the live array.
     */
    private Categories[] categories;
    private String cookandchillreadiness;
    private String publishontheweb;
    /**
     * The only primitive flag: it defaults to false, and its getter uses the is prefix, unlike the
     * string flags.
     */
    private boolean loyaltyReward;
    /**
     * Kept as text and never parsed here.
     */
    private String number;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public String getUnileverproduct() {
        return unileverproduct;
    }

    public void setUnileverproduct(String unileverproduct) {
        this.unileverproduct = unileverproduct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<com.evvotia.services.appdataserver.cart.model.BaseOptions> getBaseOptions() {
        return baseOptions;
    }

    public void setBaseOptions(List<com.evvotia.services.appdataserver.cart.model.BaseOptions> baseOptions) {
        this.baseOptions = baseOptions;
    }

    public String getBaseProduct() {
        return baseProduct;
    }

    public void setBaseProduct(String baseProduct) {
        this.baseProduct = baseProduct;
    }

    public String getAvailableForPickup() {
        return availableForPickup;
    }

    public void setAvailableForPickup(String availableForPickup) {
        this.availableForPickup = availableForPickup;
    }

    /**
     * Returns the stored array itself. Writes to it change this product.
     */
    public Categories[] getCategories() {
        return categories;
    }

    public void setCategories(Categories[] categories) {
        this.categories = categories;
    }

    public String getCookandchillreadiness() {
        return cookandchillreadiness;
    }

    public void setCookandchillreadiness(String cookandchillreadiness) {
        this.cookandchillreadiness = cookandchillreadiness;
    }

    public String getPublishontheweb() {
        return publishontheweb;
    }

    public void setPublishontheweb(String publishontheweb) {
        this.publishontheweb = publishontheweb;
    }

    public boolean isLoyaltyReward() {
        return loyaltyReward;
    }

    public void setLoyaltyReward(boolean loyaltyReward) {
        this.loyaltyReward = loyaltyReward;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Strings are quoted and nested objects are not. A null array prints as null. A product
        // with code P1 and no categories prints code='P1' and categories=null.
        return "Product{" +
                "purchasable='" + purchasable + '\'' +
                ", showgda='" + showgda + '\'' +
                ", freezethawstability='" + freezethawstability + '\'' +
                ", code='" + code + '\'' +
                ", url='" + url + '\'' +
                ", stock=" + stock +
                ", unileverproduct='" + unileverproduct + '\'' +
                ", name='" + name + '\'' +
                ", baseOptions=" + baseOptions +
                ", baseProduct='" + baseProduct + '\'' +
                ", availableForPickup='" + availableForPickup + '\'' +
                ", categories=" + Arrays.toString(categories) +
                ", cookandchillreadiness='" + cookandchillreadiness + '\'' +
                ", publishontheweb='" + publishontheweb + '\'' +
                ", loyaltyReward=" + loyaltyReward +
                ", number='" + number + '\'' +
                '}';
    }
}
