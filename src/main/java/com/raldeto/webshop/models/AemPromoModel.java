/*
 * A model with no fields whose nested Builder only creates empty instances.
 */
package com.raldeto.webshop.models;

public class AemPromoModel {


    public static class Builder {

        public AemPromoModel build(){

            return new AemPromoModel(

            );
        }
    }

}
