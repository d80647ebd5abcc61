/*
 * Opens the URL passed in the "url" extra in a WebView with JavaScript and DOM storage on, copies
 * each page title into the screen title, and exposes AndroidTransform to the page. open() builds
 * the launching intent, onCreate wires the view, and the bridge's only effect is one boolean
 * preference stored under STORE_PHONE_SETTING.
 */
package com.calnora.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The car-service workbench's H5 pages (revenue, work orders, stock, settings, ...), titled by the
 * page. Back goes back in the page history first. The pages call window.android.CZYClient with
 * {"MethodName": ..., "callback": JSON}; "storePhoneSetting" keeps the caller-display switch
 * ({"open": true|false}) that the workbench's phone receiver reads.
 */
public class CComWebViewActivity extends BasePresenterActivity {

    /**
     * Preference key of the caller-display switch; anything reading the switch must use this same
     * constant.
     */
    public static final String STORE_PHONE_SETTING = "store_phone_setting";

    private WebView webView;

    /**
     * Starts the screen from any context; the URL travels as the "url" extra that onCreate reads
     * back.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(context, CComWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_com_webview);
        findViewById(R.id.top_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view, which is what gives
        // onBackPressed a history to walk.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                WindowsUtil.setTitleCompat(CComWebViewActivity.this, title);
            }
        });
        // Registered as "android", so pages reach the bridge as window.android; only methods
        // annotated with @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(new AndroidTransform(), "android");
        // A missing extra passes null here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first, so the back button leaves the screen only from
        // the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView and its JavaScript bridge when the screen goes away.
        webView.destroy();
        super.onDestroy();
    }

    public class AndroidTransform {
        @JavascriptInterface
        public void CZYClient(String jsonString) {
            // Null or empty input returns at once instead of reaching the JSONObject constructor.
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject obj = new JSONObject(jsonString);
                // getString throws JSONException when MethodName is absent, which ends in the
                // catch; any other method name is ignored.
                if ("storePhoneSetting".equals(obj.getString("MethodName"))) {
                    // callback is parsed a second time because its value is JSON text, e.g.
                    // {"MethodName":"storePhoneSetting","callback":"{\"open\":true}"} stores true;
                    // a missing or non-boolean open throws and nothing is saved.
                    boolean open = new JSONObject(obj.getString("callback")).getBoolean("open");
                    SharedPreferencesUtil.saveData(CComWebViewActivity.this, STORE_PHONE_SETTING, open);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
