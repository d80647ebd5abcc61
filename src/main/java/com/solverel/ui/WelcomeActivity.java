/*
 * Launch screen that resets session and region data, gathers location in the background, fetches
 * banner data and then opens the next screen after about one second. On launches other than the
 * first it asks for location permission and starts repeating location updates, whose listener
 * writes province, city and district into FastData. goNext runs on every path: it checks the app
 * signature, requests banner data, stores the response in the request field and app-wide, adds or
 * removes a launcher shortcut, then calls timer. When the timer finishes, the stored first-run
 * flag, login state and banner result choose the guide, login, advertisement or a main screen, and
 * the activity finishes. onDestroy cancels the timer and stops location.
 */
package com.solverel.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.security.SignCheck;
import com.solverel.ui.registerlogin.LoginActivity;
import com.calnora.activity.CMainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动界面，实现如果用户不是第一次使用本应用则自动进入MainActivity
 */
public class WelcomeActivity extends BasePresenterActivity {


    /**
     * Name of the preferences file; this class only reads the "isFirstIn" key from it, in the
     * timer's onFinish, with true as the default.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    SharedPreferences preferences;

    /**
     * 是否第一次使用应用。
     */
    boolean isFirstIn = false;

    /**
     * Created only by initLocation, so it stays null on first launch or when permission is denied;
     * onDestroy and the listener check for null before using it.
     */
    private LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        DataStatisticsUtil.getInsert();

        // 获得SharedPreferences应用内部存储，实现存储数据的读写。
        preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        
        // When no privacy policy value is stored (null or empty), the login flag and token are
        // cleared, so the timer later takes the login-screen branch.
        if (TextUtils.isEmpty(FastData.getPrivacyPolicy())){
            FastData.setIsLogin(false);
            FastData.setToken("");
        }

        // Region values are blanked on every launch so values from an earlier run cannot persist;
        // only the location listener fills them again.
        FastData.setProvince("");
        FastData.setCity("");
        FastData.setArea("");

        // The first-launch flag skips location entirely: the first run only clears the flag, so
        // location starts from the second launch on.
        if (!FastData.getFirstInApp()) {
            // 使用Android 6.0权限检查
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request emits a single Boolean that is true only if both location
                // permissions are granted.
                RxPermissions rxPermissions = new RxPermissions(getCurrentActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {

                                    // 已经获取权限

                                    initLocation();

                                } else {
                                    // 未获取权限
                                    ToastUtil.show("检测到定位权限未开启");

                                }
                                // goNext runs whether or not permission was granted, so navigation
                                // never waits for a location fix; the listener fills the region in
                                // the background while the timer runs.
                                goNext();
                            }
                        });
            } else {
                // Below API 23 permissions are granted at install time, so location starts without
                // asking.
                initLocation();
                goNext();
            }

        } else {
            // Clearing the flag sends the next launch through the permission and location branch.
            FastData.setFirstInApp(false);
            goNext();
        }
    }

    private void goNext() {


        // If the signature check fails, a dialog is shown and the method returns before the
        // request and the timer, so no navigation happens and this screen stays open.
        SignCheck signCheck = new SignCheck(this,"AD:D5:8B:67:CF:5A:6B:80:51:0C:DA:BA:0A:5A:38:A9:DD:1E:6F:33");
        if(!signCheck.check()){
            AlertDialogUtil.show(getCurrentActivity(),"当前app被篡改，请前往应用市场下载正版app");
            return;
        }

        // Both the success and error handlers call timer, so navigation happens whatever the
        // network result; on error the request field stays null and onFinish treats it as having
        // no banner.
        addDisposable(Api.getApiServiceInstance()
                .mainPath()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<BannerBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<BannerBean>> listBaseResponse) throws Exception {
                        // Kept for the banner test in onFinish and also handed to the application
                        // object for other screens.
                        request = listBaseResponse;
                        SolveRelApp.setRequest(listBaseResponse);

                        timer();

                        // The shortcut is added only when the response reports a login and the
                        // default store-index flag is set; in every other case all shortcuts are
                        // removed on API 25 and above.
                        if (listBaseResponse.isLogin() && FastData.isUserDefaultCStoreIndex()){
                            //android 7.1及以上动态添加快捷方式

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    int i = ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    int y = ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    int j = ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.READ_PHONE_STATE);
                                    int h = ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.CAMERA);
                                    // All four permissions must already be granted, and none is
                                    // requested here; for example, if only the camera is denied,
                                    // register is skipped and existing shortcuts are left as they
                                    // are.
                                    if (PackageManager.PERMISSION_GRANTED == i && PackageManager.PERMISSION_GRANTED == y
                                            && PackageManager.PERMISSION_GRANTED == j && PackageManager.PERMISSION_GRANTED == h){
                                        register();
                                    }
                                }else{
                                    register();
                                }
                            }
                        }else{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                delete();
                            }
                        }
                    }
                }, e -> {
                    timer();
                }));
    }

    /**
     * Starts repeating location requests with the listener attached; the listener reads province,
     * city and district from each result and stops the client once all three are present.
     */
    private void initLocation() {

        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式：低功耗
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型：百度经纬度坐标
        // A 1000 ms span makes requests repeat every second until the listener or onDestroy stops
        // the client.
        option.setScanSpan(1000);//设置发起定位请求的间隔，单位ms

        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//GPS有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);
        mLocClient.start();

    }

    /**
     * setDynamicShortcuts replaces every existing dynamic shortcut with this single one, id
     * "publish-2". With several intents, Android launches the last one on top and places the
     * earlier ones beneath it, so MainActivity sits below the plate camera screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public void register(){
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        List<ShortcutInfo> shortcutInfoList = new ArrayList<ShortcutInfo>();
        Intent orderIntent = new Intent(this, MainActivity.class);
        orderIntent.setAction(Intent.ACTION_VIEW);


        Intent scanCodeIntent2 = new Intent(this, PlateidCameraActivity.class);
        // These extras and the custom action are passed to the camera screen unchanged.
        scanCodeIntent2.putExtra("requestCode", 669);
        scanCodeIntent2.putExtra("camera",true);
        scanCodeIntent2.setAction("com.solverel.activity.Mine");

        Intent[] intents = new Intent[]{orderIntent, scanCodeIntent2};
        ShortcutInfo myCenter = new ShortcutInfo.Builder(this, "publish-2")
                .setShortLabel("好店长开单")
                .setLongLabel("好店长开单")
                .setIcon(Icon.createWithResource(this, R.drawable.saoyisao))
                .setIntents(intents)
                .build();
        shortcutInfoList.add(myCenter);
        shortcutManager.setDynamicShortcuts(shortcutInfoList);
    }


    /**
     * Removes this app's shortcuts: dynamic ones are disabled and removed, and pinned ones, which
     * the app cannot remove, are disabled so tapping them shows the given message instead of
     * launching.
     */
    @TargetApi(25)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void delete(){
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

        List<ShortcutInfo> shortcutInfoList1 = shortcutManager.getDynamicShortcuts();
        List<String> ids = new ArrayList<String>();
        for (ShortcutInfo shortcutInfo :shortcutInfoList1){
            ids.add(shortcutInfo.getId());
        }
        shortcutManager.disableShortcuts(ids,"禁用");
        shortcutManager.removeDynamicShortcuts(ids);

        List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
        List<String> ids1 = new ArrayList<>();
        for (ShortcutInfo info : pinnedShortcuts){
            ids1.add(info.getId());
        }
        shortcutManager.disableShortcuts(ids1,"禁用");
        shortcutManager.removeAllDynamicShortcuts();
    }

    /**
     * Null until a successful banner response arrives; read only in the timer's onFinish.
     */
    BaseResponse<List<BannerBean>> request;

    /**
     * Held so onDestroy can cancel it before onFinish opens another screen.
     */
    private CountDownTimer countDownTimer;

    /**
     * 延迟1000ms，如果是第一次运行则跳转到引导界面，否则跳转到主界面
     */
    private void timer() {



        // The single emission observed on the main thread makes the CountDownTimer get created on
        // a thread with a Looper, which it needs to deliver its callbacks.
        addDisposable(Observable.just("1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The total and the interval are both 1000 ms, so onFinish fires about one
                        // second after start and onTick does nothing.
                        countDownTimer = new CountDownTimer(1 * 1000, 1 * 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                // 读取SharedPreferences中需要的数据
                                isFirstIn = preferences.getBoolean("isFirstIn", true);

                                // 如果是第一次运行则跳转到引导界面，否则跳转到登录界面或主界面
                                if (!isFirstIn) {
                                    // Logged-in users go to an advertisement or a main screen;
                                    // everyone else goes to login.
                                    if (FastData.isLogin()){
                                        // The banner counts as usable only if the response exists,
                                        // is successful, has at least one item, and the first item
                                        // has a non-empty main picture; for example, an empty
                                        // result list fails the size test and goes to the else
                                        // branch.
                                        if (request != null && request.getResult() != null &&request.isSuccess() && request.getResult().size()>0 && request.getResult().get(0).getMainpic() != null
                                                &&!TextUtils.isEmpty(request.getResult().get(0).getMainpic())){
                                            // Both flags must be true to open CMainActivity
                                            // directly; otherwise the advertisement screen opens.
                                            if (FastData.isUserDefaultCStoreIndex() & FastData.isUserNoBack()){
                                                CMainActivity.open(getApplicationContext(),FastData.isUserNoBack());
                                            }else{
                                                AdvertisementActivity.open(WelcomeActivity.this);
                                            }

                                        }else{
                                            // Without a usable banner, store-index users with the
                                            // no-back flag open CMainActivity, other store-index
                                            // users open MainActivity with the "back" extra, and
                                            // the rest open a plain MainActivity.
                                            if (FastData.isUserDefaultCStoreIndex()){
                                                if (FastData.isUserNoBack()){
                                                    CMainActivity.open(getApplicationContext(),FastData.isUserNoBack());
                                                }else{
                                                    startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("back","back"));
                                                }
                                            }else{
                                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                            }
                                        }
                                    }else{
                                        LoginActivity.open(getCurrentActivity());
                                    }
                                } else {
                                    // The guide opens when "isFirstIn" is true, which includes the
                                    // case where the key has never been written.
                                    startActivity(new Intent(getApplicationContext(), GuidePagesActivity.class));
                                }
                                // Every branch finishes this activity, so it does not stay in the
                                // back stack behind the next screen.
                                finish();
                            }
                        }.start();
                    }
                }, e -> {}));

    }

    /**
     * Cancelling the timer stops a delayed navigation after the screen is gone, and unregistering
     * and stopping the client ends the one-second location requests.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (null != mLocClient) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
            mLocClient = null;
        }

    }

    /**
     * Inner class so it can reach mLocClient and stop updates once the region is complete.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result is ignored and leaves the stored region unchanged.
            if (null == location) {
                return;
            }
            String city = location.getCity();
            String province = location.getProvince();
            String dist = location.getDistrict();
            // Street and location description are joined only for the log and are not stored.
            String street = location.getStreet() + location.getLocationDescribe();
            Log.d("WelcomeActivity", province + " , " + city + " , " + dist + " , " + street);
            // Each field is overwritten on every result, so a later result lacking a value blanks
            // it again rather than keeping an earlier one.
            if (!TextUtils.isEmpty(province)) {
                FastData.setProvince(province);
            } else {
                FastData.setProvince("");
            }

            if (!TextUtils.isEmpty(city)) {
                FastData.setCity(city);
            } else {
                FastData.setCity("");
            }
            if (!TextUtils.isEmpty(dist)) {
                FastData.setArea(dist);
            } else {
                FastData.setArea("");
            }

            Log.d("WelcomeActivity", "" + FastData.getProvince() + " , " + FastData.getCity() + " , " + FastData.getArea());

            // Once city, province and district are present, updates stop. Otherwise the 1000 ms
            // requests keep running until onDestroy.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(dist)) {
                // 定位成功，停止定位
                if (null != mLocClient) {
                    mLocClient.stop();
                }
            }
        }
    }

}
