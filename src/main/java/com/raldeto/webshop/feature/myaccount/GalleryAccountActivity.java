/*
 * Lets the user pick a profile picture from the device's image store and upload it. onCreate reads
 * an intent extra into isProfileEdit, then initializeView wires the listeners and the grid adapter
 * and calls openGalleryView, which runs checkPermission. checkPermission does one of three things:
 * asks for read-storage permission, starts GalleryLoadAsyncTask to query MediaStore for existing
 * image files, newest first, or only refreshes the adapter when returning from the preview panel.
 * Tapping use-photo shows the chosen image through Glide, and the upload button hands its path to
 * MyAccountServiceModel. updateAfterGalleryPhotoUpload stores the returned URL, shows a toast and
 * finishes, and back presses are ignored while an upload is running.
 */
package com.raldeto.webshop.feature.myaccount;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.myaccount.model.MyAccountServiceModel;
import com.raldeto.webshop.listener.GalleryScrollListener;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity class Launch from MyAccount Screen
 * for Profile pic Selection from Gallery
 */
public class GalleryAccountActivity extends Activity implements IGalleryAccountView, View.OnClickListener {

    /**
     * Request code that ties requestPermissions to the matching case in
     * onRequestPermissionsResult; both sides use this constant.
     */
    private static final int READ_EXTERNAL_STORAGE = 1298;
    private LinearLayout layoutBackIcon, layoutBackToGallery, layoutPhotoUpload, layoutRetakeCamera;
    private RelativeLayout rLayoutGalleryGrid, rLayoutUsePhoto, rLayoutUploadServiceProgress;
    private View viewUploadPhoto;
    private ImageView imgHeaderCart, imgPhotoUpload;
    private TextView tGalleryEmpty;

    private GridView gridViewGallery;
    private GalleryGridAdapter adapterGalleryGrid;
    private GalleryLoadAsyncTask asyncGalleryLoad;

    private MyAccountServiceModel modelMyAccountService;
    /**
     * True only when the intent extra equals the gallery navigation marker, ignoring case; it is
     * passed to the grid adapter.
     */
    private boolean isProfileEdit = false;
    /**
     * Set when the preview panel opens, so the next checkPermission only refreshes the existing
     * adapter instead of querying MediaStore again; cleared after that refresh.
     */
    private boolean isResumeFromUpload = false;
    /**
     * Set when an upload starts and cleared in its callback; onBackPressed does nothing while it
     * is true.
     */
    private boolean isImageUploadInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_account);

        // Portrait is forced only below API 26; newer versions keep whatever orientation the
        // manifest or system applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The null and empty checks come first, so equalsIgnoreCase is never called on a missing
        // extra.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("ACC_GALLERY"))
                && getIntent().getStringExtra("ACC_GALLERY").equalsIgnoreCase("NAV_TO_GALLERY_FROM_ACC")) {
            isProfileEdit = true;
        }

        initializeView();
    }

    private void initializeView() {
        layoutBackIcon = (LinearLayout)findViewById(R.id.layout_back_icon);
        imgHeaderCart = (ImageView)findViewById(R.id.iv_header_icon_cart);
        imgHeaderCart.setVisibility(View.GONE);

        rLayoutGalleryGrid = (RelativeLayout)findViewById(R.id.rlayout_gallery_gridview);
        gridViewGallery = (GridView)findViewById(R.id.gridview_gallery);

        rLayoutUsePhoto = (RelativeLayout)findViewById(R.id.rlayout_gallery_use_photo);
        rLayoutUploadServiceProgress = (RelativeLayout)findViewById(R.id.rlayout_upload_service_gallery);

        tGalleryEmpty = (TextView)findViewById(R.id.t_gallery_grid_empty);

        viewUploadPhoto = findViewById(R.id.layout_gallery_photo_upload);
        imgPhotoUpload = (ImageView)findViewById(R.id.iv_photo_upload_user);

        layoutRetakeCamera = (LinearLayout)findViewById(R.id.layout_retake_camera);
        // On this panel the retake-camera action is hidden and back-to-gallery is shown instead.
        layoutRetakeCamera.setVisibility(View.GONE);
        layoutBackToGallery = (LinearLayout)findViewById(R.id.layout_back_to_gallery);
        layoutBackToGallery.setVisibility(View.VISIBLE);
        layoutPhotoUpload = (LinearLayout)findViewById(R.id.layout_upload_use_photo);

        layoutBackIcon.setOnClickListener(this);
        rLayoutUsePhoto.setOnClickListener(this);
        layoutBackToGallery.setOnClickListener(this);
        layoutPhotoUpload.setOnClickListener(this);

        // The adapter is built before it has any data; it is attached to the grid only in
        // updateGalleryAdapterView, once paths are loaded.
        adapterGalleryGrid = new GalleryGridAdapter(this, rLayoutUsePhoto, isProfileEdit);

        gridViewGallery.setOnScrollListener(new GalleryScrollListener(this));
        gridViewGallery.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);

        // This first openGalleryView call is what starts the permission check and the initial
        // gallery load.
        openGalleryView();
    }

    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The explanation dialog appears only when the system reports that a rationale should
            // be shown. Allow asks for the permission again; Cancel closes the screen with
            // RESULT_CANCELED.
            if (ActivityCompat.shouldShowRequestPermissionRationale(GalleryAccountActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(GalleryAccountActivity.this);
                alertDialog.setTitle(getString(R.string.permission_required));
                alertDialog.setMessage(getString(R.string.need_permission));
                alertDialog.setPositiveButton(getString(R.string.permission_allow), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(GalleryAccountActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE);
                    }
                });
                alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        setResult(RESULT_CANCELED);
                        finish();
                        overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
                    }
                });
                alertDialog.show();
            } else {
                ActivityCompat.requestPermissions(GalleryAccountActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE);
            }
        } else if (!isResumeFromUpload) {
            // Permission is granted and the preview was not open before, so image paths are loaded
            // fresh off the main thread.
            asyncGalleryLoad = new GalleryLoadAsyncTask(this);
            asyncGalleryLoad.execute();
        } else if (adapterGalleryGrid != null){
            // Coming back from the preview reuses the list that was already loaded and clears the
            // flag, so a later call reloads.
            adapterGalleryGrid.notifyDataSetChanged();
            isResumeFromUpload = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back_icon:
                setResult(RESULT_CANCELED);
                finish();
                overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
                break;

            case R.id.layout_back_to_gallery:
                openGalleryView();
                break;

            case R.id.rlayout_gallery_use_photo:
                openPhotoUploadView();
                break;

            case R.id.layout_upload_use_photo: //invoke service to upload user selected profile image
                // A tap with no selected path, empty or null, is ignored and no upload starts.
                if (adapterGalleryGrid != null && !TextUtils.isEmpty(adapterGalleryGrid.getProfileImagePath()))
                    initiateGalleryPhotoUpload(adapterGalleryGrid.getProfileImagePath());
                break;
        }
    }

    @Override
    public void openGalleryView() {
        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.activity_fade_in);
        rLayoutGalleryGrid.startAnimation(fadeInAnim);
        rLayoutGalleryGrid.setVisibility(View.VISIBLE);
        // The upload panel fades out only when it is visible, so the first call from
        // initializeView does not animate a hidden view.
        if (viewUploadPhoto != null && viewUploadPhoto.getVisibility() == View.VISIBLE) {
            Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.activity_fade_out);
            viewUploadPhoto.startAnimation(fadeOutAnim);
            viewUploadPhoto.setVisibility(View.GONE);
        }

        // Runs on every return to the grid; isResumeFromUpload then decides between reloading and
        // refreshing.
        checkPermission();
    }

    @Override
    public void openPhotoUploadView() {
        // If nothing is selected, the grid stays on screen and no flag changes.
        if (adapterGalleryGrid != null && !TextUtils.isEmpty(adapterGalleryGrid.getProfileImagePath())) {
            // Marks the return path so that back-to-gallery later refreshes the grid instead of
            // re-querying MediaStore.
            isResumeFromUpload = true;
            Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.activity_fade_in);
            viewUploadPhoto.startAnimation(fadeInAnim);
            viewUploadPhoto.setVisibility(View.VISIBLE);
            if (rLayoutGalleryGrid != null && rLayoutGalleryGrid.getVisibility() == View.VISIBLE) {
                Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.activity_fade_out);
                rLayoutGalleryGrid.startAnimation(fadeOutAnim);
                rLayoutGalleryGrid.setVisibility(View.GONE);
            }

            // Glide loads the selected local file path into the preview image.
            Glide.with(this).load(adapterGalleryGrid.getProfileImagePath()).into(imgPhotoUpload);
        }
    }

    @Override
    public void initiateGalleryPhotoUpload(String strPath) {
        if (rLayoutUploadServiceProgress != null)
            rLayoutUploadServiceProgress.setVisibility(View.VISIBLE);

        // Set before the service call so back presses are blocked until
        // updateAfterGalleryPhotoUpload clears the flag.
        isImageUploadInProgress = true;
        // A new service model is built for each upload attempt.
        modelMyAccountService = new MyAccountServiceModel(this,null, this, null);
        modelMyAccountService.callForPhotoUpload(this, strPath);
    }

    @Override
    public void updateAfterGalleryPhotoUpload(boolean bSuccess, String strImageUrl) {
        // Success needs both the flag and a non-empty URL; a true flag with an empty URL still
        // shows the error toast and does not touch the stored URL.
        if (bSuccess && !TextUtils.isEmpty(strImageUrl)) {
            PreferenceUtil.setProfileImageUrl(this, strImageUrl);
            DialogUtil.displayCustomToastMessage(this, getString(R.string.profile_image_upload_success));
        }
        else
            DialogUtil.displayCustomToastMessage(this, getString(R.string.profile_image_upload_error));

        if (rLayoutUploadServiceProgress != null)
            rLayoutUploadServiceProgress.setVisibility(View.GONE);

        isImageUploadInProgress = false;
        // The screen closes after either outcome, so the user cannot retry here.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);

    }

    /**
     * update after Asynctask call for using Media Store and query source
     */
    private void updateGalleryAdapterView(ArrayList<String> listImagePath) {
        // A null or empty list shows the empty label, and the adapter is never attached.
        if (adapterGalleryGrid != null && listImagePath != null && listImagePath.size() > 0) {
            adapterGalleryGrid.setImageData(listImagePath);
            gridViewGallery.setAdapter(adapterGalleryGrid);
            // The scroll listener is set again right after the adapter is attached.
            gridViewGallery.setOnScrollListener(new GalleryScrollListener(this));
            adapterGalleryGrid.notifyDataSetChanged();
            if (tGalleryEmpty != null && tGalleryEmpty.getVisibility() == View.VISIBLE)
                tGalleryEmpty.setVisibility(View.GONE);
        } else if (tGalleryEmpty != null)
            tGalleryEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Acceptance for read storage permission, update UI and activity data
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case READ_EXTERNAL_STORAGE:
                // An empty grantResults array, which Android returns when the request is
                // interrupted, is handled like a denial: a toast, RESULT_CANCELED and finish.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    asyncGalleryLoad = new GalleryLoadAsyncTask(this);
                    asyncGalleryLoad.execute();
                } else {
                    DialogUtil.displayCustomToastMessage(this, getString(R.string.need_permission));
                    setResult(RESULT_CANCELED);
                    finish();
                    overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
                }
        }
    }

    /**
     * Asynctask implementation to load image paths
     *
     * Source : Gallery/Media Store
     * Used : Context, ArrayList of String
     */
    private class GalleryLoadAsyncTask extends AsyncTask<Integer, Integer, ArrayList<String>> {

        /**
         * Context used only to show the progress dialog in onPreExecute.
         */
        private Context context;
        /**
         * Each load creates a new task, so the list always starts empty and is never shared
         * between loads.
         */
        private ArrayList<String> gImageList;

        public GalleryLoadAsyncTask(Context context) {
            this.context = context;
            gImageList = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogUtil.showProgressDialog(context);
        }

        @Override
        protected ArrayList<String> doInBackground(Integer... integers) {
            // Runs on a worker thread. It asks for the file path column of external images, sorted
            // by DATE_TAKEN descending so the newest photos come first.
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            Cursor cursor = getContentResolver().query(uri, projection,null, null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                while (cursor.moveToNext()) {
                    String imagePath = cursor.getString(columnIndex);
                    // Rows with an empty path, or whose file no longer exists, are skipped. For
                    // example, three rows where one file was deleted give a list of two paths.
                    if (!TextUtils.isEmpty(imagePath)) {
                        File imgFile = new File(imagePath);
                        if (imgFile.exists() && !TextUtils.isEmpty(imgFile.getAbsolutePath())) {
                            gImageList.add(imagePath);
                        }
                    }
                }
                // The cursor is closed once the loop has read every row; a null cursor returns the
                // empty list.
                cursor.close();
            }

            return gImageList;
        }

        @Override
        protected void onPostExecute(ArrayList<String> listImagePath) {
            super.onPostExecute(listImagePath);
            // Runs on the main thread; the grid is updated before the progress dialog from
            // onPreExecute is hidden.
            updateGalleryAdapterView(listImagePath);
            DialogUtil.hideProgressDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // While an upload is running the back press does nothing, so the activity cannot finish
        // before the upload callback arrives.
        if (!isImageUploadInProgress) {
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
        }
    }
}
