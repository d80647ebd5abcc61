package com.calnora.vin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers of the VIN module: toasts, the keyboard, sizes, dates and reading JSON values.
 */
public class VinUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * A null context or an empty message shows nothing.
     */
    public static void ShowToastMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Rounds to the nearest pixel, e.g. 35 dp at density 2.0 gives 70.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The year and month of the given time as "yyyy-MM", e.g. "2019-05".
     */
    public static String formatTimeDifferenceYearMouth(long millseconds) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(millseconds));
    }

    /**
     * The value under key in the JSON object json as text (an object or array as its JSON). A
     * missing key, a JSON null or a json that is no object gives "".
     */
    public static String getJsonValuesString(String json, String key) {
        try {
            Object value = new JSONObject(json).opt(key);
            return value == null || value == JSONObject.NULL ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The number under key; a missing or non-numeric value, or a json that is no object, gives 0.
     */
    public static int getJsonValuesInt(String json, String key) {
        try {
            return new JSONObject(json).optInt(key, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The boolean under key; anything else gives false.
     */
    public static Boolean getJsonValuesBoolean(String json, String key) {
        try {
            return new JSONObject(json).optBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }
}
