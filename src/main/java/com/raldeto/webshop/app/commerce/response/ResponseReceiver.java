package com.raldeto.webshop.app.commerce.response;

import com.raldeto.webshop.app.commerce.data.error.ErrorList;

/**
 * Receives a request's result or its errors.
 */
public interface ResponseReceiver<T> {

    void onResponse(Response<T> response);

    void onError(Response<ErrorList> errorResponse);
}
