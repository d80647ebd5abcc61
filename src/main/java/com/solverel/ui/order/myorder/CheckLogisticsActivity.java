/*
 * Shows the tracking details of one order, whose id comes from the launching intent's "orderId"
 * extra. onCreate runs initView first, because it creates the list adapter, the click handlers and
 * the map handle, and only then calls getLogistics1. getLogistics1 asks LogisticPresenter for the
 * logistics data, fills the message list and picks one of three header layouts: waybill, courier
 * (type "2") or freight. It also stores telephoneNum and waybillId, which the phone dialog and the
 * mini-program button read later at click time. getAppOrderGps draws the GPS track with a start
 * marker and an arrow-textured polyline on the Baidu map. The map view gets its lifecycle calls
 * from onPause, onResume and onDestroy.
 */
package com.solverel.ui.order.myorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.OrderGpsEntity;
import com.solverel.common.entity.responses.logistic.LogisticGoodBean1;
import com.solverel.common.okhttp.formvp.presenter.LogisticPresenter;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.MyMapView;
import com.solverel.common.views.photoView.PhotoView;
import com.solverel.ui.order.logistic.adapter.LogisticInformationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckLogisticsActivity extends BasePresenterActivity {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.lv_logistics)
    MyListView lvLogistics;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_type_wx)
    LinearLayout tv_type_wx;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_danhao)
    TextView tvOrderNum;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.ll_item_one)
    LinearLayout llItemOne;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.ll_item_two)
    LinearLayout llItemTwo;

    @BindView(R.id.photoview)
    PhotoView photoview;

    @BindView(R.id.iv_telephone)
    ImageView ivTelephone;

    @BindView(R.id.bmapView)
    MapView mapView;

    @BindView(R.id.ll_mymapview)
    MyMapView myMapView;

    /**
     * Built when the activity is constructed, so it is never null when getLogistics1 checks it.
     */
    LogisticPresenter logisticPresenter = new LogisticPresenter(this);

    private List<LogisticGoodBean1> messageOrderDtos;

    BaiduMap baiduMap;

    /**
     * Both descriptors load when the activity is constructed and are recycled in onDestroy. The
     * red arrow texture is reused for every segment of the GPS polyline.
     */
    BitmapDescriptor mRedTexture = BitmapDescriptorFactory.fromAsset("solverel_road_red_arrow.png");

    BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_nav_start);


    private LogisticInformationAdapter mAdapter;

    private String orderId;

    /**
     * Set from the response. When it is empty, the phone icon is hidden and its click handler
     * returns at once.
     */
    String telephoneNum;//物流电话

    /**
     * Assigned only in the waybill branch. If it was never set, string concatenation puts "null"
     * into the mini-program path.
     */
    private String waybillId;//面单Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_logistics);
        ButterKnife.bind(this);
        WindowsUtil.setTitleCompat(this, "订单跟踪");
        // Passed on unchecked to both the presenter and the GPS request, even when the extra is
        // absent.
        orderId = getIntent().getStringExtra("orderId");
        // Must come before getLogistics1, whose callback uses mAdapter.
        initView();
        getLogistics1();

    }

    private void getLogistics1() {

        if (logisticPresenter != null) {

            logisticPresenter.loadLogisticInformation(orderId, response -> {
                if (response.isSuccess()) {
                    messageOrderDtos = response.getResult().getMessageOrderDtos();
                    // Appends to the adapter's existing data list rather than replacing it. The
                    // adapter is attached only after it has been filled.
                    mAdapter.getDataList().addAll(response.getResult().getMessageOrderDtos());
                    lvLogistics.setAdapter(mAdapter);

                    llItemOne.setVisibility(View.VISIBLE);
                    // The single waybill flag both shows the mini-program entry and selects the
                    // first branch below.
                    tv_type_wx.setVisibility(response.getResult().getWaybill() ? View.VISIBLE : View.GONE);
                    if (response.getResult().getWaybill()) {
                        llItemTwo.setVisibility(View.GONE);


                        tvOrderNum.setVisibility(View.VISIBLE);

                        tvType.setText("物流单");
                        // The waybill layout uses a fixed company text and an empty remark, and it
                        // hides the phone icon.
                        tvName.setText(WindowsUtil.concatString("物流公司：", "示例物流"));
                        tvNum.setText(WindowsUtil.concatString("物流备注：", ""));
                        ivTelephone.setVisibility(View.GONE);
                        waybillId = response.getResult().getWaybillId();
                        // Inside this branch getWaybill() is true, so the ternary always picks
                        // getWaybillNo().
                        tvOrderNum.setText(WindowsUtil.concatString("物流单号：", response.getResult().getWaybill() ? response.getResult().getWaybillNo() : response.getResult().getGoodsOrderShipDto().getNumber()));


                    } else if (!TextUtils.isEmpty(response.getResult().getGoodsOrderShipDto().getType()) && !"".equals(response.getResult().getGoodsOrderShipDto().getType())) {
                        // Type "2" selects the courier layout, which has no image row and no
                        // separate order-number line. Any other non-empty type falls through to
                        // the freight layout.
                        if ("2".equals(response.getResult().getGoodsOrderShipDto().getType()) || "".equals(response.getResult().getGoodsOrderShipDto().getType())) {

                            llItemTwo.setVisibility(View.GONE);
                            tvOrderNum.setVisibility(View.GONE);

                            tvType.setText("快递单");
                            tvName.setText(WindowsUtil.concatString("快递单号：",response.getResult().getGoodsOrderShipDto().getNumber()));
                            tvNum.setText(WindowsUtil.concatString("快递公司：",response.getResult().getGoodsOrderShipDto().getName()));
                            telephoneNum = response.getResult().getGoodsOrderShipDto().getMobile();

                            if (TextUtils.isEmpty(telephoneNum)) {
                                ivTelephone.setVisibility(View.GONE);
                            } else {
                                ivTelephone.setVisibility(View.VISIBLE);
                            }

                            // Clears the number that may remain from an earlier layout, although
                            // the view is hidden here.
                            tvOrderNum.setText("");

                        } else {

                            // Freight layout: shows the image row and the order number, and takes
                            // the remark from getDescription().
                            llItemTwo.setVisibility(View.VISIBLE);
                            tvOrderNum.setVisibility(View.VISIBLE);

                            tvType.setText("物流单");
                            tvName.setText(WindowsUtil.concatString("物流公司：",response.getResult().getGoodsOrderShipDto().getName()));
                            tvNum.setText(WindowsUtil.concatString("物流备注：",response.getResult().getGoodsOrderShipDto().getDescription()));
                            telephoneNum = response.getResult().getGoodsOrderShipDto().getMobile();
                            tvOrderNum.setText(WindowsUtil.concatString("物流单号：",response.getResult().getGoodsOrderShipDto().getNumber()));

                            if (TextUtils.isEmpty(telephoneNum)) {
                                ivTelephone.setVisibility(View.GONE);
                            } else {
                                ivTelephone.setVisibility(View.VISIBLE);
                            }

                            // Any exception while loading the image only hides the loading dialog,
                            // and the other header fields stay as already set.
                            try {
                                // A null path makes "".equals(...) false, so null goes to the
                                // first branch just like a real URL. Only an empty string takes
                                // the else branch.
                                if (!"".equals(response.getResult().getGoodsOrderShipDto().getPath()))
                                {

                                    ImageUtil.displayImage(response.getResult().getGoodsOrderShipDto().getPath(), img);
                                    ImageUtil.displayImage(response.getResult().getGoodsOrderShipDto().getPath(), photoview);

                                } else {
                                    ImageUtil.displayImage("", img);
                                    ImageUtil.displayImage("", photoview);

                                }
                            } catch (Exception e) {
                                LoadingDialog.hide();
                            }

                        }
                    } else {
                        // A null or empty type hides both header rows and clears the phone number,
                        // so a stale number cannot be dialled.
                        llItemTwo.setVisibility(View.GONE);
                        llItemOne.setVisibility(View.GONE);
                        telephoneNum = "";
                    }
                }
                // Runs for successful and unsuccessful responses alike. The map stays hidden after
                // the logistics load, and only getAppOrderGps can show it.
                myMapView.setVisibility(View.GONE);
                LoadingDialog.hide();
            }, this::showError);
        }

        // Registered on every call, whatever the response. waybillId is read when the button is
        // clicked, not when the listener is set.
        tv_type_wx.setOnClickListener(v -> {

            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            // For example, a waybillId of "W1" gives
            // "/pages/order/orderDetail?orderId=W1&source=demoapp&model=android".
            req.path = "/pages/order/orderDetail" + "?orderId=" + waybillId + "&source=demoapp&model=android";//拉起小程序页面的可带参路径
            // The two literals differ, so the comparison is false and miniprogramType is always 0.
            req.miniprogramType = "demoapp-test".equals("demoapp-pro") ? 2 : 0;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);

        });
    }

    public void showError(Throwable error) {
        // Error path of the presenter call: logs the throwable and hides the map.
        Log.e(TAG, "error", error);
        myMapView.setVisibility(View.GONE);
    }

    private void initView() {

        // Created here so that the response callback can fill it; the adapter is attached to the
        // list later, in that callback.
        mAdapter = new LogisticInformationAdapter(getCurrentActivity());
        lvLogistics.setFocusable(false);//一般来说，会被允许的组件只有ListView，GridView，ScrollView等
        lvLogistics.clearFocus();

        // The thumbnail opens the full-size view. Tapping the full-size view or pressing back
        // closes it again.
        img.setOnClickListener((v -> {
            photoview.setVisibility(View.VISIBLE);
        }));
        photoview.enable();
        photoview.setOnClickListener(v -> {
            photoview.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        });

        ivTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to dial, so no dialog is shown.
                if (TextUtils.isEmpty(telephoneNum))
                    return;

                // Inflated without a parent, so the root's layout params are ignored and centring
                // is set in code.
                LinearLayout root = (LinearLayout) LayoutInflater.from(CheckLogisticsActivity.this).inflate(R.layout.dialog_tel, null);
                root.setGravity(Gravity.CENTER);
                TextView tv_tel = root.findViewById(R.id.tv_tel);
                tv_tel.setText(telephoneNum);

                Dialog dialog = new AlertDialog.Builder(CheckLogisticsActivity.this).create();
                // The content view is set only after show(), because AlertDialog builds its own
                // content while showing and would replace a view set earlier.
                dialog.show();
                dialog.getWindow().setContentView(root);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                DisplayMetrics dm = getResources().getDisplayMetrics();
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                // For example, a 1080 px wide screen gives a dialog 810 px wide.
                p.width = (int) (dm.widthPixels * 0.75); //宽度设置为屏幕的0.75
                dialog.getWindow().setAttributes(p); //设置生效
                //去除系统默认的一条横线
                try {
                    Resources resources = getResources();
                    // getIdentifier returns 0 when no such platform id exists. findViewById(0)
                    // then yields null, which the check below handles.
                    int titleDividerId = resources.getIdentifier("android:id/titleDivider", null, null);
                    View titleDivider = dialog.findViewById(titleDividerId);
                    if (titleDivider != null) {
                        titleDivider.setBackgroundResource(R.color.transparent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Stream errors are ignored by the empty error consumer.
                RxView.clicks(root.findViewById(R.id.ll_yes)).subscribe(aVoid -> {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephoneNum));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打开新的窗口
                    startActivity(intent1);
                    dialog.dismiss();
                }, Throwable -> {
                });

                RxView.clicks(root.findViewById(R.id.ll_no)).subscribe(aVoid -> {
                    dialog.dismiss();
                }, Throwable -> {
                });
            }

        });

        topBack.setOnClickListener(v -> finish());

        // getAppOrderGps draws on this handle, so it must be called only after initView.
        baiduMap = mapView.getMap();
    }

    @Override
    public void onBackPressed() {
        // Back closes the full-screen image first. Only when the image is not shown does it leave
        // the activity.
        if(photoview.getVisibility() == View.VISIBLE){
            photoview.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }else{
            super.onBackPressed();
        }

    }

    @Override
    protected void onPause() {
        // The Baidu MapView needs the host's pause, resume and destroy calls forwarded to it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Once destroyed, the map view is dropped, and the textures are recycled before
        // super.onDestroy.
        mapView = null;
        if (mRedTexture != null) {
            mRedTexture.recycle();
        }
        if (startIcon != null) {
            startIcon.recycle();
        }
        super.onDestroy();
    }

    private void getAppOrderGps() {
        // Retrofit on Android runs these callbacks on the main thread, so they may change views
        // directly.
        Call<JSONObject> call = Api.createApiServiceForLogisticJson().getAppOrderGps(orderId);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                // An empty body returns early and leaves the map's visibility as it was.
                if (response.body() == null) {
                    return;
                }
                JSONObject json = response.body();
                try {
                    // getBoolean throws when "success" is missing. The outer catch then hides the
                    // map.
                    if (json.getBoolean("success")) {
                        try {
                            // The org.json object is turned back into text so that Gson can map it
                            // onto OrderGpsEntity.
                            final OrderGpsEntity gpsEntity = new Gson().fromJson(json.toString(), OrderGpsEntity.class);
                            if (gpsEntity.data != null && gpsEntity.data.size() > 0) {
                                myMapView.setVisibility(View.VISIBLE);
                                List<LatLng> points = new ArrayList<LatLng>();
                                LatLng start = new LatLng(gpsEntity.data.get(0).latitude, gpsEntity.data.get(0).longitude);
                                points.add(start);
                                // Drops a point only when it repeats the one just before it. For
                                // example, A, A, B, A gives A, B, A.
                                for (int i = 1; i < gpsEntity.data.size(); i++) {
                                    LatLng point = new LatLng(gpsEntity.data.get(i).latitude, gpsEntity.data.get(i).longitude);
                                    if (gpsEntity.data.get(i - 1).latitude != gpsEntity.data.get(i).latitude
                                            || gpsEntity.data.get(i - 1).longitude != gpsEntity.data.get(i).longitude) {
                                        points.add(point);
                                    }
                                }
                                // The start marker is drawn even when the track has a single
                                // point.
                                OverlayOptions startOverlayOptions = new MarkerOptions().position(start).icon(startIcon).zIndex(9).draggable(true);
                                baiduMap.addOverlay(startOverlayOptions);
                                // A polyline needs at least two points, so a single fix shows only
                                // the marker.
                                if (points.size() > 1) {
                                    List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
                                    List<Integer> textureIndexs = new ArrayList<Integer>();
                                    // Each point gets one entry in the texture list and its own
                                    // index, and every entry is the same red arrow texture.
                                    for (int i = 0; i < points.size(); i++) {
                                        textureList.add(mRedTexture);
                                        textureIndexs.add(i);
                                    }
                                    OverlayOptions ooPolyline = new PolylineOptions().width(10)
                                            .points(points).dottedLine(true).customTextureList(textureList).textureIndex(textureIndexs);
                                    baiduMap.addOverlay(ooPolyline);
                                }
                                MapStatus.Builder builder = new MapStatus.Builder();
                                // The camera centres on the first point at zoom 18.
                                builder.target(points.get(0)).zoom(18.0f);
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            } else {
                                myMapView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            myMapView.setVisibility(View.GONE);
                            Log.d("TAG", e.toString());
                        }
                    } else {
                        myMapView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    myMapView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure is only logged, and the map's visibility is not changed.
                Log.i("test", "onFailure");
            }
        });
    }
}
