/*
 * Holds the selling-story data for a product detail page as plain mutable state, filled either by
 * Gson from JSON keys or through the setters. The data covers claim and selling-point texts,
 * reason-to-believe and other copy texts, image and picture metadata, a list of Links and a list
 * of Pictures. Each getter and setter only reads or writes its own field, with no validation,
 * defaults or cross-field logic. So calls can come in any order, and any value, lists included,
 * may be null.
 */
package com.evvotia.services.appdataserver.PDP.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raldeto.webshop.models.Links;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg constructor lets Gson create instances and
 * run the field initializers before filling in keys. Every String field starts as null. A default
 * Gson leaves null fields out when it writes JSON.
 */
public class SellingStory implements Serializable {


    private String claim1;
    public String getClaim1() {
        return claim1;
    }
    public void setClaim1(String claim1) {
        this.claim1 = claim1;
    }

    private String claim2;
    public String getClaim2() {
        return claim2;
    }
    public void setClaim2(String claim2) {
        this.claim2 = claim2;
    }

    private String claim3;
    public String getClaim3() {
        return claim3;
    }
    public void setClaim3(String claim3) {
        this.claim3 = claim3;
    }

    private String claim4;
    public String getClaim4() {
        return claim4;
    }
    public void setClaim4(String claim4) {
        this.claim4 = claim4;
    }


    /**
     * Kept as a raw string with no URL parsing or checking, so an empty or malformed value passes
     * through unchanged.
     */
    private String truthVisualImageUrl;
    public String getTruthVisualImageUrl() {
        return truthVisualImageUrl;
    }
    public void setTruthVisualImageUrl(String truthVisualImageUrl) {
        this.truthVisualImageUrl = truthVisualImageUrl;
    }

    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList at compile
     * time, and Gson builds an ArrayList from a JSON array under "links". If the key is missing,
     * the field stays null.
     */
    @SerializedName("links")
    @Expose
    private ArrayList<Links> links;
    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's state.
     */
    public ArrayList<Links> getLinks() {
        return links;
    }
    /**
     * Stores the given reference without copying it, so later changes to the caller's list show up
     * here. Passing null clears the links.
     */
    public void setLinks(ArrayList<Links> links) {
        this.links = links;
    }

    /**
     * The explicit null is the same as the default. A response with no "pictures" key leaves this
     * null, while an empty JSON array gives an empty list, so callers need to handle both cases.
     */
    @SerializedName("pictures")
    @Expose
    private List<Pictures> pictures = null;

    /**
     * Like getLinks, this hands out the live list, not a copy.
     */
    public List<Pictures> getPictures() {
        return pictures;
    }

    public void setPictures(List<Pictures> pictures) {
        this.pictures = pictures;
    }

    /**
     * The serialized name is the same as the field name, so the annotation changes no key. It only
     * pins "solutioncopy" against any field naming policy set on Gson. Its accessors appear
     * further down.
     */
    @SerializedName("solutioncopy")
    @Expose
    private String solutioncopy;

    /**
     * Declared before the truthcopy field it returns, which Java allows because method bodies may
     * refer to fields declared later in the class.
     */
    public String getTruthcopy() {
        return truthcopy;
    }

    public void setTruthcopy(String truthcopy) {
        this.truthcopy = truthcopy;
    }

    @SerializedName("truthcopy")
    @Expose
    private String truthcopy;

    /**
     * rtbClaim, rtbClaim1 and rtbClaim2 are three independent fields, so setting one leaves the
     * others untouched. None of them falls back to another when null.
     */
    private String rtbClaim;
    public String getRtbClaim() {
        return rtbClaim;
    }

    public void setRtbClaim(String rtbClaim) {
        this.rtbClaim = rtbClaim;
    }
    private String rtbClaim1;
    private String rtbClaim2;

    public String getRtbClaim1() {
        return rtbClaim1;
    }

    public void setRtbClaim1(String rtbClaim1) {
        this.rtbClaim1 = rtbClaim1;
    }

    public String getRtbClaim2() {
        return rtbClaim2;
    }

    public void setRtbClaim2(String rtbClaim2) {
        this.rtbClaim2 = rtbClaim2;
    }




    /**
     * Explicit keys tie these fields to "oriPictureName" and "name". Gson matches JSON by key
     * name, not by where a field sits in the class.
     */
    @SerializedName("oriPictureName")
    @Expose
    private String oriPictureName;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * oriPictImageUrl and picOriPicUri come from separate keys and are stored separately. Neither
     * is derived from the other, so one can be set while the other stays null.
     */
    public String getOriPictImageUrl() {
        return oriPictImageUrl;
    }

    public void setOriPictImageUrl(String oriPictImageUrl) {
        this.oriPictImageUrl = oriPictImageUrl;
    }

    @SerializedName("oriPictImageUrl")
    @Expose
    private String oriPictImageUrl;

    /**
     *
     * @return
     * The asteriskCopy1
     */
    public String getAsteriskCopy1() {
        return asteriskCopy1;
    }

    /**
     *
     * @param asteriskCopy1
     * The asteriskCopy1
     */
    public void setAsteriskCopy1(String asteriskCopy1) {
        this.asteriskCopy1 = asteriskCopy1;
    }

    public String getYoutubeurl() {
        return youtubeurl;
    }

    public void setYoutubeurl(String youtubeurl) {
        this.youtubeurl = youtubeurl;
    }

    /**
     *
     * @return
     * The asteriskCopy2
     */
    public String getAsteriskCopy2() {
        return asteriskCopy2;
    }

    /**
     *
     * @param asteriskCopy2
     * The asteriskCopy2
     */
    public void setAsteriskCopy2(String asteriskCopy2) {
        this.asteriskCopy2 = asteriskCopy2;
    }

    /**
     *
     * @return
     * The linksTitle
     */
    public String getLinksTitle() {
        return linksTitle;
    }

    /**
     *
     * @param linksTitle
     * The linksTitle
     */
    public void setLinksTitle(String linksTitle) {
        this.linksTitle = linksTitle;
    }

    /**
     *
     * @return
     * The linksUrl
     */
    public String getLinksUrl() {
        return linksUrl;
    }

    /**
     *
     * @param linksUrl
     * The linksUrl
     */
    public void setLinksUrl(String linksUrl) {
        this.linksUrl = linksUrl;
    }

    /**
     *
     * @return
     * The linksUrlIdentifier
     */
    public String getLinksUrlIdentifier() {
        return linksUrlIdentifier;
    }

    /**
     *
     * @param linksUrlIdentifier
     * The linksUrlIdentifier
     */
    public void setLinksUrlIdentifier(String linksUrlIdentifier) {
        this.linksUrlIdentifier = linksUrlIdentifier;
    }

    /**
     *
     * @return
     * The oriPicHeight
     */
    public String getOriPicHeight() {
        return oriPicHeight;
    }

    /**
     *
     * @param oriPicHeight
     * The oriPicHeight
     */
    public void setOriPicHeight(String oriPicHeight) {
        this.oriPicHeight = oriPicHeight;
    }

    /**
     *
     * @return
     * The oriPicImgFmt
     */
    public String getOriPicImgFmt() {
        return oriPicImgFmt;
    }

    /**
     *
     * @param oriPicImgFmt
     * The oriPicImgFmt
     */
    public void setOriPicImgFmt(String oriPicImgFmt) {
        this.oriPicImgFmt = oriPicImgFmt;
    }

    /**
     *
     * @return
     * The oriPicWidth
     */
    public String getOriPicWidth() {
        return oriPicWidth;
    }

    /**
     *
     * @param oriPicWidth
     * The oriPicWidth
     */
    public void setOriPicWidth(String oriPicWidth) {
        this.oriPicWidth = oriPicWidth;
    }

    /**
     *
     * @return
     * The oriPictureName
     */
    public String getOriPictureName() {
        return oriPictureName;
    }

    /**
     *
     * @param oriPictureName
     * The oriPictureName
     */
    public void setOriPictureName(String oriPictureName) {
        this.oriPictureName = oriPictureName;
    }

    /**
     *
     * @return
     * The picId
     */
    public String getPicId() {
        return picId;
    }

    /**
     *
     * @param picId
     * The picId
     */
    public void setPicId(String picId) {
        this.picId = picId;
    }

    /**
     *
     * @return
     * The picImgtype
     */
    public String getPicImgtype() {
        return picImgtype;
    }

    /**
     *
     * @param picImgtype
     * The picImgtype
     */
    public void setPicImgtype(String picImgtype) {
        this.picImgtype = picImgtype;
    }

    /**
     *
     * @return
     * The picName
     */
    public String getPicName() {
        return picName;
    }

    /**
     *
     * @param picName
     * The picName
     */
    public void setPicName(String picName) {
        this.picName = picName;
    }

    /**
     *
     * @return
     * The picOriPicType
     */
    public String getPicOriPicType() {
        return picOriPicType;
    }

    /**
     *
     * @param picOriPicType
     * The picOriPicType
     */
    public void setPicOriPicType(String picOriPicType) {
        this.picOriPicType = picOriPicType;
    }

    /**
     *
     * @return
     * The picOriPicUri
     */
    public String getPicOriPicUri() {
        return picOriPicUri;
    }

    /**
     *
     * @param picOriPicUri
     * The picOriPicUri
     */
    public void setPicOriPicUri(String picOriPicUri) {
        this.picOriPicUri = picOriPicUri;
    }

    /**
     *
     * @return
     * The picOrigPicId
     */
    public String getPicOrigPicId() {
        return picOrigPicId;
    }

    /**
     *
     * @param picOrigPicId
     * The picOrigPicId
     */
    public void setPicOrigPicId(String picOrigPicId) {
        this.picOrigPicId = picOrigPicId;
    }

    /**
     *
     * @return
     * The picSubline
     */
    public String getPicSubline() {
        return picSubline;
    }

    /**
     *
     * @param picSubline
     * The picSubline
     */
    public void setPicSubline(String picSubline) {
        this.picSubline = picSubline;
    }

    /**
     *
     * @return
     * The picturesDescription
     */
    public String getPicturesDescription() {
        return picturesDescription;
    }

    /**
     *
     * @param picturesDescription
     * The picturesDescription
     */
    public void setPicturesDescription(String picturesDescription) {
        this.picturesDescription = picturesDescription;
    }

    /**
     *
     * @return
     * The reasonToBelieveCopy
     */
    public String getReasonToBelieveCopy() {
        return reasonToBelieveCopy;
    }

    /**
     *
     * @param reasonToBelieveCopy
     * The reasonToBelieveCopy
     */
    public void setReasonToBelieveCopy(String reasonToBelieveCopy) {
        this.reasonToBelieveCopy = reasonToBelieveCopy;
    }

    /**
     *
     * @return
     * The sellingPoint1
     */
    public String getSellingPoint1() {
        return sellingPoint1;
    }

    /**
     *
     * @param sellingPoint1
     * The sellingPoint1
     */
    public void setSellingPoint1(String sellingPoint1) {
        this.sellingPoint1 = sellingPoint1;
    }

    /**
     *
     * @return
     * The sellingPoint2
     */
    public String getSellingPoint2() {
        return sellingPoint2;
    }

    /**
     *
     * @param sellingPoint2
     * The sellingPoint2
     */
    public void setSellingPoint2(String sellingPoint2) {
        this.sellingPoint2 = sellingPoint2;
    }

    /**
     *
     * @return
     * The sellingPoint3
     */
    public String getSellingPoint3() {
        return sellingPoint3;
    }

    /**
     *
     * @param sellingPoint3
     * The sellingPoint3
     */
    public void setSellingPoint3(String sellingPoint3) {
        this.sellingPoint3 = sellingPoint3;
    }

    /**
     *
     * @return
     * The sellingPoint4
     */
    public String getSellingPoint4() {
        return sellingPoint4;
    }

    /**
     *
     * @param sellingPoint4
     * The sellingPoint4
     */
    public void setSellingPoint4(String sellingPoint4) {
        this.sellingPoint4 = sellingPoint4;
    }

    /**
     *
     * @return
     * The sellingPointTitle
     */
    public String getSellingPointTitle() {
        return sellingPointTitle;
    }

    /**
     *
     * @param sellingPointTitle
     * The sellingPointTitle
     */
    public void setSellingPointTitle(String sellingPointTitle) {
        this.sellingPointTitle = sellingPointTitle;
    }

    public String getRtbImageAfterUrl() {
        return rtbImageAfterUrl;
    }

    public void setRtbImageAfterUrl(String rtbImageAfterUrl) {
        this.rtbImageAfterUrl = rtbImageAfterUrl;
    }

    @SerializedName("rtbImageAfterUrl")
    @Expose
    private String rtbImageAfterUrl;

    /**
     * The accessors for the annotated solutioncopy field declared near the top of the class. The
     * getter returns null when the response had no "solutioncopy" key.
     */
    public String getSolutioncopy() {
        return solutioncopy;
    }

    public void setSolutioncopy(String solutioncopy) {
        this.solutioncopy = solutioncopy;
    }

    @SerializedName("asteriskCopy1")
    @Expose
    private String asteriskCopy1;
    /**
     * Kept as the raw string from the "youtubeurl" key. No video id is extracted and no format is
     * checked.
     */
    @SerializedName("youtubeurl")
    @Expose
    private String youtubeurl;
    @SerializedName("asteriskCopy2")
    @Expose
    private String asteriskCopy2;
    @SerializedName("linksTitle")
    @Expose
    private String linksTitle;
    @SerializedName("linksUrl")
    @Expose
    private String linksUrl;
    @SerializedName("linksUrlIdentifier")
    @Expose
    private String linksUrlIdentifier;
    /**
     * Heights and widths are held as strings with no numeric parsing, so non-numeric or empty
     * values pass through. A caller converting them with Integer.parseInt must handle
     * NumberFormatException.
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
     * A single description string, stored apart from the pictures list. It is not linked to any
     * particular Pictures entry.
     */
    @SerializedName("picturesDescription")
    @Expose
    private String picturesDescription;
    @SerializedName("reasonToBelieveCopy")
    @Expose
    private String reasonToBelieveCopy;
    /**
     * The selling points are four fixed slots plus a title, not a list. Gson ignores unknown keys
     * by default, so a fifth point in the JSON is dropped, and missing points stay null.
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

}
