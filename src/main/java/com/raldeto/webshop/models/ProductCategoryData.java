/*
 * Carries one category entry: a category label and a background string set together by the
 * two-argument constructor, plus product name, product id, availability text and a list of
 * Subcategory objects supplied through setters. Every field starts null, and accessors pass values
 * through unchanged.
 */
package com.raldeto.webshop.models;

import com.evvotia.services.appdataserver.products.category.model.Subcategory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Being Serializable, an instance with a non-null subCategoryDataList writes out only if each
 * Subcategory in it is Serializable too; otherwise ObjectOutputStream throws
 * NotSerializableException.
 */
public class ProductCategoryData implements Serializable {

    private String product_category;
    ;

    private String category_bg;
    ;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    private String productName;
    private String productId;

    private ArrayList<Subcategory> subCategoryDataList;

    public ArrayList<Subcategory> getSubCategoryDataList() {
        return subCategoryDataList;
    }

    public void setSubCategoryDataList(ArrayList<Subcategory> subCategoryDataList) {
        this.subCategoryDataList = subCategoryDataList;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    private String available;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ProductCategoryData() {
    }

    /**
     * Sets only the category and background; productName, productId, available and the subcategory
     * list stay null.
     */
    public ProductCategoryData(String product_category, String category_bg) {
        this.product_category = product_category;
        this.category_bg = category_bg;
    }

    public String getProduct_category() {
        return product_category;
    }

    public void setProduct_category(String product_category) {
        this.product_category = product_category;
    }

    public String getCategory_bg() {
        return category_bg;
    }

    public void setCategory_bg(String category_bg) {
        this.category_bg = category_bg;
    }

    /**
     * The available field is not part of the printed text.
     */
    @Override
    public String toString() {
        return "ProductCategoryData{" +
                "product_category='" + product_category + '\'' +
                ", category_bg='" + category_bg + '\'' +
                ", productName='" + productName + '\'' +
                ", productId='" + productId + '\'' +
                ", subCategoryDataList=" + subCategoryDataList +
                '}';
    }
}
