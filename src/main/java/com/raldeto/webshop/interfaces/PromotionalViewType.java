/*
 * Promotional list items report one of four view types, numbered 0 to 3 in declaration order with
 * the hero banner first and the thumbnail last, and a key string constant is declared alongside
 * each type.
 */
package com.raldeto.webshop.interfaces;

import java.util.List;

public interface PromotionalViewType {
    int getViewType();

    int HERO_BANNER_TYPE = 0;

    int REGISTER_ORDER_TYPE = HERO_BANNER_TYPE + 1;

    int HORIZONTAL_TYPE = REGISTER_ORDER_TYPE + 1;

    int THUMBNAIL_TYPE = HORIZONTAL_TYPE + 1;

    String HERO_KEY_TYPE = "300Wx300H";

    String REGISTER_KEY_TYPE = "TYPEREGISTERORDER";

    String HORIZONTAL_KEY_TYPE = "365Wx246H";

    String THUMBNAIL_KEY_TYPE = "30Wx30H";

    static void sortHorizontalBasedCampaignName(List<PromotionalViewType> notificationDataModels) {
    }

    static void sortThumbnailBasedCampaignName(List<PromotionalViewType> notificationDataModels) {
    }
}
