/*
 * Clips whatever ImageView draws to a rounded rectangle that covers the whole view. Each
 * constructor converts the fixed corner radius from dp to pixels once. onDraw then rebuilds the
 * clip path from the current size before ImageView draws, so a resized view needs no extra call.
 */
package com.raldeto.webshop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that clips its picture to rounded corners (promotion banners).
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    /**
     * In dp. init multiplies it by the display density, so a density of 2.0 gives a 16 px radius.
     */
    private static final float CORNER_RADIUS_DP = 8f;

    /**
     * The path and rect are reused on every frame so that onDraw does not allocate.
     */
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mRadius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw because the size can change after layout. reset drops the previous
        // rounded rect; without it the shapes would pile up in one path.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The clip has to be in place before super.onDraw paints the picture, otherwise the
        // corners are not cut.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
    }
}
