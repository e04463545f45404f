/*
 * Lets chat fragments ask the host to show another fragment for a given segment id and name.
 */
package com.raldeto.webshop.feature.chat;

import android.app.Fragment;

public interface IChatContract {
    void switchToRespectiveFragment(Fragment fragment, String tag, boolean addToBackstack, String segmentId, String segmentName);
}
