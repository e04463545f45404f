/*
 * Holds one ingredient entry of a recipe as plain string properties, each with a getter and a
 * setter, plus a toString for logging.
 */
package com.evvotia.services.appdataserver.recipes.model;

public class Ingredients {
    private String product;

    /**
     * Position is text, not a number, so sorting by it compares strings: "10" sorts before "2".
     */
    private String position;

    private String productNumber;

    private String unit;

    private String productCode;

    private String unileverProduct;

    private String ingredientName;

    private String code;

    /**
     * Both quantities are strings, so any arithmetic must parse them first, and parsing fails on
     * non-numeric text.
     */
    private String netQuantity;

    private String grossQuantity;

    public String getProduct ()
    {
        return product;
    }

    public void setProduct (String product)
    {
        this.product = product;
    }

    public String getPosition ()
    {
        return position;
    }

    public void setPosition (String position)
    {
        this.position = position;
    }

    public String getProductNumber ()
    {
        return productNumber;
    }

    public void setProductNumber (String productNumber)
    {
        this.productNumber = productNumber;
    }

    public String getUnit ()
    {
        return unit;
    }

    public void setUnit (String unit)
    {
        this.unit = unit;
    }

    public String getProductCode ()
    {
        return productCode;
    }

    public void setProductCode (String productCode)
    {
        this.productCode = productCode;
    }

    public String getUnileverProduct ()
    {
        return unileverProduct;
    }

    public void setUnileverProduct (String unileverProduct)
    {
        this.unileverProduct = unileverProduct;
    }

    public String getIngredientName ()
    {
        return ingredientName;
    }

    /**
     * The parameter name differs from the field, but this setter writes ingredientName, which is
     * the value getIngredientName returns.
     */
    public void setIngredientName (String nonUnileverIngredientName)
    {
        this.ingredientName = nonUnileverIngredientName;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public String getNetQuantity ()
    {
        return netQuantity;
    }

    public void setNetQuantity (String netQuantity)
    {
        this.netQuantity = netQuantity;
    }

    public String getGrossQuantity ()
    {
        return grossQuantity;
    }

    public void setGrossQuantity (String grossQuantity)
    {
        this.grossQuantity = grossQuantity;
    }

    @Override
    public String toString()
    {
        // Prints ingredientName under the setter parameter's label rather than the field name, so
        // search logs for that label.
        return "ClassPojo [product = "+product+", position = "+position+", productNumber = "+productNumber+", unit = "+unit+", productCode = "+productCode+", unileverProduct = "+unileverProduct+", nonUnileverIngredientName = "+ingredientName+", code = "+code+", netQuantity = "+netQuantity+", grossQuantity = "+grossQuantity+"]";
    }
}
