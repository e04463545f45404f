/*
 * Envelope with a boxed Boolean error, which may be null, and a list of RecommendedData under
 * "data". Each item is a flat set of text fields mapped from snake_case keys, so every product
 * value, price and loyalty points included, must be parsed before arithmetic. getData() returns
 * null, not an empty list, when the key is absent.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Admin-panel list of recommended products (api/v2/getrecommendendproducts).
 */
public class RecommendedModel {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private List<RecommendedData> data;

    public Boolean getError() {
        return error;
    }

    public List<RecommendedData> getData() {
        return data;
    }

    /**
     * One recommended product. productPrice is the price in cents as text.
     */
    public static class RecommendedData {
        @SerializedName("product_code")
        @Expose
        private String productCode;
        @SerializedName("product_cu_ean_code")
        @Expose
        private String productCuEanCode;
        /**
         * The getter keeps the snake_case name getProduct_article_no, so callers must use that
         * exact name.
         */
        @SerializedName("product_article_no")
        @Expose
        private String product_article_no;
        @SerializedName("product_name")
        @Expose
        private String productName;
        /**
         * Price in cents as text: "499" becomes 4.99 after parsing and dividing by 100.
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        @SerializedName("product_price")
        @Expose
        private String productPrice;
        @SerializedName("loyalty_points")
        @Expose
        private String loyalty_points;
        @SerializedName("product_image_url")
        @Expose
        private String productImageUrl;

        public String getProductCode() {
            return productCode;
        }

        public String getProductCuEanCode() {
            return productCuEanCode;
        }

        public String getProduct_article_no() {
            return product_article_no;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getLoyalty_points() {
            return loyalty_points;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }
    }
}
