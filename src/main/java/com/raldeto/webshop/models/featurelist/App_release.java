package com.raldeto.webshop.models.featurelist;

/**
 * The app_release part of the feature-status reply; callers read no fields.
 */
public class App_release {
}
