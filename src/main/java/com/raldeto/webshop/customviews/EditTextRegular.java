/*
 * Each of the three constructors runs the parent constructor, stores the context, then sets the
 * font. The face therefore applies whether the view is built in code or inflated from XML.
 * setCustomFont loads dinpro_regular.otf from the assets on every construction instead of going
 * through FontCache.
 */
package com.raldeto.webshop.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText with the dinpro_regular.otf font of TextViewCommon.
 */
@SuppressLint("AppCompatCustomView")
public class EditTextRegular extends EditText {
    /**
     * Assigned before setCustomFont in each constructor, because setCustomFont reaches the assets
     * through it.
     */
    private Context mContext;

    public EditTextRegular(Context context) {
        super(context);
        mContext = context;
        setCustomFont();
    }

    public EditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setCustomFont();
    }

    public EditTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setCustomFont();
    }

    private void setCustomFont() {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(mContext.getAssets(), "dinpro_regular.otf");
        } catch (Exception e) {
            // falls back to the default typeface
        }
        setTypeface(tf);
    }
}
