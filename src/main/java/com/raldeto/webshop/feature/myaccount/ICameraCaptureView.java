/*
 * Declares the camera screen's steps: permission checks, opening and switching front or back
 * cameras, preview session, pre-capture, capture, processing the saved image, upload, and handling
 * the upload result with its image URL.
 */
package com.raldeto.webshop.feature.myaccount;

import android.content.Context;

public interface ICameraCaptureView {

    void initializeCamera();

    void displayCameraView();

    void initiatePhotoCapture();

    void processTheCapturedImage(String savedPath);

    void openTheCamera(int width, int height);

    void checkForCameraPermissions();

    void setUpCameraOutputVariables(int width, int height);

    void switchBetweenCameraFrontBack();

    void releaseCameraResource();

    void captureThePhoto();

    void createCameraPreviewSession();

    void initiateCallForPhotoUpload(Context context, String path);

    void checkPreCaptureSequence();

    void displayCamPhotoUploadView();

    void updateAfterPhotoUploadService(boolean uploadServiceResult, String imagePathURL);
}
