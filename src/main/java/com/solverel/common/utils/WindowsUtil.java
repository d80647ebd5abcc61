/*
 * Static helpers used by screens: they set status-bar appearance (through the platform API and
 * through vendor-specific window fields found by reflection), read the status-bar height, wire up
 * a shared title bar, request runtime permissions, check input strings and network type, format
 * prices, and start a chat session. Most methods stand alone, but loginEaseChat keeps two static
 * fields across calls, and its login callbacks change one of them. Several methods cast the given
 * Context to Activity, so they must be called with an Activity. Reflective helpers catch every
 * exception and return a failure value (false, -1 or 0) instead of throwing.
 */
package com.solverel.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.R;
import com.solverel.chat.ChatActivity;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;
import com.solverel.ui.registerlogin.LoginActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import solverel.statusbar.StatusBarHelper;

public class WindowsUtil{

    /**
     * Makes the status bar translucent so the content can draw under it.
     */
    public static void setWindowImmersiveState(Activity activity){
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setStatusBar(Activity activity) {
        StatusBarHelper.translucent(activity);
        StatusBarHelper.setStatusBarLightMode(activity);
    }

    /**
     * On API 23 and above, the layout extends behind the status bar and the light-status-bar flag
     * asks for dark icons. The two reflective calls then request dark icons through vendor window
     * fields; on devices without those fields they return false.
     */
    public static void setUIBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
        setMiuiStatusBarDarkMode(activity,true);
        setMeizuStatusBarDarkIcon(activity,true);
    }

    /**
     * Looks up a vendor LayoutParams class and its flag constant by name, then calls
     * setExtraFlags(value, mask) on the window with the flag as the mask. Passing the flag as the
     * value sets the bit and passing 0 clears it. If the class, field or method is missing, the
     * exception is printed and false is returned.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads a hidden bit constant and a hidden flags field from WindowManager.LayoutParams, sets
     * or clears that bit in the window's attributes, and writes the attributes back so the change
     * takes effect. The result is false for a null activity or when the fields are absent; that
     * exception is swallowed silently.
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The attributes object is changed in place, so setAttributes is needed for the
                // window to apply it.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Looks up the system "status_bar_height" dimension by name; getIdentifier returns 0 when it
     * is absent, so -1 means not found.
     */
    public static int getWindowStateHeight(Context context){
        int statusHeight = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0){
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    /**
     * Reaches the same dimension through the internal R$dimen class: the static field holds the
     * resource id, which is then resolved to pixels. Any reflection failure leaves the result at
     * -1.
     */
    public static int getWindowHeight(Context context){
        int statusHeight = -1;
        try {
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        }catch (Exception e){
            e.printStackTrace();
        }
        return statusHeight;
    }

    //设置标题
    public static void setTitleCompat(Activity context, String str){
        TextView view = (TextView)context.findViewById(R.id.top_title);
        if(view == null){
            // The new Exception is only passed so the log carries a stack trace of the caller;
            // nothing is thrown.
            Log.e("setTitleCompat", "text view in R.id.top_title is null, please checked", new Exception("error of top title."));
            return;
        }
        view.setText(str);
    }

    /**
     *
     * @param activity 上下文
     */
    public static void setTopLeftClick(Activity activity) {
        // Each click on R.id.top_back finishes the activity; a missing view or a stream error goes
        // to the error handler and only logs.
        RxView.clicks(activity.findViewById(R.id.top_back)).subscribe(rxView -> {
            activity.finish();
        }, throwable -> {
            Log.e("TopBackClicked", "error", throwable);
        });
    }

    public static String formatString(String format, Object... args){
        // With no arguments the format string is returned untouched, so a literal '%' in plain
        // text is never parsed as a format specifier. The fixed locale keeps number formatting the
        // same on every device.
        return (args == null || args.length < 1) ? format : String.format(Locale.CHINESE, format, args);
    }

    //判断当前sd卡是否可用
    public static boolean hasSDcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 请求必要的权限
     * @param context 上下文触发的地方
     */
    public static void requestPermissions(Context context){
        // The cast means the context must be an Activity.
        RxPermissions rx = new RxPermissions((Activity) context);
        rx.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE)
                .toList().subscribe(param -> {
            // The grant results are gathered into a list, and the toast is shown at most once, on
            // the first false.
            for (Boolean item : param){
                if(!item){
                    ToastUtil.show(context.getResources().getString(R.string.permission_request));
                    break;
                }
            }
        }, e -> {
            Log.e(((Activity)context).getLocalClassName(),"error",e);
        });
    }

    //验证只能输入数字
    public static boolean isNumeric(String str) {
        // The pattern allows zero digits, so an empty string returns true.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    //验证只能输入字母
    public static boolean isChar(String str) {
        // The pattern needs at least one ASCII letter, so an empty string returns false.
        if (str.matches("^[A-Za-z]+$"))
            return true;
        else
            return false;
    }

    public static void hideSoftKeyBoard(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(((Activity)context).getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Toggles the input method instead of forcing it visible, with HIDE_NOT_ALWAYS as the hide
     * flag.
     */
    public static void showSoftKeyBoard(Context context){
        ((InputMethodManager) context
                .getSystemService(
                        Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(
                        0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //金额大于一万时以万为单位，最多保留两位小数
    public static double formatPrice(double price){
        // The US symbols make the output use '.' as the decimal separator, which Double.valueOf
        // can parse. The "##" part keeps at most two decimals, rounded half-even.
        DecimalFormat format = new DecimalFormat("######0.##", DecimalFormatSymbols.getInstance(Locale.US));
        double result;
        // Only amounts strictly above 10000 are scaled. For example, 123456 becomes 12.3456, which
        // formats as "12.35" and returns 12.35, while 10000 itself stays 10000.0.
        if(price > 10000){
            result = price / 10000;
            return Double.valueOf(format.format(result));
        }else{
            return Double.valueOf(format.format(price));
        }
    }

    /**
     * Null or empty pieces are skipped, so ("a", null, "", "b") gives "ab".
     */
    public static String concatString(CharSequence first, CharSequence... array){
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(first)){
            builder.append(first);
        }

        for (CharSequence sequence : array){
            if(!TextUtils.isEmpty(sequence)){
                builder.append(sequence);
            }
        }
        return builder.toString();
    }

    /**
     * Shared by loginEaseChat and its callbacks: it is true while a login started by a tap is
     * pending, and later taps are ignored while it is set.
     */
    private static boolean chatClicked = false;
    /**
     * The time of the last reset of chatClicked; it starts a new 3000 ms window.
     */
    private static long lastClickTime = 0;

    /**
     * Users who are not logged in go to the login screen. Otherwise the chat client logs in with
     * the IDs stored in preferences, a loading dialog is shown, and on success the chat screen
     * opens. The "" + prefix turns the stored Object values into Strings.
     */
    public static void loginEaseChat(Context context,boolean isFromDetailActivity,boolean isFromBuyNow,String tempId, String orderMessage){
        if(!FastData.isLogin()){
            LoginActivity.open(context);
            return;
        }else{
            // 超过3秒后重置点击状态，防止重复点击
            if(System.currentTimeMillis()-lastClickTime>3000L){
                chatClicked= false;
                lastClickTime = System.currentTimeMillis();
            }
            // With no network, the method returns before the flag is set, so the next tap tries
            // again.
            if(!ConnecStatusUtils.isNetworkAvailable()){
                chatClicked = false;
                return;
            }
            if(chatClicked){
                return;
            }
            chatClicked = true;
            LoadingDialog.showDialog(context);

            Log.d("TAG1","STOREIM : "+SharedPreferencesUtil.getData(context, SharedPreferencesCommon.STOREIM,""));

            EMClient.getInstance().login("" + SharedPreferencesUtil.getData(context, SharedPreferencesCommon.STOREIM,""), "" + SharedPreferencesUtil.getData(context, SharedPreferencesCommon.EMCHAT,""), new EMCallBack() {
                @Override
                public void onSuccess() {
                    chatClicked = false;
                    LoadingDialog.hide();
                    // Records in preferences that the chat login succeeded before the chat screen
                    // opens.
                    SharedPreferencesUtil.saveData(context, SharedPreferencesCommon.CHATISLOGIN, true);
                    ChatActivity.open(context,isFromDetailActivity,isFromBuyNow, tempId,1, orderMessage, false);
                }

                @Override
                public void onError(int i, String s) {
                    ToastUtil.show("登录环信失败");
                    LoadingDialog.hide();
                    chatClicked = false;
                }

                @Override
                public void onProgress(int i, String s) {
                    // Progress updates also clear the flag, so a new tap is allowed while the
                    // login is still in progress.
                    chatClicked = false;
                }
            });
        }
    }

    public static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // The result is true only when there is an active network that is connected, available and
        // of type Wi-Fi; with no active network it is false.
        if (activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.isAvailable() && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    public static boolean containsIllegalCharExceptionSpace(String keyword){
        // Returns true only when the whole non-empty keyword is digits, ASCII letters, CJK
        // ideographs in the range U+4E00 to U+9FA5, or whitespace.
        if(keyword.matches("^[0-9a-zA-Z\u4e00-\u9fa5\\s]+$"))
            return true;
        else
            return false;
    }

    public static boolean isMobile(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    /**
     * 根据服务类名判断该服务是否在后台开启
     *
     * @param context
     * @param className 服务的类名
     * @return true在后台开启、false没开启
     */
    public static boolean isServiceRunning(Context context, String className) {
        // "".equals(null) is false, so the null check that follows still catches a null name
        // without a NullPointerException.
        if ("".equals(className) || className == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(30);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString()
                    .equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得RecyclerView滚动的距离
     * 仅适用于item高度相同的情况
     * @param recyclerView
     * @return
     */
    public static int getScollYDistance(RecyclerView recyclerView) {
        int position = 0, top = 0, height = 0;
        try {
            // A layout manager that is not a LinearLayoutManager, or a null first view, throws
            // here; the catch turns either case into 0.
            position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            View firstView = recyclerView.getLayoutManager().findViewByPosition(position);
            height = firstView.getHeight();
            top = firstView.getTop();
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
        // top is zero or negative for the first visible row. For example, position 3, height 100
        // and top -40 give 300 + 40 = 340 px.
        return position * height - top;
    }

    public static boolean containsIllegalChar(String keyword){
        // Like containsIllegalCharExceptionSpace but without whitespace: true only when the whole
        // non-empty keyword is digits, ASCII letters or CJK ideographs in the range U+4E00 to
        // U+9FA5.
        if(keyword.matches("^[0-9a-zA-Z\u4e00-\u9fa5]+$"))
            return true;
        else
            return false;
    }
}
