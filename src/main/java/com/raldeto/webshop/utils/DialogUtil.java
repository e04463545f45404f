/*
 * Shows and hides a shared progress spinner, and displays a custom toast and an alert dialog. The
 * spinner lives in one static field, so showProgressDialog and hideProgressDialog work as a pair,
 * and hiding acts only on the dialog shown last.
 */
package com.raldeto.webshop.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonMedium;

public class DialogUtil {
    /**
     * Reset to null after hiding, so a repeated hide call does nothing.
     */
    private static ProgressDialog sProgressDialog;

    public static void showProgressDialog(Context context) {
        // Defaults to a spinner the user can cancel with the back key.
        showProgressDialog(context, true);
    }

    public static void showProgressDialog(Context context, boolean isCancelable) {
        sProgressDialog = new ProgressDialog(context);
        sProgressDialog.setCancelable(isCancelable);
        sProgressDialog.setCanceledOnTouchOutside(true);
        // The content view is set after show, replacing the standard progress layout with a bare
        // ProgressBar on a transparent window.
        sProgressDialog.show();
        sProgressDialog.setContentView(new ProgressBar(context));
        if (sProgressDialog.getWindow() != null)
            sProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable
                    (Color.TRANSPARENT));
    }

    public static void hideProgressDialog() {
        // Does nothing if no spinner exists or it is no longer showing. Cancel, unlike dismiss,
        // also fires any cancel listener.
        if (sProgressDialog != null && sProgressDialog.isShowing()) {
            sProgressDialog.cancel();
            sProgressDialog = null;
        }
    }

    public static void displayCustomToastMessage(Activity mActivity, String message) {
        // Inflates the custom toast layout, with the activity's container as the layout root if it
        // exists, and shows it for a short time.
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.layout_custom_toast,
                (ViewGroup) mActivity.findViewById(R.id.layout_custom_toast_parent));
        TextViewCommonMedium tv_Message = layout.findViewById(R.id.t_custom_toast_message);
        tv_Message.setText(message);
        Toast toast = new Toast(mActivity);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public static void displayAlertDialogue(Context context, String message, String ok) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View dialogView = inflater.inflate(R.layout.alert_dto, null);
        builder.setView(dialogView);
        // The back key and outside taps cannot close the dialog; only the OK view can, through the
        // click listener below.
        builder.setCancelable(false);

        TextViewCommon message_alert_dto = dialogView.findViewById(R.id.message_alert_dto);
        message_alert_dto.setText(message);

        TextViewCommon ok_btn = dialogView.findViewById(R.id.ok_alert_dto);
        ok_btn.setText(ok);

        AlertDialog alertDialog = builder.create();
        // A transparent window lets the custom layout's own shape show instead of the default
        // dialog frame.
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ok_btn.setOnClickListener(v -> alertDialog.cancel());

        alertDialog.show();
    }
}
