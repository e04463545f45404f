/*
 * Exposes the dashboard's data operations to a fragment by delegating every call to one
 * DashboardFragmentApiServiceModel, which is created when this ViewModel is built. Methods that
 * return data hand back the model's LiveData unchanged, so observers subscribe directly to
 * whatever the model publishes. The void methods only start the model's work and report nothing
 * back through this class. Every call passes the caller's Context straight through, and all calls
 * share the same model instance, so any state that instance keeps is held for as long as this
 * ViewModel is.
 */
package com.raldeto.webshop.dashboard;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evvotia.services.appdataserver.PromoCodes.PendingLoylaltyPointsResponse;
import com.evvotia.services.appdataserver.recommended.RecommendedAdminResponse;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModel;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartnerForUser;
import com.raldeto.webshop.feature.myaccount.model.AccountUpdateAdminPanel;
import com.raldeto.webshop.models.FavProductListTR;
import com.raldeto.webshop.models.FavoriteProductModel;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.WishListResponsePojo;
import com.raldeto.webshop.models.WishListResponseTr;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.featurelist.FeatureListResponseModel;

import java.util.List;

public class DashboardFragmentViewModel extends ViewModel {
    private final String TAG = "DashBoardFragmentViewModel";
    /**
     * Sole collaborator of this class: every public method below forwards to this one instance, so
     * replacing it changes the behaviour of the whole ViewModel.
     */
    private DashboardFragmentApiServiceModel dashboardFragmentApiServiceModel;

    /**
     * Builds the service model eagerly and takes no arguments, which lets the ViewModel be created
     * by a default no-argument ViewModel factory.
     */
    public DashboardFragmentViewModel() {
        dashboardFragmentApiServiceModel = new DashboardFragmentApiServiceModel();
    }

    /**
     * The recommeded string is forwarded untouched; no null or empty check happens here, so its
     * handling is decided entirely by the model.
     */
    public LiveData<List<FavoriteProductModel>> getFavouriteProducts(Context context,String recommeded) {
        return dashboardFragmentApiServiceModel.getFavouriteProducts(context,recommeded);
    }

    public LiveData<FavProductListTR> getFavouriteProductsTR(Context context,String recommeded) {
        return dashboardFragmentApiServiceModel.getFavouriteProductsTR(context,recommeded);
    }

    public LiveData<String> fetchRegistrationLoyaltyPointsFromAdminPanel(Context context) {
        return dashboardFragmentApiServiceModel.fetchRegistrationLoyaltyPointsFromAdminPanel(context);
    }

    /**
     * Returns nothing, so a caller gets no completion signal or result through this ViewModel.
     */
    public void callDtoUpdate(Context context) {
        dashboardFragmentApiServiceModel.callDtoUpdate(context);
    }

    public void updateDTOAdmin(Context context) {
        dashboardFragmentApiServiceModel.updateDTOAdmin(context);
    }

    public LiveData<FeatureListResponseModel> getAvailableFeatureListFromAdminPanel(Context context) {
        return dashboardFragmentApiServiceModel.getAvailableFeatureListFromAdminPanel(context);
    }

    public LiveData<RecommendedAdminResponse> callAdminRecommendedApi(Context context) {
        return dashboardFragmentApiServiceModel.callAdminRecommendedApi(context);
    }

    public void updateUser(Context context) {
        dashboardFragmentApiServiceModel.updateUser(context);
    }


    public LiveData<CustomerProfileResponse> getHybrisUserProfile(Context context){
        return dashboardFragmentApiServiceModel.getHybrisUserProfile(context);
    }

    /**
     * Parameter order here is (update, context), unlike most methods in this class, which take
     * Context first; callers must keep this order.
     */
    public LiveData<String> getLoyaltyPoints( String update, Context context){
        return dashboardFragmentApiServiceModel.getLoyaltyPoints(update, context);
    }

    public LiveData<String> getRecommendedProductsFromAdmin(Context context) {
        return dashboardFragmentApiServiceModel.getRecommendedProductsFromAdmin(context);
    }
    /**
     * Also puts the extra argument before Context; the sku string reaches the model unchanged,
     * including when it is null or empty.
     */
    public LiveData<List<RecommendedSifuModel>> getRecommendedProductsDetails(String sku, Context context) {
        return dashboardFragmentApiServiceModel.getRecommendedProductsDetails(sku, context);
    }

    /**
     * points is passed as a raw int with no range check, so zero or negative values reach the
     * model exactly as given.
     */
    public LiveData<String> addPendingPointsInSifu(int points, Context context) {
        return dashboardFragmentApiServiceModel.addPendingPointsInSifu(points, context);
    }

    public void updateAdminPanelForPendingLoyaltyPoints(String pendingLoyaltyPoints, Context context) {
        dashboardFragmentApiServiceModel.updateAdminPanelForPendingLoyaltyPoints(pendingLoyaltyPoints, context);
    }

    public LiveData<String> getRecommendedProducts(Context context) {
        return dashboardFragmentApiServiceModel.getRecommendedProducts(context);
    }

    /**
     * Despite the get prefix, this returns nothing; any value the model obtains is not handed back
     * through this method.
     */
    public void getZipCode(Context context) {
        dashboardFragmentApiServiceModel.getZipCode(context);
    }
    public LiveData<PendingLoylaltyPointsResponse> getPendingLoyaltyPointsFromAdminPanel(Context context) {
        return dashboardFragmentApiServiceModel.getPendingLoyaltyPointsFromAdminPanel(context);
    }

    /**
     * Like getZipCode, this only triggers the model and returns nothing to the caller.
     */
    public void getSampleOrderProducts(Context context) {
        dashboardFragmentApiServiceModel.getSampleOrderProducts(context);
    }

    public LiveData<List<WishListResponsePojo>> getAllLists(Context context, String recommeded) {
        return dashboardFragmentApiServiceModel.getAllLists(context, recommeded);
    }
    public LiveData<TradePartnerForUser> getTradePartnerForUser(Context context) {
        return dashboardFragmentApiServiceModel.getTradePartnerForUser(context);
    }
    public LiveData<List<TradePartner>> getSifuTradePartnerList(Context context,String recommended) {
        return dashboardFragmentApiServiceModel.getSifuTradePartnerList(context, recommended);
    }
    public LiveData<WishListResponseTr> getAllListsTr(Context context, String recommeded) {
        return dashboardFragmentApiServiceModel.getAllListsTr(context, recommeded);
    }


    /**
     * The sfuToken string is forwarded as is, with no validation at this layer.
     */
    public LiveData<UserInfoResponseModelSifu> getSifuUserProfile(Context context, String sfuToken) {
        return dashboardFragmentApiServiceModel.getSifuUserProfile(context,sfuToken);
    }

    /**
     * Forwards to the model's updateAccountAdminPanel, whose name differs from this method's; the
     * request object is passed on without changes.
     */
    public void callAccountUpdateAdminPanelService(Context context, AccountUpdateAdminPanel accountUpdateAdminPanelApiRequest) {
        dashboardFragmentApiServiceModel.updateAccountAdminPanel(context, accountUpdateAdminPanelApiRequest);
    }

}
