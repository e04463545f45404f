package com.raldeto.webshop.feature.ocr;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.APPParentActivity;
import com.raldeto.webshop.dashboard.DashboardFragmentViewModel;
import com.raldeto.webshop.models.CookSaveLoyaltyModel;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.json.JSONObject;

import webshop.device.TextCamera;

/**
 * The Cook & Save capture screen, opened from the scanner's Cook & Save tab with no extras. The
 * camera's text recognition reads the code printed in a pack; each new code read is applied to the
 * user's loyalty account, and the screen shows the points it added or why it was refused; the new
 * balance is stored for the scanner.
 */
public class OcrCaptureActivity extends APPParentActivity {

    private final TextCamera camera = new TextCamera();
    private TextView result;
    private String readCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);
        findViewById(R.id.layout_back_icon).setOnClickListener(v -> finish());
        result = findViewById(R.id.ocr_result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera.start(this::applyCode);
    }

    @Override
    protected void onPause() {
        camera.stop();
        super.onPause();
    }

    /** The code is the text read without its surrounding blanks; a code already read is not sent again. */
    private void applyCode(String text) {
        String code = text.trim();
        if (code.equals(readCode)) {
            return;
        }
        readCode = code;
        result.setText(getString(R.string.cook_save_applying, code));
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived<CookSaveLoyaltyModel>() {
            @Override
            public void onDataSuccess(CookSaveLoyaltyModel data) {
                result.setText(getString(R.string.cook_save_points_added, data.getLoyaltyPoints()));
                // the balance call stores the new balance, for the scanner to show on its return
                ViewModelProviders.of(OcrCaptureActivity.this).get(DashboardFragmentViewModel.class).getLoyaltyPoints(PreferenceUtil.getSifuToken(OcrCaptureActivity.this), OcrCaptureActivity.this);
            }

            @Override
            public void onDataFailure(String error) {
                // The server's error text is JSON with a "message"; anything else is shown as it came.
                String reason = error;
                try {
                    reason = new JSONObject(error).getString("message");
                } catch (Exception e) {
                    // keeps the text as it came
                }
                result.setText(getString(R.string.cook_save_refused, reason));
            }
        }).applyCookAndSaveCoupon(PreferenceUtil.getSifuToken(this), PreferenceUtil.getSiteCode(this), code);
    }
}
