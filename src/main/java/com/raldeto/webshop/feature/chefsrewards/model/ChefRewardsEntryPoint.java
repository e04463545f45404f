/*
 * Four rewards stages; switchToChefRewardsStageUI receives one of them together with product and
 * goal values.
 */
package com.raldeto.webshop.feature.chefsrewards.model;

/**
 * <p>ChefRewards Entry Point Enum.</p>
 */

public enum ChefRewardsEntryPoint {
    CHEF_REWARD_NO_GOAL_SHOPPING_CART,
    CHEF_REWARD_NO_GOAL_ENTRY1,
    CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2,
    CHEF_REWARD_GOAL_ACHIEVED_ENTRY3
}
