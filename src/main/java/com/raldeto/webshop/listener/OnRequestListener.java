package com.raldeto.webshop.listener;

/**
 * The three callbacks are expected in order: beforeRequest, afterRequestBeforeResponse,
 * afterRequest.
 */
public interface OnRequestListener {

    /**
     * This will be called before request-sending i.e. before sending request
     */
    void beforeRequest();

    /**
     * This will be called immediately after request-sending i.e immediately after sending
     * request but before receiving response
     */
    void afterRequestBeforeResponse();

    /**
     * This will be called after receiving response from the server
     *
     * @param status result of request, TRUE if successful otherwise FALSE
     */
    void afterRequest(boolean status);

}
