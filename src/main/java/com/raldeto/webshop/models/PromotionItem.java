/*
 * Describes one promotion and reports a view type through PromotionalViewType. It holds text
 * fields, category and subcategory facet keys with slug values, a list of product strings, an
 * expiry date, banner and promotion image paths, and an id of any type. Every field is public and
 * the accessors read and write it directly. getViewType ignores all fields and returns the
 * constant 2, so every promotion item reports the same view type.
 */
package com.raldeto.webshop.models;

import com.raldeto.webshop.interfaces.PromotionalViewType;

import java.util.Date;
import java.util.List;

public class PromotionItem implements PromotionalViewType {

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    /**
     * Returns the stored list itself, or null if none was set; edits made through it change this
     * item.
     */
    public List<String> getProducts() {
        return products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result changes this item's
     * expiry too.
     */
    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCategoryFacetKey() {
        return categoryFacetKey;
    }

    public void setCategoryFacetKey(String categoryFacetKey) {
        this.categoryFacetKey = categoryFacetKey;
    }

    public String getCategorySlugifiedValue() {
        return categorySlugifiedValue;
    }

    public void setCategorySlugifiedValue(String categorySlugifiedValue) {
        this.categorySlugifiedValue = categorySlugifiedValue;
    }

    public String getSubcategoryFacetKey() {
        return subcategoryFacetKey;
    }

    public void setSubcategoryFacetKey(String subcategoryFacetKey) {
        this.subcategoryFacetKey = subcategoryFacetKey;
    }

    public String getSubcategorySlugifiedValue() {
        return subcategorySlugifiedValue;
    }

    public void setSubcategorySlugifiedValue(String subcategorySlugifiedValue) {
        this.subcategorySlugifiedValue = subcategorySlugifiedValue;
    }

    public String getBannerImagePath() {
        return bannerImagePath;
    }

    public void setBannerImagePath(String bannerImagePath) {
        this.bannerImagePath = bannerImagePath;
    }

    /**
     * id is typed Object, so it can hold a string, a number or anything else; callers must check
     * its type before casting.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    /**
     * Fields are public and declared after their accessors, so direct writes and setters reach the
     * same storage.
     */
    public String promotionType;
    public String promotionName;
    public String description;
    public String ctaText;
    public String categoryFacetKey;
    public String categorySlugifiedValue;
    public String subcategoryFacetKey;
    public String subcategorySlugifiedValue;
    public Object id;
    public List<String> products;
    public Date expiryDate;
    public String bannerImagePath;

    public String getPromotionImagePath() {
        return promotionImagePath;
    }

    public void setPromotionImagePath(String promotionImagePath) {
        this.promotionImagePath = promotionImagePath;
    }

    public String promotionImagePath;



    /**
     * Returns 2 whatever the promotionType or other fields hold, so instances never differ in view
     * type.
     */
    @Override
    public int getViewType() {
        return 2;
    }

}
