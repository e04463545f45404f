/*
 * Runs the account screen's network work against three backends: the admin panel, Sifu and Hybris.
 * Each call method builds a client with an anonymous callback and starts one request. On reply,
 * the callback stores fields through PreferenceUtil and, for most flows, passes an outcome to an
 * update method. Each update method relays that outcome to whichever view held by the constructor
 * is non-null. The profile fetches and the admin-panel account update also start
 * getSalesRepresentativeData unless the stored country code is "tr". So the stored country code
 * must be set before those flows run, and the Hybris profile fetch also needs a stored user id.
 */
package com.raldeto.webshop.feature.myaccount.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.feature.myaccount.ICameraCaptureView;
import com.raldeto.webshop.feature.myaccount.IGalleryAccountView;
import com.raldeto.webshop.feature.myaccount.IMyAccountView;
import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.models.BusinessListModel;
import com.raldeto.webshop.models.HybrisBusinessType;
import com.raldeto.webshop.models.ProfileImageUploadResponse;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.UserProfileResponseModel;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.UpdateProfileRequestModel;
import com.raldeto.webshop.models.salesrep.SalesRepresentative;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAccountServiceModel implements IMyAccountServiceModel {


    private String TAG = MyAccountServiceModel.class.getSimpleName();

    /**
     * Any view may be null; every relay checks first, so results are dropped silently when no
     * matching view was given.
     */
    private IMyAccountView iMyAccountView;
    private Context mContext;
    private IGalleryAccountView iGalleryAccountView;
    private ICameraCaptureView iCameraCaptureView;
    private Disposable mDisposable;

    /**
     * Both the gallery view and the camera view may be passed; updateForPhotoUploadService reports
     * to the gallery view when both are present.
     */
    public MyAccountServiceModel(Context mContext, IMyAccountView iMyAccountView,
                                 IGalleryAccountView iGalleryAccountView, ICameraCaptureView iCameraCaptureView) {
        this.iMyAccountView = iMyAccountView;
        this.iGalleryAccountView = iGalleryAccountView;
        this.iCameraCaptureView = iCameraCaptureView;
        this.mContext = mContext;
    }

    @Override
    public void callForBusinessTypeService(String token) {
        // The list is fetched from the admin panel, whose request here takes no token.
        getBusinessListFromAdmin();
    }

    private void getBusinessListFromAdmin() {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object dataObject) {
                // Only a BusinessListModel reply is stored, and its list replaces the stored
                // business types; any other reply or a failure leaves the stored list as it was.
                // The view is not notified in either case.
                if (dataObject instanceof BusinessListModel) {
                    BusinessListModel businessListModel = (BusinessListModel) dataObject;
                    List<BusinessList> businessList = businessListModel.getBusinessList();
                    PreferenceUtil.setBusinessTypeList(mContext, businessList);
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {
            }
        });
        adminPanelApiInterface.getBusinessList();
    }

    private void fetchHybrisBusinessList(String token) {
        HybrisApiUsecase usecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object dataObject) {
                if (dataObject instanceof HybrisBusinessType) {
                    HybrisBusinessType hybrisBusinessType = (HybrisBusinessType) dataObject;
                    // A null or empty Hybris list is not stored, so the previously stored business
                    // types remain.
                    if (hybrisBusinessType.getBusinessList() != null && hybrisBusinessType.getBusinessList().size() > 0) {
                        LogUtil.d("hybrisBusinessType", hybrisBusinessType.toString());
                        PreferenceUtil.setBusinessTypeList(mContext, hybrisBusinessType.getBusinessList());
                    }
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {
            }
        });
        usecase.getBusinessList(token, PreferenceUtil.getBaseSiteCode(mContext), "BASIC", PreferenceUtil.getLanguagesPref(mContext));

    }

    @Override
    public void updateDetailsOfBusinessTypeService(List<BusinessList> businessList) {
        // Relays the list to the account view only; nothing is stored here.
        if (iMyAccountView != null) {
            iMyAccountView.updateDetailsOfBusinessType(businessList);
        }
    }

    /**
     * @param token user token
     */
    @Override
    public void callUserProfileSIFUServiceV2(Context context, String token) {
        //Sifu Service call
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object dataObject) {
                // The reply is cast without a type check, so a reply of another type throws
                // ClassCastException, while a null reply reaches the view as null. A failure
                // reaches no view at all.
                UserProfileResponseModel userProfileData = (UserProfileResponseModel) dataObject;
                updateUserProfileUIWithSIFUServiceV2(userProfileData);
            }

            @Override
            public void onDataFailure(String failureMessage) {

            }
        });
        sifuApiInterface.getUserProfileInformationFromSIFU(token);
    }

    @Override
    public void updateUserProfileUIWithSIFUServiceV2(UserProfileResponseModel userProfileDataSIFU) {
        if (iMyAccountView != null) {
            iMyAccountView.updateUserProfileUIWithServiceResponseV2(userProfileDataSIFU);
        }
    }

    /**
     * @param token user token
     */
    @Override
    public void callUserProfileSifuService(Context context, String token) {
        //Sifu Service call
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object dataObject) {
                // A null reply follows the same path as a failure: the view receives null and no
                // preference is touched.
                UserInfoResponseModelSifu userProfileData = (UserInfoResponseModelSifu) dataObject;
                if (userProfileData != null) {
                    PreferenceUtil.setUserAccountDetails(context, userProfileData);

                    //store SIFU user phone
                    PreferenceUtil.setUserPhone(context, userProfileData.getPhoneNumber());

                    //store SIFU user first name preference
                    if (!TextUtils.isEmpty(userProfileData.getFirstName())) {
                        PreferenceUtil.setUserFirstNamePref(context, userProfileData.getFirstName());
                    } else {
                        // An empty or null first name is stored as an empty string, so the
                        // previous user's name does not stay behind; the last name is treated the
                        // same way.
                        PreferenceUtil.setUserFirstNamePref(context, "");
                    }
                    // Unlike the names, the tax number is stored as received, even when empty or
                    // null.
                    PreferenceUtil.setTaxNumber(context, userProfileData.getTaxNumber());

                    //store SIFU user last name preference
                    if (!TextUtils.isEmpty(userProfileData.getLastName())) {
                        PreferenceUtil.setUserLastNamePref(context, userProfileData.getLastName());
                    } else {
                        PreferenceUtil.setUserLastNamePref(context, "");
                    }

                    //store SIFU user ID
                    PreferenceUtil.setUserIdPref(context, userProfileData.getUserId());

                    //store SIFU user pinCode
                    if (!TextUtils.isEmpty(userProfileData.getZipCode())) {
                        PreferenceUtil.setPinCodePref(context, userProfileData.getZipCode());
                    } else {
                        // A missing zip code is stored as the fixed value 9999 rather than as an
                        // empty string.
                        PreferenceUtil.setPinCodePref(context, "9999");
                    }
                    // The sales representative lookup is started before the UI update, but it
                    // writes its result to preferences from its own callback. The UI call does not
                    // receive that result.
                    if (!PreferenceUtil.getCountryCode(context).equalsIgnoreCase("tr")) {
                        getSalesRepresentativeData(context);   //get sales representative data
                    }
                    //call method to update the UI
                    updateUIUserProfileService(userProfileData);
                } else {
                    // Passing null tells the view the profile could not be read; onDataFailure
                    // reports the same way.
                    updateUIUserProfileService(null);
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {
                updateUIUserProfileService(null);
            }
        });
        sifuApiInterface.getUserProfileFromSifu(token);
    }

    /**
     * Looks up the stored country code, ignoring case, in a fixed country-to-currency table and
     * stores the matching currency code. For example, "de" stores "EUR". An unknown code leaves
     * the stored currency unchanged, and because keys are unique the HashMap's iteration order
     * does not affect the result.
     */
    private void storeCountryIsoCode() {
        Map<String, String> countryMap = new HashMap<>();


        countryMap.put("AT", "EUR");
        countryMap.put("CH", "CHF");
        countryMap.put("DE", "EUR");
        countryMap.put("TR", "TRY");
        countryMap.put("PT", "EUR");
        countryMap.put("NL", "EUR");
        countryMap.put("ES", "EUR");
        countryMap.put("FR", "EUR");
        countryMap.put("ZA", "ZAR");

        String country_code = PreferenceUtil.getCountryCode(mContext);

        for (Map.Entry<String, String> entry : countryMap.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(country_code)) {
                String CURRENCY_ISO_CODE = entry.getValue();
                PreferenceUtil.setTRCurrencyISO(mContext, CURRENCY_ISO_CODE);
                break;
            }
        }

    }


    @Override
    public void callUserProfileSifuServiceHybris(Context context) {
        //Hybris Service call
        HybrisApiUsecase usecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object dataObject) {
                // Replies that are not a CustomerProfileResponse, including null, are ignored, and
                // the view is not notified.
                if (dataObject != null && (dataObject instanceof CustomerProfileResponse)) {
                    CustomerProfileResponse customerProfileResponse = (CustomerProfileResponse) dataObject;
                    LogUtil.d(TAG,"CUSTOMER PROFILE RESPONSE: " + customerProfileResponse);
                    //flag users in the DTBO user group
                    if (!TextUtils.isEmpty(customerProfileResponse.getUserGroup())) {
                        LogUtil.d(TAG,"USER GROUP:" + customerProfileResponse.getUserGroup());
                        // The flag is set true only when the group equals dtbogroup ignoring case.
                        // When the group is empty, the flag stored earlier is left as it was.
                        PreferenceUtil.setDTBO(context, customerProfileResponse.getUserGroup().equalsIgnoreCase(AppConstants.UserGroup.dtbogroup.toString()));
                    }

                    // A currency in the profile overwrites the stored currency; when it is absent
                    // the stored value stays.
                    if (customerProfileResponse.getCurrency() != null && !TextUtils.isEmpty(customerProfileResponse.getCurrency().getIsocode()))
                        PreferenceUtil.setTRCurrencyISO(context, customerProfileResponse.getCurrency().getIsocode());

                    //store hybris customer profile
                    PreferenceUtil.setHybrisUserAccountDetails(context, customerProfileResponse);

                    //store hybris user profile
                    PreferenceUtil.saveHybrisUserProfile(context, customerProfileResponse);

                    //store customer profile first name
                    if (!TextUtils.isEmpty(customerProfileResponse.getFirstName())) {
                        PreferenceUtil.setUserFirstNamePref(context, customerProfileResponse.getFirstName());
                    } else {
                        PreferenceUtil.setUserFirstNamePref(context, "");
                    }

                    //store customer profile last name
                    if (!TextUtils.isEmpty(customerProfileResponse.getLastName())) {
                        PreferenceUtil.setUserLastNamePref(context, customerProfileResponse.getLastName());
                    } else {
                        PreferenceUtil.setUserLastNamePref(context, "");
                    }

                    //store customer profile tax number
                    if (!TextUtils.isEmpty(customerProfileResponse.getTaxNumber())) {
                        // In the Hybris path the tax number is only overwritten when non-empty,
                        // whereas the Sifu path always writes it.
                        PreferenceUtil.setTaxNumber(context, customerProfileResponse.getTaxNumber());
                    }
                    // Runs after the names and tax number are stored and before the user id and
                    // postal code are written.
                    AppUtils.setCustomerDetails(mContext);
                    PreferenceUtil.setUserIdPref(context, customerProfileResponse.getUid());

                    //store customer profile pinCode
                    if (customerProfileResponse.getDefaultAddress() != null) {
                        // The postal code is stored only when a default address exists, with no
                        // 9999 fallback as in the Sifu path; a null postal code inside the address
                        // is passed through.
                        PreferenceUtil.setPinCodePref(context, customerProfileResponse.getDefaultAddress().getPostalCode());
                    }
                    if (!PreferenceUtil.getCountryCode(context).equalsIgnoreCase("tr")) {
                        getSalesRepresentativeData(context);
                    }
                    //call method to update the UI
                    updateUIUserProfileServiceHybris(customerProfileResponse);
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {
                // Failures are only logged, so a view waiting for
                // updateUIAfterHybrisUserProfileService receives no callback.
                LogUtil.d(TAG,"CUSTOMER PROFILE Failed RESPONSE: " + failureMessage);
            }
        });
        // The request is sent only when a user id is stored; otherwise no request starts and no
        // callback fires. The request itself uses the stored Hybris token, site code and email.
        if (!PreferenceUtil.getUserId(context).isEmpty()) {
            usecase.getCustomerProfile(PreferenceUtil.getHybrisToken(context), PreferenceUtil.getBaseSiteCode(context),
                    PreferenceUtil.getEmailPref(context));
        }


    }

    @Override
    public void updateUIUserProfileService(UserInfoResponseModelSifu userProfileData) {
        if (iMyAccountView != null) {
            iMyAccountView.updateUIAfterUserProfileService(userProfileData);
        }
    }

    @Override
    public void updateUIUserProfileServiceHybris(CustomerProfileResponse customerProfileResponse) {
        if (iMyAccountView != null) {
            iMyAccountView.updateUIAfterHybrisUserProfileService(customerProfileResponse);
        }
    }

    /**
     * @param token             user token
     * @param userProfileData   UserProfileData
     */
    @Override
    public void callAccountUpdateSifuService(String token, UserInfoResponseModelSifu userProfileData) {
        //Sifu Service call
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object dataObject) {
                // Any success reply counts as success; its content is not inspected.
                updateUIAccountUpdateSifu(true);
            }

            @Override
            public void onDataFailure(String failureMessage) {
                updateUIAccountUpdateSifu(false);
            }
        });
        sifuApiInterface.updateAccountUserSifu(token, userProfileData);
    }

    @Override
    public void updateUIAccountUpdateSifu(boolean isAPISuccess) {
        if (iMyAccountView != null) {
            iMyAccountView.updateUIAfterAccountUpdateSifu(isAPISuccess);
        }
    }

    @Override
    public void callAccountUpdateHybrisService(UpdateProfileRequestModel updateProfileRequestModel) {
        //Hybris Service call
        HybrisApiUsecase usecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object dataObject) {
                // As with the Sifu update, the outcome depends only on which callback fires, not
                // on the reply body.
                updateUIAccountUpdateHybris(true);
            }

            @Override
            public void onDataFailure(String failureMessage) {
                updateUIAccountUpdateHybris(false);

            }
        });
        // Token, site code and email are read from preferences through mContext at the moment of
        // the call.
        usecase.updateHybrisUserProfile(PreferenceUtil.getHybrisToken(mContext), PreferenceUtil.getBaseSiteCode(mContext),
                PreferenceUtil.getEmailPref(mContext), updateProfileRequestModel);

    }

    @Override
    public void updateUIAccountUpdateHybris(boolean isAPISuccess) {
        if (iMyAccountView != null) {
            iMyAccountView.updateUIAfterAccountUpdateHybris(isAPISuccess);
        }
    }

    /**
     * @param context       application context
     * @param updateProfileRequestModel   AccountUpdateAdminPanel
     */
    @Override
    public void callAccountUpdateAdminPanelService(Context context, AccountUpdateAdminPanel updateProfileRequestModel) {
        //Admin Panel Service call
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object dataObject) {
                // The view is told of success before the pin code is stored. A view reading the
                // stored pin code inside that callback therefore still sees the old value.
                updateUIAccountUpdateAdminPanel(true);

                // The pin code is stored only when the request carried a non-empty one. Only then
                // is the sales representative refetched outside "tr".
                if (!TextUtils.isEmpty(updateProfileRequestModel.getPinCode())) {
                    PreferenceUtil.setPinCodePref(context, updateProfileRequestModel.getPinCode());
                    if (!PreferenceUtil.getCountryCode(context).equalsIgnoreCase("tr")) {
                        getSalesRepresentativeData(context);
                    }
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {
                updateUIAccountUpdateAdminPanel(false);
            }
        });
        adminPanelApiInterface.updateAccountUserAdminPanel(updateProfileRequestModel);
    }

    @Override
    public void updateUIAccountUpdateAdminPanel(boolean isAPISuccess) {
        if (iMyAccountView != null) {
            iMyAccountView.updateUIAfterAccountUpdateAdminPanel(isAPISuccess);
        }
    }
    /**
     * @param context       application context
     */
    @Override
    public void getSalesRepresentativeData(Context context) {
        //Admin Panel Service call
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object dataObject) {
                // The reply is cast without a type check; a null reply falls into the clearing
                // branch below.
                SalesRepresentative salesRepData = (SalesRepresentative) dataObject;
                // Stored sales representative details are replaced only when error is present and
                // data holds an entry. Only the first entry of data is read. Any other response
                // clears all sales representative and chef preferences.
                if (salesRepData != null && salesRepData.getError() != null &&
                        salesRepData.getData() != null && salesRepData.getData().size() > 0) {
                    PreferenceUtil.setSalesRepoData(context, salesRepData);
                    PreferenceUtil.setSalesRepImagePref(context, salesRepData.getData().get(0).getSlrep_image());
                    String salesRepName = salesRepData.getData().get(0).getSlrep_name();

                    //keep only the first name, except for ZA where the full name is kept
                    String nameString ;

                    // The name is split on single spaces and the first piece is kept. Example: "A
                    // B C" becomes "A". A name starting with a space yields an empty string, since
                    // the first piece is empty.
                    if(salesRepName.contains(" ") && !PreferenceUtil.getCountryCode(context).equalsIgnoreCase("za")){
                        String[] nameArray = salesRepName.split(" ");
                        nameString = nameArray[0];
                    }else
                    {
                        nameString = salesRepName;
                    }
                    PreferenceUtil.setSalesRepNamePref(context, nameString);
                    PreferenceUtil.setSalesRepNumberPref(context, salesRepData.getData().get(0).getPhone_number());
                    // Chef details are written only when present; in this branch missing chef info
                    // leaves the earlier chef values in place.
                    if (salesRepData.getChefInfo() != null) {
                        PreferenceUtil.setChefImagePref(mContext,salesRepData.getChefInfo().getChefimage());
                        PreferenceUtil.setChefNamePref(mContext, salesRepData.getChefInfo().getChefname());
                    }
                } else {
                    // Clearing stores empty strings, not nulls, for the name, number and image
                    // preferences.
                    PreferenceUtil.setSalesRepoData(mContext, null);
                    PreferenceUtil.setSalesRepImagePref(mContext, "");
                    PreferenceUtil.setSalesRepNamePref(mContext, "");
                    PreferenceUtil.setSalesRepNumberPref(mContext, "");
                    PreferenceUtil.setChefImagePref(mContext, "");
                    PreferenceUtil.setChefNamePref(mContext, "");
                }
            }

            // A failure leaves all stored sales representative and chef data unchanged.
            @Override
            public void onDataFailure(String failureMessage) {

            }
        });
        adminPanelApiInterface.getSalesRepresentative(context);
    }

    @Override
    public void callForRemoveProfileImage(Context context, String token) {
        //Admin Panel Service call
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object dataObject) {
                // The stored image URL is cleared before the view is told, so a view reading
                // preferences in its callback sees it removed.
                PreferenceUtil.setProfileImageUrl(context, "");
                updateForRemoveProfileService(true);
            }

            @Override
            public void onDataFailure(String failureMessage) {
                updateForRemoveProfileService(false);
            }
        });
        adminPanelApiInterface.removeProfileImage(token);
    }

    @Override
    public void updateForRemoveProfileService(boolean isAPISuccess) {
        if (iMyAccountView != null) {
            iMyAccountView.updateAfterRemoveProfileService(isAPISuccess);
        }
    }

    @Override
    public void callForPhotoUpload(Context context, String photoURL) {
        //Admin Panel Service call
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object dataObject) {
                if (dataObject instanceof ProfileImageUploadResponse) {
                    // The tracking event is recorded for any upload reply of this type, before the
                    // error flag is checked.
                    ProductUtils.save_Track_Screen_Info("Profile Picture Updated",context);
                    ProfileImageUploadResponse profileImageResponse = (ProfileImageUploadResponse) dataObject;
                    // Success needs all three conditions: no error flag, a data object, and a
                    // non-empty image URL. Any other case reports failure with a null URL.
                    if (!profileImageResponse.getError() && profileImageResponse.getData() != null &&
                            !TextUtils.isEmpty(profileImageResponse.getData().getProfileImage())) {
                        updateForPhotoUploadService(true, profileImageResponse.getData().getProfileImage());
                    } else {
                        updateForPhotoUploadService(false, null);
                    }
                } else {
                    updateForPhotoUploadService(false, null);
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {
                updateForPhotoUploadService(false, null);
            }
        });
        adminPanelApiInterface.uploadProfileImage(context, photoURL);
    }

    @Override
    public void updateForPhotoUploadService(boolean isAPISuccess, String userProfileUrl) {
        // Unlike the other relays, this one targets the photo views, not the account view. The
        // gallery view wins when both are set, and the result is dropped when neither is.
        if (iGalleryAccountView != null) {
            iGalleryAccountView.updateAfterGalleryPhotoUpload(isAPISuccess, userProfileUrl);
        } else if (iCameraCaptureView != null) {
            iCameraCaptureView.updateAfterPhotoUploadService(isAPISuccess, userProfileUrl);
        }
    }
}
