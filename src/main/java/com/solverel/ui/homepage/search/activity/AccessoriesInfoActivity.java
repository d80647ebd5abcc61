/*
 * Shows one accessory supplier's details. open() starts it with the supplier id in the "ID" extra,
 * and onCreate binds the views and at once requests the details through the presenter. The
 * callback fills the text fields and keeps the mobile and landline lists, the returned id and the
 * share data in fields. A tap on a phone row reads one of those lists to show a picker dialog; the
 * picked number goes into telephone and then to telephoneStatistics, which records it and opens
 * the dialer. The share button depends on shareBean from the same callback, and an optional
 * "imagePath" extra loads a banner scaled to screen width.
 */
package com.solverel.ui.homepage.search.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.entity.responses.accessories.AccessoryInfoResponse;
import com.solverel.common.entity.responses.share.ShareBean;
import com.solverel.common.okhttp.formvp.presentaion.AccessoriesPresentation;
import com.solverel.common.okhttp.formvp.presenter.AccessoriesPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.MyListView;
import com.solverel.ui.homepage.search.adapter.PhoneAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 配件商信息
 */
public class AccessoriesInfoActivity extends BasePresenterActivity implements AccessoriesPresentation.View, View.OnClickListener {
    private TextView tv_info_shopname; //商铺名字
    private TextView tv_info_name; //负责人名字
    private TextView tv_info_phone; //手机号
    private TextView tv_info_tel; //固话
    private TextView tv_info_addr; //地址
    private TextView tv_info_carinfo; //品牌/经营车系
    private TextView tv_info_info; //服务内容
    private RelativeLayout info_phone;
    private RelativeLayout info_tel;
    private RelativeLayout info_back;
    private ScrollView info_scrollview;
    private PhoneAdapter adapter;
    /**
     * Null until the details request succeeds; the mobile click branch checks for null before
     * using it.
     */
    private List<String> mobile; //手机号码组
    private List<String> tel;//固定电话组
    /**
     * Comes from the response rather than the intent extra, and is recorded alongside each dialed
     * number.
     */
    private String id; //配件商id
    /**
     * Set by a picker row click just before telephoneStatistics reads it.
     */
    private String telephone;//电话号码
    private ImageView info_imageview;
    private TextView top_tv_right;
    private RelativeLayout top_right;
    /**
     * Stays null until a successful response, so sharing does nothing before then.
     */
    private ShareBean shareBean;//分享的数据
    private String imagePath;
    private ImageView iv_peijian;

    /**
     * A null or empty id is only logged and no activity starts. Otherwise the id goes under "ID",
     * the key getAccessInfo reads back.
     */
    public static void open(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            Log.e("AccessoriesInfo", "error : id can not be null.");
            return;
        }

        Intent intent = new Intent(context, AccessoriesInfoActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    /**
     * Built at field initialisation with this activity as its view, so it already exists when
     * onCreate reaches getAccessInfo through initView.
     */
    private AccessoriesPresentation.Presenter presenter = new AccessoriesPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessoriesinfo);
        WindowsUtil.setTitleCompat(this, "配件详情");
        // Must be read before initView, which decides from it whether to load the banner.
        imagePath = getIntent().getStringExtra("imagePath");
        // initView has to come before initEvent because the listeners attach to views it looks up.
        // It also starts the network request.
        initView();
        initEvent();
        setRightImg(R.drawable.share_wing_icon);
        // Fixes the right title-bar icon at 58 by 54; layout params are in pixels, so this does
        // not scale with density.
        top_tv_right.getLayoutParams().width = 58;
        top_tv_right.getLayoutParams().height = 54;
        AccessoriesInfoActivity from = this;
        // The whole right container, not just the icon, opens the share dialog.
        top_right.setOnClickListener(b -> from.shar());
    }

    /**
     * Logs the analytics event first, even when there is nothing to share yet. It then builds a
     * share action with the memo as text and a web card carrying the url, title, a thumbnail from
     * the share path and the memo as description, and hands it to the bottom-sheet dialog.
     */
    private void shar() {
        MobclickAgent.onEvent(this, "access_info_share");
        if (shareBean == null) return;
        ShareAction media = new ShareAction(getCurrentActivity())
                .withText(shareBean.getMemo());
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setThumb(new UMImage(getCurrentActivity(), shareBean.getPath()));
        web.setDescription(shareBean.getMemo());
        media.withMedia(web);
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
        shareDialogFragment.setShareAction(media);
        shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs activity results passed through so it can report the outcome of a
        // share done in another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //控件初始化
    private void initView() {
        top_tv_right = findViewById(R.id.top_right);
        top_right = findViewById(R.id.top_rel_right);
        info_phone = findViewById(R.id.info_phone);
        info_tel = findViewById(R.id.info_tel);
        info_back = findViewById(R.id.top_back);
        tv_info_shopname = findViewById(R.id.tv_info_shopname);
        tv_info_name = findViewById(R.id.tv_info_name);
        tv_info_phone = findViewById(R.id.tv_info_phone);
        tv_info_tel = findViewById(R.id.tv_info_tel);
        tv_info_addr = findViewById(R.id.tv_info_addr);
        tv_info_carinfo = findViewById(R.id.tv_info_carinfo);
        tv_info_info = findViewById(R.id.tv_info_info);
        info_scrollview = findViewById(R.id.info_scrollview);
        info_imageview = findViewById(R.id.info_imageview);
        iv_peijian = findViewById(R.id.iv_peijian);
        // Without an image path, iv_peijian keeps the size its layout gives it.
        if(!TextUtils.isEmpty(imagePath)){
            Glide.with(getCurrentActivity())
                    .load(ImageUtil.url(imagePath))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            int minimumWidth = resource.getIntrinsicWidth();//获取资源的实际宽
                            int imgHeight = resource.getIntrinsicHeight(); //获取资源的实际高
                            int screenWidth = ConnecStatusUtils.getScreenWidth(getCurrentActivity());
                            // Keeps the aspect ratio at full screen width: an 800x400 image on a
                            // 1080-pixel screen gives 1080*400/800 = 540. Integer division
                            // truncates any fraction.
                            int viewHeight = (screenWidth * imgHeight) / minimumWidth;
                            ViewGroup.LayoutParams imageViewLayoutParams = iv_peijian.getLayoutParams();
                            if (imageViewLayoutParams != null) {
                                //动态赋值
                                imageViewLayoutParams.height = viewHeight;
                                iv_peijian.setLayoutParams(imageViewLayoutParams);
                            }
                            // The Glide load here only measures the image; the picture itself is
                            // shown through ImageUtil once the height is set.
                            ImageUtil.displayImage(imagePath, iv_peijian);
                        }
                    });
        }
        //请求网络，获取配件信息填充
        getAccessInfo();


    }

    //实现点击事件
    private void initEvent() {
        info_phone.setOnClickListener(this);
        info_back.setOnClickListener(this);
        info_tel.setOnClickListener(this);
    }

    //请求网络
    private void getAccessInfo() {
        // Hidden again in both response branches and in showError, so it closes whether the
        // request succeeds, fails or throws.
        LoadingDialog.showDialog(this);
        AccessoriesInfoActivity from = this;
        // The first lambda handles a delivered response and the second, showError, handles a
        // thrown error.
        presenter.getFixStoreInfo(getIntent().getStringExtra("ID"), result -> {
            if (result.isSuccess()) {
                info_scrollview.setVisibility(View.VISIBLE);
                AccessoryInfoResponse data = result.getResult();

                //从取出来的数据取出，目前来说，只取需要的
                id = data.getId();
                String name = data.getTitle(); //商铺名字
                String cartype = data.getCartype(); //经营车系
                String addr = data.getAddr(); //地址
                String manager = data.getManager(); //负责人
                String mgrbus = data.getMgrbus(); //服务内容

                mobile = data.getMobile(); //电话号码组
                tel = data.getTel();//固定电话组
                // Builds comma-joined strings: ["a","b"] becomes "a,b,", and the trailing comma is
                // cut off when displayed.
                String p = "";
                String ph = "";
                for (String s : mobile) {
                    p = p + s + ",";
                }
                for (String s : tel) {
                    ph = ph + s + ",";
                }

                //赋值给UI
                tv_info_shopname.setText(name);
                tv_info_name.setText(manager);
                // For an empty list p is "", and substring(0, -1) would throw, so the field keeps
                // its layout text instead.
                if (mobile.size() > 0) {
                    tv_info_phone.setText(p.substring(0, p.length() - 1));
                }
                if (tel.size() > 0) {
                    tv_info_tel.setText(ph.substring(0, ph.length() - 1));
                }
                tv_info_addr.setText(addr);
                tv_info_carinfo.setText(cartype);
                tv_info_info.setText(mgrbus);

                // Assigning this enables the share button; it is only set on success.
                shareBean = result.getResult().getShare();
                // An empty memo is replaced by a fixed default message, used as both the share
                // text and the link description.
                if (TextUtils.isEmpty(shareBean.getMemo())) {
                    shareBean.setMemo("刚刚在天天爱车发现一家不错得店铺，分享给你，快来看看");
                }
            } else {
                // A server-reported failure shows the message in an error dialog, and the details
                // scroll view is not made visible.
                AlertDialogUtil.showError(from.getCurrentActivity(), result.getMsg());
            }
            LoadingDialog.hide();
        }, from::showError);

    }

    //处理错误的函数
    private void showError(Throwable error) {
        Log.e(TAG, "error", error);
        LoadingDialog.hide();
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_phone:
                MobclickAgent.onEvent(this, "access_info_tel");
                // The list is still null if the response has not arrived, and in that case the
                // toast is shown instead.
                if (mobile != null && mobile.size() > 0) {

                    //创建一个LinearLayout
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(getCurrentActivity()).inflate(R.layout.dialog_access_tel, null);

                    //设置LinearLayout水平和垂直都居中
                    layout.setGravity(Gravity.CENTER);

                    //创建对话框
                    Dialog builder = new AlertDialog.Builder(getCurrentActivity()).create();

                    //显示对话框
                    builder.show();

                    //添加布局到对话框
                    builder.getWindow().setContentView(layout);

                    //使对话框大小能自己控制
                    builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DisplayMetrics dm = getResources().getDisplayMetrics();//获取当前屏幕
                    WindowManager.LayoutParams params = builder.getWindow().getAttributes();//获得dialog的window窗口
                    // Three quarters of the screen width, e.g. 1080 pixels gives 810.
                    params.width = (int) (dm.widthPixels * 0.75);
                    builder.getWindow().setAttributes(params);
                    try {
                        //获取手机系统的分割线
                        int dividerID = getResources().getIdentifier("android:id/titleDivider", null, null);
                        //根据ID获取这条线
                        View divider = builder.findViewById(dividerID);
                        if (divider != null) {
                            //修改颜色
                            divider.setBackgroundResource(R.color.transparent);
                        }
                    } catch (Exception e) {
                        //兼容此方法可能会出现的异常
                        e.printStackTrace();
                    }
                    MyListView listView = layout.findViewById(R.id.access_listView);
                    adapter = new PhoneAdapter(getCurrentActivity(), mobile);
                    listView.setAdapter(adapter);
                    // Inside this lambda the parameter id hides the supplier id field;
                    // telephoneStatistics still reads the field.
                    listView.setOnItemClickListener((parent, view, position, id) -> {
                        // The position indexes the same list given to the adapter, so the row
                        // tapped maps to the number shown.
                        telephone = mobile.get(position); //点击获取手机号码
                        builder.dismiss();
                        telephoneStatistics();
                    });
                } else {
                    ToastUtil.show(this, "该配件商未登记固定电话/手机号码！");
                }
                break;
            case R.id.info_tel:
                MobclickAgent.onEvent(this, "access_info_tel");
                // Same picker dialog as the mobile branch, but backed by the landline list.
                if (tel.size() > 0) {

                //创建一个LinearLayout
                LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_access_tel, null);

                //设置LinearLayout水平和垂直都居中
                layout.setGravity(Gravity.CENTER);

                //创建对话框
                Dialog builder = new AlertDialog.Builder(this).create();

                //显示对话框
                builder.show();

                //添加布局到对话框
                builder.getWindow().setContentView(layout);

                //使对话框大小能自己控制
                builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                DisplayMetrics dm = getResources().getDisplayMetrics();//获取当前屏幕
                WindowManager.LayoutParams params = builder.getWindow().getAttributes();//获得dialog的window窗口
                params.width = (int) (dm.widthPixels * 0.75);
                builder.getWindow().setAttributes(params);

                try {
                    //获取手机系统的分割线
                    int dividerID = getResources().getIdentifier("android:id/titleDivider", null, null);
                    //根据ID获取这条线
                    View divider = builder.findViewById(dividerID);
                    if (divider != null) {
                        //修改颜色
                        divider.setBackgroundResource(R.color.transparent);
                    }
                } catch (Exception e) {
                    //兼容此方法可能会出现的异常
                    e.printStackTrace();
                }
                MyListView listView = (MyListView) layout.findViewById(R.id.access_listView);
                // A fresh adapter replaces the field's previous one each time a picker opens.
                adapter = new PhoneAdapter(this, tel);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    telephone = tel.get(position); //点击获取电话号码
                    builder.dismiss();
                    telephoneStatistics();
                });

            }else{
                    ToastUtil.show(this, "该配件商未登记固定电话/手机号码！");
                }

            break;
            case R.id.top_back:
                finish();
                break;
            default:
                break;
        }
    }

    //拨打电话
    private void telephoneStatistics() {
        FastData.setTelephonenumberTelephoneCall(telephone);
        FastData.setStoreidTelephoneCall(id);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        LoadingDialog.hide();
    }

}
