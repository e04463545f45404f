/*
 * Holds three text values for a payment setup request: the user cart, the user email and the
 * delivery mode. Each is set and read through plain accessors, with no checks or defaults.
 */
package com.evvotia.services.appdataserver.checkout.model;

public class SetupPaymentRequest {
	private String userCart;
	private String userEmail;
	private String deliveryMode;

	public String getUserCart() {
		return userCart;
	}

	public void setUserCart(String userCart) {
		this.userCart = userCart;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}
}
