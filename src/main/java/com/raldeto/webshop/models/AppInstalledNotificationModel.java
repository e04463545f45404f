package com.raldeto.webshop.models;

/**
 * Reply of the install-success notification call; callers read no fields.
 */
public class AppInstalledNotificationModel {
}
