/*
 * Holds one selling-story entry of a product as Gson maps it from JSON, with each field bound to
 * the key in its @SerializedName. Almost every field is a plain String of copy text, link data or
 * picture metadata, and the single nested list holds Picture_ records. No method does more than
 * store or return a field, so every check is left to callers.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SellingStory {

    /**
     * String fields accept JSON strings, and Gson's String binding also reads JSON numbers and
     * booleans as their text. A JSON object or array under one of these keys makes the whole parse
     * fail.
     */
    @SerializedName("asteriskCopy1")
    @Expose
    private String asteriskCopy1;
    @SerializedName("asteriskCopy2")
    @Expose
    private String asteriskCopy2;
    @SerializedName("linksName")
    @Expose
    private String linksName;
    @SerializedName("linksTitle")
    @Expose
    private String linksTitle;
    /**
     * The link parts are stored separately and never combined here, so a caller building a link
     * must join them and must handle any part being null.
     */
    @SerializedName("linksUrl")
    @Expose
    private String linksUrl;
    @SerializedName("linksUrlIdentifier")
    @Expose
    private String linksUrlIdentifier;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Height and width are kept as String. Layout or arithmetic code must parse them, and must
     * handle null when the key is missing and NumberFormatException when the text is not a number.
     */
    @SerializedName("oriPicHeight")
    @Expose
    private String oriPicHeight;
    @SerializedName("oriPicImgFmt")
    @Expose
    private String oriPicImgFmt;
    @SerializedName("oriPicWidth")
    @Expose
    private String oriPicWidth;
    @SerializedName("oriPictImageUrl")
    @Expose
    private String oriPictImageUrl;
    @SerializedName("oriPictureName")
    @Expose
    private String oriPictureName;
    /**
     * Picture identifiers stay text and are compared as strings, so "07" and "7" do not match.
     */
    @SerializedName("picId")
    @Expose
    private String picId;
    @SerializedName("picImgtype")
    @Expose
    private String picImgtype;
    @SerializedName("picName")
    @Expose
    private String picName;
    @SerializedName("picOriPicType")
    @Expose
    private String picOriPicType;
    @SerializedName("picOriPicUri")
    @Expose
    private String picOriPicUri;
    @SerializedName("picOrigPicId")
    @Expose
    private String picOrigPicId;
    @SerializedName("picSubline")
    @Expose
    private String picSubline;
    /**
     * This list uses the Picture_ type, not the Picture type of ProductsSearchDetail.pictures, so
     * one picture list cannot be assigned to the other. Like the other lists, it is null rather
     * than empty when the key is absent.
     */
    @SerializedName("pictures")
    @Expose
    private List<Picture_> pictures = null;
    @SerializedName("picturesDescription")
    @Expose
    private String picturesDescription;
    @SerializedName("reasonToBelieveCopy")
    @Expose
    private String reasonToBelieveCopy;
    /**
     * The selling points are four separate fields, not a list. Code that shows them must read each
     * getter and skip nulls, and adding a fifth means a new field, a new accessor pair and a new
     * key.
     */
    @SerializedName("sellingPoint1")
    @Expose
    private String sellingPoint1;
    @SerializedName("sellingPoint2")
    @Expose
    private String sellingPoint2;
    @SerializedName("sellingPoint3")
    @Expose
    private String sellingPoint3;
    @SerializedName("sellingPoint4")
    @Expose
    private String sellingPoint4;
    @SerializedName("sellingPointTitle")
    @Expose
    private String sellingPointTitle;
    /**
     * Gson matches keys case-sensitively, so the all-lowercase "solutioncopy" and "truthcopy" must
     * stay exactly as the payload spells them even though the names break the camel case used
     * elsewhere.
     */
    @SerializedName("solutioncopy")
    @Expose
    private String solutioncopy;
    @SerializedName("truthcopy")
    @Expose
    private String truthcopy;


    /**
     * The accessors read and write fields directly, with no trimming and no replacing of null.
     */
    public String getAsteriskCopy1() {
        return asteriskCopy1;
    }

    public void setAsteriskCopy1(String asteriskCopy1) {
        this.asteriskCopy1 = asteriskCopy1;
    }

    public String getAsteriskCopy2() {
        return asteriskCopy2;
    }

    public void setAsteriskCopy2(String asteriskCopy2) {
        this.asteriskCopy2 = asteriskCopy2;
    }

    public String getLinksName() {
        return linksName;
    }

    public void setLinksName(String linksName) {
        this.linksName = linksName;
    }

    public String getLinksTitle() {
        return linksTitle;
    }

    public void setLinksTitle(String linksTitle) {
        this.linksTitle = linksTitle;
    }

    public String getLinksUrl() {
        return linksUrl;
    }

    public void setLinksUrl(String linksUrl) {
        this.linksUrl = linksUrl;
    }

    public String getLinksUrlIdentifier() {
        return linksUrlIdentifier;
    }

    public void setLinksUrlIdentifier(String linksUrlIdentifier) {
        this.linksUrlIdentifier = linksUrlIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriPicHeight() {
        return oriPicHeight;
    }

    public void setOriPicHeight(String oriPicHeight) {
        this.oriPicHeight = oriPicHeight;
    }

    public String getOriPicImgFmt() {
        return oriPicImgFmt;
    }

    public void setOriPicImgFmt(String oriPicImgFmt) {
        this.oriPicImgFmt = oriPicImgFmt;
    }

    public String getOriPicWidth() {
        return oriPicWidth;
    }

    public void setOriPicWidth(String oriPicWidth) {
        this.oriPicWidth = oriPicWidth;
    }

    public String getOriPictImageUrl() {
        return oriPictImageUrl;
    }

    public void setOriPictImageUrl(String oriPictImageUrl) {
        this.oriPictImageUrl = oriPictImageUrl;
    }

    public String getOriPictureName() {
        return oriPictureName;
    }

    public void setOriPictureName(String oriPictureName) {
        this.oriPictureName = oriPictureName;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getPicImgtype() {
        return picImgtype;
    }

    public void setPicImgtype(String picImgtype) {
        this.picImgtype = picImgtype;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getPicOriPicType() {
        return picOriPicType;
    }

    public void setPicOriPicType(String picOriPicType) {
        this.picOriPicType = picOriPicType;
    }

    public String getPicOriPicUri() {
        return picOriPicUri;
    }

    public void setPicOriPicUri(String picOriPicUri) {
        this.picOriPicUri = picOriPicUri;
    }

    public String getPicOrigPicId() {
        return picOrigPicId;
    }

    public void setPicOrigPicId(String picOrigPicId) {
        this.picOrigPicId = picOrigPicId;
    }

    public String getPicSubline() {
        return picSubline;
    }

    public void setPicSubline(String picSubline) {
        this.picSubline = picSubline;
    }

    /**
     * This returns the stored list itself, so a caller's changes to it are seen by this object.
     */
    public List<Picture_> getPictures() {
        return pictures;
    }

    /**
     * The reference is stored as given, null included, without a copy.
     */
    public void setPictures(List<Picture_> pictures) {
        this.pictures = pictures;
    }

    public String getPicturesDescription() {
        return picturesDescription;
    }

    public void setPicturesDescription(String picturesDescription) {
        this.picturesDescription = picturesDescription;
    }

    public String getReasonToBelieveCopy() {
        return reasonToBelieveCopy;
    }

    public void setReasonToBelieveCopy(String reasonToBelieveCopy) {
        this.reasonToBelieveCopy = reasonToBelieveCopy;
    }

    public String getSellingPoint1() {
        return sellingPoint1;
    }

    public void setSellingPoint1(String sellingPoint1) {
        this.sellingPoint1 = sellingPoint1;
    }

    public String getSellingPoint2() {
        return sellingPoint2;
    }

    public void setSellingPoint2(String sellingPoint2) {
        this.sellingPoint2 = sellingPoint2;
    }

    public String getSellingPoint3() {
        return sellingPoint3;
    }

    public void setSellingPoint3(String sellingPoint3) {
        this.sellingPoint3 = sellingPoint3;
    }

    public String getSellingPoint4() {
        return sellingPoint4;
    }

    public void setSellingPoint4(String sellingPoint4) {
        this.sellingPoint4 = sellingPoint4;
    }

    public String getSellingPointTitle() {
        return sellingPointTitle;
    }

    public void setSellingPointTitle(String sellingPointTitle) {
        this.sellingPointTitle = sellingPointTitle;
    }

    public String getSolutioncopy() {
        return solutioncopy;
    }

    public void setSolutioncopy(String solutioncopy) {
        this.solutioncopy = solutioncopy;
    }

    public String getTruthcopy() {
        return truthcopy;
    }

    public void setTruthcopy(String truthcopy) {
        this.truthcopy = truthcopy;
    }

}
