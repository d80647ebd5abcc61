/*
 * A bottom-sheet dialog that shows a web page, given as a URL in its arguments, in a WebView with
 * a loading indicator. onCreateView binds the views, reads the URL, wires the close button, shows
 * the loading state and calls init. init configures the WebView, loads the page and installs
 * WebViewClients, whose onPageFinished ends the loading state. onDestroyView tears down the
 * WebView before the bindings are released.
 */
package com.solverel.ui.productdetail.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetBehavior;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.views.swipe.TStatusView;

public class TransportDesFragment extends BasePresenterBottomSheetDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.btn_break)
    TextView btnBreak;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.status_view)
    TStatusView statusView;
    /**
     * Page address from the "url" argument; init dereferences it, so it must be set before the
     * view is created.
     */
    private String url;

    public static TransportDesFragment newInstance(String content) {
        TransportDesFragment fragment = new TransportDesFragment();
        Bundle args = new Bundle();
        args.putString("url", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.transport_des, null);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        RxView.clicks(btnBreak).subscribe(o -> dismiss(), throwable -> {
        });
        // Loading is shown before init, so it is visible while the page loads; onPageFinished in
        // WebViewClients hides it.
        statusView.showLoading();
        init();
        return rootView;
    }

    private void init() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        // 设置编码格式
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webView.loadUrl(url.replaceAll("http://", "https://"));
        WebViewClients webViewClient = new WebViewClients();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View view = getDialog().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior<View> behaviorMain = BottomSheetBehavior.from(view);
        if (behaviorMain != null)
            behaviorMain.setPeekHeight(ConnecStatusUtils.dpToPx(getResources(),
                    600));
    }

    @Override
    public void onDestroyView() {
        // The WebView is stopped and destroyed before unbind, because unbind sets the webView
        // field to null.
        webView.stopLoading();
        webView.destroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    public class WebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the navigation without loading anything else, so links
            // followed inside the page do nothing and only the initial URL stays shown.
            super.shouldOverrideUrlLoading(view, url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成
            super.onPageFinished(view, url);
            statusView.finish();
        }

        @Nullable
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Delegates to the default, which lets the WebView load every request itself.
            return super.shouldInterceptRequest(view, request);
        }
    }
}
