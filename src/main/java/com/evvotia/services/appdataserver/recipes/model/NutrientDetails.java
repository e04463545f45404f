/*
 * Holds one nutrient entry of a recipe: a nested Nutrient, two codes, a portion value kept as text
 * and two Integer values named for men and women, with plain getters, setters and a toString.
 */
package com.evvotia.services.appdataserver.recipes.model;

public class NutrientDetails {
    /**
     * Unlike the two Integer values, this one is a String, so it cannot be compared with them
     * without parsing.
     */
    private String portionValue;

    /**
     * Declared as Integer rather than int, so a missing value stays null, and unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer menValue;

    private Nutrient nutrient;

    private String code;

    private String nutrientCode;

    private Integer womenValue;

    public String getPortionValue ()
    {
        return portionValue;
    }

    public void setPortionValue (String portionValue)
    {
        this.portionValue = portionValue;
    }

    public Integer getMenValue ()
    {
        return menValue;
    }

    public void setMenValue (Integer menValue)
    {
        this.menValue = menValue;
    }

    public Nutrient getNutrient ()
    {
        return nutrient;
    }

    public void setNutrient (Nutrient nutrient)
    {
        this.nutrient = nutrient;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public String getNutrientCode ()
    {
        return nutrientCode;
    }

    public void setNutrientCode (String nutrientCode)
    {
        this.nutrientCode = nutrientCode;
    }

    public Integer getWomenValue ()
    {
        return womenValue;
    }

    public void setWomenValue (Integer womenValue)
    {
        this.womenValue = womenValue;
    }

    @Override
    public String toString()
    {
        // String concatenation prints nutrient through its own toString, and prints the text
        // "null" when nutrient is unset.
        return "ClassPojo [portionValue = "+portionValue+", menValue = "+menValue+", nutrient = "+nutrient+", code = "+code+", nutrientCode = "+nutrientCode+", womenValue = "+womenValue+"]";
    }
}
