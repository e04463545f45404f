/*
 * Serializable holder for a reward category's display name, slug and image.
 */
package com.raldeto.webshop.models;

import java.io.Serializable;

public class RewardCategories implements Serializable {

    private String catagorieName;
    private String categorieSluggified_Name;

    public String getCategorieSluggified_Name() {
        return categorieSluggified_Name;
    }

    public void setCategorieSluggified_Name(String categorieSluggified_Name) {
        this.categorieSluggified_Name = categorieSluggified_Name;
    }

    /**
     * Leaves all three fields null, to be filled in later by the setters.
     */
    public RewardCategories(){}

    public String getCatagorieName() {
        return catagorieName;
    }

    public void setCatagorieName(String catagorieName) {
        this.catagorieName = catagorieName;
    }

    public String getCatagorieImage() {
        return catagorieImage;
    }

    /**
     * Sets name and image only; the slug stays null until setCategorieSluggified_Name is called.
     */
    public RewardCategories(String name,String image) {
        this.catagorieName=name;
        this.catagorieImage = image;
    }

    public void setCatagorieImage(String catagorieImage) {
        this.catagorieImage = catagorieImage;
    }

    /**
     * Declared after the accessors that use it, which Java permits for fields within a class.
     */
    private String catagorieImage;
}
