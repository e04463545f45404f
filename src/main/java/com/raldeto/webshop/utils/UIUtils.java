package com.raldeto.webshop.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raldeto.webshop.feature.chat.model.ChatDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The one progress dialog of the app, the soft keyboard and chat date texts.
 */
public class UIUtils {

    public static final String TAG = "UIUtils";

    /**
     * Chat dates arrive and are stored as "yyyy-MM-dd HH:mm:ss" (ChatFragment).
     */
    private static final String CHAT_INPUT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String CHAT_DAY_FORMAT = "dd MMM yyyy";
    private static final String CHAT_TIME_FORMAT = "HH:mm";

    private static ProgressDialog mProgressDialog;

    /**
     * Builds the progress dialog that showProgress shows; a dialog still on screen is closed first.
     */
    public static void setProgress(Context context, String title, String message, boolean cancelable) {
        hideProgress();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(cancelable);
    }

    public static void showProgress() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public static void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Turns a chat date "yyyy-MM-dd HH:mm:ss" into the day ("dd MMM yyyy") when isDate is true,
     * else into the time ("HH:mm"). A text that does not parse is returned as it is.
     */
    public static String inputToOutput(String input, boolean isDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(CHAT_INPUT_DATE_FORMAT, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(isDate ? CHAT_DAY_FORMAT : CHAT_TIME_FORMAT, Locale.getDefault());
        try {
            Date date = inputFormat.parse(input);
            return outputFormat.format(date);
        } catch (ParseException e) {
            LogUtil.e(TAG, "inputToOutput: " + e.getMessage());
            return input;
        }
    }

    /**
     * Reads a chat push payload; its keys are the field names of ChatDataModel.
     */
    public static ChatDataModel getDataModel(HashMap<String, String> data) {
        ChatDataModel model = new ChatDataModel();
        model.setSeg_id(data.get("seg_id"));
        model.setMessage(data.get("message"));
        model.setSlrep_id(data.get("slrep_id"));
        model.setSender_name(data.get("sender_name"));
        model.setSender_email_id(data.get("sender_email_id"));
        model.setSales_rep_name(data.get("sales_rep_name"));
        model.setDate(data.get("date"));
        return model;
    }
}
