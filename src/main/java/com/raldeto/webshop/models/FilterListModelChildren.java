/*
 * Mutable node for one child entry of a filter. It holds a display name, two slug forms, a
 * selected marker stored as a string, facet parameters for category and subcategory, and three
 * flags for subcategory, brand and category. Instances are collected in the children list of
 * FiltersListModel.
 */
package com.raldeto.webshop.models;

public class FilterListModelChildren {

    private String name ;
    private String slugifiedName ;
    private String parentPrefixedSlugifiedName ;
    /**
     * A String, not a boolean, so callers compare its text; the allowed values are not fixed here.
     */
    private String selected ;
    private String facetParameterSubCategory;
    private String facetParameterCategory;
    /**
     * The three type flags are independent booleans that default to false. Nothing stops more than
     * one from being true, so code that reads them must decide which one takes priority.
     */
    private boolean isSubCategory ;
    private boolean isBrand ;
    private boolean isCategory ;

    public boolean isCategory() {
        return isCategory;
    }

    /**
     * The parameter has the same name as the field, so this.isCategory is needed to assign the
     * field. The other two setters use differently named parameters and assign without this.
     */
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

    public String getParentPrefixedSlugifiedName() {
        return parentPrefixedSlugifiedName;
    }

    public void setParentPrefixedSlugifiedName(String parentPrefixedSlugifiedName) {
        this.parentPrefixedSlugifiedName = parentPrefixedSlugifiedName;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getFacetParameterSubCategory() {
        return facetParameterSubCategory;
    }

    public void setFacetParameterSubCategory(String facetParameterSubCategory) {
        this.facetParameterSubCategory = facetParameterSubCategory;
    }

    public String getFacetParameterCategory() {
        return facetParameterCategory;
    }

    public void setFacetParameterCategory(String facetParameterCategory) {
        this.facetParameterCategory = facetParameterCategory;
    }
}
