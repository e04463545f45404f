/*
 * One recipe ingredient parsed from JSON: name, quantity and unit as text, plus an optional nested
 * object under "product" that Gson builds as a RecipeProductList. quantity is the only field with
 * a setter, so it is the one value code may replace after parsing. product stays null when the
 * JSON carries no product object.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ingredients {

    @SerializedName("ingredientName")
    @Expose
    private String ingredientName;
    @SerializedName("product")
    @Expose
    private RecipeProductList product;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("unit")
    @Expose
    private String unit;
    /**
     * Plain text as received; nothing here ties it to the product object above.
     */
    @SerializedName("unileverProduct")
    @Expose
    private String unileverProduct;

    public String getIngredientName() {
        return ingredientName;
    }

    public RecipeProductList getProduct() {
        return product;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnileverProduct() {
        return unileverProduct;
    }
}
