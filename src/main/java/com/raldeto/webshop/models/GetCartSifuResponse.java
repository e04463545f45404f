/*
 * Holds one cart response as a tree of objects: top-level identifiers and totals, an array of line
 * items, a loyalty code, and a nested details model. The details model in turn holds promotion
 * guidance, a removed-promotion record and a list of per-promotion loyalty point rewards. The
 * top-level and CartDetailsModelBean fields are public and also have getters and setters, so both
 * paths read and write the same value. The innermost beans keep private fields that are reached
 * only through their accessors. No method computes or validates anything: every total is stored
 * exactly as given and is never derived from lineItems.
 */
package com.raldeto.webshop.models;

import java.io.Serializable;
import java.util.List;

public class GetCartSifuResponse implements Serializable {

    /**
     * Null until set; no accessor checks or normalises it.
     */
    public String visitorReferenceId;
    /**
     * The four int totals default to 0 when never set, so a 0 read here cannot be told apart from
     * a value that was never supplied.
     */
    public int totalItemCount;
    /**
     * cartTotalPrice and cartTotalPriceInclVat are stored independently; nothing here keeps them
     * consistent with each other or with the prices in lineItems.
     */
    public int cartTotalPrice;
    public int cartTotalPriceInclVat;
    public int cartTotalLoyaltyPoints;

    /**
     * getLineItems hands back this same array, so a caller writing into it changes this response.
     * The field is null, not empty, until it is set.
     */
    public LineItems[] lineItems;
    public LoyaltyCode loyaltyCode;
    /**
     * Java serialization of this object also serializes the objects in lineItems, loyaltyCode and
     * cartDetailsModel. Their runtime values must therefore be serializable too, or writeObject
     * throws NotSerializableException.
     */
    public CartDetailsModelBean cartDetailsModel;

    public String getVisitorReferenceId() {
        return visitorReferenceId;
    }

    public void setVisitorReferenceId(String visitorReferenceId) {
        this.visitorReferenceId = visitorReferenceId;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public int getCartTotalPrice() {
        return cartTotalPrice;
    }

    public void setCartTotalPrice(int cartTotalPrice) {
        this.cartTotalPrice = cartTotalPrice;
    }

    public int getCartTotalPriceInclVat() {
        return cartTotalPriceInclVat;
    }

    public void setCartTotalPriceInclVat(int cartTotalPriceInclVat) {
        this.cartTotalPriceInclVat = cartTotalPriceInclVat;
    }

    public int getCartTotalLoyaltyPoints() {
        return cartTotalLoyaltyPoints;
    }

    public void setCartTotalLoyaltyPoints(int cartTotalLoyaltyPoints) {
        this.cartTotalLoyaltyPoints = cartTotalLoyaltyPoints;
    }

    public LineItems[] getLineItems() {
        return lineItems;
    }

    public void setLineItems(LineItems[] lineItems) {
        this.lineItems = lineItems;
    }

    public void setLoyaltyCode(LoyaltyCode loyaltyCode) {
        this.loyaltyCode = loyaltyCode;
    }

    public LoyaltyCode getLoyaltyCode() {
        return loyaltyCode;
    }

    public void setCartDetailsModel(CartDetailsModelBean cartDetailsModel) {
        this.cartDetailsModel = cartDetailsModel;
    }

    public CartDetailsModelBean getCartDetailsModel() {
        return cartDetailsModel;
    }

    /**
     * Groups the promotion-related parts of the cart. Each of its object fields is null until set,
     * so a caller must null-check before walking into promotionGuidance, removedPromotionModel or
     * loyaltyPointRewards.
     */
    public static class CartDetailsModelBean implements Serializable {
        public PromotionGuidanceBean promotionGuidance;
        public RemovedPromotionModelBean removedPromotionModel;
        /**
         * Kept separately from loyaltyPointRewards; nothing here sums the per-promotion points
         * into this value or checks that the two agree.
         */
        public int rewardLoyaltyPoints;
        /**
         * Stored and returned by reference, so additions made through the getter appear in this
         * bean. It is null rather than empty until set.
         */
        public List<LoyaltyPointRewardsBean> loyaltyPointRewards;

        public PromotionGuidanceBean getPromotionGuidance() {
            return promotionGuidance;
        }

        public void setPromotionGuidance(PromotionGuidanceBean promotionGuidance) {
            this.promotionGuidance = promotionGuidance;
        }

        public void setRemovedPromotionModel(RemovedPromotionModelBean removedPromotionModel) {
            this.removedPromotionModel = removedPromotionModel;
        }

        public RemovedPromotionModelBean getRemovedPromotionModel() {
            return removedPromotionModel;
        }


        public void setRewardLoyaltyPoints(int rewardLoyaltyPoints) {
            this.rewardLoyaltyPoints = rewardLoyaltyPoints;
        }

        public int getRewardLoyaltyPoints() {
            return rewardLoyaltyPoints;
        }

        public void setLoyaltyPointRewards(List<LoyaltyPointRewardsBean> loyaltyPointRewards) {
            this.loyaltyPointRewards = loyaltyPointRewards;
        }

        public List<LoyaltyPointRewardsBean> getLoyaltyPointRewards() {
            return loyaltyPointRewards;
        }

        /**
         * productName, packshotImageUrl and targetOrderedProductAmount are typed Object and may
         * hold any value the filler supplies, or null by default. A reader must check the runtime
         * type before casting.
         */
        public static class PromotionGuidanceBean implements Serializable {
            private String promotionName;
            private Object productName;
            private Object packshotImageUrl;
            /**
             * Like the other int fields in this bean, toGoValue defaults to 0 when never set. It
             * is not computed from minOrderValue or from the cart totals.
             */
            private int toGoValue;
            private int minOrderValue;
            private String preconditionType;
            private boolean productReward;
            private int loyaltyPoints;
            private int orderCount;
            private int freeProductQuantity;
            private int targetOrderedProductQuantity;
            private Object targetOrderedProductAmount;
            /**
             * The two boolean flags default to false when never set.
             */
            private boolean orderedProductByQuantityConfig;

            public String getPromotionName() {
                return promotionName;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            public Object getProductName() {
                return productName;
            }

            public void setProductName(Object productName) {
                this.productName = productName;
            }

            public Object getPackshotImageUrl() {
                return packshotImageUrl;
            }

            public void setPackshotImageUrl(Object packshotImageUrl) {
                this.packshotImageUrl = packshotImageUrl;
            }

            public int getToGoValue() {
                return toGoValue;
            }

            public void setToGoValue(int toGoValue) {
                this.toGoValue = toGoValue;
            }

            public int getMinOrderValue() {
                return minOrderValue;
            }

            public void setMinOrderValue(int minOrderValue) {
                this.minOrderValue = minOrderValue;
            }

            public String getPreconditionType() {
                return preconditionType;
            }

            public void setPreconditionType(String preconditionType) {
                this.preconditionType = preconditionType;
            }

            public boolean isProductReward() {
                return productReward;
            }

            public void setProductReward(boolean productReward) {
                this.productReward = productReward;
            }

            public int getLoyaltyPoints() {
                return loyaltyPoints;
            }

            public void setLoyaltyPoints(int loyaltyPoints) {
                this.loyaltyPoints = loyaltyPoints;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

            public int getFreeProductQuantity() {
                return freeProductQuantity;
            }

            public void setFreeProductQuantity(int freeProductQuantity) {
                this.freeProductQuantity = freeProductQuantity;
            }

            public int getTargetOrderedProductQuantity() {
                return targetOrderedProductQuantity;
            }

            public void setTargetOrderedProductQuantity(int targetOrderedProductQuantity) {
                this.targetOrderedProductQuantity = targetOrderedProductQuantity;
            }

            public Object getTargetOrderedProductAmount() {
                return targetOrderedProductAmount;
            }

            public void setTargetOrderedProductAmount(Object targetOrderedProductAmount) {
                this.targetOrderedProductAmount = targetOrderedProductAmount;
            }

            public boolean isOrderedProductByQuantityConfig() {
                return orderedProductByQuantityConfig;
            }

            public void setOrderedProductByQuantityConfig(boolean orderedProductByQuantityConfig) {
                this.orderedProductByQuantityConfig = orderedProductByQuantityConfig;
            }
        }

        /**
         * exists defaults to false, and rewardName is typed Object, so its contents must be
         * type-checked before use.
         */
        public static class RemovedPromotionModelBean implements Serializable {
            private boolean exists;
            private Object rewardName;

            public boolean isExists() {
                return exists;
            }

            public void setExists(boolean exists) {
                this.exists = exists;
            }

            public Object getRewardName() {
                return rewardName;
            }

            public void setRewardName(Object rewardName) {
                this.rewardName = rewardName;
            }
        }

        /**
         * Pairs a promotion name with a point count; one instance exists for each entry in
         * CartDetailsModelBean.loyaltyPointRewards.
         */
        public static class LoyaltyPointRewardsBean implements Serializable {
            private String promotionName;
            private int loyaltyPoints;

            public String getPromotionName() {
                return promotionName;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            public int getLoyaltyPoints() {
                return loyaltyPoints;
            }

            public void setLoyaltyPoints(int loyaltyPoints) {
                this.loyaltyPoints = loyaltyPoints;
            }
        }
    }
}
