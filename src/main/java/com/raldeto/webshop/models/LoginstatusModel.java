package com.raldeto.webshop.models;

/**
 * Reply of the user login-status call; callers read no fields.
 */
public class LoginstatusModel {
}
