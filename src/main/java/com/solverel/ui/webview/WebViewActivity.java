package com.solverel.ui.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.event.ApplyRechargeEvent;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.SubCategoryBean;
import com.solverel.common.okhttp.formvp.presenter.CategoriesPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ChatCustomerUtil;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.menu.ActionDialogContentView;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.MainActivity;
import com.solverel.ui.classify.activity.CategoriesGoodsFilterActivity;
import com.solverel.ui.homepage.message.activity.NewActivity;
import com.solverel.ui.homepage.message.activity.New_OrderActivity;
import com.solverel.ui.homepage.message.activity.NewsSystemActivity;
import com.solverel.ui.homepage.message.activity.TTNewsSystemActivity;
import com.solverel.ui.homepage.search.activity.AccessoriesAreaActivity;
import com.solverel.ui.homepage.search.activity.AccessoriesInfoActivity;
import com.solverel.ui.homepage.secondkill.SecondKillActivity;
import com.solverel.ui.homepage.sign.SignInActivity;
import com.solverel.ui.homepage.subject.activity.SubjectInfoActivity;
import com.solverel.ui.homepage.subject.activity.SubjectListActivity;
import com.solverel.ui.homepage.subject.activity.TyreSubjectInfoActivity;
import com.solverel.ui.homepage.witness.WitnessActivity;
import com.solverel.ui.mine.balance.activity.ApplyRechargeActivity;
import com.solverel.ui.mine.coupon.activity.MyCouponActivity;
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity;
import com.solverel.ui.order.myorder.OrderDetailActivity;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;
import com.calnora.activity.CMainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs as a page host whose behaviour depends on the intent extras; json, title and from are read
 * in onCreate and used later by the web view callbacks and the back handlers.
 */
public class WebViewActivity extends BasePresenterActivity implements IEventBus {
    /**
     * Starts the screen as a normal activity with no result. The share extras are only read when
     * isshare is true or from is "witnessTogether".
     */
    public static void open(Context context, String from, String title, String h5, boolean isshare, String sharepath, String sharemen, String sharetitle, String shareurl) {
        if (context != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("title", title);
            intent.putExtra("h5", h5);
            intent.putExtra("isshare", isshare);
            intent.putExtra("sharepath", sharepath);
            intent.putExtra("sharememo", sharemen);
            intent.putExtra("sharetitle", sharetitle);
            intent.putExtra("shareurl", shareurl);
            context.startActivity(intent);
        }
    }

    /**
     * Starts the screen for a result with request code 200 and also passes json. The cast means
     * context must be an Activity, or this throws ClassCastException. The caller gets result code
     * 100 back, with "back" set to 0 for a plain exit or 1 plus "jsonObject" from the page bridge.
     */
    public static void open(Context context, String from, String title, String h5, boolean isshare, String sharepath, String sharemen, String sharetitle, String shareurl, String json) {
        if (context != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("title", title);
            intent.putExtra("h5", h5);
            intent.putExtra("isshare", isshare);
            intent.putExtra("sharepath", sharepath);
            intent.putExtra("sharememo", sharemen);
            intent.putExtra("sharetitle", sharetitle);
            intent.putExtra("shareurl", shareurl);
            intent.putExtra("json", json);
            ((Activity)context).startActivityForResult(intent, 200);
        }
    }


    /**
     * Shorthand for the for-result overload: empty from, title and share fields, sharing off, so
     * only the URL and json matter.
     */
    public static void open(Context context, String h5,String json) {
        open(context, "", "", h5, false, "", "", "", "",json);
    }

    private String title;
    private String sharmemo;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    private TextView top_tv_right;
    @BindView(R.id.lin_webview)
    LinearLayout linWebview;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.status_view)
    TStatusView statusView;
    private String from;
    private SharPopupWindowView menuWindow;
    private String h5Str = "";
    private UMImage image;
    @BindView(R.id.imageView)
    ImageView imageView;
    private SHARE_MEDIA share_media;
    private boolean isshare;
    /**
     * A non-empty json switches on result mode: back presses return a result, and onPageFinished
     * hands the value to the page.
     */
    private String json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Stores the start URL in the inherited baseReFid before initView starts loading it.
        baseReFid =   getIntent().getStringExtra("h5");
        // initView must run after ButterKnife.bind, because init uses the bound webView.
        initView();
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");

        WindowsUtil.setTitleCompat(this, title);
        // Falls back to a fixed share text when the caller passed none; shar itself reads the raw
        // extra again.
        sharmemo = getIntent().getStringExtra("sharememo");
        if (StringUtil.isEmpty(sharmemo)) {
            sharmemo = "关注行业发展，我们翼起见证";
        }

        try {
            isshare = getIntent().getBooleanExtra("isshare", false);
        } catch (Exception e) {
            isshare = false;
        }
        // from must not be null here, or equals throws. Every open overload passes at least "",
        // and so does the in-page "2/" link.
        if (from.equals("witnessTogether") || isshare == true) {
            setRightImg(R.drawable.share_wing_icon);
            // These are raw pixel sizes, not dp, so the icon's physical size changes with screen
            // density.
            topRight.getLayoutParams().width = 52;
            topRight.getLayoutParams().height = 48;
            // The thumbnail is built only in share mode. In other cases image stays null, but the
            // share button is then GONE, so shar cannot be reached by a click.
            image  = new UMImage(this,getIntent().getStringExtra("sharepath"));
            Log.i("test",getIntent().getStringExtra("sharepath"));
        } else {
            findViewById(R.id.top_rel_right).setVisibility(View.GONE);
        }


        // The loading state stays up until WebViewClients.onPageFinished calls
        // statusView.finish().
        statusView.showLoading();

        json = getIntent().getStringExtra("json");


        // The toolbar back button mirrors onBackPressed: in result mode it returns code 100 with
        // back=0, and otherwise it just finishes.
        RxView.clicks(topBack).subscribe(o -> {
            if(!TextUtils.isEmpty(json)){
                Intent intent=new Intent();
                intent.putExtra("back",0);
                setResult(100,intent);
                finish();
            }else {
                finish();
            }
        },error -> Log.d("TAG", "异常" + error.getMessage()));
        // The share click is not wired at all when the title is exactly "关于", even if share mode
        // made the button visible.
        if(!"关于".equals(title)){
            RxView.clicks(topRelRight).subscribe(o ->{
                        shar();

            },error -> Log.d("TAG", "异常" + error.getMessage()));
        }

    }
    /**
     * Builds a share action from the intent extras each time it is called (text, link URL, link
     * title, description) with the thumbnail from onCreate. The dialog then shows it.
     */
    private void shar(){

        SolveRelApp.shareBoolean =false;
        ShareAction shareAction = new ShareAction(WebViewActivity.this);
        shareAction.withText(getIntent().getStringExtra("sharememo"));

        UMWeb web = new UMWeb(getIntent().getStringExtra("shareurl"));
        web.setTitle(getIntent().getStringExtra("sharetitle"));//标题
        web.setThumb(image);  //缩略图
        web.setDescription(getIntent().getStringExtra("sharememo"));
        shareAction.withMedia(web);
        dialogFragment.setShareAction(shareAction);
        dialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }
    private ShareDialogFragment dialogFragment;
    /**
     * Creates the share dialog before init, so dialogFragment exists before any click on the share
     * button can reach shar.
     */
    private void initView() {
        dialogFragment = ShareDialogFragment.newInstance();
        init();
    }

    /**
     * Built in a field initializer, so it exists before onCreate and before init attaches it.
     * onActivityResult reads its callbacks when the file picker returns.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
    
    /**
     * Sets up scripts, DOM storage, wide viewport and multiple windows, and turns off zoom. Then
     * it attaches the clients, loads the start URL and registers the bridge under the name
     * "android".
     */
    private void init() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes every page load fetch from the network, even though the app cache is
        // switched on above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // Downloads are not handled in the web view. The URL is handed to any app that can view
        // it, and startActivity throws if none can.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        //httpdns
        if ("solverel-pro".equals("solverel-pro")) {
            // Starts the HttpDns service and pre-resolves the two app hosts, so
            // shouldInterceptRequest can find their addresses on first use.
            httpdns = HttpDns.getService(getCurrentActivity());
            httpdns.setPreResolveHosts(new ArrayList<String>(Arrays.asList("app.shop.example", "static.shop.example")));

            //上面方法的参数是需要预解析的 host 列表，参数类型为 ArrayList<String>。
        }


        WebViewClients wc = new WebViewClients();
        webView.setWebViewClient(wc);
        webView.setWebChromeClient(mOpenFileWebChromeClient);
        webView.loadUrl(getIntent().getStringExtra("h5").replaceAll("http://", "https://"));
        // Exposes AndroidTransform to page scripts as window.android. Only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new AndroidTransform(), "android");

    }

    /**
     * 获取文件类型
     *
     * @param paramString 文件的类型
     * @return String
     */
    private String getMine(String paramString) {
        // Returns the text before the first ';'. For "text/html; charset=utf-8" that is
        // "text/html", and a value with no ';' comes back whole.
        if (paramString == null)
            return null;
        paramString = paramString.split(";")[0];
        return paramString;
    }

    /**
     * 获取编码
     *
     * @param paramString 文件的编码
     * @return String
     */
    private String getEncoding(String paramString) {

        String str;
        if (paramString == null) {
            str = null;
        } else {

            // Looks only at the second ';' segment and returns what follows its first '='. For
            // "text/html; charset=utf-8" the result is "utf-8". With no second segment or no '=',
            // the result is null.
            String[] arrayOfString = paramString.split(";");
            str = null;
            if (arrayOfString.length > 1) {
                String content = arrayOfString[1];
                boolean bool = content.contains("=");
                str = null;
                if (bool) {
                    int index = content.indexOf("=") + 1;
                    str = content.substring(index);
                }
            }
        }
        return str;
    }

    /**
     * Set in init and read by every intercepted request. A null value makes shouldInterceptRequest
     * fall back to the default loader.
     */
    private HttpDnsService httpdns;

    /**
     * Handles three things for the page: resolving hosts through HttpDns, routing custom-scheme
     * links to native screens, and post-load steps such as the title and the json hand-off.
     */
    public class WebViewClients extends WebViewClient {
        @Nullable
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {

            // With no HttpDns service, every request goes through the web view's own loader.
            if (!"solverel-pro".equals("solverel-pro") | httpdns == null) {
                return super.shouldInterceptRequest(view, request);
            }

            String scheme = request.getUrl().getScheme().trim();
            String url = request.getUrl().toString();
            Map<String,String> headers = request.getRequestHeaders();
            // Only GET over http or https is fetched here. Other methods would need their request
            // bodies, which this path does not forward, so they go to the default loader.
            if (request.getMethod().equalsIgnoreCase("get")
                    && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                try {
                    URL orignalUrl = new URL(url);
                    // The async lookup returns an address only if one is already known. When it is
                    // null or empty, the request is left to the web view.
                    String ip = httpdns.getIpByHostAsync(orignalUrl.getHost());
                    if (ip != null & !TextUtils.isEmpty(ip)) {
                        final String host = orignalUrl.getHost();
                        String newUrl = url.replaceFirst(host,ip);
                        // 创建连接
                        HttpURLConnection conn = (HttpURLConnection)new URL(newUrl).openConnection();
                        // 设置 HTTP 请求头 Host 域
                        conn.setRequestProperty("Host",host);

                        // Copies the page's own request headers onto the direct connection, so the
                        // server sees the same request the web view would have sent.
                        for (String headerKey : headers.keySet()) {
                            conn.setRequestProperty(headerKey, headers.get(headerKey));
                        }
                        // Cookies are looked up by the original URL, not the IP one, because the
                        // cookie store is keyed by host name.
                        String cookie = CookieManager.getInstance().getCookie(url);
                        if (!TextUtils.isEmpty(cookie)) {
                            conn.setRequestProperty("Cookie", cookie);
                        }

                        // With HTTPS to an IP, the certificate names the host and not the address.
                        // So verification is done against the saved original host instead of the
                        // hostname the connection reports.
                        if (conn instanceof HttpsURLConnection) {
                            ((HttpsURLConnection) conn).setHostnameVerifier(new HostnameVerifier() {
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                                }
                            });
                        }
                        WebResourceResponse response = null;

                        String contentType = conn.getContentType();
                        String mine = getMine(contentType);
                        String encoding = getEncoding(contentType);
                        // Only responses whose Content-Type gives both a MIME type and a charset
                        // are served from this connection. For example, "image/png" has no
                        // charset, so the connection is dropped and the web view fetches it again.
                        if (!TextUtils.isEmpty(mine) && !TextUtils.isEmpty(encoding)) {
                            int responseCode = conn.getResponseCode();
                            String responseMessage = conn.getResponseMessage();
                            Set<String> iterator = conn.getHeaderFields().keySet();
                            // The stream is handed to the web view, which reads it. The connection
                            // is not closed here.
                            response = new WebResourceResponse(mine , encoding, conn.getInputStream());
                            response.setStatusCodeAndReasonPhrase(responseCode, responseMessage);
                            // headers is reused: it held the request headers and now collects the
                            // response headers handed back to the page.
                            headers = new HashMap<>();
                            for (String responseHeaderKey : iterator) {
                                String responseHeaderValue = conn.getHeaderField(responseHeaderKey);
                                headers.put(responseHeaderKey, responseHeaderValue);
                                // Stores each Set-Cookie value under the original URL, so later
                                // requests, whether intercepted or not, carry the session cookies.
                                if ("Set-Cookie".equalsIgnoreCase(responseHeaderKey)) {
                                    for (String cookieValue : conn.getHeaderFields().get(responseHeaderKey)) {
                                        CookieManager.getInstance().setCookie(url, cookieValue);
                                    }
                                }
                            }
                            response.setResponseHeaders(headers);
                            return response;
                        } else {
                            // Disconnects before falling back, because the web view will open its
                            // own connection for this request.
                            conn.disconnect();
                            return super.shouldInterceptRequest(view,request);
                        }
                    } else {
                        return super.shouldInterceptRequest(view,request);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, such as a bad URL, a network error or a missing header, falls
                    // back to the web view's loader instead of failing the request.
                    return super.shouldInterceptRequest(view,request);
                }
            } else {
                return super.shouldInterceptRequest(view,request);
            }
        }


        /**
         * Always returns true, so the web view never follows a link by itself. Each URL is either
         * routed to a native screen, swallowed, or loaded explicitly into this same view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When both stored user flags are set, every navigation is blocked and the page stays
            // where it is.
            if (FastData.isUserNoBack() && FastData.isUserDefaultCStoreIndex()) {
                return true;
            }

            Log.i("test",url);
            switch (url) {
                case "888":
                    view.loadUrl(url);
                    break;
                default:
                    // Matches on contains, but the substring offsets below assume the prefix
                    // begins the URL. Links with prefix 0/ or 1/ are consumed with no action.
                    if(url.contains("tticarstorecall://0/")){
                        // 不做跳转
                    }else if(url.contains("tticarstorecall://1/")){
                        // 不做跳转
                    }else if(url.contains("tticarstorecall://2/")){//跳转除此店h5
                        String substring = url.substring(20);
                        Intent intent = new Intent(getCurrentActivity(), WebViewActivity.class);
                        intent.putExtra("from","");
                        intent.putExtra("h5", substring);
                        startActivity(intent);
                    }else if(url.contains("tticarstorecall://4/")){//跳转登录
                        try {
                            // A logged-in user goes to the customer chat through checkLogin;
                            // everyone else is sent to login.
                            if (FastData.isLogin()) {
                                checkLogin(getCurrentActivity());
                            } else {
                                LoginDelegate.goToLogin(getCurrentActivity());
                            }
                        } catch (Throwable throwable) {
                            Log.e("TAG", "异常", throwable);
                            ToastUtil.showT("请求失败");
                        }

                    }else if(url.contains("tticarstorecall://5/")){//跳转入驻标准页面
                        if (FastData.isLogin()) {
                            // Opening the sign-in screen needs both login and a passed audit. A
                            // logged-in user not yet audited gets a notice instead.
                            if (FastData.getIsAudit()) {
                                getCurrentActivity().startActivity(new Intent(getCurrentActivity(), SignInActivity.class));
                            } else {
                                ToastUtil.show(getCurrentActivity(), "信息正在审核");
                            }
                        } else {
                            LoginDelegate.goToLogin(getCurrentActivity());
                        }
                    }else if(url.contains("tticarstorecall://8/")){
                        getCClientForbidden(getCurrentActivity(), false);
                    }else if(url.contains("tticarstorecall://100/")){//商品详情
                        String substring = url.substring(22);
                        ProductDetailsActivity2.open(getCurrentActivity(), "", substring, "");
                    }else if(url.contains("tticarstorecall://101/")){//专题详情
                        String substring = url.substring(22);
                        SubjectInfoActivity.open(getCurrentActivity(), "示例品牌专场活动", substring);
                    }else if(url.contains("tticarstorecall://102/")){//店铺详情
                        String substring = url.substring(22);
                        Intent intent=new Intent(WebViewActivity.this, ShopDetailActivity.class);
                        intent.putExtra("storeId",substring);
                        startActivity(intent);
                    }else if(url.contains("tticarstorecall://104/")){//订单详情
                        String substring = url.substring(22);
                        Intent intent = new Intent(getCurrentActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderId", substring);
                        startActivity(intent);
                    }else if(url.contains("tticarstorecall://105/")){//首页
                        MainActivity.openSingleTop(getCurrentActivity());
                        // Posts the tab change after MainActivity is brought to the front, so the
                        // home screen switches to tab 1.
                        EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(1));
                    }else if(url.contains("tticarstorecall://107/")){//全部商品
                        String substring = url.substring(22);
                        AccessoriesInfoActivity.open(getCurrentActivity(), substring);
                    }else if(url.contains("tticarstorecall://200/")) {
                        TyreSubjectInfoActivity.open(getCurrentActivity());
                    }else if(url.contains("tticarstorecall://201/")){//限时秒杀
                        SecondKillActivity.open(getCurrentActivity(),"tab0");
                    }else if (url.contains("tticarstorecall://202/")){
                        SubjectListActivity.open(getCurrentActivity());
                    }else if (url.contains("tticarstorecall://203/")){
                        TTNewsSystemActivity.open(getCurrentActivity());
                    }else if (url.contains("tticarstorecall://204/")){
                        Intent intent = new Intent(getCurrentActivity(), AccessoriesAreaActivity.class);
                        intent.putExtra("flag", "2");
                        getCurrentActivity().startActivity(intent);
                    }else if (url.contains("tticarstorecall://205/")){

                        Intent intent = new Intent(getCurrentActivity(), WitnessActivity.class);
                        getCurrentActivity().startActivity(intent);
                    }else if (url.contains("tticarstorecall://206/")){
                        QueryCouponActivity.open(getCurrentActivity());
                    }else if (url.contains("tticarstorecall://207/")){
                        if (FastData.isLogin()) {
                            MyCouponActivity.open(getCurrentActivity());
                        } else {
                            LoginDelegate.goToLogin(getCurrentActivity());
                        }
                    }else if (url.contains("tticarstorecall://208/")){
                        //分类
                        Uri uri = Uri.parse(url);
                        // Category links carry their ids as query parameters. A missing cid or sid
                        // comes back as null.
                        String cid = uri.getQueryParameter("cid");
                        String sid = uri.getQueryParameter("sid");

                        CategoriesPresenter mCategoriesPresenter = new CategoriesPresenter(WebViewActivity.this);
                        // Loads the subcategories of cid and collects them all into one response.
                        // Ids are compared with equals, so a null sid never matches.
                        mCategoriesPresenter.loadSubCategories(cid, listBaseResponse -> {
                            SubCategoriesResponse response = new SubCategoriesResponse();
                            SubCategoryBean categoryBean = null;
                            for (SubCategoriesResponse subData : listBaseResponse.getResult()) {
                                if(response.getSubCategories() == null)
                                    response.setSubCategories(new ArrayList<SubCategoryBean>());
                                response.getSubCategories().add(subData.getCategory());
                                // categoryBean stays null when sid is missing or matches no entry.
                                // An empty result leaves the subcategory list null as well.
                                if(sid != null && sid.equals(subData.getCategory().getId())){
                                    categoryBean = subData.getCategory();
                                }
                            }
                            CategoriesGoodsFilterActivity.open(WebViewActivity.this,categoryBean, response, "00003");
                        }, throwable -> Log.e("HomeDispatcherDelegate", "error", throwable));
                    }else if(url.contains("tticarstorecall://301/")){
                        NewActivity.open(getCurrentActivity());
                    }else if (url.contains("tticarstorecall://302/")){
                        Intent intent = new Intent(getCurrentActivity(), NewsSystemActivity.class);
                        intent.putExtra("which", "2");
                        getCurrentActivity().startActivity(intent);
                    }else if (url.contains("tticarstorecall://303/")){
                        Intent intent = new Intent(getCurrentActivity(), New_OrderActivity.class);
                        intent.putExtra("which", "3");
                        getCurrentActivity().startActivity(intent);
                    }else if (url.contains("tticarstorecall://304/")){
                        Intent intent = new Intent(getCurrentActivity(), New_OrderActivity.class);
                        intent.putExtra("which", "1");
                        getCurrentActivity().startActivity(intent);
                    }else{
                        // Any other URL, including ordinary web links, is loaded into this same
                        // view instead of a new window.
                        view.loadUrl(url);
                    }


            }
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the loading state shown in onCreate; this runs for every page that finishes,
            // not only the first.
            statusView.finish();
            // Uses the page's own title only when the caller gave none.
            if (StringUtil.isEmpty(title)) {
                WindowsUtil.setTitleCompat(getCurrentActivity(), view.getTitle());
            }
            // The json text is pasted into the script as-is, so it must be a valid JavaScript
            // expression, such as an object literal, for the page's authorInfo to receive it.
            if(!TextUtils.isEmpty(json)){
                //调用页面内的javascript
                view.loadUrl("javascript:authorInfo("+json+")");
            }
        }
    }

    /**
     * The bridge object exposed to page scripts as "android". Its methods run on a web view
     * thread, not the main thread.
     */
    public class AndroidTransform {
        /**
         * This is a method, not a constructor, because it has a void return type. The page calls
         * it as android.AndroidTransform(text) to return text to the caller with code 100 and
         * back=1, and the screen then closes.
         */
        @JavascriptInterface
        public void AndroidTransform(String jsonObject) {

            Intent intent=new Intent();
            intent.putExtra("jsonObject",jsonObject);
            intent.putExtra("back",1);
            setResult(100,intent);
            finish();
        }

        @JavascriptInterface
        public void CZYClient(String jsonString) {

            // Expects an object with a MethodName. A blank string is ignored, and malformed JSON
            // or a missing key ends in the JSONException handler with no action.
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject obj = new JSONObject(jsonString);
                    String methodName = obj.getString("MethodName");//大额付款   bigPay   telService
                    if ("bigPay".equals(methodName)) {
                        // Opens the recharge screen. The ApplyRechargeEvent subscriber below
                        // closes this screen when that event arrives.
                        ApplyRechargeActivity.open(getCurrentActivity());//申请大额付款
                    } else if ("telService".equals(methodName)) {
                        // getString returns the JSON text whether callback is a string holding
                        // JSON or a nested object. It is then parsed again for the tel field.
                        String callback = obj.getString("callback");
                        JSONObject obj2 = new JSONObject(callback);
                        String tel = obj2.getString("tel");

                        // Bridge calls come on a thread of the web view; the toast and the dialog
                        // need the main one.
                        runOnUiThread(() -> {
                            if(TextUtils.isEmpty(tel)){
                                ToastUtil.show(getCurrentActivity(),"联系电话为空");
                                return;
                            }

                            // The dialog takes a custom layout from dialog_tel. Its window is set
                            // up after show(), and the background is made transparent so only the
                            // layout is drawn.
                            LinearLayout ll = (LinearLayout)LayoutInflater.from(getCurrentActivity()).inflate(R.layout.dialog_tel, null);
                            ll.setGravity(Gravity.CENTER);
                            final AlertDialog dialog = new AlertDialog.Builder(getCurrentActivity()).create();
                            dialog.show();
                            //对dialog进行宽高的设置必须在show()之后
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setContentView(ll);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            }

                            DisplayMetrics metrics = getResources().getDisplayMetrics();
                            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                            // The dialog is 75 percent of the screen width; on a 1080-pixel-wide
                            // screen that is 810 pixels.
                            layoutParams.width = (int) ((double) metrics.widthPixels * 0.75);
                            dialog.getWindow().setAttributes(layoutParams);

                            try {
                                //这里时获得颜色分割线的id
                                int dividerId = getResources().getIdentifier("android:id/titleDivider", null, null);
                                // Looks the system title divider up by name. The id is 0 when it
                                // does not exist, and then findViewById returns null and nothing
                                // changes.
                                View divider = dialog.findViewById(dividerId);
                                if (null != divider) {
                                    //这句是设置颜色分割线的颜色
                                    divider.setBackgroundResource(R.color.transparent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            LinearLayout ll_yes = (LinearLayout)ll.findViewById(R.id.ll_yes);
                            LinearLayout ll_no = (LinearLayout)ll.findViewById(R.id.ll_no);
                            TextView tv_tel = (TextView)ll.findViewById(R.id.tv_tel);

                            tv_tel.setText(tel);

                            // Opens the dialer with the number already filled in. ACTION_DIAL does
                            // not place the call, and it needs no call permission.
                            ll_yes.setOnClickListener(v -> {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                dialog.dismiss();
                            });

                            ll_no.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }
    }



    /**
     * Handles the page's file inputs by opening the system content picker. The chosen file comes
     * back through onActivityResult under REQUEST_FILE_PICKER.
     */
    public class OpenFileWebChromeClient extends WebChromeClient {

        public final static int REQUEST_FILE_PICKER = 1;
        Activity mContext;
        public ValueCallback<Uri> mFilePathCallback;
        /**
         * Holds the page's pending callback between onShowFileChooser and onActivityResult. It is
         * cleared after each result so a single pick answers a single request.
         */
        public ValueCallback<Uri[]> mFilePathCallbacks;

        public OpenFileWebChromeClient(Activity ctx) {
            mContext = ctx;
        }

        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Keeps the callback and returns true, so the page waits for this activity to deliver
            // the selection.
            mFilePathCallbacks = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);

            return true;
        }
    }

    /**
     * 获取c端登录状态
     */
    private static void getCClientForbidden(Context context, boolean intentToMain) {
        // Asks the server whether the workbench may be opened. A URL in the error object opens
        // that page; code "0" opens CMainActivity and sets isCMain; "-99998" shows a toast unless
        // intentToMain is set; "-99999" shows the server's message. Any other code only clears
        // isCMain.
        Api.createApiServiceForCJson()
                .forbidden().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                // A response with no body, such as an HTTP error, ends the call with no message.
                if (jsonObject == null) {
                    return;
                }
                try {
                    // getJSONObject throws when "error" is missing, so that case ends in the
                    // JSONException handler with no action.
                    JSONObject error = jsonObject.getJSONObject("error");
                    String code = error.optString("code");
                    String url = error.optString("url");
                    // optString turns a JSON null into the text "null", so that text is treated
                    // like an empty URL.
                    if(url != null && !TextUtils.isEmpty(url) && !url.equals("null")){
                        WebViewActivity.open(context, "", "", url, false, "", "", "", "");
                        return;
                    }

                    if (error == null || !code.equals("0")) {
                        SolveRelApp.isCMain = false;
                        switch (code) {
                            case "-99998":
                                if(!intentToMain) {
                                    ToastUtil.showT("对不起，您还未开通工作台权限，如需开通，请联系客服！客户热线：400-1234567");
                                }
                                return;
                            case "-99999"://禁止访问
                                String message = error.optString("message");
                                AlertDialogUtil.show(context, message);
                                return;
                        }
                    } else {
                        SolveRelApp.isCMain = true;
                        Intent intent = new Intent(context, CMainActivity.class);
                        context.startActivity(intent);
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ToastUtil.showT("请求失败");
            }
        });
    }

    /**
     * Opens the customer chat with an empty argument; the in-page login link calls it for
     * logged-in users.
     */
    public void checkLogin(Context context) {
        ChatCustomerUtil.chat(context, "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key works like the toolbar back button: in result mode it returns 100
        // with back=0.
        if(!TextUtils.isEmpty(json)){
            Intent intent=new Intent();
            intent.putExtra("back",0);
            setResult(100,intent);
            finish();
        }else {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded first, so the share library can finish its own flows before
        // file-picker results are handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case OpenFileWebChromeClient.REQUEST_FILE_PICKER:
                if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                    // A cancelled pick or an empty result sends null to the page, which frees the
                    // file input for the next try.
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    if (result != null) {
                        // Converts the content URI to a file path and then to a file URI. This
                        // depends on MediaUtility resolving a real path; a null path throws when
                        // the File is built.
                        String path = MediaUtility.getPath(getApplicationContext(), result);
                        Uri uri = Uri.fromFile(new File(path));
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                    } else {
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                    }
                }
                if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    if (result != null) {
                        String path = MediaUtility.getPath(getApplicationContext(), result);
                        Uri uri = Uri.fromFile(new File(path));
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                    } else {
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                    }
                }
                // Both callbacks are cleared after any picker result, so a late or repeated result
                // cannot answer an old request.
                mOpenFileWebChromeClient.mFilePathCallback = null;
                mOpenFileWebChromeClient.mFilePathCallbacks = null;
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the web view once the activity is destroyed.
        webView.destroy();
    }

    /**
     * Closes this screen on the main thread when an ApplyRechargeEvent is posted, for example
     * after the recharge flow opened by the bigPay bridge call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApplyRechargeEvent event) {
        finish();
    }


}
