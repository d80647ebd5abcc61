/*
 * Shows one news article in an embedded WebView and adds a native bottom bar for praising,
 * collecting, commenting on and sharing it. onCreate binds the views, configures the WebView and
 * loads the h5 URL from the intent if one was given. Each onResume refetches the article detail,
 * which sets the praise and collect flags, the counts and the share fields, and loads the
 * article's detail URL when no h5 URL was passed. The click handlers read and change that shared
 * state; an UpdateCommentCountEvent and the page's JavaScript bridge also reach back into it.
 */
package com.obvobex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.productdetail.activity.PlayMP4Activity;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.obvobex.entity.UpdateCommentCountEvent;
import com.obvobex.fragment.NewsCommentDialogFragment;
import com.obvobex.presenter.NewsMaterialPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻评论H5页面
 */

public class NewsCommentWebViewActivity extends BasePresenterActivity implements IEventBus{

    /**
     * Starts the activity with the article id and an optional h5 page URL as extras; a null
     * context is silently ignored. An empty or absent h5 makes the page fall back to the detail
     * URL from the server.
     */
    public static void open(Context context, String id,String h5){
        if (context != null){
            Intent intent = new Intent(context, NewsCommentWebViewActivity.class);
            intent.putExtra("articleId",id);
            intent.putExtra("h5",h5);
            context.startActivity(intent);
        }
    }
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.lin_webview)
    RelativeLayout linWebview;
    @BindView(R.id.status_view)
    TStatusView statusView;
    @BindView(R.id.iv_admire)
    ImageView ivAdmire;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_parise_count)
    TextView tvPariseCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_admire)
    LinearLayout llAdmire;
    @BindView(R.id.ll_comment)
    RelativeLayout ll_comment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Local mirror of the server's praise and collect state. getArticalDetail sets these flags,
     * and each successful toggle request flips them, so the icons follow the last server reply.
     */
    private boolean isAdmire;
    private boolean isCollect;
    private ShareDialogFragment dialogFragment;
    NewsMaterialPresenter presenter;
    private String articleId;
    private UMImage image;
    private String sharePic;//分享图片
    private String h5Url;
    private String shareTitle;//分享标题内容
    private String shareContent;
    private String shareUrl;//分享的URL
    /**
     * Counts from the last detail fetch; admireCount is then adjusted locally on each praise
     * toggle, and commentCount is updated by UpdateCommentCountEvent.
     */
    private int commentCount;
    private int admireCount;
    private HttpDnsService httpdns;
    /**
     * Set once the WebView reports a finished load, so later resumes skip the loading overlay.
     */
    private boolean pageFinished;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_news_comment);
        ButterKnife.bind(this);
        presenter = new NewsMaterialPresenter(this);
        initView();
        articleId = getIntent().getStringExtra("articleId");
        WindowsUtil.setTitleCompat(this,"天天有料");
        NewsCommentWebViewActivity self = this;
        setRightImg(R.mipmap.icon_share);
        RxView.clicks(topBack)
        .subscribe(aVoid -> {
                self.finish();
        }, e -> {
                Log.d("TAG","异常"+e.getMessage());
        });
        // The share button does nothing until a detail fetch has filled shareUrl. Once it has, it
        // sends the share report for the article and opens the share dialog at once, without
        // waiting for the report's result.
        RxView.clicks(topRelRight).subscribe(aVoid -> {
            if (TextUtils.isEmpty(shareUrl)){
                return;
            }
            presenter.getNewsArticalShare(articleId, data -> {
                if (data.isSuccess()){
                    Log.d(TAG,"分享成功");
                }else {
                    Log.d(TAG,"分享失败");
                }
            }, error -> {
                Log.d(TAG,"分享失败");
            });
            shar();
        }, e -> {
            Log.d("TAG","异常"+e.getMessage());
        });
        RxView.clicks(ll_comment)
        .subscribe(aVoid -> {
            // Passes the current commentCount so the dialog starts with the count the bar shows.
            NewsCommentDialogFragment.newInstance(articleId,commentCount).show(self.getSupportFragmentManager(), "newsCommentDialogFragment");
        }, e -> {
            Log.d("TAG","异常"+e.getMessage());
        });

        // Praise works as a toggle on the server. Only on success does the client flip isAdmire
        // and move the count by one: with admireCount 1 and isAdmire true, a success sets it to 0
        // and hides the label.
        RxView.clicks(llAdmire).subscribe(aVoid -> {
        presenter.praiseArticle(articleId, data -> {
            if (data.isSuccess()){
                if (isAdmire){
                    self.ivAdmire.setImageDrawable(getResources().getDrawable(R.mipmap.icon_admire));
                    isAdmire = false;
                    admireCount--;
                }else{
                    self.ivAdmire.setImageDrawable(getResources().getDrawable(R.mipmap.icon_admire_press));
                    isAdmire = true;
                    admireCount ++;
                }
                // The count label is shown only for positive counts, to match getArticalDetail.
                if (admireCount > 0){
                    tvPariseCount.setText(admireCount+"");
                    tvPariseCount.setVisibility(View.VISIBLE);
                }else{
                    tvPariseCount.setVisibility(View.INVISIBLE);
                }
            }
        }, error -> {
            ToastUtil.show(getCurrentActivity(),"操作失败");
        });
        }, e -> {
            Log.d("TAG", "异常" + e.getMessage());
        });

        // Collect toggles the same way as praise but keeps no count; a failed request leaves the
        // icon as it was.
        RxView.clicks(ivCollect).subscribe(aVoid -> {
            presenter.collectArticle(articleId, data -> {
                if (data.isSuccess()){
                    if (isCollect){
                        self.ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect));
                        isCollect = false;
                    }else{
                        self.ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect_press));
                        isCollect = true;
                    }
                }
            }, error -> {
                ToastUtil.show(getCurrentActivity(),"操作失败");
            });
        }, e -> {
            Log.d("TAG", "异常" + e.getMessage());
        });
    }

    /**
     * 分享弹窗
     */
    private void shar(){
        // Resets the app-wide flag before the dialog opens so that a later check sees only a share
        // made from this dialog.
        SolveRelApp.shareBoolean = false;//判断是否使用了三方分享
        ShareAction shareAction = new ShareAction(this);
        // Builds the shared web card from the fields set by the last successful detail fetch;
        // image stays null until then, but the share button cannot reach this before shareUrl is
        // set.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(image);
        web.setDescription(shareContent);
        shareAction.withText(shareContent);
        shareAction.withMedia(web);
        // Reuses the single dialog instance made in initView and hands it the prepared action.
        dialogFragment.setShareAction(shareAction);
        dialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }

    /**
     * 初始化webview
     */
    private void initView() {
        dialogFragment = ShareDialogFragment.newInstance();
        init();
    }
    /**
     * Configures the WebView, starts host pre-resolution, installs the client and the JavaScript
     * bridge, and then loads the intent's h5 URL. The bridge must be added before loadUrl so the
     * first page can see the "android" object.
     */
    private void init(){
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);//不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);//使页面自适应屏幕
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setDomStorageEnabled(true);//DOM Storage
        settings.setGeolocationEnabled(true);// 开启定位
        settings.setAppCacheMaxSize(Long.MAX_VALUE);// 设置缓冲大小
        settings.setSavePassword(false);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // No caching is used, so each load fetches the page fresh even though the app cache is
        // enabled.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //兼容https页面中的http图片等被动内容
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Pre-resolves the two app hosts through the HTTPDNS service so their addresses are ready
        // before the page requests them.
        if ("solverel-pro".equals("solverel-pro")) {
            httpdns = HttpDns.getService(getCurrentActivity());
            final ArrayList<String> hosts = new ArrayList<>(Arrays.asList(
                    "app.solverel.com",
                    "tt1128.solverel.com"));
            httpdns.setPreResolveHosts(hosts);
        }
        WebViewClients client = new WebViewClients();
        webView.setWebViewClient(client);
        // Exposes AndroidTransform to page scripts as window.android.
        webView.addJavascriptInterface(new AndroidTransform(),"android");
        h5Url = getIntent().getStringExtra("h5");
        if (!TextUtils.isEmpty(h5Url)){
            webView.loadUrl(h5Url.replaceAll("http://", "https://"));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Shows the loading view until the first page has finished, or on each resume when no h5
        // URL was passed, because that page is loaded only after the detail fetch.
        if (!pageFinished || TextUtils.isEmpty(h5Url)) {
            statusView.showLoading();
        }
        // Refetches on every resume, so flags and counts are current again after returning from a
        // video or product page opened from the article.
        getArticalDetail();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's native resources once the activity is gone.
        webView.destroy();
    }
    public class WebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading any URL a link or redirect in the page
            // tries to open.
            return true;
        }
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clears the loading overlay; pageFinished stops onResume from showing it again.
            pageFinished = true;
            statusView.finish();
        }
    }
    /**
     * Fetches the article detail and applies it to the bottom bar and share fields. If it fails,
     * it hides the counts and the bar and shows an empty state.
     */
    private void getArticalDetail(){
        NewsCommentWebViewActivity self = this;
        presenter.getNewsArticalDetail(articleId, data -> {
                    if (data.isSuccess()) {
                        self.ll_bottom.setVisibility(View.VISIBLE);
                        // A "0" flag from the server is treated as already praised (and below,
                        // already collected), so the pressed icon is shown.
                        if ("0".equals(data.getResult().getIsPraise())){
                            self.ivAdmire.setImageDrawable(getResources().getDrawable(R.mipmap.icon_admire_press));
                            isAdmire = true;
                        }else{
                            self.ivAdmire.setImageDrawable(getResources().getDrawable(R.mipmap.icon_admire));
                            isAdmire = false;
                        }
                        if ("0".equals(data.getResult().getIsCollect())){
                            isCollect = true;
                            self.ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect_press));
                        }else{
                            self.ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect));
                            isCollect = false;
                        }
                        // The counts arrive as numeric strings; Long.valueOf throws on any other
                        // text, so they must hold digits. The label is shown only when the count
                        // is above zero.
                        if (Long.valueOf(data.getResult().getPraiseCount()) > 0){
                            tvPariseCount.setText(data.getResult().getPraiseCount());
                            tvPariseCount.setVisibility(View.VISIBLE);
                        }else{
                            tvPariseCount.setVisibility(View.INVISIBLE);
                        }
                        if (Long.valueOf(data.getResult().getCommentCount()) > 0){
                            tvCommentCount.setText(data.getResult().getCommentCount());
                            tvCommentCount.setVisibility(View.VISIBLE);
                        }else{
                            tvCommentCount.setVisibility(View.INVISIBLE);
                        }
                        // Stored as ints for the comment dialog and for the local praise
                        // arithmetic in onCreate.
                        commentCount = Integer.valueOf(data.getResult().getCommentCount());
                        admireCount = Integer.valueOf(data.getResult().getPraiseCount());
                        shareContent = data.getResult().getShareContent();
                        shareUrl = data.getResult().getShareUrl();
                        shareTitle = data.getResult().getShareTitle();
                        // The server sends only a path, which is appended to a fixed file host to
                        // make the share thumbnail URL.
                        sharePic = "https://f.solverel.com/"+data.getResult().getSharePic();
                        image = new UMImage(this, sharePic);
                        // With no h5 extra, the detail URL is the page source. Each successful
                        // fetch, and so each resume, loads it again with the same https rewrite.
                        if (TextUtils.isEmpty(h5Url)&&!TextUtils.isEmpty(data.getResult().getDetailUrl())){
                            webView.loadUrl(data.getResult().getDetailUrl().replaceAll("http://", "https://"));
                        }
                    }else {
                        // On a failed result the whole bar is hidden, so the praise, collect and
                        // comment actions cannot be used, and the status view shows the server's
                        // message.
                        self.tvPariseCount.setVisibility(View.INVISIBLE);
                        self.tvCommentCount.setVisibility(View.INVISIBLE);
                        self.statusView.showEmpty(data.getMsg());
                        self.ll_bottom.setVisibility(View.GONE);
                    }
                }
                , error -> {
                    // A network or parsing error is handled like a failed result but with no
                    // message.
                    self.tvPariseCount.setVisibility(View.INVISIBLE);
                    self.tvCommentCount.setVisibility(View.INVISIBLE);
                    self.statusView.showEmpty("");
                    self.ll_bottom.setVisibility(View.GONE);
                }
        );
    }
    /**
     * Bridge object the page calls as android.CZYClient(json).
     */
    public class AndroidTransform {
        /**
         * 此处应传递json对象
         */
        @JavascriptInterface
        public void CZYClient(String data) {
            // Expects a payload such as {"MethodName":"openVideo","callback":"{\"url\":\"...\"}"}.
            // Here callback is itself a JSON string and is parsed a second time. A missing key or
            // bad JSON raises JSONException, which is only printed, and any other MethodName is
            // ignored.
            if (!TextUtils.isEmpty(data)){
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String methodName = jsonObject.getString("MethodName");
                    if ("openVideo".equals(methodName)){
                        String callback = jsonObject.getString("callback");
                        JSONObject object = new JSONObject(callback);
                        String url = object.getString("url");
                        if (!TextUtils.isEmpty(url)) {
                            PlayMP4Activity.open(NewsCommentWebViewActivity.this, url);
                        }else{
                            ToastUtil.show(getCurrentActivity(),"视频地址为空");
                        }
                    }else if ("buyProduct".equals(methodName)){//购买商品
                        String callback = jsonObject.getString("callback");
                        JSONObject object = new JSONObject(callback);
                        String goodid = object.getString("goodid");
                        if (!TextUtils.isEmpty(goodid)) {
                            // Opens the product page with only the goods id and this article's id;
                            // the other arguments are passed as empty strings.
                            ProductDetailsActivity2.open(NewsCommentWebViewActivity.this, "", goodid, "", "", "", "",articleId);
                        }else{
                            ToastUtil.show(getCurrentActivity(),"商品为空");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Receives new comment counts on the main thread. A count of zero updates commentCount but
     * leaves the label's visibility unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCommentCountEvent event){
        commentCount = event.getCommentCount();
        if (event.getCommentCount() > 0){
            tvCommentCount.setText(event.getCommentCount()+"");
            tvCommentCount.setVisibility(View.VISIBLE);
        }
    }
}
