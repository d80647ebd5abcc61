/*
 * Shows a four-page swipeable introduction with a row of dot indicators. At the same time it
 * starts periodic location updates so the province, city and district get stored. onCreate
 * inflates the pages and dots, connects an adapter and a page listener that share the pageViews
 * list and imageViews array, and then starts the location client. The start button records that
 * the guide was seen, routes to an advertisement, main or login screen depending on the shared app
 * request result and the login state, and closes this screen. The listener writes each fix into
 * FastData and stops the client once all three place names are present.
 */
package com.solverel.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.registerlogin.LoginActivity;

import java.util.ArrayList;

/**
 * 使用ViewPager做导航页面操作
 *
 */
@SuppressLint("SdCardPath")
public class GuidePagesActivity extends BasePresenterActivity {
    /**
     * Preference file in which startbutton records that the guide has been seen, by setting
     * isFirstIn to false.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    private ViewPager viewPager;
    private ViewGroup viewPoints;
    /**
     * The adapter indexes this list directly, so a page's pager position is its list index.
     */
    private ArrayList<View> pageViews;
    private ImageView imageView;
    /**
     * Holds one dot per page at the same index as pageViews; onPageSelected uses its length to
     * detect the last page.
     */
    private ImageView[] imageViews;
    private RelativeLayout relativeLayout_btn;
    private ViewGroup viewPictures;


    private LocationClient mLocClient;
    /**
     * The same instance is registered in initLocation and unregistered in onDestroy, so the field
     * must keep this one reference.
     */
    public MyLocationListenner myListener = new MyLocationListenner();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLocation runs at the end of onCreate without waiting for the user's answer to this
        // request.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        LayoutInflater inflater = getLayoutInflater();
        pageViews = new ArrayList<>();
        // The order of these adds sets the page order, and imageViews is sized from this list, so
        // adding a page here also adds a dot.
        pageViews.add(inflater.inflate(R.layout.guidepage_one, null));
        pageViews.add(inflater.inflate(R.layout.guidepage_two, null));
        pageViews.add(inflater.inflate(R.layout.guidepage_three, null));
        pageViews.add(inflater.inflate(R.layout.guidepage_four, null));
        imageViews = new ImageView[pageViews.size()];

        // Inflated without a parent and made the content view only later, so the pager, dot row
        // and button are looked up inside this detached tree first.
        viewPictures = (ViewGroup) inflater.inflate(R.layout.guidepage_viewpagers,null);

        viewPager = (ViewPager) viewPictures.findViewById(R.id.guidePagers);
        viewPoints = (ViewGroup) viewPictures.findViewById(R.id.viewPoints); // 小圆点
        relativeLayout_btn = (RelativeLayout) viewPictures.findViewById(R.id.relativeLayout_btn); // 开始体验按钮
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(GuidePagesActivity.this);
            // Size and padding are raw pixel values, not density-scaled units.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
            imageView.setPadding(8, 5, 8, 10);
            imageViews[i] = imageView;
            // Only the first dot starts focused because the pager opens at position 0.
            if (i == 0) {
                imageViews[i].setImageDrawable(getResources().getDrawable(R.mipmap.page_indicator_focused));
            } else {
                imageViews[i].setImageDrawable(getResources().getDrawable(R.mipmap.page_indicator_unfocused));
            }
            viewPoints.addView(imageViews[i]);
        }

        setContentView(viewPictures);
        viewPager.setAdapter(new NavigationPageAdapter());
        viewPager.setOnPageChangeListener(new NavigationPageChangeListener());
        initLocation();
    }

    /**
     * 开始体验按钮点击事件
     * @param view
     */
    public void startbutton(View view) {
        // commit writes synchronously, so the flag is stored before finish closes the activity.
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        preferences.edit().putBoolean("isFirstIn", false)
                .commit();
        // The advertisement screen needs a successful shared request whose result holds at least
        // one item and whose first item has a main picture; otherwise a logged-in user goes
        // straight to MainActivity, and a logged-out user goes to login in both branches.
        if (SolveRelApp.getRequest1().getResult() != null && SolveRelApp.getRequest1().getResult().size() > 0 && SolveRelApp.getRequest1().isSuccess() && SolveRelApp.getRequest1().getResult().get(0).getMainpic() != null){
            if (FastData.isLogin()){
                AdvertisementActivity.open(this);
            }else {
                LoginActivity.open(getCurrentActivity());
            }
        }else{
            if (FastData.isLogin()){
                Intent intent = new Intent(this,MainActivity.class);
                startActivity(intent);
            }else {
                LoginActivity.open(getCurrentActivity());
            }
        }



        // Finishing removes the guide from the back stack, so Back does not return to it.
        finish();
    }

    /**
     * Each page view is added to the pager when instantiated and removed when destroyed, and the
     * view itself is the page key, which is why isViewFromObject compares by identity.
     */
    class NavigationPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));// 删除页卡
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    class NavigationPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { // position :当前页面，及你点击滑动的页面；
            // positionOffset:当前页面偏移的百分比；
            // positionOffsetPixels:当前页面偏移的像素位置；

        }

        @Override
        public void onPageSelected(int position) {
            // Every dot is first set to focused and then all but the selected one are reset, so
            // only the dot at position ends focused; for example, position 2 of 4 leaves dots 0, 1
            // and 3 unfocused.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[i].setImageDrawable(getResources().getDrawable(R.mipmap.page_indicator_focused));
                if (position != i) {
                    imageViews[i].setImageDrawable(getResources().getDrawable(R.mipmap.page_indicator_unfocused));
                }
            }
            // True only on the last page, for example position 3 with four dots; there the button
            // container is hidden, and on every other page it is shown.
            if (position+1==imageViews.length){
                relativeLayout_btn.setVisibility(View.GONE);
            }else {
                relativeLayout_btn.setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * Requests battery-saving fixes with address, location description and POI list; the client
     * keeps running until the listener or onDestroy stops it.
     */
    private void initLocation(){
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener( myListener );
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        // A 1000 ms span makes the client deliver repeated callbacks about once a second rather
        // than a single fix.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is skipped and the client keeps polling.
            if (location == null)
                return;
            String city = location.getCity();
            String province = location.getProvince();
            String area = location.getDistrict();
            // street is only logged and never stored.
            String street = location.getStreet() + location.getLocationDescribe();
            Log.d("GuidePagesActivity", province +" , "+city +" , "+area +" , "+street);

            // A null or empty name is stored as an empty string, so a later fix can overwrite an
            // earlier stored name with empty.
            if (!TextUtils.isEmpty(province)) {
                FastData.setProvince(province);
            }else {
                FastData.setProvince("");
            }
            if (!TextUtils.isEmpty(city)) {
                FastData.setCity(city);
            }else {
                FastData.setCity("");
            }
            if (!TextUtils.isEmpty(area)) {
                FastData.setArea(area);
            }else {
                FastData.setArea("");
            }
            Log.d("GuidePagesActivity", FastData.getProvince() +" , "+FastData.getCity() +" , "+FastData.getArea());
            // Updates stop only when province, city and district are all non-empty; otherwise
            // polling continues at the scan span.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(area)) {
                mLocClient.stop();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时销毁定位
        if (null != mLocClient) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
            mLocClient = null;
        }
    }

}
