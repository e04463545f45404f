/*
 * Plain data holder that links a user profile to one trade partner location and its parent trade
 * partner. It keeps string ids plus optional nested TradePartner and ParentTradePartner objects.
 * TradePartnerUtil stores lists of it in preferences, reads them back with Gson, and matches
 * entries on parentTradePartnerId and tradePartnerId.
 */
package com.evvotia.services.appdataserver.tradepartner.model;

public class UserProfileTradePartners {
    private String id;
    private String parentTradePartnerId;
    /**
     * Returned as the account number by TradePartnerUtil.getTradepartnerAccountNumber when both
     * ids match.
     */
    private String clientNumber;//kundennummer
    private String ecomUserProfileId;
    /**
     * Compared case-insensitively in TradePartnerUtil lookups; setNonDachVendorsToUserPreference
     * fills it from the vendor address location id.
     */
    private String tradePartnerId;//location Id

    /**
     * May be null, for example in entries built by setNonDachVendorsToUserPreference, which set
     * only the three ids.
     */
    private TradePartner tradePartner;
    /**
     * Source of packaging type and minimum order value; the lookups skip entries where it is null.
     */
    private ParentTradePartner parentTradePartner;

    public TradePartner getTradePartner() {
        return tradePartner;
    }

    public void setTradePartner(TradePartner tradePartner) {
        this.tradePartner = tradePartner;
    }


    public ParentTradePartner getParentTradePartner() {
        return parentTradePartner;
    }

    public void setParentTradePartner(ParentTradePartner parentTradePartner) {
        this.parentTradePartner = parentTradePartner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentTradePartnerId() {
        return parentTradePartnerId;
    }

    public void setParentTradePartnerId(String parentTradePartnerId) {
        this.parentTradePartnerId = parentTradePartnerId;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    public String getEcomUserProfileId() {
        return ecomUserProfileId;
    }

    public void setEcomUserProfileId(String ecomUserProfileId) {
        this.ecomUserProfileId = ecomUserProfileId;
    }

    public String getTradePartnerId() {
        return tradePartnerId;
    }

    public void setTradePartnerId(String tradePartnerId) {
        this.tradePartnerId = tradePartnerId;
    }

    @Override
    public String toString() {
        // The nested objects print through their own toString, and null fields print as null.
        return "UserProfileTradePartners{" +
                "id='" + id + '\'' +
                ", parentTradePartnerId='" + parentTradePartnerId + '\'' +
                ", clientNumber='" + clientNumber + '\'' +
                ", ecomUserProfileId='" + ecomUserProfileId + '\'' +
                ", tradePartnerId='" + tradePartnerId + '\'' +
                ", tradePartner=" + tradePartner +
                ", parentTradePartner=" + parentTradePartner +
                '}';
    }
}
