/*
 * Picasso calls transform on each loaded bitmap and caches the result under key(). transform
 * paints the source through a clamped shader into a new bitmap of the same size and fills only a
 * rounded rectangle inset by margin. Everything outside that rectangle stays transparent in the
 * ARGB output.
 */
package com.raldeto.webshop.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that draws the picture with rounded corners of the given radius, inset by
 * the given margin (pixels).
 */
public class RoundedTransformation implements Transformation {

    private final int radius;
    private final int margin;

    public RoundedTransformation(final int radius, final int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP repeats the edge pixels wherever the shape reaches past the source. With a margin
        // of zero or more, the shape stays inside the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // For a 100×80 source with margin 4, the filled area spans x 4..96 and y 4..76, which
        // leaves a 4 px transparent border.
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);

        // Picasso expects the input to be recycled when a different bitmap is returned, and
        // createBitmap above always yields a new one.
        if (source != output) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // Both parameters are part of the key, so transformations with a different radius or
        // margin get separate cache entries.
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }
}
