/*
 * Shows a VIP application page in a WebView. open() checks the store and goods ids and starts the
 * activity with them as extras, and onCreate reads them back. getVip then asks the presenter for
 * the VIP info of the goods id and passes the returned page URL to init. A loading dialog is shown
 * before each request and hidden by the response callback, by showError, or by the WebView's
 * onPageFinished. Tapping the save row calls saveVip, which applies with the store id and closes
 * the activity only when the response reports success.
 */
package com.solverel.ui.productdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.okhttp.formvp.presenter.ShopProductPresenter;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;

public class VIPActivity extends BasePresenterActivity implements View.OnClickListener {


    private RelativeLayout top_back;
    private LinearLayout lin_vip_save;


    private ShopProductPresenter shopProductPresenter;

    private WebView webView;
    private String goodid;
    private String storeId;

    /**
     * An empty or null storeId or goodId gets a toast and starts nothing. The extra keys "storeId"
     * and "id" must match the ones read in onCreate.
     */
    public static void open(Context context,String storeId,String goodId){
        if(TextUtils.isEmpty(storeId) || TextUtils.isEmpty(goodId)) {
            ToastUtil.show("参数错误");
            return;
        }

        Intent intent = new Intent(context,VIPActivity.class);
        intent.putExtra("storeId",storeId);
        intent.putExtra("id",goodId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        shopProductPresenter = new ShopProductPresenter(this);


        WindowsUtil.setTitleCompat(this,"VIP申请协议");
        WindowsUtil.setTopLeftClick(this);


        // getStringExtra returns null when an extra is missing; only open() makes sure both ids
        // are non-empty.
        goodid = getIntent().getStringExtra("id");
        storeId = getIntent().getStringExtra("storeId");

        // initView must run before initEvent, which sets a listener on the view that initView
        // looks up; in the other order lin_vip_save would still be null.
        initView();
        initEvent();

        getVip();



    }

    private void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        lin_vip_save = (LinearLayout) findViewById(R.id.lin_vip_save);
    }

    private void initEvent() {
        lin_vip_save.setOnClickListener(this);

    }

    private void getVip() {
        LoadingDialog.showDialog(this);
          // On success the page URL is taken from result.vip.valuename and handed to init; on
          // failure the server message is toasted. The dialog is hidden here in both cases, and
          // again by onPageFinished once the page loads.
          shopProductPresenter.applyVipByGoodId(goodid, response -> {
              if(response.isSuccess()){
                  init(response.getResult().getVip().getValuename());
              }else{
                  ToastUtil.show(response.getMsg());
              }


              LoadingDialog.hide();

          }, this::showError);
    }

    /**
     * Failure handler shared by both requests: it hides the loading dialog and only logs the
     * throwable, so the user sees no message.
     */
    private void showError(Throwable throwable) {
        LoadingDialog.hide();
        Log.e(TAG, "error", throwable);
    }

    private void saveVip() {
        LoadingDialog.showDialog(this);
        // The application is sent with storeId rather than goodid. The server message is toasted
        // either way, but the activity finishes only on success.
        shopProductPresenter.applyVip(storeId,  response -> {
            if(response.isSuccess()){
                LoadingDialog.hide();
                ToastUtil.show(VIPActivity.this, response.getMsg());
                finish();
            }else{
                LoadingDialog.hide();
                ToastUtil.show(VIPActivity.this, response.getMsg());
            }
        }, this::showError);
    }


    /**
     * The WebView is looked up here rather than in initView, so it is configured only after a VIP
     * URL has arrived.
     */
    private void init( final String vip) {
        webView = (WebView) findViewById(R.id.vip_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(vip.replaceAll("http://", "https://"));

        //覆盖WebView默认通过系统浏览器打开网页的方式，
        // 防止点击网页里面的链接的时候调用手机自带的浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps tapped links inside
                // the WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After the base call, the page's own title replaces the title set in onCreate,
                // and the loading dialog is hidden again.
                super.onPageFinished(view, url);
                //页面完成后要做的事情（隐藏Loading图）
                WindowsUtil.setTitleCompat(getCurrentActivity(),view.getTitle());

                LoadingDialog.hide();

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.lin_vip_save:
                saveVip();

                break;
        }
    }

}
