/*
 * Declares gallery opening, photo upload from an encoded string, and its result.
 */
package com.raldeto.webshop.feature.myaccount;

public interface IGalleryAccountView {

    void openGalleryView();

    void openPhotoUploadView();

    void initiateGalleryPhotoUpload(String encodedString);

    void updateAfterGalleryPhotoUpload(boolean uploadServiceResult,String imagePathURL);
}
