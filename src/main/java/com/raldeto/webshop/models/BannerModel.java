/*
 * Describes a banner response that Gson reads from JSON: an error flag plus a nested banner record
 * whose fields map to snake_case keys. Every field pairs @SerializedName with @Expose, so each
 * field is read and written even when Gson is limited to exposed fields. The nested record only
 * stores values through plain getters and setters. Nothing here checks the error flag against the
 * data.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerModel {


    /**
     * A boxed Boolean, so it stays null when the key is absent. Unboxing it into a boolean would
     * then throw NullPointerException.
     */
    @SerializedName("error")
    @Expose
    public Boolean error;

    /**
     * Null when the key is absent or set to JSON null. Callers must check it before calling its
     * getters.
     */
    @SerializedName("data")
    @Expose
    public TradePartnerBanner data;

    /**
     * The nested record has no toString of its own, so data prints through Object.toString. The
     * banner contents therefore show only as a class name and hash code.
     */
    @Override
    public String toString() {
        return "BannerModel{" +
                "error=" + error +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing
     * BannerModel. Gson can still fill it reflectively, but code that builds one by hand needs an
     * outer instance, as in banner.new TradePartnerBanner().
     */
    public class TradePartnerBanner {

        @SerializedName("article_number")
        @Expose
        private String article_number;
        @SerializedName("category_slug")
        @Expose
        private String categorySlug;
        @SerializedName("subcategory_slug")
        @Expose
        private String subcategorySlug;
        @SerializedName("category_name")
        @Expose
        private String category_name;
        @SerializedName("subcategory_name")
        @Expose
        private String subcategory_name;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("banner_image")
        @Expose
        private String bannerImage;
        @SerializedName("product_ean_code")
        @Expose
        private String productEanCode;
        @SerializedName("product_code")
        @Expose
        private String product_code;
        @SerializedName("banner_type")
        @Expose
        private String bannerType;

        /**
         * The three slugified names are separate keys from category_slug and subcategory_slug.
         * Nothing here derives any one of them from another.
         */
        @SerializedName("category_slugified_facet_name")
        @Expose
        private String category_slugified_facet_name;

        @SerializedName("subcategory_slugified_facet_name")
        @Expose
        private String subcategory_slugified_facet_name;

        @SerializedName("subcategory_parent_prefixed_slugified_name")
        @Expose
        private String subcategory_parent_prefixed_slugified_name;

        public String getCategory_slugified_facet_name() {
            return category_slugified_facet_name;
        }

        public void setCategory_slugified_facet_name(String category_slugified_facet_name) {
            this.category_slugified_facet_name = category_slugified_facet_name;
        }

        public String getSubcategory_slugified_facet_name() {
            return subcategory_slugified_facet_name;
        }

        public void setSubcategory_slugified_facet_name(String subcategory_slugified_facet_name) {
            this.subcategory_slugified_facet_name = subcategory_slugified_facet_name;
        }

        public String getSubcategory_parent_prefixed_slugified_name() {
            return subcategory_parent_prefixed_slugified_name;
        }

        public void setSubcategory_parent_prefixed_slugified_name(String subcategory_parent_prefixed_slugified_name) {
            this.subcategory_parent_prefixed_slugified_name = subcategory_parent_prefixed_slugified_name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getSubcategory_name() {
            return subcategory_name;
        }

        public void setSubcategory_name(String subcategory_name) {
            this.subcategory_name = subcategory_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public String getProductEanCode() {
            return productEanCode;
        }

        public void setProductEanCode(String productEanCode) {
            this.productEanCode = productEanCode;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public String getArticle_number() {
            return article_number;
        }

        public void setArticle_number(String article_number) {
            this.article_number = article_number;
        }

        /**
         * Kept as free text rather than an enum, so an unknown banner type is stored as it arrives
         * instead of being rejected.
         */
        public String getBannerType() {
            return bannerType;
        }

        public void setBannerType(String bannerType) {
            this.bannerType = bannerType;
        }

        public String getCategorySlug() {
            return categorySlug;
        }

        public void setCategorySlug(String categorySlug) {
            this.categorySlug = categorySlug;
        }

        public String getSubcategorySlug() {
            return subcategorySlug;
        }

        public void setSubcategorySlug(String subcategorySlug) {
            this.subcategorySlug = subcategorySlug;
        }
    }
}
