/*
 * A TextView that loads the dinpro_medium.otf face from the app's assets whenever it is
 * constructed, whichever of the three constructors runs.
 */
package com.raldeto.webshop.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextViewCommon with the dinpro_medium.otf font.
 */
@SuppressLint("AppCompatCustomView")
public class TextViewCommonMedium extends TextView {
    private Context mContext;

    public TextViewCommonMedium(Context context) {
        super(context);
        mContext = context;
        setCustomFont();
    }

    public TextViewCommonMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setCustomFont();
    }

    public TextViewCommonMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setCustomFont();
    }

    /**
     * Runs after super() in each constructor, so this face replaces any typeface set by XML
     * attributes or a style. Each call reads the asset again, so every view gets its own Typeface.
     */
    private void setCustomFont() {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(mContext.getAssets(), "dinpro_medium.otf");
        } catch (Exception e) {
            // falls back to the default typeface
        }
        setTypeface(tf);
    }
}
