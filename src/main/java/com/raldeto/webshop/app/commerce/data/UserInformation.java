package com.raldeto.webshop.app.commerce.data;

import com.raldeto.webshop.app.commerce.query.SpecificUser;

/**
 * The logged-in user as the app keeps it in memory: user id, tokens and token lifetime.
 */
public class UserInformation {

    private String userId;
    private String accessToken;
    private String secureRefreshToken;
    private String sifuToken;
    private long expires_in;
    private long issuedOn;

    public UserInformation(String userId, String secureRefreshToken) {
        this.userId = userId;
        this.secureRefreshToken = secureRefreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * True for the anonymous user id that CommerceApplication gives when no user is stored.
     */
    public boolean isAnonymous() {
        return SpecificUser.UserId.ANONYMOUS.getValue().equals(userId);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSecureRefreshToken() {
        return secureRefreshToken;
    }

    public String getSifuToken() {
        return sifuToken;
    }

    public void setSifuToken(String sifuToken) {
        this.sifuToken = sifuToken;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public void setIssuedOn(long issuedOn) {
        this.issuedOn = issuedOn;
    }

    /**
     * Back to the anonymous user without tokens.
     */
    public void reset() {
        userId = SpecificUser.UserId.ANONYMOUS.getValue();
        accessToken = null;
        secureRefreshToken = null;
        sifuToken = null;
        expires_in = 0;
        issuedOn = 0;
    }
}
