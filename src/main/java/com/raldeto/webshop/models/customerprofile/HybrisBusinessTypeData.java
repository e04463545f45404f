package com.raldeto.webshop.models.customerprofile;

/**
 * Business type sent in a profile update; the same shape as BusinessType.
 */
public class HybrisBusinessTypeData extends com.raldeto.webshop.models.BusinessType {
}
