/*
 * Performs the rewards screen's network requests and turns each response into one callback on the
 * presenter that created it. Each apiCall method builds a new service client with an anonymous
 * listener. The listener filters or computes a result and hands it to an updateOf method, which
 * forwards it to the presenter. Double-loyalty responses are sorted by id, and one product is
 * picked by its remark text or else at random. Product-detail responses become goal progress
 * through evaluateUserGoalProgress. Several success paths report nothing, so the view may get no
 * update for a request.
 */
package com.raldeto.webshop.feature.chefsrewards.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.feature.chefsrewards.ChefRewardsFragmentPresenter;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.LoyaltyProgramVideo;
import com.raldeto.webshop.models.SifuLoyaltyProduct;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * <p>ChefRewards Model.</p>
 */

public class ChefRewardsFragmentModel implements IChefRewardsFragmentModel {

    private String TAG = "ChefRewardsFragmentModel";

    private Context mContext;
    /**
     * The presenter that created this model; every result goes back through it, and the updateOf
     * methods skip the call when it is null.
     */
    private ChefRewardsFragmentPresenter presenterChefRewardsFragment;

    public ChefRewardsFragmentModel(ChefRewardsFragmentPresenter presenterChefRewardsFragment, Context mContext) {
        this.presenterChefRewardsFragment = presenterChefRewardsFragment;
        this.mContext = mContext;
    }

    /**
     * Reports the first video entry's URL, or null when the list is empty, the URL is empty or the
     * request fails.
     */
    @Override
    public void apiCallForLoyaltyVideo(String siteCode) {

        AdminPanelApiInterface adminApiInterface =
                new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object data) {
                        // Data of any other type reaches no branch, so no callback is made at all.
                        if (data != null && data instanceof LoyaltyProgramVideo) {
                            LoyaltyProgramVideo loyaltyProgramVideo = (LoyaltyProgramVideo) data;
                            if (loyaltyProgramVideo.getData() != null && loyaltyProgramVideo.getData().size() > 0) {
                                if (!TextUtils.isEmpty(loyaltyProgramVideo.getData().get(0).getVideoUrl()))
                                    updateOfLoyaltyVideoService(loyaltyProgramVideo.getData().get(0).getVideoUrl());
                                else updateOfLoyaltyVideoService(null);

                            } else updateOfLoyaltyVideoService(null);
                        }
                    }

                    @Override
                    public void onDataFailure(String message) {
                        updateOfLoyaltyVideoService(null);
                    }
                });

        adminApiInterface.getLoyaltyProgramVideo(siteCode);
    }

    @Override
    public void updateOfLoyaltyVideoService(String loyaltyVideoUrl) {
        if (presenterChefRewardsFragment != null) presenterChefRewardsFragment.updateForLoyaltyVideoService(loyaltyVideoUrl);
    }

    /**
     * Picks one promoted loyalty product from the response and reports it; a failure reports null.
     */
    @Override
    public void apiCallForDoubleLoyaltyProduct(String userId, String countryCode) {

        SifuApiInterface sifuApiInterface = new SifuApiInterface(
                new AppDataClientSifu.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object data) {


                        // The success data is cast unchecked to a map from product key to product.
                        HashMap<String, SifuLoyaltyProduct> hmapDoubleNTrippleProducts = ((HashMap<String, SifuLoyaltyProduct>) data);
                        SifuLoyaltyProduct loyaltyProduct = null;
                        if (hmapDoubleNTrippleProducts != null && hmapDoubleNTrippleProducts.size() > 0) {

                            // Sorting by id gives a fixed order, so the remark search below always
                            // returns the lowest-id match.
                            hmapDoubleNTrippleProducts = sortByComparator(hmapDoubleNTrippleProducts);
                            LinkedHashMap<String, SifuLoyaltyProduct> listDoubleNTripple = new LinkedHashMap<>();

                            LinkedHashMap<String, SifuLoyaltyProduct> listDouble = new LinkedHashMap<>();
                            for (Map.Entry<String, SifuLoyaltyProduct> entry : hmapDoubleNTrippleProducts.entrySet()) {
                                // Only products whose cu and du loyalty points are both non-zero
                                // are candidates. listDouble is searched for a remark match, and
                                // listDoubleNTripple is kept whole for the random fallback.
                                if (entry.getValue().getCuLoyaltyPoints() != 0 && ((entry.getValue().getDuLoyaltyPoints() != 0))) {
                                    listDouble.put(entry.getKey(), entry.getValue());
                                    listDoubleNTripple.put(entry.getKey(), entry.getValue());
                                }
                            }



                            // The loop removes each entry without a matching remark from
                            // listDouble as it passes, and it stops at the first match.
                            for (Iterator<Map.Entry<String, SifuLoyaltyProduct>> it = listDouble.entrySet().iterator(); it.hasNext();) {
                                Map.Entry<String, SifuLoyaltyProduct> entry = it.next();

                                LogUtil.d("Hash", entry.getKey() + " = " + entry.getValue());
                                SifuLoyaltyProduct sifuLoyaltyProduct = entry.getValue();
                                // The remark must contain one of the four listed substrings;
                                // String.contains makes this check case-sensitive.
                                if (!TextUtils.isEmpty(sifuLoyaltyProduct.getProductLoyaltyRemark()) && (sifuLoyaltyProduct.getProductLoyaltyRemark().contains("2x") || sifuLoyaltyProduct.getProductLoyaltyRemark().contains("3x") || sifuLoyaltyProduct.getProductLoyaltyRemark().contains("2 fach") || sifuLoyaltyProduct.getProductLoyaltyRemark().contains("3 fach"))) {
                                    //we have found sifuLoyaltyProduct which has remark containing "2x", "3x", "2 fach" or "3 fach"
                                    //send this to dashboard for display and break from loop
                                    loyaltyProduct = sifuLoyaltyProduct;
                                    break; //break from loop
                                }else it.remove();
                            }

                            // No remark matched, so a product is picked from all candidates. With
                            // three candidates, nextInt(3) yields index 0, 1 or 2 with equal
                            // chance.
                            if(loyaltyProduct == null) {

                                Set<Map.Entry<String, SifuLoyaltyProduct>> set = listDoubleNTripple.entrySet();
                                List<Map.Entry<String, SifuLoyaltyProduct>> list = new ArrayList<Map.Entry<String, SifuLoyaltyProduct>>(set);

                                // A single candidate is taken directly; with no candidates
                                // loyaltyProduct stays null.
                                if (list.size() > 1) {
                                    Random random = new Random();
                                    int index = random.nextInt(list.size());
                                    loyaltyProduct = list.get(index).getValue();
                                }else if(list.size() == 1) loyaltyProduct = list.get(0).getValue();
                            }


                            // When nothing qualifies, or the map was null or empty, no callback is
                            // made, unlike the failure path, which reports null.
                            if(loyaltyProduct != null)
                                updateOfDoubleLoyaltyProductService(loyaltyProduct);
                        }
                    }

                    @Override
                    public void onDataFailure(String message) {
                        updateOfDoubleLoyaltyProductService(null);
                    }
                });

        // The request goes out only when the stored user id and the stored site code are both
        // non-empty, and it uses the stored site code; otherwise neither callback fires.
        if (!PreferenceUtil.getUserId(mContext).isEmpty()
                && !TextUtils.isEmpty(PreferenceUtil.getSiteCode(mContext)))
            sifuApiInterface.getSifuLoyaltyProducts(PreferenceUtil.getSiteCode(mContext));
    }

    /**
     * Returns a copy of the map ordered by ascending product id, using the id type's compareTo.
     * Collections.sort is stable, so equal ids keep the map's iteration order.
     */
    private LinkedHashMap<String, SifuLoyaltyProduct> sortByComparator(Map<String, SifuLoyaltyProduct> unsortMap) {

        // Ascending Order
        List<Map.Entry<String, SifuLoyaltyProduct>> list = new LinkedList<Map.Entry<String, SifuLoyaltyProduct>>(unsortMap.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<String, SifuLoyaltyProduct>>() {
            public int compare(Map.Entry<String, SifuLoyaltyProduct> o1,
                               Map.Entry<String, SifuLoyaltyProduct> o2) {
                return (o1.getValue().getId())
                        .compareTo(o2.getValue().getId());
            }
        });

        // LinkedHashMap keeps insertion order, which is what preserves the sorted order for
        // callers.
        LinkedHashMap<String, SifuLoyaltyProduct> sortedMap = new LinkedHashMap<String, SifuLoyaltyProduct>();
        for (Iterator<Map.Entry<String, SifuLoyaltyProduct>> it = list.iterator(); it.hasNext(); ) {
            Map.Entry<String, SifuLoyaltyProduct> entry = it.next();
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    @Override
    public void updateOfDoubleLoyaltyProductService(SifuLoyaltyProduct loyaltyProduct) {
        if (presenterChefRewardsFragment != null)
            presenterChefRewardsFragment.updateUIForDoubleLoyaltyProductService(loyaltyProduct);
    }








    /**
     * Fetches one product's detail with the stored country code and language, then turns it into
     * goal progress against currentLoyaltyPoint.
     */
    @Override
    public void apiCallForLoyaltyProductDetails(String productId, String userId, String currentLoyaltyPoint) {

        SifuApiInterface sifuApiInterface = new SifuApiInterface(
                new AppDataClientSifu.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object data) {

                        // A response that is not a LoyaltyProduct and a failure both call
                        // evaluateUserGoalProgress with null, which reports the default result.
                        if (data != null && data instanceof LoyaltyProduct) {

                            LoyaltyProduct loyaltyProduct = (LoyaltyProduct) data;
                            evaluateUserGoalProgress(loyaltyProduct,currentLoyaltyPoint);

                        } else evaluateUserGoalProgress(null,currentLoyaltyPoint);
                    }

                    @Override
                    public void onDataFailure(String message) {
                        evaluateUserGoalProgress(null,currentLoyaltyPoint);
                    }
                });

        sifuApiInterface.getSingleLoyaltyProductDetail(productId, PreferenceUtil.getCountryCode(mContext),
                PreferenceUtil.getDefaultLanguage(mContext),
               userId);
    }

    /**
     * Compares the user's points with the product's cu loyalty points. Reports whether the goal is
     * reached, how many points remain and the percentage reached. The defaults are false, -1 and
     * -1.0.
     */
    @Override
    public void evaluateUserGoalProgress(LoyaltyProduct loyaltyProduct, String currentLoyaltyPoint) {

        boolean isUserLoyaltyPointGreaterThanCULoyaltyPoint = false;
        int pointsRemainingToAchieve = -1;
        float percentage = -1.0f;

        // If the product or the point string is null, the else branch reports a null product with
        // the defaults.
        if(loyaltyProduct != null && currentLoyaltyPoint != null){
            // Both point values must be decimal integer strings; Integer.parseInt throws
            // NumberFormatException otherwise.
            int culoyaltyPoint = Integer.parseInt(loyaltyProduct.getCuLoyaltyPoints());
            int userloyaltyPoint = Integer.parseInt(currentLoyaltyPoint);

            // A value of -1 on either side produces no callback at all, not even the default one.
            if(culoyaltyPoint != -1 && userloyaltyPoint != -1) {
                // Example: user 250 and cu 200 gives goal reached, 0 remaining and percentage 0.0,
                // not 100.
                if (userloyaltyPoint >= culoyaltyPoint) {
                    // User has enough loyalty points to buy the cu product for free - goal achieved
                    isUserLoyaltyPointGreaterThanCULoyaltyPoint = true;
                    pointsRemainingToAchieve = 0;
                    percentage = 0.0f;
                    updateOfLoyaltyProductDetailService(loyaltyProduct,isUserLoyaltyPointGreaterThanCULoyaltyPoint,pointsRemainingToAchieve,percentage);

                } else {
                    isUserLoyaltyPointGreaterThanCULoyaltyPoint = false;
                    // still not achieved - still goal in progress
                    pointsRemainingToAchieve = culoyaltyPoint - userloyaltyPoint;
                    // The multiplication is done in int before the float division. User 50 and cu
                    // 200 give 5000 / 200.0 = 25.0, with 150 points remaining.
                    percentage = userloyaltyPoint * 100 / ((float)culoyaltyPoint);

                    updateOfLoyaltyProductDetailService(loyaltyProduct,isUserLoyaltyPointGreaterThanCULoyaltyPoint,pointsRemainingToAchieve,percentage);
                }
            }
        }else updateOfLoyaltyProductDetailService(null,isUserLoyaltyPointGreaterThanCULoyaltyPoint,pointsRemainingToAchieve,percentage);
    }

    @Override
    public void updateOfLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct, boolean isUserLoyaltyPointGreaterThanCULoyaltyPoint, int pointsRemainingToAchieve, float percentage) {
        if (presenterChefRewardsFragment != null)
            presenterChefRewardsFragment.updateUIForLoyaltyProductDetailService(loyaltyProduct, isUserLoyaltyPointGreaterThanCULoyaltyPoint, pointsRemainingToAchieve, percentage);
    }



    /**
     * Same goal evaluation as apiCallForLoyaltyProductDetails, but the request takes only the
     * product id and user id, and the response is a list whose first element is used.
     */
    @Override
    public void apiCallForLoyaltyProductDetailsTR(String productId, String userId, String currentLoyaltyPoint, int pageIndex) {

        SifuApiInterface sifuApiInterface = new SifuApiInterface(
                new AppDataClientSifu.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object data) {

                        List<LoyaltyProduct> listLoyaltyProducts = (List<LoyaltyProduct>) data;
                        // A null or empty list makes no callback; only a null first element
                        // reports the default result.
                        if (listLoyaltyProducts != null && listLoyaltyProducts.size() > 0) {
                            if (listLoyaltyProducts.get(0) != null && listLoyaltyProducts.get(0) instanceof LoyaltyProduct)
                                evaluateUserGoalProgress(listLoyaltyProducts.get(0),currentLoyaltyPoint);
                            else evaluateUserGoalProgress(null,currentLoyaltyPoint);
                        }
                    }

                    @Override
                    public void onDataFailure(String message) {
                        evaluateUserGoalProgress(null,currentLoyaltyPoint);
                    }
                });

        sifuApiInterface.getSingleLoyaltyProductDetailTR(productId, userId);
    }




    /**
     * Requests one page of reward products. Page 0 takes the normal result path, and later pages
     * go straight to the presenter's dashboard load-more path.
     */
    @Override
    public void apiCallForRewardProducts(String userId, int pageIndex, int takeCount) {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(
                new AppDataClientSifu.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object data) {
                        if (data != null && data instanceof LoyaltyProductBase) {
                            LoyaltyProductBase loyaltyProductBase = (LoyaltyProductBase) data;
                            // For page 0, an empty or missing product list is reported as null,
                            // which the presenter then drops.
                            if (pageIndex == 0) {
                                if (loyaltyProductBase != null
                                        && loyaltyProductBase.getLoyaltyProductList() != null
                                        && loyaltyProductBase.getLoyaltyProductList().size() > 0) {
                                    updateOfRewardProductsService(loyaltyProductBase);
                                }else updateOfRewardProductsService(null);
                            } else {
                                // dash paging
                                presenterChefRewardsFragment.dashUpdateUIForLoadMoreRewards(loyaltyProductBase);
                            }
                        }
                    }

                    // A failure on any page, including load-more pages, goes through the page-0
                    // path with null.
                    @Override
                    public void onDataFailure(String message) {updateOfRewardProductsService(null);}
                });

        // The first argument is true only when the stored site code equals "ufs-tr" ignoring case;
        // the page size sent is the literal 5.
        sifuApiInterface.getLoyaltyProductList(PreferenceUtil.getSiteCode(mContext).equalsIgnoreCase("ufs-tr"), pageIndex, 5,
                PreferenceUtil.getCountryCode(mContext),
                PreferenceUtil.getDefaultLanguage(mContext), mContext);
    }


    @Override
    public void updateOfRewardProductsService(LoyaltyProductBase loyaltyProductBase) {
        if (presenterChefRewardsFragment != null)
            presenterChefRewardsFragment.updateUIForRewardProductsService(loyaltyProductBase);
    }

    /**
     * Looks up the user's order history and reports whether any order exists.
     */
    @Override
    public void apiCallForOrderHistory(Context context, String userId) {

        SifuApiInterface sifuApiInterface = new SifuApiInterface(
                new AppDataClientSifu.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object data) {

                        if (data != null) {
                            List<?> listOrderHistory = ((List<?>) data);
                            if (listOrderHistory != null && listOrderHistory.size() > 0) {
                                // A non-empty list stores the first-order-successful flag in
                                // preferences, then reports true, true. An empty list, null data
                                // or a failure reports false, false and leaves the flag unchanged.
                                PreferenceUtil.setFirstOrderSuccessFull(context, true);
                                updateOfOrderHistoryService(true, true);
                            } else updateOfOrderHistoryService(false, false);
                        } else updateOfOrderHistoryService(false, false);
                    }

                    @Override
                    public void onDataFailure(String message) {
                        updateOfOrderHistoryService(false, false);
                    }
                });

        sifuApiInterface.getOrderHistoryList(userId);
    }

    @Override
    public void updateOfOrderHistoryService(boolean firstOrderDone, boolean firstOrderSuccessful) {
        if (presenterChefRewardsFragment != null)
            presenterChefRewardsFragment.updateForOrderHistory(firstOrderDone, firstOrderSuccessful);
    }
}
