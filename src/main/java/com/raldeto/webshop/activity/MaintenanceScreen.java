/*
 * Shows the maintenance notice with the stored end date and, on each resume, asks the admin panel
 * for the feature list to decide whether maintenance has ended. onCreate turns the stored date
 * from yyyy-MM-dd into MMM dd yyyy inside the maintenance_details text, and treats "0000-00-00" as
 * having no date. When the response reports maintenance off or an end date already passed, the
 * stored flag is cleared and the dashboard opens. Otherwise the flag and date are saved for the
 * next onCreate.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.FontCache;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.featurelist.FeatureListResponseModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MaintenanceScreen extends APPParentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_screen);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        maintenanceHead = findViewById(R.id.txthead);
        maintenanceDetails = findViewById(R.id.txtdetail);
        String maintenanceDate = PreferenceUtil.getMaintenanceDate(this);

        // For a real date the parsed value is reformatted; on a ParseException the layout's
        // default detail text stays, but the bold font is still applied.
        if (!maintenanceDate.equalsIgnoreCase("0000-00-00")) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date;
                date = inputFormat.parse(maintenanceDate);
                SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd yyyy");
                maintenanceDate = outputFormat.format(date);
                String finalText = String.format(getString(R.string.maintenance_details), String.valueOf(maintenanceDate));
                maintenanceDetails.setText(finalText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Typeface typefaceBold = FontCache.get("dinpro_bold.otf", this);
            maintenanceHead.setTypeface(typefaceBold);
            maintenanceDetails.setTypeface(typefaceBold);
        } else {
            // With no date, an empty string fills the date slot of the details text.
            String finalText = String.format(getString(R.string.maintenance_details), "");
            maintenanceDetails.setText(finalText);
            Typeface typefaceBold = FontCache.get("dinpro_bold.otf", this);
            maintenanceHead.setTypeface(typefaceBold);
            maintenanceDetails.setTypeface(typefaceBold);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh the maintenance status from the admin panel
        getAvailableFeatureListFromAdminPanel();
    }

    /**
     * Any failure response is ignored, so the screen stays until a later resume gets a valid
     * answer.
     */
    private void getAvailableFeatureListFromAdminPanel() {
        String countryName = PreferenceUtil.getCountryCode(this);
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(
                this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                FeatureListResponseModel featureList = (FeatureListResponseModel) object;
                // The app acts only when the error field is the string "false" and maintenance
                // data is present; any other response leaves the screen and the stored values
                // unchanged.
                if (featureList.getError().equalsIgnoreCase("false")) {
                    if (featureList.getData() != null && featureList.getData().getApp_maintenance() != null) {
                        Intent intent = new Intent(MaintenanceScreen.this, DashboardActivity.class);
                        if (featureList.getData().getApp_maintenance().getStatus().equalsIgnoreCase("1")) {
                            // With status "1", the screen leaves only when a real end date has
                            // passed, clearing the stored mode so the dashboard stays open.
                            // Otherwise the mode and end date are saved, and onCreate shows that
                            // date next time.
                            if (AppUtils.isDateOver(featureList.getData().getApp_maintenance().getEnd_date())
                                    && !featureList.getData().getApp_maintenance().getEnd_date().equalsIgnoreCase("0000-00-00")) {
                                PreferenceUtil.setMaintenanceMode(MaintenanceScreen.this, false);
                                startActivity(intent);
                                finish();
                            } else {
                                PreferenceUtil.setMaintenanceMode(MaintenanceScreen.this,
                                        featureList.getData().getApp_maintenance().getStatus().equalsIgnoreCase("1"));
                                PreferenceUtil.setMaintenanceDate(MaintenanceScreen.this,
                                        featureList.getData().getApp_maintenance().getEnd_date());
                            }
                        } else {
                            // Any status other than "1" ends maintenance: the flag is cleared and
                            // the dashboard replaces this screen.
                            PreferenceUtil.setMaintenanceMode(MaintenanceScreen.this, false);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onDataFailure(String error) {
            }
        });
        // The request is sent with the stored country code and fixed platform parameters; the
        // success callback above decides where the app goes next.
        adminPanelApiInterface.getFeatureList(countryName,
                "UFSAPP", "Android", "3.7");
    }

    /**
     * Both text views are bound in onCreate and styled with the bold font in both of its branches.
     */
    TextViewCommonBold maintenanceHead;
    TextViewCommonMedium maintenanceDetails;
}
