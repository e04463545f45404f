/*
 * A Picasso transformation that scales a bitmap so its longer side matches the configured maximum
 * while keeping the aspect ratio.
 */
package com.raldeto.webshop.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BitmapTransform implements Transformation {

    private final int maxWidth;
    private final int maxHeight;

    public BitmapTransform(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Landscape images are fitted to maxWidth, and portrait or square ones to maxHeight; the other
     * side is scaled by the ratio and truncated. Example: 800x400 with a 200x200 maximum gives
     * 200x100, and 400x800 gives 100x200.
     */
    @Override
    public Bitmap transform(Bitmap source) {
        int targetWidth, targetHeight = 0;
        double aspectRatio;
        if (source.getWidth() > source.getHeight()) {
            targetWidth = maxWidth;
            aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            targetHeight = (int) (targetWidth * aspectRatio);
        } else {
            targetHeight = maxHeight;
            aspectRatio = (double) source.getWidth() / (double) source.getHeight();
            targetWidth = (int) (targetHeight * aspectRatio);
        }
        // Passing false turns off filtering, so scaling is faster but less smooth.
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        // Picasso expects the input to be recycled whenever a different bitmap is returned.
        if (result != source) {
            // Same bitmap is returned if sizes are the same
            source.recycle();
        }
        return result;
    }

    /**
     * Picasso uses this in its cache key, so transforms with equal bounds, for example 200x200,
     * share cached results.
     */
    @Override
    public String key() {
        return maxWidth + "x" + maxHeight;
    }
}
