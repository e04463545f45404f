/*
 * Binds one JSON object to eleven fields through Gson, with each key given by a SerializedName
 * annotation; ten values are strings and listImage is a nested ListImage_ object. Parsing sets
 * fields directly, missing keys leave them null and extra keys are dropped, while the accessors
 * pass references in and out. Allergenenwetgeving and the other classes in this package declare
 * the same key set.
 */
package com.raldeto.webshop.promotionsPoc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no constructor declared, the implicit no-argument one lets Gson create instances, and every
 * field starts null until parsing or a setter fills it.
 */
public class Keepitsimple {

    @SerializedName("connectToAllChannels")
    @Expose
    private String connectToAllChannels;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("lastModified")
    @Expose
    private String lastModified;
    /**
     * The only field whose type is not String; every other key in this class is kept as plain
     * text.
     */
    @SerializedName("listImage")
    @Expose
    private ListImage_ listImage;
    @SerializedName("navTitle")
    @Expose
    private String navTitle;
    @SerializedName("pageTitle")
    @Expose
    private String pageTitle;
    @SerializedName("pageTitleBack")
    @Expose
    private String pageTitleBack;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("ufsPageArea")
    @Expose
    private String ufsPageArea;
    @SerializedName("ufsPageAreaTemplate")
    @Expose
    private String ufsPageAreaTemplate;
    /**
     * A JSON null under this key and an absent key both end as a null field, so the two cases
     * cannot be told apart after parsing.
     */
    @SerializedName("ufsPageTemplate")
    @Expose
    private String ufsPageTemplate;

    /**
     * 
     * @return
     *     The ufsPageTemplate
     */
    public String getUfsPageTemplate() {
        // Example: parsing {"ufsPageTemplate":"T","title":"K"} makes this return "T" and getTitle
        // return "K", while the other nine getters return null.
        return ufsPageTemplate;
    }

    /**
     * 
     * @param ufsPageTemplate
     *     The ufsPageTemplate
     */
    public void setUfsPageTemplate(String ufsPageTemplate) {
        this.ufsPageTemplate = ufsPageTemplate;
    }

    /**
     * 
     * @return
     *     The pageTitleBack
     */
    public String getPageTitleBack() {
        return pageTitleBack;
    }

    /**
     * 
     * @param pageTitleBack
     *     The pageTitleBack
     */
    public void setPageTitleBack(String pageTitleBack) {
        this.pageTitleBack = pageTitleBack;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The ufsPageAreaTemplate
     */
    public String getUfsPageAreaTemplate() {
        return ufsPageAreaTemplate;
    }

    /**
     * 
     * @param ufsPageAreaTemplate
     *     The ufsPageAreaTemplate
     */
    public void setUfsPageAreaTemplate(String ufsPageAreaTemplate) {
        this.ufsPageAreaTemplate = ufsPageAreaTemplate;
    }

    /**
     * 
     * @return
     *     The lastModified
     */
    public String getLastModified() {
        // Plain text with no parsing, so a malformed date is accepted and returned unchanged.
        return lastModified;
    }

    /**
     * 
     * @param lastModified
     *     The lastModified
     */
    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The ufsPageArea
     */
    public String getUfsPageArea() {
        return ufsPageArea;
    }

    /**
     * 
     * @param ufsPageArea
     *     The ufsPageArea
     */
    public void setUfsPageArea(String ufsPageArea) {
        this.ufsPageArea = ufsPageArea;
    }

    /**
     * 
     * @return
     *     The pageTitle
     */
    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * 
     * @param pageTitle
     *     The pageTitle
     */
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * 
     * @return
     *     The connectToAllChannels
     */
    public String getConnectToAllChannels() {
        // Reading a JSON boolean here yields the string "true" or "false", so tests must compare
        // strings.
        return connectToAllChannels;
    }

    /**
     * 
     * @param connectToAllChannels
     *     The connectToAllChannels
     */
    public void setConnectToAllChannels(String connectToAllChannels) {
        this.connectToAllChannels = connectToAllChannels;
    }

    /**
     * 
     * @return
     *     The navTitle
     */
    public String getNavTitle() {
        return navTitle;
    }

    /**
     * 
     * @param navTitle
     *     The navTitle
     */
    public void setNavTitle(String navTitle) {
        // No trimming or length check is applied; the value is stored exactly as passed.
        this.navTitle = navTitle;
    }

    /**
     * 
     * @return
     *     The listImage
     */
    public ListImage_ getListImage() {
        // Callers share the stored instance; this getter makes no copy.
        return listImage;
    }

    /**
     * 
     * @param listImage
     *     The listImage
     */
    public void setListImage(ListImage_ listImage) {
        // A null here is skipped when Gson writes the object with default settings, dropping the
        // listImage key.
        this.listImage = listImage;
    }

}
