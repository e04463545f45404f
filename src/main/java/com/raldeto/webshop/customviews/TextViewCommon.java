/*
 * A TextView whose constructors each load a font file from the app assets and apply it. The view
 * keeps the default typeface if loading fails.
 */
package com.raldeto.webshop.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TextViewCommon extends TextView {
    private Context mContext;

    public TextViewCommon(Context context) {
        super(context);
        // The context is stored before setCustomFont runs because that method reads mContext to
        // reach the assets.
        mContext = context;
        setCustomFont();
    }

    public TextViewCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setCustomFont();
    }

    public TextViewCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setCustomFont();
    }

    private void setCustomFont() {
        Typeface tf = null;
        try {
            // The font is read from assets again for each new view instance.
            tf = Typeface.createFromAsset(mContext.getAssets(), "dinpro_regular.otf");
        } catch (Exception e) {
            // falls back to the default typeface
        }
        setTypeface(tf);
    }
}
