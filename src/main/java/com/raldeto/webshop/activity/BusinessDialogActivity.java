/*
 * Shows a dialog-style screen where the user enters an 11-digit tax number and can pick a trade
 * partner, then saves the tax number to the user's account. On start it fetches trade partners for
 * the stored site code into tradePartnerArrayList. The selector button sends that list to a
 * selection screen as JSON, and onActivityResult shows the chosen name. The text watcher enables
 * save only for valid input; a successful Sifu update stores the number locally and closes with
 * result code 200. Later and close end the screen with a cancelled result, while a failed update
 * keeps it open with a toast.
 */
package com.raldeto.webshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.customerprofile.Country;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.DefaultAddress;
import com.raldeto.webshop.models.customerprofile.HybrisBusinessTypeData;
import com.raldeto.webshop.models.customerprofile.Region;
import com.raldeto.webshop.models.customerprofile.UpdateProfileRequestModel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;

public class BusinessDialogActivity extends Activity {


    private static final String TAG = "BusinessDialogActivity";
    private TextView btn_later, btn_save;
    private ImageView close;
    private TextView mTradePartnerNameError;
    private ImageView mImageViewTradePartnerName;
    private RelativeLayout mRelativeLayoutTradePartnerName;
    /**
     * Filled asynchronously by callTradePartner and read by showListDialog; if the selector is
     * tapped before the fetch returns, an empty list is sent.
     */
    private ArrayList<TradePartner> tradePartnerArrayList = new ArrayList<TradePartner>();
    String mTradePartnerName;
    /**
     * Set from getInt on the selection result, which yields 0 when the id key is missing; that
     * value is then boxed here.
     */
    private Integer mTradePartnerId;
    private TextView mTradePartnerInput;
    ImageButton trade_partner_selector;
    RelativeLayout layoutTradePartnerName;
    private EditText tax_et;
    private TextView tax_error;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tax_input_dailog);
        initView();
    }

    private void initView() {
        trade_partner_selector = findViewById(R.id.trade_partner_selector);
        mTradePartnerInput = findViewById(R.id.input_trade_partner);
        mImageViewTradePartnerName = findViewById(R.id.trade_partner_validateImage);
        mRelativeLayoutTradePartnerName = findViewById(R.id.layoutTradePartnerName);
        tax_et = findViewById(R.id.tax_et);
        mTradePartnerNameError = findViewById(R.id.trade_partner_name_error);
        close = findViewById(R.id.close);
        btn_later = findViewById(R.id.btn_later);
        btn_save = findViewById(R.id.btn_save);
        tax_error = findViewById(R.id.tax_error);
        // Finishing without setResult gives the caller RESULT_CANCELED, the same result the later
        // button sets explicitly.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fetch starts before the listeners are attached and completes later through its
        // callback, filling the shared list.
        callTradePartner();
        trade_partner_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showListDialog();
            }
        });
        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The watcher disables save for anything but 11 digits, but the text is not
                // checked again here before it is sent.
                String taxNumber = tax_et.getText().toString();
                updateSifuUserProfile(taxNumber);
            }
        });
        tax_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                // the save button is only enabled for an 11-digit numeric tax number
                String taxNumber=tax_et.getText().toString();
                // The length check is on the raw text, and the parse and the digit check reject
                // anything that is not plain digits, including a leading sign.
                // A long holds up to 19 digits (9223372036854775807), so an 11-digit value never
                // fails the parse through overflow.
                Boolean isFlag = false;
                try {
                    // parseLong throws NumberFormatException on empty text or non-digits. For
                    // example, 12345678901 passes both this parse and the digit check; 1234567890
                    // also passes both but fails the 11-character length check below.
                    Long.valueOf(Long.parseLong(taxNumber));
                    isFlag = TextUtils.isDigitsOnly(taxNumber);
                } catch (NumberFormatException e) {
                    isFlag = false;
                }
                if (sequence.length() == 11 && isFlag) {

                    // Background, enabled and clickable change together, so the button neither
                    // looks nor acts active for bad input.
                    btn_save.setBackground(getResources().getDrawable(R.drawable.button_layout));
                    btn_save.setEnabled(true);
                    btn_save.setClickable(true);
                }
                else {
                    btn_save.setBackground(getResources().getDrawable(R.drawable.button_layout_disabled));
                    btn_save.setEnabled(false);
                    btn_save.setClickable(false);
                }

                // The error text shows only when the field is empty; text that is present but
                // invalid hides it and just leaves save disabled.
                if (sequence.length() > 0){
                    tax_error.setVisibility(View.GONE);
                }else {
                    tax_error.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {

            } });
    }

    /**
     * Rewrites the stored account details with the new tax number and id 0, then sends them to the
     * Sifu account update. Account JSON must already be stored: with none, Gson's fromJson returns
     * null and setTaxNumber throws.
     */
    private void updateSifuUserProfile(String taxNumber) {
        String userInfo = PreferenceUtil.getUserAccountDetails(BusinessDialogActivity.this);
        Gson gson = new Gson();

        UserInfoResponseModelSifu userInfoSifu = gson.fromJson(userInfo, UserInfoResponseModelSifu.class);
        userInfoSifu.setTaxNumber(taxNumber);
        userInfoSifu.setId(0);
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // The local copy is written only after the server accepts the update. 200 is a
                // custom result code, so a caller comparing against RESULT_OK (-1) would not match
                // it.
                PreferenceUtil.setTaxNumber(BusinessDialogActivity.this,taxNumber);
                setResult(200);
                finish();
            }
            @Override
            public void onDataFailure(String message) {
                // On failure the screen stays open and shows the server message, so the user can
                // press save again.
                LogUtil.d(TAG, "Tax number update failed: " + message);
                Toast.makeText(BusinessDialogActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        String authToken = PreferenceUtil.getSifuToken(getApplicationContext());
        sifuApiInterface.updateAccountUserSifu(authToken, userInfoSifu);
    }

    /**
     * Builds a Hybris profile update from an existing profile, copying only non-empty fields so
     * that blank values stay unset in the request. The trimmed tax number is set even when the
     * profile is null. Success has the same effect as the Sifu path; the failure callback is
     * empty, so the screen simply stays open.
     */
    private void updateHybrisUserProfile(String taxNumber,CustomerProfileResponse customerProfileResponse) {

        UpdateProfileRequestModel updateProfileRequestModel = new UpdateProfileRequestModel();

        updateProfileRequestModel.setTaxNumber(taxNumber.trim());

        if (customerProfileResponse!=null) {
            if (!TextUtils.isEmpty(customerProfileResponse.getFirstName())) {
                updateProfileRequestModel.setFirstName(customerProfileResponse.getFirstName());
            }
            if (!TextUtils.isEmpty(customerProfileResponse.getLastName())) {
                updateProfileRequestModel.setLastName(customerProfileResponse.getLastName());
            }
            if (!TextUtils.isEmpty(customerProfileResponse.getName())) {
                updateProfileRequestModel.setName(customerProfileResponse.getName());
            }
            if (!TextUtils.isEmpty(customerProfileResponse.getUid())) {
                updateProfileRequestModel.setUid(customerProfileResponse.getUid());
            }

            // A new business type object is built rather than reusing the profile's own, so only
            // its name and code are sent.
            if (customerProfileResponse.getBusinessType()!=null) {
                HybrisBusinessTypeData businessType = new HybrisBusinessTypeData();
                if (!TextUtils.isEmpty(customerProfileResponse.getBusinessType().getBusinessName())) {
                    businessType.setBusinessName(customerProfileResponse.getBusinessType().getBusinessName());
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getBusinessType().getBusinessCode())) {
                    businessType.setBusinessCode(customerProfileResponse.getBusinessType().getBusinessCode());
                }
                updateProfileRequestModel.setBusinessType(businessType);
            }
            if (customerProfileResponse.getDefaultAddress()!=null) {
                DefaultAddress defaultAddress = new DefaultAddress();
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getPhone())) {
                    defaultAddress.setPhone(customerProfileResponse.getDefaultAddress().getPhone());
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getTown())) {
                    defaultAddress.setTown(customerProfileResponse.getDefaultAddress().getTown());
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getLine1())) {
                    defaultAddress.setLine1(customerProfileResponse.getDefaultAddress().getLine1());
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getLine2())) {
                    defaultAddress.setLine2(customerProfileResponse.getDefaultAddress().getLine2());
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getPostalCode())) {
                    defaultAddress.setPostalCode(customerProfileResponse.getDefaultAddress().getPostalCode());
                }
                // The default address is flagged as a shipping address whatever the profile held.
                defaultAddress.setShippingAddress(true);
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getFirstName())) {
                    defaultAddress.setFirstName(customerProfileResponse.getDefaultAddress().getFirstName());
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getLastName())) {
                    defaultAddress.setLastName(customerProfileResponse.getDefaultAddress().getLastName());
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getEmail())) {
                    defaultAddress.setEmail(customerProfileResponse.getDefaultAddress().getEmail());
                }

                // Region and country are fixed isocodes and are not taken from the profile's
                // address.
                final Region regionModel = new Region();
                regionModel.setIsocode("TR-2");
                final Country countryModel = new Country();
                countryModel.setIsocode("TR");
                defaultAddress.setCountry(countryModel);
                defaultAddress.setRegion(regionModel);
                updateProfileRequestModel.setDefaultAddress(defaultAddress);
            }

            // The operator business name repeats the business type name and is set even when that
            // name is empty.
            if (customerProfileResponse.getBusinessType()!=null) {
                updateProfileRequestModel.setOperatorBusinessName(customerProfileResponse.getBusinessType().getBusinessName());
            }
            // The title is sent only when the stored country code is not "tr" in any letter case;
            // getCountryCode must return non-null for this call.
            if (!PreferenceUtil.getCountryCode(BusinessDialogActivity.this).equalsIgnoreCase("tr")) {
                updateProfileRequestModel.setTitleCode(customerProfileResponse.getTitle());
            }
        }

        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                PreferenceUtil.setTaxNumber(BusinessDialogActivity.this,taxNumber);
                setResult(200);
                finish();
            }

            @Override
            public void onDataFailure(String message) {

            }
        });
        // The token, base site and email all come from stored preferences, not from the profile
        // passed in.
        hybrisApiUsecase.updateHybrisUserProfile(PreferenceUtil.getHybrisToken(this), PreferenceUtil.getBaseSiteCode(this), PreferenceUtil.getEmailPref(this), updateProfileRequestModel);
    }

    /**
     * Requests the trade partners for the stored site code and appends each one to
     * tradePartnerArrayList. With an empty site code no request is made and the list stays empty.
     * Failures are only logged, so the selector then shows an empty list.
     */
    private void callTradePartner() {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // The callback data is cast to a TradePartner array. Each call appends to the
                // list, so a second fetch would add duplicates.
                TradePartner[] tradePartners = (TradePartner[]) data;
                for (int i = 0; i < tradePartners.length; i++)
                    tradePartnerArrayList.add(tradePartners[i]);
            }

            @Override
            public void onDataFailure(String message) {
                LogUtil.d("Failure", "ON DATA FAILURE:" + message);
            }
        });

        if (!TextUtils.isEmpty(PreferenceUtil.getSiteCode(this)))
            sifuApiInterface.callService(PreferenceUtil.getSiteCode(this));
    }

    /**
     * Sends the partner list to the selection screen as JSON under "TradeParnterList", with the
     * user's stored city under "key_city_name" (the screen narrows the list to it on ufs-tr). The
     * key spelling must match what the receiving screen reads. Request code 20001 is what
     * onActivityResult matches on.
     */
    private void showListDialog() {
        Intent tradePartnerSelectionList = new Intent(this, SelectTradePartner.class);
        Bundle tradePartnerBundle = new Bundle();
        Gson gson = new Gson();
        String tradePartnerListData = gson.toJson(tradePartnerArrayList);
        tradePartnerBundle.putString("TradeParnterList", tradePartnerListData);
        tradePartnerBundle.putString("key_city_name", PreferenceUtil.getTradePartnerCity(this));
        tradePartnerSelectionList.putExtra("TradePartnerBundle", tradePartnerBundle);
        startActivityForResult(tradePartnerSelectionList, 20001);
        // This runs right after the start call so that the slide animations apply to this
        // transition.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 20001) {
            // Any result other than RESULT_CANCELED counts as a selection, and data is then
            // expected to be non-null.
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            Bundle respon = data.getBundleExtra("key_tradepartner_bundle_data");
            if (respon != null) {
                mTradePartnerName = respon.getString("key_tradepartner_name");
                mTradePartnerId = respon.getInt("key_tradepartner_id");
                // setText runs before the null check, so a missing name clears the field.
                mTradePartnerInput.setText(mTradePartnerName);
                if(mTradePartnerName!=null)
                {
                    // The tick and the normal background appear only for a non-null name;
                    // otherwise the earlier state is left as it was.
                    mImageViewTradePartnerName.setVisibility(View.VISIBLE);
                    mTradePartnerNameError.setVisibility(View.INVISIBLE);
                    mImageViewTradePartnerName.setImageResource(R.drawable.green_correct_img);
                    mRelativeLayoutTradePartnerName.setBackgroundResource(R.drawable.edit_text_bg);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
