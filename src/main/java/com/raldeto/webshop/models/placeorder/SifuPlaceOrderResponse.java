package com.raldeto.webshop.models.placeorder;

public class SifuPlaceOrderResponse {
}
