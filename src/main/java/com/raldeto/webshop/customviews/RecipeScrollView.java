/*
 * One flag gates both touch entry points. While the flag is false, neither interception nor the
 * view's own touch handling runs, so the ScrollView does not consume the event. Children still
 * receive touches, and unconsumed events go back up to the parent.
 */
package com.raldeto.webshop.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling can be switched off, so a recipe card can be swiped without the page
 * moving (RecipeSwipeCallback).
 */
public class RecipeScrollView extends ScrollView {

    /**
     * Starts true, so the view scrolls normally until setEnableScrolling(false) is called.
     */
    private boolean enableScrolling = true;

    public RecipeScrollView(Context context) {
        super(context);
    }

    public RecipeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so with scrolling off the parent ScrollView method is not called at
        // all and false is returned.
        return enableScrolling && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableScrolling && super.onTouchEvent(ev);
    }
}
