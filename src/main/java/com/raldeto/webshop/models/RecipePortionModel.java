package com.raldeto.webshop.models;

/**
 * One row of the recipe portion list: viewType 0 = step header (title), 1 = ingredient with a
 * linked product, 2 = plain ingredient (object holds the Ingredients).
 */
public class RecipePortionModel {

    private int viewType;
    private String title;
    private Object object;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
