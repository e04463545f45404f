package com.raldeto.webshop.models;

import android.app.Fragment;

/**
 * A fragment to show together with the tag it is added under.
 */
public class FragmentModel {

    private Fragment fragment;
    private String tag;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
