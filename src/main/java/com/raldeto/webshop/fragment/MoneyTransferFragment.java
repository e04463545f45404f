/*
 * Shows the vendor's IBANs as a selectable list during checkout and turns the chosen one into a
 * transfer payment. When the view is created it reads the last chosen row back from the hosting
 * CheckoutActivity. If the activity holds checkout details, it then requests vendor details for
 * the trade partner id, and a reply with at least one IBAN installs the list adapter. Row taps
 * come back through selectedPosition, which writes the index both here and into the activity.
 * validate later reads that index and ibanList to build the payment and hand it to the parent
 * fragment.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CheckoutActivity;
import com.raldeto.webshop.adapter.MoneyTransferSavedAdapter;
import com.raldeto.webshop.models.CheckoutMyDetailsModel;
import com.raldeto.webshop.models.CheckoutPaymentModel;
import com.raldeto.webshop.models.vendordetails.Iban;
import com.raldeto.webshop.models.vendordetails.VendorDetailsRequest;
import com.raldeto.webshop.models.vendordetails.VendorDetailsResponse;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.List;

public class MoneyTransferFragment extends Fragment implements MoneyTransferSavedAdapter.MoneyTransferInterface {

    private View view;
    private RecyclerView recyclerView;
    /**
     * -1 means no row is chosen, and validate treats any value above -1 as a selection.
     */
    private int selectedPosition=-1;
    private MoneyTransferSavedAdapter adapter;
    private List<Iban> ibanList;
    /**
     * Assigned in onCreateView after initView, from the parent fragment.
     */
    private CardPaymentFragment.PaymentDetailsInterface paymentCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_money_transfer, container, false);
        initView();
        // The parent fragment must implement PaymentDetailsInterface, or this cast throws.
        paymentCallback = (CardPaymentFragment.PaymentDetailsInterface) getParentFragment();
        return view;
    }

    private void initView() {
        // The host must be a CheckoutActivity. This reads back the index that selectedPosition
        // stored there, so a recreated fragment starts with the earlier choice.
        selectedPosition = ((CheckoutActivity)getActivity()).moneyTransferSelectedPosition;
        recyclerView = view.findViewById(R.id.recyclerViewMoney);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        CheckoutMyDetailsModel checkoutMyDetailsModel = ((CheckoutActivity)getActivity()).checkoutMyDetailsModel;
        // Without checkout details no request is sent, ibanList stays null and validate returns
        // null.
        if(checkoutMyDetailsModel!=null){
            VendorDetailsRequest vendorDetailsRequest = new VendorDetailsRequest();
            vendorDetailsRequest.setVendCode(checkoutMyDetailsModel.getTradePartnerId());
            getVendorDetails(vendorDetailsRequest);
        }
    }

    @Override
    public void selectedPosition(int position) {
        this.selectedPosition = position;
        ((CheckoutActivity)getActivity()).moneyTransferSelectedPosition = position;
    }

    /**
     * Returns null and notifies nobody when no row is chosen or the IBANs have not loaded.
     * Otherwise it builds a "transfer" payment with the chosen IBAN, passes it to the parent and
     * returns it.
     */
    public CheckoutPaymentModel validate(){
        CheckoutPaymentModel checkoutPaymentModel = null;
        if(selectedPosition>-1 && ibanList!=null){
            checkoutPaymentModel = new CheckoutPaymentModel();
            checkoutPaymentModel.setPaymentMode("transfer");
            // The index must lie within ibanList; for example, a restored 2 works with three
            // IBANs.
            checkoutPaymentModel.setIban(ibanList.get(selectedPosition));
            paymentCallback.goToMyPaymentDetails(checkoutPaymentModel);
        }
        return checkoutPaymentModel;
    }

    private void getVendorDetails(VendorDetailsRequest vendorDetailsRequest){
        AppDataClientHybris.OnDataReceived<Object> appDataReceived = new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                if(data instanceof VendorDetailsResponse){
                    VendorDetailsResponse vendorDetailsResponse = (VendorDetailsResponse)data;
                    // A null or empty IBAN list leaves ibanList and the adapter untouched. The
                    // adapter receives the current selection and this fragment as the tap
                    // callback.
                    if(vendorDetailsResponse.getIban()!=null && vendorDetailsResponse.getIban().size()>0){
                        ibanList = vendorDetailsResponse.getIban();
                        adapter = new MoneyTransferSavedAdapter(getContext(),ibanList, selectedPosition, MoneyTransferFragment.this);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            // Failures are ignored, so the list stays empty and validate keeps returning null.
            @Override
            public void onDataFailure(String message) {

            }
        };
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(appDataReceived);
        // Token, base site code and email come from stored preferences.
        hybrisApiUsecase.getVendorDetails(PreferenceUtil.getHybrisToken(getActivity()),PreferenceUtil.getBaseSiteCode(getActivity()),PreferenceUtil.getEmailPref(getActivity()),vendorDetailsRequest);
    }
}
