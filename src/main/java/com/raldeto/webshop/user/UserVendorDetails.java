/*
 * Wraps a list of MyProfileVendors entries. toString prints the list through each element's own
 * toString, or null when the list was never set.
 */
package com.raldeto.webshop.user;

import java.util.List;

public class UserVendorDetails {
    private List<MyProfileVendors> myProfileVendors;

    public List<MyProfileVendors> getMyProfileVendors() {
        return myProfileVendors;
    }

    public void setMyProfileVendors(List<MyProfileVendors> myProfileVendors) {
        this.myProfileVendors = myProfileVendors;
    }

    @Override
    public String toString() {
        return "ClassPojo [myProfileVendors = " + myProfileVendors + "]";
    }
}
