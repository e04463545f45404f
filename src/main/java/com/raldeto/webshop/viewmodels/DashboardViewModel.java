/*
 * Loads dashboard data from an admin panel service, the Sifu service and the Hybris commerce API,
 * and writes the results to preferences through PreferenceUtil, to LiveData, or to both. Each
 * fetch method builds a client with an anonymous callback, starts the request and returns at once,
 * so the returned LiveData is empty until the callback later calls postValue. Most LiveData
 * objects are fields, so repeated calls share one stream, while the feature list and sales
 * representative methods create a new one per call. Several steps depend on each other through
 * preferences: the Sifu token stored by getSifuTokenInBackground is what getTradePartnerForUser
 * sends, and the trade partner ids written by getHybrisUserProfile or getSifuTradePartnerList are
 * what getCategoryData sends.
 */
package com.raldeto.webshop.viewmodels;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.register.model.Vendor;
import com.evvotia.services.appdataserver.register.model.VendorAddress;
import com.evvotia.services.appdataserver.register.model.VendorListResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartnerForUser;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.evvotia.services.appdataserver.util.TradePartnerUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.feature.myaccount.model.AccountUpdateAdminPanel;
import com.raldeto.webshop.models.CountryLoyaltyPointsResponseModel;
import com.raldeto.webshop.models.KeywordsModel;
import com.raldeto.webshop.models.NotificationsCount;
import com.raldeto.webshop.models.CitiesTRModel;
import com.raldeto.webshop.models.ProductResponseSifuMain;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.featurelist.FeatureListResponseModel;
import com.raldeto.webshop.models.salesrep.Data;
import com.raldeto.webshop.models.salesrep.SalesRepresentative;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.user.MyProfileVendorsList;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DashboardViewModel extends ViewModel {
    /**
     * Log tag used by every LogUtil call in this class except the two in
     * callAccountUpdateAdminPanelService, which use their own tag.
     */
    private final String TAG = DashboardViewModel.class.getSimpleName();
    /**
     * Kept as a field so every call returns the same LiveData, and an observer attached once also
     * receives tokens fetched by later calls.
     */
    private MutableLiveData<String> sifuTokenData = new MutableLiveData<>();
    /**
     * Shared loyalty points stream; failures post nothing, so observers keep whatever value was
     * posted last.
     */
    private MutableLiveData<CountryLoyaltyPointsResponseModel> loyaltyPointsData = new MutableLiveData<>();
    /**
     * Shared Sifu profile stream, posted only after the profile fields have been copied into
     * preferences.
     */
    private MutableLiveData<UserInfoResponseModelSifu> mUserProfileSifuData = new MutableLiveData<>();
    private MutableLiveData<TradePartnerForUser> tradePartnerData = new MutableLiveData<>();
    /**
     * Holds the copied trade partner list built by getSifuTradePartnerList; the list object is new
     * for each call.
     */
    private MutableLiveData<List<TradePartner>> mTradePartnerArrayList = new MutableLiveData<>();
    /**
     * Category list whose first entry is always the synthetic all-categories item added in
     * getCategoryData.
     */
    private MutableLiveData<List<KeywordsModel.CategoriesBean>> mCategoryList = new MutableLiveData<>();
    private MutableLiveData<NotificationsCount> mNotificationCount = new MutableLiveData<>();

    /**
     * Nothing in this class posts to this field; callers get the MutableLiveData itself from
     * getPromotionTypeScreen and set the banner themselves.
     */
    private MutableLiveData<PromotionalResponse.Promotions.ProductBanner> promotionTypeScreen = new MutableLiveData<>();

    /**
     * No-argument constructor; all state is created by the field initialisers.
     */
    public DashboardViewModel() {
    }

    /**
     * This method is used to get Registration and Loyalty points from AdminPanel
     *
     * @param context
     * @return livedata
     */
    public LiveData<CountryLoyaltyPointsResponseModel> fetchRegistrationLoyaltyPointsFromAdminPanel(Context context) {

        // The request starts here and completes later, so the LiveData returned below has no new
        // value yet when this method returns.
        new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                // Unchecked cast; the client is relied on to deliver this model type for the
                // loyalty points call.
                CountryLoyaltyPointsResponseModel countryLoyaltyPointsResponseModel = (CountryLoyaltyPointsResponseModel) response;
                // postValue may be called from any thread, so this works whichever thread the
                // client uses for its callback.
                loyaltyPointsData.postValue(countryLoyaltyPointsResponseModel);
            }

            // Failure is ignored: nothing is posted and nothing is logged.
            @Override
            public void onDataFailure(String errorMessage) {

            }
        }).getCountryLoyaltyPoints();


        return loyaltyPointsData;
    }

    /**
     * This method is used to get Sifu Token
     */
    public LiveData<String> getSifuTokenInBackground(Context context) {
        // Logs the calling thread id, which shows where the request was started.
        LogUtil.d(TAG, "getSifuTokenInBackground:" + Thread.currentThread().getId());
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                // The response is turned into text with toString; an empty result is neither
                // stored nor posted.
                String strSifuToken = response.toString();
                if (!TextUtils.isEmpty(strSifuToken)) {
                    // The token is saved before posting, so an observer that reacts by calling
                    // getTradePartnerForUser already finds it in preferences.
                    PreferenceUtil.setSifuToken(context, strSifuToken);
                    sifuTokenData.postValue(strSifuToken);
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "error to generate sifuToken:" + errorMessage);
            }
        });
        // The sign-in request is sent only when site id, country code and user id are all stored;
        // otherwise no request is made and the shared LiveData keeps its last value.
        if (!TextUtils.isEmpty(PreferenceUtil.getSiteId(context)) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(context))
                && !PreferenceUtil.getUserId(context).isEmpty()) {
            // Country code goes first and site id second, both read again from preferences.
            sifuApiInterface.callSignInApi(context, PreferenceUtil.getCountryCode(context), PreferenceUtil.getSiteId(context));
        }

        return sifuTokenData;
    }

    /**
     * this method uses to get user profile from Sifu
     *
     * @param context
     * @param sifuToken
     */
    public LiveData<UserInfoResponseModelSifu> getUserProfileFromSifu(Context context, String sifuToken) {
        LogUtil.d(TAG, "getUserProfileFromSifu IN VIEW MODEL");
        // With an empty token no request is sent, and the caller gets the shared LiveData holding
        // whatever profile was posted last.
        if (!TextUtils.isEmpty(sifuToken)) {
            SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                @Override
                public void onDataSuccess(Object response) {

                    LogUtil.d(TAG, "getUserProfileFromSifu onSuccess IN VIEW MODEL");
                    final UserInfoResponseModelSifu responseModelSifu = (UserInfoResponseModelSifu) response;
                    // The whole profile is stored first, then selected fields are written to their
                    // own preferences below.
                    PreferenceUtil.setUserAccountDetails(context, responseModelSifu);

                    // Missing first or last names are stored as empty strings, so a name from an
                    // earlier profile is cleared instead of kept.
                    if (!TextUtils.isEmpty(responseModelSifu.getFirstName())) {
                        PreferenceUtil.setUserFirstNamePref(context, responseModelSifu.getFirstName());
                    } else {
                        PreferenceUtil.setUserFirstNamePref(context, "");
                    }
                    if (!TextUtils.isEmpty(responseModelSifu.getLastName())) {
                        PreferenceUtil.setUserLastNamePref(context, responseModelSifu.getLastName());
                    } else {
                        PreferenceUtil.setUserLastNamePref(context, "");
                    }
                    // This stored user id is one of the three values getSifuTokenInBackground
                    // checks before signing in.
                    if (!TextUtils.isEmpty(responseModelSifu.getUserId())) {
                        PreferenceUtil.setUserIdPref(context, responseModelSifu.getUserId());
                    } else {
                        PreferenceUtil.setUserIdPref(context, "");
                    }
                    // The response language is written only when it equals the stored default
                    // ignoring case; otherwise the stored default is written back unchanged. With
                    // stored "de", a response of "EN" leaves "de", while "DE" stores "DE".
                    if (!TextUtils.isEmpty(responseModelSifu.getLanguageCode())
                            && responseModelSifu.getLanguageCode().equalsIgnoreCase(PreferenceUtil.getDefaultLanguage(context))) {
                        PreferenceUtil.setDefaultLanguage(context, responseModelSifu.getLanguageCode());
                    } else {
                        PreferenceUtil.setDefaultLanguage(context, PreferenceUtil.getDefaultLanguage(context));
                    }
                    // When the profile has no site, a fixed site id is stored, so a site id is
                    // present after every successful profile response.
                    if (!TextUtils.isEmpty(responseModelSifu.getSite())) {
                        PreferenceUtil.setSiteId(context, responseModelSifu.getSite());
                    } else {
                        PreferenceUtil.setSiteId(context, "ufs-at");
                    }
                    LogUtil.d(TAG, "getUserProfileFromSifu before posting information:");
                    // Posting comes after all preference writes, so observers reading preferences
                    // see this profile's values.
                    mUserProfileSifuData.postValue(responseModelSifu);
                }

                @Override
                public void onDataFailure(String errorMessage) {
                    LogUtil.d(TAG, "error to generate getUserProfileFromSifu:" + errorMessage);
                }
            });

            // The request is sent only when the token check above passed.
            sifuApiInterface.getUserProfileFromSifu(sifuToken);
        }
        return mUserProfileSifuData;
    }

    /**
     * This method is used to get Trade Partner from Server
     *
     * @param context
     */
    public LiveData<TradePartnerForUser> getTradePartnerForUser(Context context) {

        LogUtil.d(TAG, "getTradePartnerForUser starting");
        UserProfileTradePartnerRequestModel userProfileTradePartnerRequestModel = new UserProfileTradePartnerRequestModel();
        // The token is read from preferences at call time, so getSifuTokenInBackground must have
        // stored a token first or the stored value from an earlier session is sent.
        userProfileTradePartnerRequestModel.setSifuToken(PreferenceUtil.getSifuToken(context));
        userProfileTradePartnerRequestModel.setHeaderXAPI("YOUR_SIFU_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                LogUtil.d(TAG, "getTradePartnerForUser onDataSuccess");
                // Unchecked cast of the response to the trade partner model.
                final TradePartnerForUser tradePartnerForUser = (TradePartnerForUser) response;
                tradePartnerData.postValue(tradePartnerForUser);
            }

            // Failure is ignored, and observers keep the previous trade partner value.
            @Override
            public void onDataFailure(String message) {

            }
        });

        sifuApiInterface.getTradePartnerForCurrentUser(userProfileTradePartnerRequestModel);

        return tradePartnerData;
    }

    /**
     * Returns nothing: the Hybris customer profile is written only to preferences, using the
     * token, base site and email stored at the time of the call.
     */
    public void getHybrisUserProfile(final Context context) {
        final String authToken = PreferenceUtil.getHybrisToken(context);
        final String baseSiteCode = PreferenceUtil.getBaseSiteCode(context);
        final String emailPref = PreferenceUtil.getEmailPref(context);
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                // Responses of any other type are dropped without a log entry.
                if (data != null && data instanceof CustomerProfileResponse) {
                    CustomerProfileResponse customerProfileResponse = (CustomerProfileResponse) data;
                    if (customerProfileResponse != null) {
                        PreferenceUtil.saveHybrisUserProfile(context, customerProfileResponse);
                        PreferenceUtil.setHybrisUserAccountDetails(context, customerProfileResponse);
                        // The user group is stored only when present; an empty group leaves both
                        // the stored group and the DTBO flag unchanged.
                        if (!TextUtils.isEmpty(customerProfileResponse.getUserGroup())) {
                            PreferenceUtil.setCustomerGroup(context, customerProfileResponse.getUserGroup());
                        }
                        if (!TextUtils.isEmpty(customerProfileResponse.getUserGroup())) {
                            // The DTBO flag is true when the group matches the dtbogroup constant
                            // ignoring case, and false for any other non-empty group.
                            PreferenceUtil.setDTBO(context, (customerProfileResponse.getUserGroup().equalsIgnoreCase(AppConstants.UserGroup.dtbogroup.toString())) ? true : false);
                        }
                        // Currency ISO code is stored only when both the currency object and its
                        // code are present.
                        if (customerProfileResponse.getCurrency() != null && !TextUtils.isEmpty(customerProfileResponse.getCurrency().getIsocode())) {
                            PreferenceUtil.setTRCurrencyISO(context, customerProfileResponse.getCurrency().getIsocode());
                        }
                        // Every vendor entry flagged as default writes the trade partner
                        // preferences in list order, so if several are flagged, the last one's
                        // values remain.
                        if (customerProfileResponse.getMyProfileVendorsList() != null && !customerProfileResponse.getMyProfileVendorsList().isEmpty()) {
                            for (int i = 0; i < customerProfileResponse.getMyProfileVendorsList().size(); i++) {
                                MyProfileVendorsList myProfileVendorsList = customerProfileResponse.getMyProfileVendorsList().get(i);
                                if (myProfileVendorsList != null && myProfileVendorsList.isDefault()) {
                                    if (!TextUtils.isEmpty(myProfileVendorsList.getAssignedVendor().getCode())) {
                                        // The vendor code is parsed with Integer.parseInt, so a
                                        // non-numeric code throws NumberFormatException inside
                                        // this callback and the remaining steps do not run.
                                        PreferenceUtil.setTradePartnerId(context, Integer.parseInt(myProfileVendorsList.getAssignedVendor().getCode()));
                                    }
                                    if (!TextUtils.isEmpty(myProfileVendorsList.getAssignedVendor().getName())) {
                                        PreferenceUtil.setTradePartnerName(context, myProfileVendorsList.getAssignedVendor().getName());
                                    }
                                    // The customer number is cleared to an empty string when
                                    // missing, unlike the name and city fields, which keep older
                                    // values.
                                    if (!TextUtils.isEmpty(myProfileVendorsList.getCustomerNumber())) {
                                        PreferenceUtil.setAccountTradePartner(context, myProfileVendorsList.getCustomerNumber());
                                    } else {
                                        PreferenceUtil.setAccountTradePartner(context, "");
                                    }
                                    // The address is optional; its location id is parsed as an
                                    // integer like the vendor code, and name and town are written
                                    // only when non-empty.
                                    if (myProfileVendorsList.getAssignedVendorAddress() != null) {
                                        if (!TextUtils.isEmpty(myProfileVendorsList.getAssignedVendorAddress().getLocationId()))
                                            PreferenceUtil.setChildTradePartnerId(context, Integer.parseInt(myProfileVendorsList.getAssignedVendorAddress().getLocationId()));
                                        if (!TextUtils.isEmpty(myProfileVendorsList.getAssignedVendorAddress().getLocationName()))
                                            PreferenceUtil.setChildTradeParnerName(context, myProfileVendorsList.getAssignedVendorAddress().getLocationName());

                                        if (!TextUtils.isEmpty(myProfileVendorsList.getAssignedVendorAddress().getTown())) {
                                            PreferenceUtil.setTradePartnerCity(context, myProfileVendorsList.getAssignedVendorAddress().getTown());
                                        }
                                    }
                                    // The vendor entry's own code is stored for editing whenever
                                    // an entry is flagged default, even if it is empty.
                                    PreferenceUtil.setTradePartnerCodeForEdit(context, myProfileVendorsList.getCode());
                                }
                            }
                        }
                        // Runs after all profile preferences above have been written for this
                        // response.
                        AppUtils.setCustomerDetails(context);
                        // Receives the complete vendor list, not just the default entry.
                        TradePartnerUtil.setNonDachVendorsToUserPreference(context, customerProfileResponse.getMyProfileVendorsList());

                    }
                }
            }


            @Override
            public void onDataFailure(String data) {
                LogUtil.d(TAG, "CUSTOMER PROFILE Failed RESPONSE: " + data);
            }
        });

        // Starts the request; the callback above handles the response later.
        hybrisApiUsecase.getCustomerProfile(authToken, baseSiteCode, emailPref);
    }

    /**
     * Builds a category tree from the Sifu product response, stores it in preferences and posts it
     * to the shared category LiveData.
     */
    public LiveData<List<KeywordsModel.CategoriesBean>> getCategoryData(final Context context) {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {

            @Override
            public void onDataSuccess(Object response) {
                // A new list is built for each response, so a posted list never mixes entries from
                // two responses.
                ArrayList<KeywordsModel.CategoriesBean> categoryList = new ArrayList<>();

                // A response of any other type is ignored, and nothing is stored or posted.
                if (response instanceof ProductResponseSifuMain) {
                    ProductResponseSifuMain mData = (ProductResponseSifuMain) response;


                    LogUtil.w(TAG, "CATALOG - SUB" + mData);
                    KeywordsModel.CategoriesBean categoriesBeanHead = new KeywordsModel.CategoriesBean();
                    categoriesBeanHead.setName(mData.getKeywordModel().getCategories().get(0).getName());

                    LogUtil.w(TAG, "DATA_S " + mData.getKeywordModel().getCategories().size());

                    // The synthetic all-categories entry, with slug "1" and a localized name, is
                    // added before any server category, so it is always at index 0.
                    KeywordsModel.CategoriesBean cat = new KeywordsModel.CategoriesBean();
                    cat.setSlugifiedName("1");
                    cat.setName(context.getString(R.string.all_categories));
                    categoryList.add(cat);
                    for (int i = 0; i < mData.getKeywordModel().getCategories().size(); i++) {

                        // Categories that are null or have an empty name are skipped; five
                        // categories with one nameless give a list of 1 + 4 = 5 entries.
                        if (mData.getKeywordModel().getCategories().get(i) != null && !mData.getKeywordModel().getCategories().isEmpty() && !TextUtils.isEmpty(mData.getKeywordModel().getCategories().get(i).getName())) {

                            KeywordsModel.CategoriesBean subCat = new KeywordsModel.CategoriesBean();
                            subCat.setSlugifiedName(mData.getKeywordModel().getCategories().get(i).getSlugifiedName());
                            subCat.setName(mData.getKeywordModel().getCategories().get(i).getName());
                            // The category's own slugified facet name becomes the parent facet
                            // name for both the category entry and each of its children.
                            subCat.setParentSlugifiedFacetName(mData.getKeywordModel().getCategories().get(i).getSlugifiedFacetName());


                            // Children are rebuilt field by field as new ChildrenBeanX objects
                            // rather than placed in the list as received.
                            ArrayList<KeywordsModel.CategoriesBean.ChildrenBeanX> childEntries = new ArrayList<>();
                            if (mData.getKeywordModel().getCategories().get(i).getChildren() != null && !mData.getKeywordModel().getCategories().get(i).getChildren().isEmpty()) {
                                LogUtil.w(TAG, "DATA_SS " + mData.getKeywordModel().getCategories().get(i).getChildren().size());

                                for (int k = 0; k < mData.getKeywordModel().getCategories().get(i).getChildren().size(); k++) {
                                    KeywordsModel.CategoriesBean.ChildrenBeanX childEntry = new KeywordsModel.CategoriesBean.ChildrenBeanX();
                                    childEntry.setSlugifiedName(mData.getKeywordModel().getCategories().get(i).getChildren().get(k).getSlugifiedName());
                                    childEntry.setParentPrefixedSlugifiedName(mData.getKeywordModel().getCategories().get(i).getChildren().get(k).getParentPrefixedSlugifiedName());
                                    childEntry.setSlugifiedFacetName(mData.getKeywordModel().getCategories().get(i).getChildren().get(k).getSlugifiedFacetName());
                                    childEntry.setName(mData.getKeywordModel().getCategories().get(i).getChildren().get(k).getName());
                                    childEntry.setParentSlugifiedFacetName(mData.getKeywordModel().getCategories().get(i).getSlugifiedFacetName());

                                    // Grandchildren are not rebuilt; the response's nested list is
                                    // passed to the child entry as it is.
                                    if (mData.getKeywordModel().getCategories().get(i).getChildren().get(k).getChildren() != null && !mData.getKeywordModel().getCategories().get(i).getChildren().isEmpty()) {
                                        childEntry.setChildren(mData.getKeywordModel().getCategories().get(i).getChildren().get(k).getChildren());
                                    }
                                    childEntries.add(childEntry);
                                }


                                LogUtil.w(TAG, "CATALOG - DATA_SS_SIZE_SUB" + childEntries.size());
                                // Children are set only when the category has some; otherwise the
                                // entry's children stay unset.
                                subCat.setChildren(childEntries);
                            }
                            categoryList.add(subCat);
                        }

                    }


                    // The tree is stored in preferences before posting, so observers can also read
                    // it from there.
                    PreferenceUtil.setCategoryData(context, categoryList);
                    mCategoryList.postValue(categoryList);
                }

            }

            @Override
            public void onDataFailure(String errorMessage) {
                // Failure is only logged; nothing is posted.
                LogUtil.e(TAG, errorMessage);

            }
        });
        String strLocationID = String.valueOf(PreferenceUtil.getTradePartnerId(context));
        String strChildLocationID = String.valueOf(PreferenceUtil.getChildTradePartnerId(context));
        // The country code is upper-cased before sending, and the trade partner and child ids come
        // from preferences written earlier by getHybrisUserProfile or getSifuTradePartnerList; the
        // remaining literals are sent as fixed values.
        sifuApiInterface.getAllProductsSIFUSubCategoryforFilter(PreferenceUtil.getCountryCode(context).toUpperCase(), PreferenceUtil.getLanguagesPref(context), "",
                0, 10, true, CountryUtils.isDACHCountry(context),
                PreferenceUtil.getTradePartnerId(context), PreferenceUtil.getChildTradePartnerId(context));
        return mCategoryList;

    }


    /**
     * Fetches trade partners for the stored site, copies them into a list, stores and posts it,
     * and records the name of the partner whose id matches strTrParterId.
     */
    public LiveData<List<TradePartner>> getSifuTradePartnerList(final Context context,final String strTrParterId) {
        LogUtil.d(TAG, "getSifuTradePartnerList:" + strTrParterId);

        // Created per call and captured by the callback, so each call fills and posts its own
        // list.
        final List<TradePartner> tradePartnerArrayList = new ArrayList<>();
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                LogUtil.d(TAG, "getSifuTradePartnerList onDataSuccess");
                TradePartner[] tradPartnerArray =
                        (TradePartner[]) response;

                for (TradePartner partner : tradPartnerArray) {
                    // Only name, id, minimum order value, excluded products and the two API flags
                    // are copied; other fields of the received partner are not carried over.
                    TradePartner tradePartner = new TradePartner();
                    tradePartner.setName(partner.getName());
                    tradePartner.setId(partner.getId());
                    tradePartner.setMinOrderValue(partner.getMinOrderValue());
                    tradePartner.setExcludedProducts(partner.getExcludedProducts());
                    tradePartner.setApiEnabled(partner.getApiEnabled());
                    tradePartner.setForcedApi(partner.getForcedApi());
                    tradePartnerArrayList.add(tradePartner);
                    // The comparison is on text, so strTrParterId "42" matches a partner with id
                    // 42; a null strTrParterId skips the name and id update entirely.
                    if (strTrParterId!=null&&String.valueOf(partner.getId()).equals(strTrParterId)) {
                        PreferenceUtil.setTradePartnerName(context, partner.getName());
                        PreferenceUtil.setTradePartnerId(context, partner.getId());
                    }
                }

                // The full list is stored and posted whether or not any partner matched.
                PreferenceUtil.setTradePartnerPref(context, tradePartnerArrayList);
                mTradePartnerArrayList.postValue(tradePartnerArrayList);
            }

            @Override
            public void onDataFailure(String message) {
                LogUtil.d(TAG, "getSifuTradePartnerList onDataFailure:" + message);
            }
        });

        // Without a stored site id no request is sent, and the shared LiveData keeps its last
        // list.
        if (!TextUtils.isEmpty(PreferenceUtil.getSiteId(context)))
            sifuApiInterface.callService(PreferenceUtil.getSiteId(context));

        return mTradePartnerArrayList;

    }

    /**
     * Returns nothing: collects vendor towns from Hybris and stores the vendor list and a sorted
     * list of city names in preferences.
     */
    public void getTradePartnerCityList(final Context context) {


        final String authToken = PreferenceUtil.getHybrisToken(context);
        final String baseSiteCode = PreferenceUtil.getBaseSiteCode(context);
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                LogUtil.d(TAG, "getTradePartnerCityList onDataSuccess");
                // Keyed by town, so each exact town string keeps one address, the last one seen;
                // two vendors in the same town give a single entry holding the second vendor's
                // address.
                Map<String, VendorAddress> cities = new HashMap<>();
                if (data instanceof VendorListResponse) {
                    final VendorListResponse response = (VendorListResponse) data;
                    if (response.getVendorList() != null && !response.getVendorList().isEmpty()) {
                        List<VendorAddress> orderedCities = new ArrayList<>();
                        List<Vendor> vendorArrayList = response.getVendorList();
                        if (vendorArrayList != null && !vendorArrayList.isEmpty()) {
                            for (int i = 0; i < vendorArrayList.size(); i++) {
                                List<VendorAddress> mVendorAddressList = vendorArrayList.get(i).getVendorAddress();
                                if (mVendorAddressList != null) {
                                    for (int j = 0; j < mVendorAddressList.size(); j++) {
                                        if (mVendorAddressList.get(j) != null && mVendorAddressList.get(j).getTown() != null) {
                                            cities.put(mVendorAddressList.get(j).getTown(), mVendorAddressList.get(j));
                                        }
                                    }
                                }
                            }

                            // HashMap iteration has no defined order, so this list is unordered;
                            // the order used later comes from sorting the city names.
                            Iterator it = cities.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry pair = (Map.Entry) it.next();
                                orderedCities.add((VendorAddress) pair.getValue());
                            }
                            // The vendor list is stored whenever the response has vendors, even if
                            // none of them has a town.
                            PreferenceUtil.setVendorListList(context, vendorArrayList);

                        }
                        // A second pass upper-cases towns with the device's default locale into a
                        // set, so "Ankara" and "ankara", separate keys above, become one entry
                        // "ANKARA".
                        if (!orderedCities.isEmpty()) {
                            Set<String> cityListSet = new HashSet<String>();
                            for (int i = 0; i < orderedCities.size(); i++) {
                                String tpCity = orderedCities.get(i).getTown();
                                if (!TextUtils.isEmpty(tpCity)) {
                                    cityListSet.add(tpCity.toUpperCase());
                                }
                            }

                            ArrayList<String> tmpList = new ArrayList<String>(cityListSet);
                            // Sorting uses Turkish collation rules, so "CORUM" comes before
                            // "ÇANKIRI", which comes before "DENIZLI"; a plain String sort would
                            // put "ÇANKIRI" after "DENIZLI".
                            Collections.sort(tmpList, Collator.getInstance(new Locale("tr", "TR")));
                            // The city list is written only when at least one non-empty town was
                            // found; otherwise the stored list from an earlier call stays.
                            PreferenceUtil.setTradePartnerCityList(context, tmpList);
                        }
                    }
                }
            }


            @Override
            public void onDataFailure(String data) {
                LogUtil.d(TAG, "ON DATA FAILURE:" + data);

            }
        });

        // Sends the stored Hybris token and base site code read at call time.
        hybrisApiUsecase.getVendorCityList(authToken, baseSiteCode);
    }

    /**
     * THis method uses to get Cities
     *
     * @param context
     */
    public void getCitiesTR(final Context context) {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                // The response is taken as a list of cities without a type check; a response of
                // any other type throws ClassCastException.
                List<CitiesTRModel> cityModelList = (List<CitiesTRModel>) response;
                // The list is stored exactly as received, with no filtering or sorting.
                PreferenceUtil.setCityListTR(context, cityModelList);

            }

            // Failure is ignored, so the previously stored city list remains in place.
            @Override
            public void onDataFailure(String errorMessage) {
            }
        });
        sifuApiInterface.getCitiesTRSifu();
    }

    /**
     * This method is used to get unread notifications count from server
     *
     * @param context
     */
    public LiveData<NotificationsCount> getUnreadNotificationCount(Context context) {
        // Requests the unread count for the stored email address, passing the fixed "unread_count"
        // literal with it.
        new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                NotificationsCount unreadCountNotification = (NotificationsCount) data;
                // A null response is not posted, so observers keep the last count they received.
                if (unreadCountNotification != null) {
                    mNotificationCount.postValue(unreadCountNotification);
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {

            }
        }).getUnReadNotificationsCount(PreferenceUtil.getEmailPref(context), "unread_count");

        // Shared LiveData, so every caller observes the same unread count stream.
        return mNotificationCount;
    }

    public LiveData<FeatureListResponseModel> getAvailableFeatureListFromAdminPanel(Context context) {
        // A new LiveData for each call, so only observers of this call's return value receive its
        // result.
        MutableLiveData<FeatureListResponseModel> mutableLiveData = new MutableLiveData<>();

        new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                FeatureListResponseModel featureListResponseModel = (FeatureListResponseModel) data;

                mutableLiveData.postValue(featureListResponseModel);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                // Failure posts null, so observers of this LiveData must handle a null value.
                mutableLiveData.postValue(null);

            }
        }).getFeatureList(PreferenceUtil.getCountryCode(context), "UFSAPP", "Android", "3.7");
        return mutableLiveData;

    }

    public LiveData<SalesRepresentative> getSalesRepresentativeData(final Context mContext) {
        // Created per call, like the feature list LiveData, so earlier observers do not see this
        // result.
        final MutableLiveData<SalesRepresentative> mSalesRepoData = new MutableLiveData<>();

        new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                SalesRepresentative response = (SalesRepresentative) data;
                // Data counts as usable only when the response, its error field and its data list
                // are all non-null and the list has an entry; anything else clears every sales
                // representative and chef preference below.
                if (response != null && response.getError() != null && response.getData() != null && response.getData().size() > 0) {
                    PreferenceUtil.setSalesRepoData(mContext, response);
                    // Only the first sales representative entry is used; any further entries are
                    // ignored.
                    PreferenceUtil.setSalesRepImagePref(mContext, response.getData().get(0).getSlrep_image());
                    String fullName = response.getData().get(0).getSlrep_name();
                    String firstName = "";

                    // The name is cut at the first space except when the stored country code is
                    // "za" ignoring case; "Ana Maria Lopez" stores "Ana", or the full name for
                    // "za".
                    if (fullName.contains(" ") && !PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("za")) {
                        String[] f1 = fullName.split(" ");
                        firstName = f1[0];
                    } else {
                        firstName = fullName;
                    }
                    PreferenceUtil.setSalesRepNamePref(mContext, firstName);
                    PreferenceUtil.setSalesRepNumberPref(mContext, response.getData().get(0).getPhone_number());

                    // Chef details are written only when present; when absent in a usable
                    // response, the chef preferences from an earlier call stay.
                    if (response.getChefInfo() != null) {
                        PreferenceUtil.setChefImagePref(mContext, response.getChefInfo().getChefimage());
                        PreferenceUtil.setChefNamePref(mContext, response.getChefInfo().getChefname());
                    }

                } else {
                    PreferenceUtil.setSalesRepoData(mContext, null);
                    PreferenceUtil.setSalesRepImagePref(mContext, "");
                    PreferenceUtil.setSalesRepNamePref(mContext, "");
                    PreferenceUtil.setSalesRepNumberPref(mContext, "");
                    PreferenceUtil.setChefImagePref(mContext, "");
                    PreferenceUtil.setChefNamePref(mContext, "");
                }
                // The response is posted in both branches, so observers receive it even when the
                // preferences were cleared.
                mSalesRepoData.postValue(response);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                // Failure posts null, the same value observers get from a null success response.
                mSalesRepoData.postValue(null);
            }
        }).getSalesRepresentative(mContext);


        return mSalesRepoData;
    }

    /**
     * Sends the account update and returns nothing; both outcomes only write a debug log, so
     * callers get no result.
     */
    public void callAccountUpdateAdminPanelService(Context mContext, AccountUpdateAdminPanel updateAdminPanel) {

        new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                LogUtil.d("AdminPanelUpdate", "Succes");
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d("AdminPanelUpdate", "Succes");
            }
        }).updateAccountUserAdminPanel(updateAdminPanel);
    }

    /**
     * Returns the mutable field itself, so callers can post a banner and observe it through this
     * one shared instance.
     */
    public MutableLiveData<PromotionalResponse.Promotions.ProductBanner> getPromotionTypeScreen() {
        return promotionTypeScreen;
    }
}
