/*
 * Data binding adapter: an ImageView bound with setBgImageUrl loads the given URL through Glide
 * and shows a placeholder drawable until the image arrives.
 */
package com.evvotia.services.appdataserver.util;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;

public class AppAnnotationUtil {
    @BindingAdapter({"setBgImageUrl"})
    public static void setImageUrl(ImageView imageView, String url) {
        // The placeholder covers the load time.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.placeholder_image);

        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);

    }
}
