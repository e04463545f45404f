/*
 * Carries one child entry of eight values, all held as Strings, with plain getters and setters and
 * no annotations or parsing. Numeric or boolean meaning must be derived by callers.
 */
package com.raldeto.webshop.models;

public class RecipeFilterListChildrenResponse {
    /**
     * selected is text. Boolean.parseBoolean(getSelected()) gives true only for "true" in any
     * letter case, and false for null.
     */
    private String selected;

    /**
     * count is text as well. Integer.parseInt(getCount()) turns "12" into 12 but throws
     * NumberFormatException on null or non-digits.
     */
    private String count;

    private String slugifiedFacetName;

    private String name;

    /**
     * children is a single String, not a collection; this class neither splits nor parses it.
     */
    private String children;

    private String parentPrefixedSlugifiedName;

    private String slugifiedName;

    private String subParent;

    public String getSelected () {
        return selected;
    }

    public void setSelected (String selected) {
        this.selected = selected;
    }

    public String getCount () {
        return count;
    }

    public void setCount (String count) {
        this.count = count;
    }

    public String getSlugifiedFacetName () {
        return slugifiedFacetName;
    }

    public void setSlugifiedFacetName (String slugifiedFacetName) {
        this.slugifiedFacetName = slugifiedFacetName;
    }

    public String getName () {
        return name;
    }

    public void setName (String name) {
        this.name = name;
    }

    public String getChildren () {
        return children;
    }

    public void setChildren (String children) {
        this.children = children;
    }

    public String getParentPrefixedSlugifiedName () {
        return parentPrefixedSlugifiedName;
    }

    public void setParentPrefixedSlugifiedName (String parentPrefixedSlugifiedName) {
        this.parentPrefixedSlugifiedName = parentPrefixedSlugifiedName;
    }

    public String getSlugifiedName () {
        return slugifiedName;
    }

    public void setSlugifiedName (String slugifiedName) {
        this.slugifiedName = slugifiedName;
    }

    public String getSubParent () {
        return subParent;
    }

    public void setSubParent (String subParent) {
        this.subParent = subParent;
    }

    /**
     * Prints all eight fields, with nulls shown as the text null.
     */
    @Override
    public String toString() {
        return "ClassPojo [selected = "+selected+", count = "+count+", slugifiedFacetName = "+slugifiedFacetName+", name = "+name+", children = "+children+", parentPrefixedSlugifiedName = "+parentPrefixedSlugifiedName+", slugifiedName = "+slugifiedName+", subParent = "+subParent+"]";

    }
}
