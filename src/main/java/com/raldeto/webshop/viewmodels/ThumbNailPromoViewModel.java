/*
 * Holds one ProductBanner from the promotional response for data binding. It also provides a
 * static binding adapter that loads an image URL into an ImageView with Glide, and shows the
 * first-order placeholder drawable until that image arrives.
 */
package com.raldeto.webshop.viewmodels;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.data.PromotionalResponse;

public class ThumbNailPromoViewModel extends BaseObservable {

    private PromotionalResponse.Promotions.ProductBanner productBanner;

    public ThumbNailPromoViewModel(PromotionalResponse.Promotions.ProductBanner productBanner) {
        this.productBanner = productBanner;
    }

    public PromotionalResponse.Promotions.ProductBanner getProductBanner() {
        return productBanner;
    }

    public void setProductBanner(PromotionalResponse.Promotions.ProductBanner productBanner) {
        this.productBanner = productBanner;
    }

    /**
     * Glide binds the request to the view's context, and into(view) replaces any earlier load
     * still pending on that same view. The layout attribute setThumbNailTypeImage routes the bound
     * URL here.
     */
    @BindingAdapter("setThumbNailTypeImage")
    public static void setThumbNailTypeImage(ImageView view, String url) {
        Glide.with(view.getContext()).
                load(url)
                .placeholder(R.drawable.default_first_order).into(view);
    }


}
