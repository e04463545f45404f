/*
 * Mutable top-level filter entry with a name, slug, selected marker, three type flags and an
 * ArrayList of FilterListModelChildren, so a filter and its options form a two-level tree.
 */
package com.raldeto.webshop.models;

import java.util.ArrayList;

public class FiltersListModel {
    private String name ;
    private String slugifiedName ;

    private String selected ;
    private boolean isSubCategory ;
    private boolean isBrand ;
    private boolean isCategory ;
    /**
     * Null until setChildren is called. The getter returns the same list object, so callers that
     * add to it change this model's children directly.
     */
    private ArrayList<FilterListModelChildren> children ;

    public boolean isCategory() {
        return isCategory;
    }

    public void setCategory(boolean isCategory) {
        this.isCategory = isCategory;
    }

    public boolean isSubCategory() {
        return isSubCategory;
    }

    public void setSubCategory(boolean subCategory) {
        isSubCategory = subCategory;
    }

    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean brand) {
        isBrand = brand;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlugifiedName() {
        return slugifiedName;
    }

    public void setSlugifiedName(String slugifiedName) {
        this.slugifiedName = slugifiedName;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public ArrayList<FilterListModelChildren> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<FilterListModelChildren> children) {
        this.children = children;
    }
}
