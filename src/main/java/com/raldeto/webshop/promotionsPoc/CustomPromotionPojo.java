/*
 * A mutable row filled only through setters; PromotionsAdapter reads just the title and the image,
 * and passes the image to Glide.
 */
package com.raldeto.webshop.promotionsPoc;

/**
 * One row of the promotions list, built from a PromotionsPojo page.
 */
public class CustomPromotionPojo {

    /**
     * Id and name have setters but no getters, so nothing in this class hands them back.
     */
    private String promotionId;
    private String promotionName;
    private String promotionTitle;
    private String promotionImage;

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public void setPromotionImage(String promotionImage) {
        this.promotionImage = promotionImage;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public String getPromotionImage() {
        return promotionImage;
    }
}
