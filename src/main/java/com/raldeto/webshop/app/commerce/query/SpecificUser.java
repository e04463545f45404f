/*
 * One enum constant, ANONYMOUS, whose string "anonymous" UserInformation compares in isAnonymous
 * and sets in reset.
 */
package com.raldeto.webshop.app.commerce.query;

/**
 * User ids with a special meaning.
 */
public class SpecificUser {

    public enum UserId {
        ANONYMOUS("anonymous");

        private final String value;

        UserId(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
