package com.raldeto.webshop.feature.ocr;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.APPParentActivity;

/**
 * The Cook & Save receipt capture screen, opened from the scanner's Cook & Save tab with no
 * extras.
 */
public class OcrCaptureActivity extends APPParentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);
        findViewById(R.id.layout_back_icon).setOnClickListener(v -> finish());
    }
}
