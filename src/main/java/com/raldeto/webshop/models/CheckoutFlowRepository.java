/*
 * Keeps one shared holder for checkout state, namely the details model and the address details.
 * The holder is reached through getInstance and created on the first call.
 */
package com.raldeto.webshop.models;

public class CheckoutFlowRepository {

    private static CheckoutFlowRepository checkoutFlowRepository;

    private CheckoutMyDetailsModel checkoutMyDetailsModel;
    private CheckoutAddressDetails checkoutAddressDetails;

    private CheckoutFlowRepository() {
    }

    /**
     * Returns the same instance until resetPojo clears it. The next call after that builds a fresh
     * holder with both models null.
     */
    public static CheckoutFlowRepository getInstance(){
        if (checkoutFlowRepository == null){
            checkoutFlowRepository = new CheckoutFlowRepository();
        }
        return checkoutFlowRepository;
    }

    /**
     * Only drops the static reference. A caller still holding the old instance keeps its models,
     * so callers should call getInstance again after a reset.
     */
    public void resetPojo(){
        if (checkoutFlowRepository != null){
            checkoutFlowRepository = null;
        }
    }

    public CheckoutMyDetailsModel getCheckoutMyDetailsModel() {
        return checkoutMyDetailsModel;
    }

    public void setCheckoutMyDetailsModel(CheckoutMyDetailsModel checkoutMyDetailsModel) {
        this.checkoutMyDetailsModel = checkoutMyDetailsModel;
    }

    public CheckoutAddressDetails getCheckoutAddressDetails() {
        return checkoutAddressDetails;
    }

    public void setCheckoutAddressDetails(CheckoutAddressDetails checkoutAddressDetails) {
        this.checkoutAddressDetails = checkoutAddressDetails;
    }
}
