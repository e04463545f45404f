package com.raldeto.webshop.models;

/**
 * Plain admin-panel acknowledgement (track-notifications-opened, store-last-visited-recipe).
 * Callers do not read it.
 */
public class StandardAdminResponseModel {

}
