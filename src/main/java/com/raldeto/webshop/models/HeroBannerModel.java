/*
 * Pairs one campaign with one product banner, both nested types of PromotionalResponse, as a
 * promotional item whose view type is fixed.
 */
package com.raldeto.webshop.models;

import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.interfaces.PromotionalViewType;

public class HeroBannerModel implements PromotionalViewType {

    private PromotionalResponse.Promotions.Campaign campaign;
    private PromotionalResponse.Promotions.ProductBanner productBanner;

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


    /**
     * Returns 0 whatever the fields hold. HorizontalBannerModel returns 2, so this value alone
     * tells the two apart.
     */
    @Override
    public int getViewType() {
        return 0;
    }
}
