/*
 * Runs a camera2 capture flow with two views, a live preview and a confirmation screen. onResume
 * starts the camera thread and, unless a photo awaits confirmation, checks permission and opens
 * the camera once the TextureView has a surface. setUpCameraOutputVariables picks the lens and
 * JPEG size, and stateCallback starts a preview session. A tap sends a still capture to the
 * ImageReader. Its listener saves the JPEG on the camera thread and posts the path to the main
 * thread, which closes the camera and shows the photo for upload. cameraOpenCloseLock keeps a
 * release from overtaking a pending open.
 */
package com.raldeto.webshop.feature.myaccount;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.myaccount.model.AutoFitTextureView;
import com.raldeto.webshop.feature.myaccount.model.MyAccountServiceModel;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.Semaphore;

/**
 * Activity class Launch from MyAccount Screen
 * for Profile pic capture with the device camera (camera2); the captured JPEG is shown for
 * confirmation and uploaded as the profile image. Returns RESULT_OK after an upload answer.
 */
public class CameraCaptureActivity extends Activity implements ICameraCaptureView, View.OnClickListener {

    private static final String TAG = "CameraCaptureActivity";
    /** Request code of the camera permission request, matched in onRequestPermissionsResult. */
    private static final int REQUEST_CAMERA_PERMISSION = 1297;

    private AutoFitTextureView textureView;
    private RelativeLayout rLayoutCameraView, rLayoutUsePhoto, rLayoutUploadServiceProgress;
    private LinearLayout layoutBackIcon, layoutRetakeCamera, layoutPhotoUpload;
    private ImageView imgCapture, imgSwitchCamera, imgPhotoUpload;

    private CameraManager cameraManager;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewRequestBuilder;
    /**
     * Receives the still JPEGs; it is recreated for each camera choice and closed on release.
     */
    private ImageReader imageReader;
    /**
     * Size of the largest JPEG output of the chosen camera, used for the reader, the preview
     * buffer and the view's aspect ratio.
     */
    private Size previewSize;
    private String cameraId;
    /**
     * Flipped by the switch button and read by setUpCameraOutputVariables when it chooses the
     * lens.
     */
    private boolean isFrontCamera = false;
    /** Held from openCamera until its callback, so a release waits for a pending open. */
    private final Semaphore cameraOpenCloseLock = new Semaphore(1);

    /**
     * Camera callbacks, preview requests and image saving run on this thread, which lives from
     * onResume to onPause.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    /**
     * Hands saved image paths and retries from the camera thread back to the UI thread.
     */
    private Handler mainHandler;

    /**
     * Path of the latest saved capture. It is null after a retake, and the upload button acts only
     * when it is non-empty.
     */
    private String savedImagePath;
    /**
     * Blocks back navigation and a second upload while the service call runs.
     */
    private boolean isImageUploadInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_capture);
        mainHandler = new Handler(getMainLooper());
        initializeCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startBackgroundThread();
        // Once a photo is captured the camera is not reopened, so returning from the background
        // keeps the confirmation view.
        if (rLayoutUsePhoto.getVisibility() != View.VISIBLE) {
            checkForCameraPermissions();
        }
    }

    @Override
    protected void onPause() {
        // Release comes first: it waits on the lock, and a pending open frees the lock only from a
        // callback on the camera thread.
        releaseCameraResource();
        stopBackgroundThread();
        super.onPause();
    }

    @Override
    public void initializeCamera() {
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        rLayoutCameraView = (RelativeLayout) findViewById(R.id.rlayout_camera_view);
        textureView = (AutoFitTextureView) findViewById(R.id.texture_camera);
        imgCapture = (ImageView) findViewById(R.id.iv_camera_capture);
        imgSwitchCamera = (ImageView) findViewById(R.id.iv_camera_switch);
        layoutBackIcon = (LinearLayout) findViewById(R.id.layout_back_icon);

        rLayoutUsePhoto = (RelativeLayout) findViewById(R.id.rlayout_camera_use_photo);
        imgPhotoUpload = (ImageView) findViewById(R.id.iv_photo_upload_user);
        layoutRetakeCamera = (LinearLayout) findViewById(R.id.layout_retake_camera);
        layoutPhotoUpload = (LinearLayout) findViewById(R.id.layout_upload_use_photo);
        rLayoutUploadServiceProgress = (RelativeLayout) findViewById(R.id.rlayout_upload_service_camera);

        imgCapture.setOnClickListener(this);
        imgSwitchCamera.setOnClickListener(this);
        layoutBackIcon.setOnClickListener(this);
        layoutRetakeCamera.setOnClickListener(this);
        layoutPhotoUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_camera_capture) {
            initiatePhotoCapture();
        } else if (id == R.id.iv_camera_switch) {
            switchBetweenCameraFrontBack();
        } else if (id == R.id.layout_back_icon) {
            onBackPressed();
        } else if (id == R.id.layout_retake_camera) {
            // Clears the capture before reopening the preview, so upload cannot send the discarded
            // photo.
            savedImagePath = null;
            displayCameraView();
        } else if (id == R.id.layout_upload_use_photo) {
            if (!isImageUploadInProgress && !TextUtils.isEmpty(savedImagePath)) {
                initiateCallForPhotoUpload(this, savedImagePath);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // No back while an upload is running, as on the gallery screen.
        if (isImageUploadInProgress) {
            return;
        }
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
    }

    @Override
    public void checkForCameraPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            displayCameraView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                displayCameraView();
            } else {
                DialogUtil.displayCustomToastMessage(this, getString(R.string.need_permission));
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void displayCameraView() {
        rLayoutUsePhoto.setVisibility(View.GONE);
        rLayoutCameraView.setVisibility(View.VISIBLE);
        // If the surface already exists, the camera opens now; otherwise surfaceTextureListener
        // opens it with the surface's size when the surface appears.
        if (textureView.isAvailable()) {
            openTheCamera(textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            openTheCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        }
    };

    /**
     * Picks the camera and the output size, then builds a fresh ImageReader for them. It leaves
     * cameraId null when the device lists no camera, and openTheCamera checks for that.
     */
    @Override
    public void setUpCameraOutputVariables(int width, int height) {
        try {
            int wantedFacing = isFrontCamera ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            cameraId = null;
            // The first listed id is always taken, and each later id with the wanted facing
            // replaces it. So the last matching camera wins, and with no match the first one
            // stays.
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // A camera that reports no facing is taken when nothing better is found.
                if (cameraId == null || (facing != null && facing == wantedFacing)) {
                    cameraId = id;
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    // Fallback when the camera reports no JPEG sizes: the view's own size.
                    Size largest = new Size(width, height);
                    if (map != null && map.getOutputSizes(ImageFormat.JPEG) != null && map.getOutputSizes(ImageFormat.JPEG).length > 0) {
                        largest = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), new Comparator<Size>() {
                            @Override
                            public int compare(Size lhs, Size rhs) {
                                // Compares by pixel area. Computing the areas in long keeps large
                                // sizes from overflowing int, and signum turns the difference into
                                // -1, 0 or 1. Example: 4000x3000 (12,000,000) beats 4160x2340
                                // (9,734,400) even though it is narrower.
                                return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
                            }
                        });
                    }
                    previewSize = largest;
                }
            }
            // Stops before creating a reader when no camera exists or the size is zero, as with a
            // zero-size view and no JPEG sizes.
            if (cameraId == null || previewSize.getWidth() <= 0 || previewSize.getHeight() <= 0) {
                return;
            }
            if (imageReader != null) {
                imageReader.close();
            }
            // Holds at most two images, so each acquired image must be closed before more can
            // arrive.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);
            // Width and height are passed swapped: a 4000x3000 output sets the view's aspect ratio
            // to 3000:4000.
            textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
        } catch (CameraAccessException e) {
            LogUtil.e(TAG, "Camera outputs: " + e.getMessage());
        }
    }

    /**
     * Opens the camera chosen by setUpCameraOutputVariables; the result arrives in stateCallback
     * on the camera thread.
     */
    @Override
    public void openTheCamera(int width, int height) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Open only with the camera thread running; onResume opens again.
        if (backgroundHandler == null) {
            return;
        }
        setUpCameraOutputVariables(width, height);
        if (cameraId == null) {
            LogUtil.e(TAG, "No camera on this device");
            return;
        }
        try {
            // Taken here and released in onOpened, onDisconnected or onError, or just below if
            // openCamera throws. This way releaseCameraResource cannot close the camera while an
            // open is pending.
            cameraOpenCloseLock.acquireUninterruptibly();
            cameraManager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            cameraOpenCloseLock.release();
            LogUtil.e(TAG, "Open camera: " + e.getMessage());
        }
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            createCameraPreviewSession();
            // Released only after cameraDevice is set, so a release waiting on the lock finds the
            // device and closes it.
            cameraOpenCloseLock.release();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // A camera that was never stored in cameraDevice failed while opening and still holds
            // the lock from openTheCamera. One that had already opened released the lock in
            // onOpened, so releasing again would add a second permit.
            boolean wasOpening = camera != cameraDevice;
            camera.close();
            cameraDevice = null;
            if (wasOpening) {
                cameraOpenCloseLock.release();
            }
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            boolean wasOpening = camera != cameraDevice;
            camera.close();
            cameraDevice = null;
            if (wasOpening) {
                cameraOpenCloseLock.release();
            }
        }
    };

    /**
     * Builds one session with two outputs, the preview surface and the reader surface. The reader
     * must be listed here because the still capture later targets it.
     */
    @Override
    public void createCameraPreviewSession() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // Quietly gives up when the surface is gone or the camera was closed in between.
            if (texture == null || cameraDevice == null) {
                return;
            }
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            // The camera may have been closed before the session finished
                            // configuring; in that case the session is not kept.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                // Continuous-picture autofocus is set on the shared builder, so
                                // the precapture request built from it carries the same mode.
                                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
                            } catch (CameraAccessException e) {
                                LogUtil.e(TAG, "Preview: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            LogUtil.e(TAG, "Preview session failed");
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException e) {
            LogUtil.e(TAG, "Preview session: " + e.getMessage());
        }
    }

    @Override
    public void initiatePhotoCapture() {
        // Ignored until the preview session is running.
        if (captureSession == null || cameraDevice == null) {
            return;
        }
        checkPreCaptureSequence();
    }

    @Override
    public void checkPreCaptureSequence() {
        try {
            // Let auto-exposure settle before the still capture.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            captureSession.capture(previewRequestBuilder.build(), null, backgroundHandler);
            // Resets the trigger on the builder so later requests built from it do not start
            // another precapture. The capture follows at once, with no result awaited.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            captureThePhoto();
        } catch (CameraAccessException e) {
            LogUtil.e(TAG, "Precapture: " + e.getMessage());
        }
    }

    @Override
    public void captureThePhoto() {
        try {
            CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(imageReader.getSurface());
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // Stopping the repeating request freezes the preview. The preview is not restarted
            // here, because a saved image closes the camera and a failed save reopens it.
            captureSession.stopRepeating();
            // The still request targets only the reader, so the photo reaches
            // onImageAvailableListener and not the screen.
            captureSession.capture(captureBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            LogUtil.e(TAG, "Capture: " + e.getMessage());
        }
    }

    /** Writes the captured JPEG to a file of the app and hands its path to the main thread. */
    private final ImageReader.OnImageAvailableListener onImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // Runs on the camera thread, which was set as the reader's handler in
            // setUpCameraOutputVariables.
            Image image = reader.acquireNextImage();
            if (image == null) {
                return;
            }
            // A timestamped name in the cache directory gives each capture its own file.
            final File file = new File(getCacheDir(), "profile_capture_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream output = new FileOutputStream(file)) {
                // A JPEG image carries its compressed bytes in a single plane.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                output.write(bytes);
            } catch (IOException e) {
                LogUtil.e(TAG, "Save capture: " + e.getMessage());
                // Bring the live preview back so another photo can be taken.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        releaseCameraResource();
                        displayCameraView();
                    }
                });
                return;
            } finally {
                // Closing frees one of the reader's two slots, on both the success and the failure
                // path.
                image.close();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    processTheCapturedImage(file.getAbsolutePath());
                }
            });
        }
    };

    /**
     * Runs on the main thread after the save. Keeping the path lets retake and upload use it.
     * Releasing the camera and showing the confirmation view also keeps onResume from reopening
     * the camera.
     */
    @Override
    public void processTheCapturedImage(String savedPath) {
        savedImagePath = savedPath;
        releaseCameraResource();
        displayCamPhotoUploadView();
    }

    @Override
    public void displayCamPhotoUploadView() {
        rLayoutCameraView.setVisibility(View.GONE);
        rLayoutUsePhoto.setVisibility(View.VISIBLE);
        imgPhotoUpload.setImageURI(Uri.fromFile(new File(savedImagePath)));
    }

    /**
     * Flips the lens and reopens: the release closes the current reader and device, and
     * displayCameraView opens the other camera through setUpCameraOutputVariables.
     */
    @Override
    public void switchBetweenCameraFrontBack() {
        isFrontCamera = !isFrontCamera;
        releaseCameraResource();
        displayCameraView();
    }

    /**
     * Called on the main thread. Waiting on the lock makes it block until a pending open has
     * reached its callback; then the session, device and reader are closed in that order.
     */
    @Override
    public void releaseCameraResource() {
        cameraOpenCloseLock.acquireUninterruptibly();
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        cameraOpenCloseLock.release();
    }

    /**
     * The flag is set before the call, so back and a second upload are refused until
     * updateAfterPhotoUploadService clears it.
     */
    @Override
    public void initiateCallForPhotoUpload(Context context, String path) {
        rLayoutUploadServiceProgress.setVisibility(View.VISIBLE);
        isImageUploadInProgress = true;
        MyAccountServiceModel modelMyAccountService = new MyAccountServiceModel(this, null, null, this);
        modelMyAccountService.callForPhotoUpload(context, path);
    }

    @Override
    public void updateAfterPhotoUploadService(boolean uploadServiceResult, String imagePathURL) {
        // The profile image URL is stored only on success with a non-empty URL.
        if (uploadServiceResult && !TextUtils.isEmpty(imagePathURL)) {
            PreferenceUtil.setProfileImageUrl(this, imagePathURL);
            DialogUtil.displayCustomToastMessage(this, getString(R.string.profile_image_upload_success));
        } else {
            DialogUtil.displayCustomToastMessage(this, getString(R.string.profile_image_upload_error));
        }
        rLayoutUploadServiceProgress.setVisibility(View.GONE);
        isImageUploadInProgress = false;
        // The screen closes with RESULT_OK whether or not the upload succeeded; only the toast
        // tells the two apart.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
    }

    /**
     * A new thread is made on every resume; openTheCamera refuses to run while backgroundHandler
     * is null.
     */
    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets queued work, such as a pending image save, finish, and join waits for
        // it. Then the handler is nulled so later opens are refused.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            LogUtil.e(TAG, "Camera thread: " + e.getMessage());
        }
        backgroundThread = null;
        backgroundHandler = null;
    }
}
