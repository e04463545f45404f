/*
 * Gson model of a promotions reply: the top-level "promotions" array maps to a list of Promotions.
 * Each entry pairs a Campaign, read from "campaign", with a ProductBanner, read from
 * "productBanner". Data flows one way, from JSON keys through @SerializedName into private fields
 * that plain getters return. Nothing here checks or derives a value, so a missing key leaves its
 * field null and callers must test for that.
 */
package com.raldeto.webshop.app.commerce.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Promotions list: each promotion has a campaign and a product banner. Promotions and its classes
 * are inner (non-static) classes, so callers build them through an outer instance.
 */
public class PromotionalResponse {

    @SerializedName("promotions")
    @Expose
    private List<Promotions> promotions;

    /**
     * Returns the held list itself, not a copy, and returns null when the reply had no
     * "promotions" key.
     */
    public List<Promotions> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<Promotions> promotions) {
        this.promotions = promotions;
    }

    public class Promotions {

        @SerializedName("campaign")
        @Expose
        private Campaign campaign;

        @SerializedName("productBanner")
        @Expose
        private ProductBanner productBanner;

        public Campaign getCampaign() {
            return campaign;
        }

        public void setCampaign(Campaign campaign) {
            this.campaign = campaign;
        }

        public ProductBanner getProductBanner() {
            return productBanner;
        }

        public void setProductBanner(ProductBanner productBanner) {
            this.productBanner = productBanner;
        }

        /**
         * Nested one level deeper than Promotions, so building a Campaign by hand takes a
         * Promotions instance, as in promotions.new Campaign().
         */
        public class Campaign {

            @SerializedName("name")
            @Expose
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public class ProductBanner {

            @SerializedName("title")
            @Expose
            private String title;

            @SerializedName("desc")
            @Expose
            private String desc;

            /**
             * Stored under its own key beside desc; neither value is derived from the other.
             */
            @SerializedName("htmlDesc")
            @Expose
            private String htmlDesc;

            @SerializedName("url")
            @Expose
            private String url;

            /**
             * Kept apart from url, so a banner can carry both addresses; nothing in this class
             * chooses between them.
             */
            @SerializedName("mobileRedirectURL")
            @Expose
            private String mobileRedirectURL;

            /**
             * Free text; no enum or check limits its values here.
             */
            @SerializedName("promotionType")
            @Expose
            private String promotionType;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getHtmlDesc() {
                return htmlDesc;
            }

            public void setHtmlDesc(String htmlDesc) {
                this.htmlDesc = htmlDesc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getMobileRedirectURL() {
                return mobileRedirectURL;
            }

            public void setMobileRedirectURL(String mobileRedirectURL) {
                this.mobileRedirectURL = mobileRedirectURL;
            }

            public String getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(String promotionType) {
                this.promotionType = promotionType;
            }
        }
    }
}
