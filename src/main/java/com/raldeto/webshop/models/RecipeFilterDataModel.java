package com.raldeto.webshop.models;

/**
 * One group of the recipe filter list: its header name; Child is one entry under it (built
 * locally, not parsed from JSON).
 */
public class RecipeFilterDataModel {

    private String headerName;

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    /**
     * A non-static inner class: callers build it with dataModel.new Child().
     */
    public class Child {
        private String childName;
        private boolean selected;

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
