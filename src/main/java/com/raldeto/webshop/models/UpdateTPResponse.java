package com.raldeto.webshop.models;

/**
 * Admin-panel reply to the trade-partner variant of api/v2/update-user. It is the same endpoint
 * and reply as UpdateUserResponseModel, so it is that class under the name this call uses.
 */
public class UpdateTPResponse extends UpdateUserResponseModel {
}
