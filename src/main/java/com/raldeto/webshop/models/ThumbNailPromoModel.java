package com.raldeto.webshop.models;

import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.interfaces.PromotionalViewType;

import java.util.List;

/**
 * Groups a campaign, its product banners and a format string as one promotional item. Through
 * PromotionalViewType it always reports view type 3.
 */
public class ThumbNailPromoModel implements PromotionalViewType{
    private String format;
    private PromotionalResponse.Promotions.Campaign campaign;
    private List<PromotionalResponse.Promotions.ProductBanner> productBannerList;

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public PromotionalResponse.Promotions.Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(PromotionalResponse.Promotions.Campaign campaign) {
        this.campaign = campaign;
    }

    public List<PromotionalResponse.Promotions.ProductBanner> getProductBannerList() {
        return productBannerList;
    }

    public void setProductBannerList(List<PromotionalResponse.Promotions.ProductBanner> productBannerList) {
        this.productBannerList = productBannerList;
    }

    @Override
    public int getViewType() {
        // The constant 3 does not depend on the format, the campaign or the banner list, so every
        // instance reports the same type.
        return 3;
    }
}
