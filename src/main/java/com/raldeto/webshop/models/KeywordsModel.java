/*
 * Models a faceted listing as three parallel lists: brands, keywords and categories. Each entry
 * carries a name, slugified forms, a count, a selected flag, a subParent flag and children. Typed
 * nesting stops after one level: keywords and categories hold lists of child beans, while every
 * child bean, and BrandsBean itself, keeps its children as a plain Object. The classes only store
 * values; nothing derives counts, selection or slugs, and nothing links a child back to its parent
 * except the string fields it is given. Every class implements Serializable, so a whole instance
 * can pass through Java serialization if its runtime lists and Object fields are serializable.
 */
package com.raldeto.webshop.models;

import java.io.Serializable;
import java.util.List;

public class KeywordsModel implements Serializable {


    /**
     * The three lists are independent, and each is null, not empty, until its setter runs. Getters
     * return the stored list itself, so a caller's changes to it show up in this model.
     */
    private List<BrandsBean> brands;
    private List<KeywordsBean> keywords;
    private List<CategoriesBean> categories;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandsBean> brands) {
        this.brands = brands;
    }

    public List<KeywordsBean> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<KeywordsBean> keywords) {
        this.keywords = keywords;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    /**
     * Brand entry. Its children field is typed Object rather than a list, so any nested data is
     * kept untyped.
     */
    public static class BrandsBean implements Serializable {

        private String name;
        private String slugifiedName;
        private String parentPrefixedSlugifiedName;
        /**
         * The ints default to 0 and the booleans to false when never set, so an unset count reads
         * as 0.
         */
        private int count;
        private boolean selected;
        private String slugifiedFacetName;
        private boolean subParent;
        /**
         * Untyped holder: it may be null, a list, a map or anything else the filler stores. A
         * reader must test its type before casting.
         */
        private Object children;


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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Object getChildren() {
            return children;
        }

        public void setChildren(Object children) {
            this.children = children;
        }

        public String getSlugifiedFacetName() {
            return slugifiedFacetName;
        }

        public void setSlugifiedFacetName(String slugifiedFacetName) {
            this.slugifiedFacetName = slugifiedFacetName;
        }

        public boolean isSubParent() {
            return subParent;
        }

        public void setSubParent(boolean subParent) {
            this.subParent = subParent;
        }
    }

    /**
     * Keyword entry. Unlike BrandsBean, its children are typed as ChildrenBean, giving one typed
     * level of nesting below a keyword.
     */
    public static class KeywordsBean implements Serializable {

        private String name;
        private String slugifiedName;
        private String parentPrefixedSlugifiedName;
        private int count;
        private boolean selected;
        private boolean subParent;
        private String slugifiedFacetName;

        /**
         * Null until set. Each ChildrenBean in it has its own children as Object, so typed
         * traversal ends one level below the keyword.
         */
        private List<ChildrenBean> children;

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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Returns the stored list directly, not a copy, so edits through it change this bean.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getSlugifiedFacetName() {
            return slugifiedFacetName;
        }

        public void setSlugifiedFacetName(String slugifiedFacetName) {
            this.slugifiedFacetName = slugifiedFacetName;
        }

        public boolean isSubParent() {
            return subParent;
        }

        public void setSubParent(boolean subParent) {
            this.subParent = subParent;
        }

        /**
         * Child of a keyword. It has the same fields as BrandsBean, and its selected and count
         * values are kept apart from those of its parent keyword.
         */
        public static class ChildrenBean implements Serializable {

            private String name;
            private String slugifiedName;
            private String parentPrefixedSlugifiedName;
            private int count;
            private boolean selected;
            /**
             * Holds any deeper level as an untyped Object. A cast to a list or bean is only valid
             * when the stored value really has that type.
             */
            private Object children;
            private String slugifiedFacetName;
            private boolean subParent;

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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public Object getChildren() {
                return children;
            }

            public void setChildren(Object children) {
                this.children = children;
            }

            public String getSlugifiedFacetName() {
                return slugifiedFacetName;
            }

            public void setSlugifiedFacetName(String slugifiedFacetName) {
                this.slugifiedFacetName = slugifiedFacetName;
            }

            public boolean isSubParent() {
                return subParent;
            }

            public void setSubParent(boolean subParent) {
                this.subParent = subParent;
            }
        }
    }

    /**
     * Category entry. It differs from the other beans in typing parentPrefixedSlugifiedName as
     * Object and in adding parentSlugifiedFacetName.
     */
    public static class CategoriesBean implements Serializable {

        private String name;
        private String slugifiedName;
        /**
         * Typed Object here but String in every other bean. Code that reads this field from
         * several bean types must check it before treating it as a String.
         */
        private Object parentPrefixedSlugifiedName;
        private int count;
        private boolean selected;
        private String slugifiedFacetName;
        /**
         * Stored as given; nothing here checks that it matches the slugifiedFacetName of any other
         * entry.
         */
        private String parentSlugifiedFacetName;
        private boolean subParent;

        /**
         * Typed as ChildrenBeanX, which differs from ChildrenBean by carrying
         * parentSlugifiedFacetName. Null until set.
         */
        private List<ChildrenBeanX> children;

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

        public Object getParentPrefixedSlugifiedName() {
            return parentPrefixedSlugifiedName;
        }

        public void setParentPrefixedSlugifiedName(Object parentPrefixedSlugifiedName) {
            this.parentPrefixedSlugifiedName = parentPrefixedSlugifiedName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public String getSlugifiedFacetName() {
            return slugifiedFacetName;
        }

        public void setSlugifiedFacetName(String slugifiedFacetName) {
            this.slugifiedFacetName = slugifiedFacetName;
        }

        public String getParentSlugifiedFacetName() {
            return parentSlugifiedFacetName;
        }

        public void setParentSlugifiedFacetName(String parentSlugifiedFacetName) {
            this.parentSlugifiedFacetName = parentSlugifiedFacetName;
        }

        public boolean isSubParent() {
            return subParent;
        }

        public void setSubParent(boolean subParent) {
            this.subParent = subParent;
        }

        /**
         * Child of a category. Its parentPrefixedSlugifiedName is a String, even though the same
         * field on CategoriesBean is an Object.
         */
        public static class ChildrenBeanX implements Serializable {

            private String name;
            private String slugifiedName;
            private String parentPrefixedSlugifiedName;
            private int count;
            /**
             * Stored per child and independent of the owning CategoriesBean; the two values are
             * not kept in sync by any code in this class.
             */
            private String parentSlugifiedFacetName;
            private boolean selected;
            /**
             * Untyped like the children fields of the other leaf beans; null by default.
             */
            private Object children;
            private String slugifiedFacetName;
            private boolean subParent;

            public String getParentSlugifiedFacetName() {
                return parentSlugifiedFacetName;
            }

            public void setParentSlugifiedFacetName(String parentSlugifiedFacetName) {
                this.parentSlugifiedFacetName = parentSlugifiedFacetName;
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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public Object getChildren() {
                return children;
            }

            public void setChildren(Object children) {
                this.children = children;
            }

            public String getSlugifiedFacetName() {
                return slugifiedFacetName;
            }

            public void setSlugifiedFacetName(String slugifiedFacetName) {
                this.slugifiedFacetName = slugifiedFacetName;
            }

            public boolean isSubParent() {
                return subParent;
            }

            public void setSubParent(boolean subParent) {
                this.subParent = subParent;
            }
        }
    }
}
