/*
 * Names the three account profile actions: create, login and update.
 */
package com.raldeto.webshop.models;

public enum AccountProfileAction  {
    create, login, update
}
