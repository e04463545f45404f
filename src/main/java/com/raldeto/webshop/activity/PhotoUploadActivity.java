/*
 * Previews a photo whose path arrives in the "Path" extra and lets the user go back, retake, or
 * upload it as the profile image. Upload goes through AdminPanelApiInterface. On a
 * ProfileImageUploadResponse without the error flag, the new image URL is stored in preferences
 * and returned to the caller as "img_url" with RESULT_OK before finishing. Retake first checks
 * storage and camera permissions, requests the missing ones, and calls getImage once they are held
 * or granted.
 */
package com.raldeto.webshop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.ProfileImageUploadResponse;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoUploadActivity extends APPParentActivity {

    ImageView profile_iv;
    RelativeLayout back_rl;
    LinearLayout retake_photo_ll, use_photo_ll;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    public static final int MULTIPLE_PERMISSIONS = 104;
    /**
     * Read once in onCreate and used for both the Glide preview and the upload; it is null if the
     * extra is absent.
     */
    private String image_path;
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_upload_activity);
        image_path = getIntent().getStringExtra("Path");

        profile_iv = findViewById(R.id.profile_iv);
        back_rl = findViewById(R.id.back_rl);
        retake_photo_ll = findViewById(R.id.retake_photo_ll);
        use_photo_ll = findViewById(R.id.use_photo_ll);
        Glide.with(PhotoUploadActivity.this)
                .load(image_path)
                .into(profile_iv);

        back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        retake_photo_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });


        use_photo_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A failure shows a toast and keeps the screen open. A result of another type, or
                // a response whose error flag is set, produces no message and no result.
                new AdminPanelApiInterface(PhotoUploadActivity.this, new AppDataClientAdminPanel.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object o) {
                        if (o instanceof ProfileImageUploadResponse) {
                            // The tracking event is recorded before the error flag is checked, so
                            // it fires for any response of this type.
                            ProductUtils.save_Track_Screen_Info("Profile Picture Updated", getApplicationContext());

                            ProfileImageUploadResponse profileImageUploadResponse = (ProfileImageUploadResponse) o;
                            if (!profileImageUploadResponse.getError()) {
                                // The URL is both saved in preferences and passed back in the
                                // result intent, so callers can read it either way.
                                Intent intent = new Intent();
                                intent.putExtra("img_url", profileImageUploadResponse.getData().getProfileImage());
                                PreferenceUtil.setProfileImageUrl(PhotoUploadActivity.this, profileImageUploadResponse.getData().getProfileImage());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onDataFailure(String error) {
                        Toast.makeText(PhotoUploadActivity.this, getString(R.string.unable_to_upload_profile),Toast.LENGTH_SHORT).show();
                    }
                }).uploadProfileImage(PhotoUploadActivity.this,image_path);
            }
        });


    }

    /**
     * If permissions are missing, the request is made here and getImage runs later from
     * onRequestPermissionsResult instead.
     */
    private void openCamera() {
        if (checkPermissions()) {
            getImage();
        }
    }

    // Requests any missing permissions; returns true only when all are already granted
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        // If camera is granted but storage is not, only storage is requested, and false is
        // returned so the caller waits for the result callback.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }


    /**
     * Only grantResults[0] is checked, so when both permissions were requested the outcome follows
     * whichever came first in the request. An empty array, which the system sends when the request
     * is interrupted, shows the permission toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getImage();
                } else {
                    Toast.makeText(this, getString(R.string.need_permission),Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void getImage() {
    }
}
