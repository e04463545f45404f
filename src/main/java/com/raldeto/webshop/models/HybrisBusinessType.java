package com.raldeto.webshop.models;

/**
 * Business-type list as the commerce server sends it; the same shape as BusinessListModel.
 */
public class HybrisBusinessType extends BusinessListModel {
}
