/*
 * Contract between the account screen and its backend calls, pairing call methods that start a
 * request with update methods that pass the outcome on. In MyAccountServiceModel each update
 * method forwards to a view only when that view is non-null. The call methods deliver their
 * results through their callbacks rather than return values.
 */
package com.raldeto.webshop.feature.myaccount.model;

import android.content.Context;

import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.UserProfileResponseModel;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.UpdateProfileRequestModel;

import java.util.List;

public interface IMyAccountServiceModel {
    void callForBusinessTypeService(String token);
    void updateDetailsOfBusinessTypeService(List<BusinessList> businessList);
    void callUserProfileSifuService(Context context, String token);
    void callUserProfileSIFUServiceV2(Context context, String token);
    void updateUserProfileUIWithSIFUServiceV2(UserProfileResponseModel userProfileDataSIFU);
    void callUserProfileSifuServiceHybris(Context context);
    void updateUIUserProfileService(UserInfoResponseModelSifu userProfileData);
    void updateUIUserProfileServiceHybris(CustomerProfileResponse customerProfileResponse);
    void callAccountUpdateSifuService(String token, UserInfoResponseModelSifu userProfileData);
    void updateUIAccountUpdateSifu(boolean isAPISuccess);
    void callAccountUpdateHybrisService(UpdateProfileRequestModel updateProfileRequestModel);
    void updateUIAccountUpdateHybris(boolean isAPISuccess);
    void callAccountUpdateAdminPanelService(Context context, AccountUpdateAdminPanel updateUserRequestModel);
    void updateUIAccountUpdateAdminPanel(boolean isAPISuccess);
    /**
     * No update method pairs with this call: in MyAccountServiceModel its result is only written
     * to preferences.
     */
    void getSalesRepresentativeData(Context context);
    void callForRemoveProfileImage(Context context, String token);
    void updateForRemoveProfileService(boolean isAPISuccess);
    /**
     * The URL passed to updateForPhotoUploadService is the profile image address from the server
     * reply, or null when the upload is not accepted.
     */
    void callForPhotoUpload(Context context, String imageURL);
    void updateForPhotoUploadService(boolean isAPISuccess, String userProfileUrl);
}
