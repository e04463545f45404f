/*
 * Asks the host to show a fragment by id, optionally adding it to the back stack.
 */
package com.raldeto.webshop.interfaces;

import android.os.Bundle;

public interface OnFragmentInteractionListener {
    public void gotoScreen(Bundle mBundle, int fragmentId, boolean isAddBackStack);
}
