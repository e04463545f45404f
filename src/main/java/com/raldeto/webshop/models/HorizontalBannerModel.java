/*
 * Carries one campaign, a format string and a list of product banners as a promotional item with a
 * fixed view type of 2.
 */
package com.raldeto.webshop.models;

import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.interfaces.PromotionalViewType;

import java.util.List;

public class HorizontalBannerModel implements PromotionalViewType {

    private PromotionalResponse.Promotions.Campaign campaign;
    private String format;

    /**
     * The list is read through getProductBannerList but written through setProductBanner. It is
     * stored by reference and is null until set.
     */
    private List<PromotionalResponse.Promotions.ProductBanner> productBanner;

    public PromotionalResponse.Promotions.Campaign getCampaign() {
        return campaign;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setCampaign(PromotionalResponse.Promotions.Campaign campaign) {
        this.campaign = campaign;
    }

    public List<PromotionalResponse.Promotions.ProductBanner> getProductBannerList() {
        return productBanner;
    }

    public void setProductBanner(List<PromotionalResponse.Promotions.ProductBanner> productBanner) {
        this.productBanner = productBanner;
    }


    /**
     * Returns 2 for every instance regardless of format or list size; HeroBannerModel returns 0.
     */
    @Override
    public int getViewType() {
        return 2;
    }
}
