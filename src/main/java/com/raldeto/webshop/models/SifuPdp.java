/*
 * Gson fills product identity, names, integer loyalty points and image URLs from the product
 * detail JSON, plus a list of pictures in which each Picture wraps one OriginalPicture holding an
 * imageUrl. Reaching an image therefore takes
 * getPictures().get(i).getOriginalPicture().getImageUrl(), and the list, the wrapper and the URL
 * may each be null if the server leaves them out. The key "code" maps to productCode and "number"
 * to productNumber, while name and productName come from separate keys.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Sifu product detail (products[/pnir]/{country}/{lang}/number/{n}) as the chef-rewards cards
 * read it. The loyalty points are whole numbers; 0 when the product has none.
 */
public class SifuPdp {

    @SerializedName("code")
    @Expose
    private String productCode;
    @SerializedName("number")
    @Expose
    private String productNumber;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Primitive ints, unlike the text points in RecipeProductList, so no parsing is needed; an
     * absent key and a real zero both read 0.
     */
    @SerializedName("cuLoyaltyPoints")
    @Expose
    private int cuLoyaltyPoints;
    @SerializedName("duLoyaltyPoints")
    @Expose
    private int duLoyaltyPoints;
    @SerializedName("packshotUrl")
    @Expose
    private String packshotUrl;
    /**
     * A second URL read from its own key, not derived from packshotUrl here.
     */
    @SerializedName("packshotResizedUrl")
    @Expose
    private String packshotResizedUrl;
    @SerializedName("pictures")
    @Expose
    private List<Picture> pictures;

    public String getProductCode() {
        return productCode;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public int getCuLoyaltyPoints() {
        return cuLoyaltyPoints;
    }

    public int getDuLoyaltyPoints() {
        return duLoyaltyPoints;
    }

    public String getPackshotUrl() {
        return packshotUrl;
    }

    public String getPackshotResizedUrl() {
        return packshotResizedUrl;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    /**
     * Static nested, so Gson can create it without an enclosing SifuPdp.
     */
    public static class Picture {
        @SerializedName("originalPicture")
        @Expose
        private OriginalPicture originalPicture;

        public OriginalPicture getOriginalPicture() {
            return originalPicture;
        }
    }

    public static class OriginalPicture {
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
