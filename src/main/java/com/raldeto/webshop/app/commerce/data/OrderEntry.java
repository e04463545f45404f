/*
 * Gson model of one order line: the JSON "product" object becomes a nested Product that holds only
 * the thumbnail address. Every accessor passes its field through unchanged, so either value stays
 * null when the reply lacks that key.
 */
package com.raldeto.webshop.app.commerce.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an order; only its product picture is read.
 */
public class OrderEntry {

    @SerializedName("product")
    @Expose
    private Product product;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Static nested, so a Product can be built without an OrderEntry instance.
     */
    public static class Product {

        @SerializedName("imageThumbnailUrl")
        @Expose
        private String imageThumbnailUrl;

        public String getImageThumbnailUrl() {
            return imageThumbnailUrl;
        }

        public void setImageThumbnailUrl(String imageThumbnailUrl) {
            this.imageThumbnailUrl = imageThumbnailUrl;
        }
    }
}
