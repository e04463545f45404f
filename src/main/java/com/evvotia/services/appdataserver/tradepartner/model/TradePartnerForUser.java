/*
 * Groups a userId, trade partner ids and loyalty values, all as text, with a list of
 * UserProfileTradePartners and one SelectedTPCity object. Accessors are plain and store or return
 * references as given, with no copying or checks. toString prints the scalar fields first, then
 * the nested object and the list through their own toString.
 */
package com.evvotia.services.appdataserver.tradepartner.model;

import com.raldeto.webshop.models.SelectedTPCity;

import java.util.ArrayList;

public class TradePartnerForUser {
    private String clientNumber;
    private String inOfflineProgramme;
    private String id;
    private String loyaltyStatus;
    private String loyaltyStatusEnum;
    /**
     * Held as text; any date parsing is left to the caller.
     */
    private String createdAt;
    private String userId;
    private String official;
    private String parentTradePartnerId;
    private String tradePartnerId;

    public String getParentTradePartnerId() {
        return parentTradePartnerId;
    }

    public void setParentTradePartnerId(String parentTradePartnerId) {
        this.parentTradePartnerId = parentTradePartnerId;
    }

    public String getTradePartnerId() {
        return tradePartnerId;
    }

    public void setTradePartnerId(String tradePartnerId) {
        this.tradePartnerId = tradePartnerId;
    }

    /**
     * Declared between accessors rather than with the other fields; it is still an ordinary
     * instance field, null until set.
     */
    private ArrayList<UserProfileTradePartners> userProfileTradePartners;
    /**
     * Accessed through getTradePartners and setTradePartners despite holding one object;
     * reflection over fields sees the name tradePartner, not the accessor name.
     */
    private SelectedTPCity tradePartner;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object.
     */
    public ArrayList<UserProfileTradePartners> getUserProfileTradePartners() {
        return userProfileTradePartners;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show here too.
     */
    public void setUserProfileTradePartners(ArrayList<UserProfileTradePartners> userProfileTradePartners) {
        this.userProfileTradePartners = userProfileTradePartners;
    }

    public SelectedTPCity getTradePartners() {
        return tradePartner;
    }

    public void setTradePartners(SelectedTPCity tradePartner) {
        this.tradePartner = tradePartner;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    public String getInOfflineProgramme() {
        return inOfflineProgramme;
    }

    public void setInOfflineProgramme(String inOfflineProgramme) {
        this.inOfflineProgramme = inOfflineProgramme;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoyaltyStatus() {
        return loyaltyStatus;
    }

    public void setLoyaltyStatus(String loyaltyStatus) {
        this.loyaltyStatus = loyaltyStatus;
    }

    public String getLoyaltyStatusEnum() {
        return loyaltyStatusEnum;
    }

    public void setLoyaltyStatusEnum(String loyaltyStatusEnum) {
        this.loyaltyStatusEnum = loyaltyStatusEnum;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    /**
     * Nested values use their own toString, and a null list or object prints as null.
     */
    @Override
    public String toString() {
        return "TradePartnerForUser{" +
                "clientNumber='" + clientNumber + '\'' +
                ", inOfflineProgramme='" + inOfflineProgramme + '\'' +
                ", id='" + id + '\'' +
                ", loyaltyStatus='" + loyaltyStatus + '\'' +
                ", loyaltyStatusEnum='" + loyaltyStatusEnum + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", userId='" + userId + '\'' +
                ", official='" + official + '\'' +
                ", parentTradePartnerId='" + parentTradePartnerId + '\'' +
                ", tradePartnerId='" + tradePartnerId + '\'' +
                ", tradePartner=" + tradePartner +
                ", userProfileTradePartners=" + userProfileTradePartners +
                '}';
    }
}
