/*
 * Pairs an array of promotion items with a base URL. The fields are public, and the setter stores
 * the caller's array reference without copying it.
 */
package com.raldeto.webshop.models;

public class AemPromotionModel {
    public PromotionItem[] promotionItems;
    public String baseUrl;

    public PromotionItem[] getPromotionItems() {
        return promotionItems;
    }

    public void setPromotionItems(PromotionItem[] promotionItems) {
        this.promotionItems = promotionItems;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
