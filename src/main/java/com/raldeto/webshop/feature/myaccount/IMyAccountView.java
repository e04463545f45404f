/*
 * Declares the account screen's contract, mostly as pairs: an initiate method starts a service
 * call and a matching update method receives its outcome, either a success flag or a response
 * body. Other members set up the initial UI, click handlers and text watchers, and validate
 * personal and business details before an update.
 */
package com.raldeto.webshop.feature.myaccount;

import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.UserProfileResponseModel;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;

import java.util.List;

public interface IMyAccountView {

    void updateUIWithInitialAccountData();

    void updateTradePartnerDetails();

    void initializeViewClickAndTextWatcher();

    boolean checkPersonalDetails();

    boolean checkBusinessDetails();

    void initiateCallAccountUpdateAdminPanel();

    void initiateCallAccountUpdateHybris();

    void updateUIAfterAccountUpdateAdminPanel(boolean isAdminPanelUpdate);

    void updateUIAfterAccountUpdateHybris(boolean isHybrisPanelUpdate);

    void updateUIOfEditableView();

    void initiateCallForUserProfileSifu();

    /**
     * Receives the user profile body; updateUIAfterHybrisUserProfileService and
     * updateUserProfileUIWithServiceResponseV2 take the other two profile response types.
     */
    void updateUIAfterUserProfileService(UserInfoResponseModelSifu body);

    void initiateCallForUserProfileHybris();

    void updateUIAfterHybrisUserProfileService(CustomerProfileResponse body);

    void initiateCallForRemoveProfileImage();

    void updateAfterRemoveProfileService(boolean isProfileImageRemove);

    void displayProfileStatusProgress();

    void updateUserProfileUIWithServiceResponseV2(UserProfileResponseModel body);

    void initiateCallForBusinessType();

    void updateDetailsOfBusinessType(List<BusinessList> body);

    void displayUpdateProfileImage();

    void initiateCallAccountUpdateSifu();

    void updateUIAfterAccountUpdateSifu(boolean isSifuUpdate);
}
