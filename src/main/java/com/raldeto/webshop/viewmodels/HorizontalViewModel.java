/*
 * Holds one PromotionItem for data binding and supplies a static binding adapter that loads an
 * image URL into an ImageView through Glide. The first-order placeholder drawable is shown until
 * that image arrives.
 */
package com.raldeto.webshop.viewmodels;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.PromotionItem;

public class HorizontalViewModel extends BaseObservable {

    private PromotionItem productBanner;

    public HorizontalViewModel(PromotionItem productBanner) {
        this.productBanner = productBanner;
    }

    public PromotionItem getProductBanner() {
        return productBanner;
    }

    public void setProductBanner(PromotionItem productBanner) {
        this.productBanner = productBanner;
    }

    /**
     * Binding adapters must be static, because the layout attribute setThumbNailTypeImage calls
     * this method with the target view and the bound URL and not through an instance.
     */
    @BindingAdapter("setThumbNailTypeImage")
    public static void setThumbNailTypeImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.default_first_order)
                .into(view);
    }

}
