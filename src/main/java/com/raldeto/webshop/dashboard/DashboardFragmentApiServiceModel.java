/*
 * Runs the dashboard's network requests against three kinds of client (SifuApiInterface,
 * HybrisApiUsecase and AdminPanelApiInterface), each built per call with an anonymous callback
 * that fires when the response arrives. Callbacks either post the result into a LiveData returned
 * to the caller, or write it into PreferenceUtil, or both. PreferenceUtil is the shared state:
 * requests read tokens, country, site and user id from it, and callbacks write profile, trade
 * partner and loyalty values back. Some calls depend on values stored by others, for example the
 * site id and user id written by getSifuUserProfile and the loyalty balance written by
 * getLoyaltyPoints.
 */
package com.raldeto.webshop.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.PromoCodes.PendingLoylaltyPointsResponse;
import com.evvotia.services.appdataserver.dto.usecases.UpdateDtoUserUsecase;
import com.evvotia.services.appdataserver.recommended.RecommendedAdminResponse;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModel;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModelNew;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartnerForUser;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.feature.myaccount.model.AccountUpdateAdminPanel;
import com.raldeto.webshop.models.SampleOrderProduct;
import com.raldeto.webshop.models.CountryLoyaltyPointsResponseModel;
import com.raldeto.webshop.models.FavProductListTR;
import com.raldeto.webshop.models.FavoriteProductModel;
import com.raldeto.webshop.models.LoyaltyPointsModel;
import com.raldeto.webshop.models.RecommendedModel;
import com.raldeto.webshop.models.UpdateUserResponseModel;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.WishListResponsePojo;
import com.raldeto.webshop.models.WishListResponseTr;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.VendorMOQ;
import com.raldeto.webshop.models.featurelist.FeatureListResponseModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-request state; apart from the trade partner LiveData field, every method creates a
 * new client and, where it returns data, a new MutableLiveData. The caller observes the returned
 * LiveData before or after the response arrives, since postValue keeps the latest value.
 */
class DashboardFragmentApiServiceModel {
    /**
     * Shared across calls: getSifuTradePartnerList returns this same instance every time, so an
     * observer from an earlier call also receives lists posted by later calls.
     */
    MutableLiveData<List<TradePartner>> mTradePartnerArrayList = new MutableLiveData<>();
    private final String TAG = DashboardFragmentApiServiceModel.class.getSimpleName();

    /**
     * Fetches the favourite product list, using the passed token plus the stored country code and
     * language. The LiveData gets the list on success or null on failure.
     */
    MutableLiveData<List<FavoriteProductModel>> getFavouriteProducts(Context context, String tokenSifu) {

        MutableLiveData<List<FavoriteProductModel>> favoriteProductModelMutableLiveData = new MutableLiveData<>();

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                // A success callback with a null object posts nothing, so observers see no
                // emission; only the failure path posts null.
                if (object != null) {
                    // Unchecked cast: the client is expected to hand back a List of
                    // FavoriteProductModel, and a different type only fails later when elements
                    // are read.
                    List<FavoriteProductModel> favoriteProductModels = (List<FavoriteProductModel>) object;
                    favoriteProductModelMutableLiveData.postValue(favoriteProductModels);
                }
            }

            @Override
            public void onDataFailure(String error) {
                favoriteProductModelMutableLiveData.postValue(null);
            }
        });
        sifuApiInterface.getFavoriteProductList(tokenSifu, PreferenceUtil.getCountryCode(context), PreferenceUtil.getLanguagesPref(context), context);

        return favoriteProductModelMutableLiveData;

    }


    /**
     * Fetches the favourite list from the Hybris client, keyed by base site, stored email and
     * stored trade partner id. Null is posted on failure, and nothing is posted when success
     * delivers null.
     */
    MutableLiveData<FavProductListTR> getFavouriteProductsTR(Context context, String tokenHybris) {

        MutableLiveData<FavProductListTR> favoriteProductModelMutableLiveDataTR = new MutableLiveData<>();


        HybrisApiUsecase usecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                if (object != null) {
                    FavProductListTR favProductListTR = (FavProductListTR) object;
                    favoriteProductModelMutableLiveDataTR.postValue(favProductListTR);
                }

            }

            @Override
            public void onDataFailure(String error) {
                favoriteProductModelMutableLiveDataTR.postValue(null);
            }
        });

        // The numeric trade partner id is sent as its decimal string, for example 1234 becomes
        // "1234".
        String sap_vendor_code = String.valueOf(PreferenceUtil.getTradePartnerId(context));

        String xAnalyticsToken = PreferenceUtil.getFavouriteId(context);
        // Two tokens travel together: the stored Hybris token goes first and the caller's
        // tokenHybris goes fifth, followed by the stored favourite id as the analytics value.
        usecase.getFavListTR(PreferenceUtil.getHybrisToken(context), PreferenceUtil.getBaseSiteCode(context), PreferenceUtil.getEmailPref(context), sap_vendor_code, tokenHybris, xAnalyticsToken);

        return favoriteProductModelMutableLiveDataTR;

    }

    /**
     * Loads the country loyalty point settings from the admin panel, caches two of its values in
     * preferences, and emits the loyalty points string.
     */
    LiveData<String> fetchRegistrationLoyaltyPointsFromAdminPanel(Context context) {
        MutableLiveData<String> registrationLoyaltyPoints = new MutableLiveData<>();
        AdminPanelApiInterface adminPanelApiInterface = null;
        adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                // A null object casts to null and is skipped by the check below, so no preference
                // is touched.
                CountryLoyaltyPointsResponseModel responseModel = (CountryLoyaltyPointsResponseModel) object;
                if (responseModel != null) {
                    LogUtil.d(TAG, "ResponseModel:" + responseModel);
                    // Both the country loyalty points and the duplicate value are stored before
                    // the LiveData is posted, so an observer reading preferences sees both.
                    PreferenceUtil.setCountryLoyaltyPoints(context, responseModel.getLoyaltyPoints());
                    PreferenceUtil.setRegistrationLoyaltyFromSifu(context, responseModel.getDuplicateSifuLoyaltyPoints());
                    registrationLoyaltyPoints.postValue(responseModel.getLoyaltyPoints());
                }
            }

            // Failure is ignored, so the returned LiveData never receives a value in that case.
            @Override
            public void onDataFailure(String error) {

            }
        });
        adminPanelApiInterface.getCountryLoyaltyPoints();
        return registrationLoyaltyPoints;

    }

    /**
     * Sends a DTO user update with the stored Hybris and Sifu tokens. Nothing is returned; the
     * only visible effect is the preference change on success.
     */
    void callDtoUpdate(Context context) {
        new UpdateDtoUserUsecase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                LogUtil.d(TAG, "Updated DTO in Hybris successfully_HOME");
                // The excluded DTO product list is reset to an empty string only for users who are
                // not direct operators; direct operators keep their stored list.
                if (!PreferenceUtil.isDirectOperator(context)) {
                    PreferenceUtil.setExcludedDTOProductList(context, "");
                }
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d("UPDATE_DTO_HYBRIS", "Update DTO in Hybris failed_HOME");
            }
        }, context).updateDTOUser(PreferenceUtil.getHybrisToken(context), PreferenceUtil.getSifuToken(context));
    }

    /**
     * Reports the user's direct operator status to the admin panel as an "update" action; results
     * are only logged.
     */
    void updateDTOAdmin(Context context) {
        AdminPanelApiInterface adminPanelApiInterface = null;
        adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                if (object != null) {
                    LogUtil.d(TAG, "object:" + object.toString());
                }
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, error);
            }
        });
        // The flag is sent as the string "1" when PreferenceUtil says the user is a direct
        // operator, otherwise "0".
        adminPanelApiInterface.updateUserForDTO(context, "update", PreferenceUtil.isDirectOperator(context) ? "1" : "0");
    }

    /**
     * Requests the feature list for the stored country from the admin panel and posts the parsed
     * model, or null on failure. A null success object also posts null, because the cast passes
     * null through.
     */
    LiveData<FeatureListResponseModel> getAvailableFeatureListFromAdminPanel(Context context) {
        MutableLiveData<FeatureListResponseModel> featureList = new MutableLiveData<>();
        AdminPanelApiInterface adminPanelApiInterface = null;
        adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                FeatureListResponseModel responseModel = (FeatureListResponseModel) object;
                featureList.postValue(responseModel);
            }

            @Override
            public void onDataFailure(String error) {
                featureList.postValue(null);
            }
        });
        // Only the country code varies between calls; the other three arguments are fixed
        // literals.
        adminPanelApiInterface.getFeatureList(PreferenceUtil.getCountryCode(context), "UFSAPP", "Android", "3.7");
        return featureList;
    }

    /**
     * Requests recommended admin recipes and posts the response, or null on failure; a null
     * success object also results in a null post.
     */
    LiveData<RecommendedAdminResponse> callAdminRecommendedApi(Context context) {
        MutableLiveData<RecommendedAdminResponse> adminResponse = new MutableLiveData<>();
        AdminPanelApiInterface adminPanelApiInterface = null;
        adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                RecommendedAdminResponse recommendedAdminResponse = (RecommendedAdminResponse) object;
                adminResponse.postValue(recommendedAdminResponse);
            }

            @Override
            public void onDataFailure(String error) {
                adminResponse.postValue(null);
            }
        });
        adminPanelApiInterface.getRecommendedAdminRecipes(context);

        return adminResponse;
    }

    /**
     * Refreshes the stored profile from the admin panel's "login" update response. Nothing is
     * returned, so callers must read PreferenceUtil afterwards.
     */
    void updateUser(Context context) {
        LogUtil.d(TAG, "updateUser start");
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                final UpdateUserResponseModel model = (UpdateUserResponseModel) object;
                LogUtil.d(TAG, "updateUser onSuccess:");
                if (model != null) {
                    // Only the first record of the response data is used; an empty or null data
                    // list leaves every preference unchanged.
                    if (model.getData() != null && !model.getData().isEmpty()) {

                        List<UpdateUserResponseModel.RepData> data = model.getData();
                        final UpdateUserResponseModel.RepData d = data.get(0);
                        LogUtil.d(TAG, "updateUser pincode:" + d.getPinCode());

                        // Email and names are written as received, even when empty, unlike the
                        // trade partner and business fields below.
                        PreferenceUtil.setEmailPref(context, d.getEmail());
                        PreferenceUtil.setUserFirstNamePref(context, d.getFirstName());
                        PreferenceUtil.setUserLastNamePref(context, d.getLastName());

                        // An empty image path clears the stored URL, so a removed picture does not
                        // leave an old URL in preferences.
                        if (!TextUtils.isEmpty(d.getProfileImage())) {
                            PreferenceUtil.setProfileImageUrl(context, d.getProfileImage());
                        } else {
                            PreferenceUtil.setProfileImageUrl(context, "");
                        }
                        // Zero is treated as no trade partner, so the previously stored id is
                        // kept; the same rule applies to the business type id below, which is
                        // stored as a string.
                        if (d.getTpId() != 0) {
                            PreferenceUtil.setTradePartnerId(context, d.getTpId());
                        }
                        // Empty names are skipped, so a response with an id but no name leaves the
                        // old name stored next to the new id.
                        if (!TextUtils.isEmpty(d.getTpName())) {
                            PreferenceUtil.setTradePartnerName(context, d.getTpName());
                        }
                        if (d.getBtId() != 0) {
                            PreferenceUtil.setBusinessId(context, String.valueOf(d.getBtId()));
                        }
                        if (!TextUtils.isEmpty(d.getBtName())) {
                            PreferenceUtil.setBusinessName(context, d.getBtName());
                        }
                    }
                }
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "updateUser onError:" + error);
            }
        });
        adminPanelApiInterface.updateUserLogin(context, "login");

    }

    /**
     * Loads the Hybris customer profile, copies its group, business, currency, order limits and
     * tax number into preferences, then posts the profile. Nothing is posted on failure or when no
     * user id is stored.
     */
    LiveData<CustomerProfileResponse> getHybrisUserProfile(Context context) {
        MutableLiveData<CustomerProfileResponse> customerProfileResponseData = new MutableLiveData<>();
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                // The instanceof check also rejects null, so a success callback carrying any other
                // type is ignored without a post.
                if (object != null && object instanceof CustomerProfileResponse && customerProfileResponseData != null) {
                    CustomerProfileResponse responseModel = (CustomerProfileResponse) object;
                    LogUtil.d(TAG, "CUSTOMER PROFILE RESPONSE: " + responseModel);
                    PreferenceUtil.saveHybrisUserProfile(context, responseModel);
                    PreferenceUtil.setHybrisUserAccountDetails(context, responseModel);
                    // Customer group and the DTBO flag are only updated when a group is present;
                    // with an empty group the previous DTBO flag stays.
                    if (!TextUtils.isEmpty(responseModel.getUserGroup())) {
                        PreferenceUtil.setCustomerGroup(context, responseModel.getUserGroup());
                        LogUtil.d(TAG, "USER GROUP:" + responseModel.getUserGroup());
                        // The DTBO flag is true only when the group equals the dtbogroup enum's
                        // string form, ignoring case.
                        boolean isDtBo = responseModel.getUserGroup().equalsIgnoreCase(AppConstants.UserGroup.dtbogroup.toString());
                        PreferenceUtil.setDTBO(context, isDtBo);
                    }

                    // The business type is dereferenced without a check, so this code needs the
                    // response to carry a business type with a non-null name.
                    String businessName = responseModel.getBusinessType().getBusinessName();
                    PreferenceUtil.setBusinessName(context, businessName);
                    PreferenceUtil.setBusinessId(context, responseModel.getBusinessType().getBusinessCode());
                    // The popup-shown flag is reset to false for every business name except this
                    // literal, compared ignoring case; for that one name the stored flag is left
                    // as it was.
                    if (!businessName.equalsIgnoreCase("Toptancı")) {
                        PreferenceUtil.setBusinessNamePopupShowed(context, false);
                    }

                    // The currency ISO code is stored only when the currency object and its code
                    // are both present; otherwise the old value stays.
                    if (responseModel.getCurrency() != null
                            && !TextUtils.isEmpty(responseModel.getCurrency().getIsocode())) {
                        PreferenceUtil.setTRCurrencyISO(context, responseModel.getCurrency().getIsocode());
                    }

                    // With no vendor MOQ object, none of the payment or minimum order preferences
                    // are touched.
                    VendorMOQ vendorMOQ = responseModel.getVendorMOQ();
                    if (vendorMOQ != null) {
                        // No vendor settings at all: credit card payment depends on the user group
                        if (vendorMOQ.getMinOrderValue() == 0 && vendorMOQ.getIsMOQRequired() == null && vendorMOQ.getIsPayByCreditCard() == null) {
                            // In the all-unset case with an empty user group, neither branch runs
                            // and the credit card preference keeps its previous value.
                            if (!TextUtils.isEmpty(responseModel.getUserGroup())) {
                                if (!responseModel.getUserGroup().equalsIgnoreCase(AppConstants.UserGroup.dtbogroup.toString())) {
                                    // Example: all-unset vendor settings and a group other than
                                    // dtbogroup allow credit card payment; a dtbogroup user gets
                                    // false.
                                    PreferenceUtil.setPayByCreditCard(context, true);
                                } else {
                                    PreferenceUtil.setPayByCreditCard(context, false);
                                }
                            }
                        } else {
                            // Here at least one vendor setting is present, and only non-null flags
                            // override stored values; for example minOrderValue 0 with
                            // isMOQRequired true lands here, storing MOQ required true and a
                            // minimum cart value of 0 while leaving the card flag as it was.
                            if (vendorMOQ.getIsPayByCreditCard() != null) {
                                PreferenceUtil.setPayByCreditCard(context, vendorMOQ.getIsPayByCreditCard());
                            }
                            if (vendorMOQ.getIsMOQRequired() != null) {
                                PreferenceUtil.setMOQRequired(context, vendorMOQ.getIsMOQRequired());
                            }
                            // The minimum cart value is always written in this branch, including 0
                            // when only a flag was set.
                            PreferenceUtil.setMinimumCartValueForTR(context, vendorMOQ.getMinOrderValue());
                        }
                    }

                    if (!TextUtils.isEmpty(responseModel.getTaxNumber())) {
                        PreferenceUtil.setTaxNumber(context, responseModel.getTaxNumber());

                    }

                    // Posting comes after every preference write, so observers reacting to the
                    // profile can read the refreshed preferences.
                    customerProfileResponseData.postValue(responseModel);

                }
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "CUSTOMER PROFILE Failed RESPONSE: " + error);
            }
        });
        // The request is sent only when a user id is stored; otherwise the LiveData is returned
        // without ever receiving a value.
        if (!PreferenceUtil.getUserId(context).isEmpty())
            hybrisApiUsecase.getCustomerProfile(PreferenceUtil.getHybrisToken(context), PreferenceUtil.getBaseSiteCode(context), PreferenceUtil.getEmailPref(context));

        return customerProfileResponseData;
    }

    /**
     * Fetches the current loyalty balance for the given site and emits it as a string, storing it
     * in preferences as well. An empty string signals no balance or a failed call.
     */
    LiveData<String> getLoyaltyPoints(String site, Context context) {

        MutableLiveData<String> loyaltyPointsData = new MutableLiveData<>();

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {

                // The object is used without a null check, so this path relies on the client
                // delivering a model on success.
                LoyaltyPointsModel loyaltyPoints = (LoyaltyPointsModel) object;

                // A missing balance posts an empty string and leaves the stored balance untouched,
                // so the preference keeps the last known value.
                if (loyaltyPoints.getCurrentLoyaltyBalance() != null) {
                    String point = loyaltyPoints.getCurrentLoyaltyBalance();
                    PreferenceUtil.setUserLoyaltyPoints(context, point);
                    loyaltyPointsData.postValue(point);
                } else {
                    loyaltyPointsData.postValue("");
                }
            }

            @Override
            public void onDataFailure(String error) {
                loyaltyPointsData.postValue("");
            }
        });

        // The locale is built as language, a hyphen, then the upper-cased country, for example
        // "de" and "at" give "de-AT".
        sifuApiInterface.getLoyaltyPointsApi(site, PreferenceUtil.getDefaultLanguage(context) + "-" + PreferenceUtil.getCountryCode(context).toUpperCase());
        return loyaltyPointsData;
    }

    /**
     * Asks the admin panel for recommendations and emits up to two product codes as one
     * comma-separated string. Failure and an empty list post nothing.
     */
    LiveData<String> getRecommendedProductsFromAdmin(Context context) {
        MutableLiveData<String> recommendedProductListData = new MutableLiveData<>();

        AdminPanelApiInterface adminPanelApiInterface = null;

            adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
                @Override
                public void onDataSuccess(Object object) {

                    RecommendedModel recommendedModels = (RecommendedModel) object;

                    // A null model skips the block; getData() itself must not be null here,
                    // because isEmpty() is called on it directly.
                    if(recommendedModels!=null && !recommendedModels.getData().isEmpty()) {

                        List<RecommendedModel.RecommendedData> data = recommendedModels.getData();

                        ArrayList<String> eanCodes = new ArrayList<>();
                        int count = 0;
                        // Only the first two recommendations are used
                        for (RecommendedModel.RecommendedData recommendedData : data) {
                            if (!data.isEmpty() && count < 2) {
                                count++;
                                // The code kind is chosen per item: product code when the base
                                // site is "ufs_tr" (ignoring case) or
                                // CountryUtils.isNonDachCountry returns true, otherwise the CU EAN
                                // code.
                                if (PreferenceUtil.getBaseSiteCode(context).equalsIgnoreCase("ufs_tr") || CountryUtils.isNonDachCountry(context))
                                    eanCodes.add(recommendedData.getProductCode());
                                else
                                    eanCodes.add(recommendedData.getProductCuEanCode());
                            }
                        }
                        // List.toString gives "[A, B]"; stripping both brackets leaves "A, B", so
                        // consumers must split on comma plus space, and a single item yields just
                        // "A".
                        String joinedCodes = eanCodes.toString().replace("[", "").replace("]", "");
                        recommendedProductListData.postValue(joinedCodes);
                    }
                }

                @Override
                public void onDataFailure(String error) {
                    LogUtil.d(TAG, "********** GetRecommendedProductDetail  ERROR ERROR *********");

                }
            });
            adminPanelApiInterface.getRecommenedList();

        return recommendedProductListData;

    }

    /**
     * Fetches recommended product details for the site and emits at most the first two models, or
     * null when the list is empty, null or the call fails.
     */
    LiveData<List<RecommendedSifuModel>> getRecommendedProductsDetails(String site, Context context) {
        MutableLiveData<List<RecommendedSifuModel>> sifuModelListData = new MutableLiveData<>();

        LogUtil.d(TAG, "getRecommendedProductDetails");

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                List<RecommendedSifuModel> recommended = (List<RecommendedSifuModel>) object;
                if (recommended != null && !recommended.isEmpty()) {
                    int count = 0;
                    List<RecommendedSifuModel> recommend = new ArrayList<>();
                    for (RecommendedSifuModel models : recommended) {
                        // The loop still walks the whole list but adds nothing after the second
                        // element; for five models the posted list holds models one and two.
                        if (count < 2) {
                            count++;
                            recommend.add(models);
                        }
                    }
                    sifuModelListData.postValue(recommend);
                } else {
                    sifuModelListData.postValue(null);
                }

            }

            @Override
            public void onDataFailure(String error) {
                sifuModelListData.postValue(null);
            }
        });

        sifuApiInterface.getSifuRecommendedProductsDetails(context, PreferenceUtil.getSifuToken(context), PreferenceUtil.getCountryCode(context), PreferenceUtil.getLanguagesPref(context), site);
        return sifuModelListData;

    }

    /**
     * Sends points as pending loyalty points, then adds them to the stored balance and emits the
     * new total. Failure only logs, leaving both the preference and the LiveData unchanged.
     */
    LiveData<String> addPendingPointsInSifu(int point, Context context) {
        LogUtil.d(TAG, "addPendingPointsInSifu");
        MutableLiveData<String> loyaltyPointsData = new MutableLiveData<>();

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                // The stored balance must parse as a decimal integer; Integer.parseInt throws
                // NumberFormatException otherwise. Example: stored "120" and point 30 give 150,
                // which is stored and posted as "150".
                int savedPoints = Integer.parseInt(PreferenceUtil.getUserLoyaltyPoints(context));
                int totalPoints = savedPoints + point;

                LogUtil.d(TAG, "saved loyalty points:" + totalPoints);
                PreferenceUtil.setUserLoyaltyPoints(context, String.valueOf(totalPoints));
                loyaltyPointsData.postValue(String.valueOf(totalPoints));
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d("PENDING-POINTS", "not able to add point successfully:" + error);
            }
        });

        // The amount is sent as a string with the fixed type "pending_points" and the stored Sifu
        // token.
        sifuApiInterface.addLoyaltyPointsApi(String.valueOf(point), "pending_points", PreferenceUtil.getSifuToken(context));
        return loyaltyPointsData;
    }

    /**
     * Marks the admin panel record with the given id by sending the flag "1"; both outcomes are
     * only logged, and nothing is returned.
     */
    void updateAdminPanelForPendingLoyaltyPoints(String id, Context context) {
        LogUtil.d("PENDING-POINTS", "updateAdminPanelForPendingLoyaltyPoints");

        AdminPanelApiInterface adminPanelApiInterface = null;
        adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                LogUtil.d(TAG, "successfully updated AP the status of pending loyalty point");
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "not able to update the status in admin panel:" + error);
            }
        });

        adminPanelApiInterface.updateAdminFlagAfterSifu(id, "1");
    }


    /**
     * Requests Sifu recommendations and emits up to two non-empty recommendation codes joined with
     * comma and space, or an empty string when there are none or the call fails.
     */
    LiveData<String> getRecommendedProducts(Context context) {
        LogUtil.d(TAG, "getRecommended");
        MutableLiveData<String> recommendedProductListData = new MutableLiveData<>();

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                List<RecommendedSifuModelNew> recommendProducts = (List<RecommendedSifuModelNew>) object;
                List<String> recommended = new ArrayList<>();
                if (recommendProducts != null && !recommendProducts.isEmpty()) {
                    int count = 0;
                    for (RecommendedSifuModelNew products : recommendProducts) {
                        // Empty recommendations are skipped without counting, so with codes "",
                        // "X", "Y", "Z" the result is "X, Y". getRecommendation() must not return
                        // null, since isEmpty() is called on it.
                        if (!products.getRecommendation().isEmpty() && count < 2) {
                            recommended.add(products.getRecommendation());
                            count++;
                        }
                    }

                    // An all-empty list leaves recommended empty, and "[]" stripped of brackets
                    // posts an empty string, the same as the no-data case.
                    String joinedProductCodes = recommended.toString().replace("[", "").replace("]", "");
                    recommendedProductListData.postValue(joinedProductCodes);
                } else {
                    recommendedProductListData.postValue("");
                }
            }

            @Override
            public void onDataFailure(String error) {
                recommendedProductListData.postValue("");
            }
        });

        // The stored Sifu token is sent with a fixed second argument of 5.
        sifuApiInterface.getSifuRecommendedProducts(PreferenceUtil.getSifuToken(context), 5);
        return recommendedProductListData;

    }


    /**
     * Refreshes the stored zip code from the Sifu user profile; nothing is returned and no request
     * is made without a stored Sifu token.
     */
    void getZipCode(Context context) {
        if (!TextUtils.isEmpty(PreferenceUtil.getSifuToken(context))) {

            SifuApiInterface sifuApiInterface1 = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                @Override
                public void onDataSuccess(Object object) {

                    UserInfoResponseModelSifu userProfileData = (UserInfoResponseModelSifu) object;
                    // Only a non-empty zip code overwrites the stored pin code; an empty one keeps
                    // the old value.
                    if (!TextUtils.isEmpty(userProfileData.getZipCode())) {
                        LogUtil.d(TAG, "Zip Code from API: " + userProfileData.getZipCode());
                        PreferenceUtil.setPinCodePref(context, userProfileData.getZipCode());
                    }
                }

                @Override
                public void onDataFailure(String error) {
                    LogUtil.d(TAG, "Error: " + error);
                }
            });
            sifuApiInterface1.getUserProfileFromSifu(PreferenceUtil.getSifuToken(context));
        }
    }

    /**
     * Fetches pending loyalty points for the stored email and emits the response. Null is posted
     * only for one specific failure message; other failures post nothing.
     */
    LiveData<PendingLoylaltyPointsResponse> getPendingLoyaltyPointsFromAdminPanel(Context context) {
        MutableLiveData<PendingLoylaltyPointsResponse> pendingLoyaltyPointsData = new MutableLiveData<>();
        AdminPanelApiInterface apai = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                PendingLoylaltyPointsResponse pendingLoyaltyPoints = (PendingLoylaltyPointsResponse) object;
                // toString() is called on the result directly, so a null success object throws
                // here before any post.
                LogUtil.d(TAG, "GET PENDING LOYALTY POINTS SUCCESS: " + pendingLoyaltyPoints.toString());
                pendingLoyaltyPointsData.postValue(pendingLoyaltyPoints);
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "GET PENDING LOYALTY POINTS ERROR " + error);
                // The message match ignores case but must otherwise be exact, so the "does not
                // exist" text, even with extra words, leaves the LiveData without a value.
                if (!TextUtils.isEmpty(error) && error.equalsIgnoreCase("does not exist in admin database"))
                    pendingLoyaltyPointsData.postValue(null);
            }
        });
        // No request is sent without a stored user id, and then the LiveData never emits.
        if (!PreferenceUtil.getUserId(context).isEmpty())
            apai.getPendingLoyaltyFromAdmin(PreferenceUtil.getEmailPref(context));

        return pendingLoyaltyPointsData;
    }

    /**
     * Downloads the sample order products for the stored country and saves the list in
     * preferences; a failure shows the error text in a short Toast.
     */
    void getSampleOrderProducts(Context context) {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                List<SampleOrderProduct> sampleOrderArrayList = (List<SampleOrderProduct>) data;
                PreferenceUtil.setSampleOrderProductList(context, sampleOrderArrayList);
                LogUtil.d(TAG, sampleOrderArrayList.toString());
            }

            @Override
            public void onDataFailure(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });

        // The request is skipped when no country code is stored, leaving the saved sample list as
        // it was.
        if (!TextUtils.isEmpty(PreferenceUtil.getCountryCode(context))) {
            sifuApiInterface.getSampleOrderItems(PreferenceUtil.getCountryCode(context));
        }
    }

    /**
     * Fetches all wish lists for the given Sifu token and posts them, or null on failure; a null
     * success object posts nothing.
     */
    MutableLiveData<List<WishListResponsePojo>> getAllLists(Context context, String tokenSifu) {

        MutableLiveData<List<WishListResponsePojo>> wishListResponsePojoMutableLiveData = new MutableLiveData<>();

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {

            @Override
            public void onDataSuccess(Object object) {
                if (object != null) {
                    // The success object is cast to ArrayList, not just List, so it must be that
                    // concrete type.
                    ArrayList<WishListResponsePojo> favoriteProductModels = (ArrayList<WishListResponsePojo>) object;
                    wishListResponsePojoMutableLiveData.postValue(favoriteProductModels);
                }
            }

            @Override
            public void onDataFailure(String error) {
                wishListResponsePojoMutableLiveData.postValue(null);
            }
        });
        sifuApiInterface.getAllListsSifu(tokenSifu);

        return wishListResponsePojoMutableLiveData;

    }

    /**
     * Fetches the Hybris wish lists and posts the response, or null on failure; a null success
     * object posts nothing.
     */
    MutableLiveData<WishListResponseTr> getAllListsTr(Context context, String tokenSifu) {

        MutableLiveData<WishListResponseTr> wishListResponsePojoMutableLiveData = new MutableLiveData<>();
        HybrisApiUsecase usecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {

            @Override
            public void onDataSuccess(Object object) {
                if (object != null) {
                    WishListResponseTr favoriteProductModels = (WishListResponseTr) object;
                    wishListResponsePojoMutableLiveData.postValue(favoriteProductModels);
                }
            }

            @Override
            public void onDataFailure(String error) {
                wishListResponsePojoMutableLiveData.postValue(null);
            }
        });


        // The tokenSifu parameter is passed first and the stored Hybris token last, with base
        // site, email and the trade partner id as a string between them.
        usecase.getAllListTr(tokenSifu, PreferenceUtil.getBaseSiteCode(context), PreferenceUtil.getEmailPref(context),String.valueOf(PreferenceUtil.getTradePartnerId(context)), PreferenceUtil.getHybrisToken(context));

        return wishListResponsePojoMutableLiveData;

    }
    /**
     * Asks Sifu for the trade partner linked to the current user, with a request model carrying
     * the stored Sifu token and a header value. Failure is ignored, so the LiveData only ever
     * emits a success result.
     */
    public LiveData<TradePartnerForUser> getTradePartnerForUser(Context context) {
        LogUtil.d(TAG, "getTradePartnerForUser starting");
        UserProfileTradePartnerRequestModel userProfileTradePartnerRequestModel = new UserProfileTradePartnerRequestModel();
        userProfileTradePartnerRequestModel.setSifuToken(PreferenceUtil.getSifuToken(context));
        userProfileTradePartnerRequestModel.setHeaderXAPI("YOUR_X_API_KEY");

        MutableLiveData<TradePartnerForUser> tradePartnerData = new MutableLiveData<>();

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                LogUtil.d(TAG, "getTradePartnerForUser onDataSuccess");
                TradePartnerForUser tradePartnerForUser = (TradePartnerForUser) object;
                tradePartnerData.postValue(tradePartnerForUser);

            }

            @Override
            public void onDataFailure(String error) {
            }
        });

        sifuApiInterface.getTradePartnerForCurrentUser(userProfileTradePartnerRequestModel);

        return tradePartnerData;

    }

    /**
     * Loads the site's trade partners, stores the full list and the details of the partner whose
     * id matches tradePartnerId, and posts the list to the shared field. No request is made
     * without a stored site id.
     */
    public LiveData<List<TradePartner>> getSifuTradePartnerList(Context context, String tradePartnerId) {
        LogUtil.d(TAG, "getSifuTradePartnerList:" + tradePartnerId);
        // A new list is created per call, so each response posts its own list rather than adding
        // to an earlier one.
        List<TradePartner> tradePartnerArrayList = new ArrayList<>();
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                LogUtil.d(TAG, "getSifuTradePartnerList onDataSuccess");
                TradePartner[] tpSifuList = (TradePartner[]) object;

                if (tpSifuList != null && tpSifuList.length > 0) {
                    for (TradePartner tradePartner : tpSifuList) {

                        // Only seven fields are copied into each new TradePartner, so any other
                        // field of the response is dropped from the stored and posted list.
                        TradePartner tpList = new TradePartner();
                        tpList.setName(tradePartner.getName());
                        tpList.setId(tradePartner.getId());
                        tpList.setMinOrderValue(tradePartner.getMinOrderValue());
                        tpList.setSellingPackagingType(tradePartner.getSellingPackagingType());
                        tpList.setForcedApi(tradePartner.getForcedApi());
                        tpList.setApiEnabled(tradePartner.getApiEnabled());
                        tpList.setExcludedProducts(tradePartner.getExcludedProducts());
                        tradePartnerArrayList.add(tpList);

                        // Store the details of the user's selected trade partner
                        if (tradePartnerId != null && String.valueOf(tradePartner.getId()).equals(tradePartnerId)) {
                            PreferenceUtil.setTradePartnerName(context, tradePartner.getName());
                            PreferenceUtil.setTradePartnerId(context, tradePartner.getId());
                            PreferenceUtil.setMinimumCartValue(context, tradePartner.getMinOrderValue());
                            PreferenceUtil.setTradePartnerSellingType(context, tradePartner.getSellingPackagingType());

                        }
                    }
                    // The whole list is persisted after the loop, so the stored list and the
                    // selected partner come from the same response.
                    PreferenceUtil.setTradePartnerPref(context, tradePartnerArrayList);
                    mTradePartnerArrayList.postValue(tradePartnerArrayList);

                } else {
                    // An empty or null array resets the stored trade partner id to 0 and posts
                    // nothing, so observers keep the previous list.
                    PreferenceUtil.setTradePartnerId(context, 0);
                }
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "getSifuTradePartnerList onDataFailure:" + error);
            }
        });
        if (!TextUtils.isEmpty(PreferenceUtil.getSiteId(context))) {
            sifuApiInterface.callService(PreferenceUtil.getSiteId(context));
        }
        // Returns the shared field, so all callers observe the same LiveData.
        return mTradePartnerArrayList;
    }

    /**
     * Loads the Sifu user profile for the given token, copies names, business, user id, language
     * and site into preferences, then posts the profile. An empty token returns a LiveData that
     * never emits.
     */
    public LiveData<UserInfoResponseModelSifu> getSifuUserProfile(Context context, String sifuToken) {
        MutableLiveData<UserInfoResponseModelSifu> mUserProfileSifuData = new MutableLiveData<>();
        LogUtil.d(TAG, "getUserProfileFromSifu IN VIEW MODEL");

        if (!TextUtils.isEmpty(sifuToken)) {
            SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                @Override
                public void onDataSuccess(Object object) {
                    LogUtil.d(TAG, "getUserProfileFromSifu onSuccess IN VIEW MODEL");
                    UserInfoResponseModelSifu userProfileData = (UserInfoResponseModelSifu) object;
                    // The success object is used without a null check; every later read relies on
                    // a profile being delivered.
                    PreferenceUtil.setUserAccountDetails(context, userProfileData);

                    // Empty first and last names are stored as empty strings, clearing any earlier
                    // names.
                    if (!TextUtils.isEmpty(userProfileData.getFirstName())) {
                        PreferenceUtil.setUserFirstNamePref(context, userProfileData.getFirstName());
                    } else {
                        PreferenceUtil.setUserFirstNamePref(context, "");
                    }

                    String businessNameForHeaderTR = userProfileData.getBusinessName();
                    PreferenceUtil.setBusinessName(context, businessNameForHeaderTR);
                    PreferenceUtil.setBusinessId(context, userProfileData.getTypeOfBusiness());
                    // Unlike the Hybris profile path, this check compares the type of business,
                    // not the business name, with the literal; getTypeOfBusiness() must not be
                    // null here.
                    if (!userProfileData.getTypeOfBusiness().equalsIgnoreCase("Toptancı")) {
                        PreferenceUtil.setBusinessNamePopupShowed(context, false);
                    }

                    if (!TextUtils.isEmpty(userProfileData.getLastName())) {
                        PreferenceUtil.setUserLastNamePref(context, userProfileData.getLastName());
                    } else {
                        PreferenceUtil.setUserLastNamePref(context, "");
                    }

                    // An empty user id is stored as empty, which later blocks the Hybris profile
                    // and pending points requests, since both require a non-empty stored user id.
                    if (!TextUtils.isEmpty(userProfileData.getUserId())) {
                        PreferenceUtil.setUserIdPref(context, userProfileData.getUserId());
                    } else {
                        PreferenceUtil.setUserIdPref(context, "");
                    }

                    // Either way the stored language stays the same apart from letter case: a
                    // matching profile language is stored with its own casing, and any other value
                    // re-stores the current default.
                    if (!TextUtils.isEmpty(userProfileData.getLanguageCode()) && userProfileData.getLanguageCode().equalsIgnoreCase(PreferenceUtil.getDefaultLanguage(context))) {
                        PreferenceUtil.setDefaultLanguage(context, userProfileData.getLanguageCode());
                    } else {
                        PreferenceUtil.setDefaultLanguage(context, PreferenceUtil.getDefaultLanguage(context));
                    }

                    // A missing site falls back to the literal "ufs-at", so a site id is always
                    // stored after a successful profile load.
                    if (!TextUtils.isEmpty(userProfileData.getSite())) {
                        PreferenceUtil.setSiteId(context, userProfileData.getSite());
                    } else {
                        PreferenceUtil.setSiteId(context, "ufs-at");
                    }

                    LogUtil.d(TAG, "getUserProfileFromSifu before posting information:");
                    // Posting comes last, after every preference write, so observers see the
                    // updated values.
                    mUserProfileSifuData.postValue(userProfileData);

                }

                @Override
                public void onDataFailure(String error) {
                    LogUtil.d(TAG, "error to generate getUserProfileFromSifu:" + error);
                }
            });

            sifuApiInterface.getUserProfileFromSifu(sifuToken);
        }
        return mUserProfileSifuData;

    }

    /**
     * Sends the given account changes to the admin panel without returning anything; both
     * callbacks only write a log line.
     */
    public void updateAccountAdminPanel(Context context, AccountUpdateAdminPanel accountUpdateAdminPanel) {
        new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                LogUtil.d("AdminPanelUpdate", "Succes");
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d("AdminPanelUpdate", "Succes");
            }
        }).updateAccountUserAdminPanel(accountUpdateAdminPanel);
    }
}
