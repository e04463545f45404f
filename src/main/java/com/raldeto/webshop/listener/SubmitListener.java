/*
 * Turns keyboard editor actions into a single onSubmitAction call for subclasses. Built without an
 * id, it reacts to Go and Done; built with an id, it reacts to that action or to IME_NULL, which
 * the Enter key sends.
 */
package com.raldeto.webshop.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class SubmitListener implements TextView.OnEditorActionListener {

    private boolean mWithId;

    private int mId;

    public SubmitListener() {
        this.mWithId = false;
    }

    public SubmitListener(int id) {
        this.mWithId = true;
        this.mId = id;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;
        if (mWithId) {
            if (actionId == mId || actionId == EditorInfo.IME_NULL) {
                onSubmitAction();
                handled = true;
            }
        } else {
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitAction();
                handled = true;
            }
        }
        // Returning true consumes the action, so the editor skips its default handling.
        return handled;
    }

    public abstract void onSubmitAction();

}
