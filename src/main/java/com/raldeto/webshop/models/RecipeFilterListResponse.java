/*
 * Holds one filter entry for recipe listings as plain mutable state: a display name, slug forms, a
 * selection value and a count kept as strings, and an array of child entries. Values go in only
 * through the setters and come out through the getters or toString. Nothing is validated, derived
 * or copied between fields.
 */
package com.raldeto.webshop.models;

public class RecipeFilterListResponse
{
    /**
     * Kept as a String, not a boolean, so callers interpret its text themselves; it is null until
     * setSelected is called.
     */
    private String selected;

    /**
     * Also a String rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    private String count;

    private String slugifiedFacetName;

    private String name;

    /**
     * The setter stores the given array reference and the getter returns it directly, so changes
     * made through it are seen by every holder of this object; it stays null until setChildren is
     * called.
     */
    private RecipeFilterListChildrenResponse[] children;

    private String parentPrefixedSlugifiedName;

    private String slugifiedName;

    private String subParent;

    public String getSelected ()
    {
        return selected;
    }

    public void setSelected (String selected)
    {
        this.selected = selected;
    }

    public String getCount ()
    {
        return count;
    }

    public void setCount (String count)
    {
        this.count = count;
    }

    public String getSlugifiedFacetName ()
    {
        return slugifiedFacetName;
    }

    public void setSlugifiedFacetName (String slugifiedFacetName)
    {
        this.slugifiedFacetName = slugifiedFacetName;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public RecipeFilterListChildrenResponse[] getChildren ()
    {
        return children;
    }

    public void setChildren (RecipeFilterListChildrenResponse[] children)
    {
        this.children = children;
    }

    public String getParentPrefixedSlugifiedName ()
    {
        return parentPrefixedSlugifiedName;
    }

    public void setParentPrefixedSlugifiedName (String parentPrefixedSlugifiedName)
    {
        this.parentPrefixedSlugifiedName = parentPrefixedSlugifiedName;
    }

    public String getSlugifiedName ()
    {
        return slugifiedName;
    }

    public void setSlugifiedName (String slugifiedName)
    {
        this.slugifiedName = slugifiedName;
    }

    public String getSubParent ()
    {
        return subParent;
    }

    public void setSubParent (String subParent)
    {
        this.subParent = subParent;
    }

    /**
     * Joins every field into one line headed "ClassPojo" rather than the class name; null fields
     * appear as the text null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [selected = "+selected+", count = "+count+", slugifiedFacetName = "+slugifiedFacetName+", name = "+name+", children = "+children+", parentPrefixedSlugifiedName = "+parentPrefixedSlugifiedName+", slugifiedName = "+slugifiedName+", subParent = "+subParent+"]";
    }
}
