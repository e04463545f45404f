/*
 * Mutable holder for one reward: a name, loyalty points kept as a string, an image and a goal
 * flag.
 */
package com.raldeto.webshop.models;

public class RewardsModel {
    private String rewardsName;
    /**
     * Points are kept as a String, so sorting or summing them requires parsing by the caller.
     */
    private String  reward_Loyality_Points;

    public String getRewardsName() {
        return rewardsName;
    }

    public void setRewardsName(String rewardsName) {
        this.rewardsName = rewardsName;
    }

    public String getReward_Loyality_Points() {
        return reward_Loyality_Points;
    }

    public void setReward_Loyality_Points(String reward_Loyality_Points) {
        this.reward_Loyality_Points = reward_Loyality_Points;
    }

    public boolean isRewardGoal() {
        return isRewardGoal;
    }

    public void setRewardGoal(boolean rewardGoal) {
        isRewardGoal = rewardGoal;
    }

    /**
     * Primitive boolean that defaults to false; its accessors follow the is/set naming,
     * isRewardGoal and setRewardGoal.
     */
    private boolean isRewardGoal;

    public String getRewardImage() {
        return rewardImage;
    }

    public void setRewardImage(String rewardImage) {
        this.rewardImage = rewardImage;
    }

    private String rewardImage;

}
