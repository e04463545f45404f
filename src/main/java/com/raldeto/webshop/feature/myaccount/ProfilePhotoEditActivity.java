/*
 * Shows the profile photo options (camera, gallery, removal) plus a cancel area, and reports the
 * choice back to the activity that started it. Each option sets its own result code, finishes, and
 * swaps the exit animation for a fade-out; the removal option is offered only when a profile image
 * URL is stored.
 */
package com.raldeto.webshop.feature.myaccount;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.APPParentActivity;
import com.raldeto.webshop.utils.PreferenceUtil;

public class ProfilePhotoEditActivity extends APPParentActivity implements View.OnClickListener {
    private LinearLayout layoutEditCancel;
    private TextView tCamera, tGallery, tRemove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_photo_layout);

        // Portrait is forced only on releases before Android 8.0; from O onward this screen does
        // not set an orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        tCamera = (TextView) findViewById(R.id.t_photo_camera);
        tGallery = (TextView) findViewById(R.id.t_photo_gallery);
        tRemove = (TextView) findViewById(R.id.t_photo_remove_pic);
        layoutEditCancel = (LinearLayout) findViewById(R.id.layout_photo_edit_cancel);

        tCamera.setOnClickListener(this);
        tGallery.setOnClickListener(this);
        tRemove.setOnClickListener(this);
        layoutEditCancel.setOnClickListener(this);

          // If the user does not have a profile image, then Option of deletion wont apply
        if (!TextUtils.isEmpty(PreferenceUtil.getProfileImageUrl(ProfilePhotoEditActivity.this))) {
            tRemove.setVisibility(View.VISIBLE);
        }else{
            tRemove.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.t_photo_camera:
                // The caller tells the three choices apart by these result codes, so they must
                // match the values it checks.
                setResult(8273);
                finish();
                // Called after finish so the exit uses a fade-out while the screen beneath does
                // not animate.
                overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
                break;

            case R.id.t_photo_gallery:
                setResult(7364);
                finish();
                overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
                break;

            case R.id.t_photo_remove_pic:
                setResult(6455);
                finish();
                overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
                break;
            // Cancel sets no result, so the caller receives the platform default, RESULT_CANCELED.
            case R.id.layout_photo_edit_cancel:
                finish();
                overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_fade_out);
                break;
        }
    }
}
