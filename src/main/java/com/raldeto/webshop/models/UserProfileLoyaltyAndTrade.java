/*
 * Maps one JSON object about a user's trade partner link onto Java fields through Gson. Each
 * @SerializedName gives the JSON key, and @Expose keeps the field when Gson is built to require
 * that annotation. Besides scalar ids and flags, the object nests a ChildTradePartner under the
 * key tradePartner and a ParentTradePartner under parentTradePartner, and their fields are mapped
 * the same way. The accessors only read and overwrite fields.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileLoyaltyAndTrade
{
    /**
     * A primitive int, so when the key is absent the field stays 0, as the implicit constructor
     * left it, rather than becoming null.
     */
    @SerializedName("tradePartnerId")
    @Expose
    private int tradePartnerId;
    @SerializedName("userProfileTradePartners")
    @Expose
    private String userProfileTradePartners;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * The JSON key clientNumber fills tradePartnerAccountNumber, so {"clientNumber":"123"} makes
     * getTradePartnerAccountNumber() return "123". Renaming the field leaves the key unchanged;
     * only editing the annotation changes it.
     */
    @SerializedName("clientNumber")
    @Expose
    private String tradePartnerAccountNumber;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("loyaltyRewardGoalProductId")
    @Expose
    private String loyaltyRewardGoalProductId;
    /**
     * Primitive flags, like directOperator below, stay false when their keys are missing.
     */
    @SerializedName("official")
    @Expose
    private boolean official;
    @SerializedName("directOperator")
    @Expose
    private boolean directOperator;

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTradePartnerAccountNumber() {
        return tradePartnerAccountNumber;
    }

    public void setTradePartnerAccountNumber(String tradePartnerAccountNumber) {
        this.tradePartnerAccountNumber = tradePartnerAccountNumber;
    }

    /**
     * Declared between methods; Gson reads annotations, not position, so placement does not change
     * the mapping.
     */
    @SerializedName("parentTradePartnerId")
    @Expose
    private int parentTradePartnerId;

    public int getParentTradePartnerId() {
        return parentTradePartnerId;
    }

    public void setParentTradePartnerId(int parentTradePartnerId) {
        this.parentTradePartnerId = parentTradePartnerId;
    }

    public int getTradePartnerId() {
        return tradePartnerId;
    }

    public void setTradePartnerId(int tradePartnerId) {
        this.tradePartnerId = tradePartnerId;
    }

    public String getUserProfileTradePartners() {
        return userProfileTradePartners;
    }

    public void setUserProfileTradePartners(String userProfileTradePartners) {
        this.userProfileTradePartners = userProfileTradePartners;
    }

    /**
     * The JSON key tradePartner maps to childTradePartner; when the key is missing the field stays
     * null, so it has to be checked before its id or name is read.
     */
    @SerializedName("tradePartner")
    @Expose
    private ChildTradePartner childTradePartner;
    @SerializedName("parentTradePartner")
    @Expose
    private ParentTradePartner parentTradePartner;

    public ParentTradePartner getParentTradePartner() {
        return parentTradePartner;
    }

    public void setParentTradePartner(ParentTradePartner parentTradePartner) {
        this.parentTradePartner = parentTradePartner;
    }

    public ChildTradePartner getChildTradePartner() {
        return childTradePartner;
    }

    public void setChildTradePartner(ChildTradePartner childTradePartner) {
        this.childTradePartner = childTradePartner;
    }

    public String getLoyaltyRewardGoalProductId() {
        return loyaltyRewardGoalProductId;
    }

    public void setLoyaltyRewardGoalProductId(String loyaltyRewardGoalProductId) {
        this.loyaltyRewardGoalProductId = loyaltyRewardGoalProductId;
    }

    /**
     * Uses get rather than is; JavaBeans accepts either prefix for a boolean, and Gson ignores
     * accessors and reads the field directly.
     */
    public boolean getDirectOperator() {
        return directOperator;
    }

    public void setDirectOperator(boolean directOperator) {
        this.directOperator = directOperator;
    }

    /**
     * Declared as a non-static inner class, so code that builds one needs an enclosing instance,
     * as in outer.new ChildTradePartner().
     */
    public class ChildTradePartner
    {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Also a non-static inner class, mapped under the key parentTradePartner.
     */
    public class ParentTradePartner
    {
        @SerializedName("excludedProducts")
        @Expose
        private String excludedProducts;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("minOrderValue")
        @Expose
        private float minOrderValue;
        @SerializedName("sellingPackagingType")
        @Expose
        private String sellingPackagingType;

        public String getExcludedProducts() {
            return excludedProducts;
        }

        public void setExcludedProducts(String excludedProducts) {
            this.excludedProducts = excludedProducts;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getMinOrderValue() {
            return minOrderValue;
        }

        /**
         * Takes an int that widens to float on assignment, so passing 25 stores 25.0f. Gson fills
         * the field directly, so a JSON value such as 25.5 keeps its fraction.
         */
        public void setMinOrderValue(int minOrderValue) {
            this.minOrderValue = minOrderValue;
        }

        public String getSellingPackagingType() {
            return sellingPackagingType;
        }

        public void setSellingPackagingType(String sellingPackagingType) {
            this.sellingPackagingType = sellingPackagingType;
        }
    }
}
