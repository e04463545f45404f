/*
 * Row model for a promotional list that bundles a campaign, a product banner, titles, a background
 * image and loyalty points, and reports its kind through PromotionalViewType.
 */
package com.raldeto.webshop.models;

import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.interfaces.PromotionalViewType;

public class RegistrationBannerModel implements PromotionalViewType {
    private PromotionalResponse.Promotions.Campaign campaign;
    private PromotionalResponse.Promotions.ProductBanner productBanner;
    /**
     * The field name starts with a capital letter, so setPromoTitle can assign it without this
     * because the parameter name differs in case.
     */
    private String PromoTitle;
    private String buttonTitle;
    /**
     * Primitive int, so it reads 0 until setLoyalityPoints is called.
     */
    private int loyalityPoints;
    private String bgImage;

    public void setLoyalityPoints(int loyalityPoints) {
        this.loyalityPoints = loyalityPoints;
    }

    public int getLoyalityPoints() {
        return loyalityPoints;
    }

    public PromotionalResponse.Promotions.Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(PromotionalResponse.Promotions.Campaign campaign) {
        this.campaign = campaign;
    }

    public PromotionalResponse.Promotions.ProductBanner getProductBanner() {
        return productBanner;
    }

    public void setProductBanner(PromotionalResponse.Promotions.ProductBanner productBanner) {
        this.productBanner = productBanner;
    }

    public String getPromoTitle() {
        return PromoTitle;
    }

    public void setPromoTitle(String promoTitle) {
        PromoTitle = promoTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage=bgImage;
    }

    /**
     * Returns the constant 1 for every instance, whatever its fields hold, so code that branches
     * on getViewType treats all of these objects the same way.
     */
    @Override
    public int getViewType() {
        return 1;
    }
}
