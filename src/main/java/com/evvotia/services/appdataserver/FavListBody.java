/*
 * Request body that carries a token and a wish-list id as plain mutable fields, with getters,
 * setters and a debug string.
 */
package com.evvotia.services.appdataserver;

class FavListBody {

    private String sifuToken;

    private String wishlistId;

    public String getSifuToken() {
        return sifuToken;
    }

    public void setSifuToken(String sifuToken) {
        this.sifuToken = sifuToken;
    }

    public String getWishListId() {
        return wishlistId;
    }

    public void setWishListId(String wishlistId) {
        this.wishlistId = wishlistId;
    }

    @Override
    public String toString() {
        // The debug string prints the token value as it stands.
        return "ClassPojo [sifuToken = " + sifuToken + ", wishlistId = " + wishlistId + "]";
    }
}
