/*
 * Routes an incoming URI to an app screen. dispatcher returns early when two FastData user flags
 * are both set or the URI is null, then branches on the scheme. For tticarstorecall it matches the
 * URI text against numbered prefixes with contains and cuts ids out at fixed character offsets;
 * for solverel it hands off to dispatcherNewSchema, which switches on host and path and reads
 * query parameters. Some branches check login and send the user to login instead. The category
 * branches load sub-categories asynchronously through CategoriesPresenter and open the filter
 * screen from the callback, and the workbench branch decides from a remote error code.
 */
package com.solverel.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.solverel.Api;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.SubCategoryBean;
import com.solverel.common.okhttp.formvp.presenter.CategoriesPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ChatCustomerUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.menu.ActionDialogContentView;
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
import com.solverel.ui.mine.coupon.activity.MyCouponActivity;
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity;
import com.solverel.ui.order.myorder.OrderDetailActivity;
import com.solverel.ui.productdetail.activity.PlayMP4Activity;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;
import com.solverel.ui.webview.WebViewActivity;
import com.calnora.activity.CMainActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDispatcherDelegate {
    private Uri uri;

    public HomeDispatcherDelegate(Uri uri) {
        this.uri = uri;
    }

    /**
     * Dispatches a fixed solverel category URI through a new instance, leaving this instance's uri
     * unused, and logs any throwable instead of propagating it.
     */
    public void test(BasePresenterView basePresenterView) {
        try {
            HomeDispatcherDelegate delegate = new HomeDispatcherDelegate(Uri.parse("solverel://store/categories?cid=1001091000&sid=100109100010001"));
            delegate.dispatcher(basePresenterView);
        } catch (Throwable throwable) {
            Log.e("delegate", "error", throwable);
        }
    }

    /**
     * Does nothing when both user flags are set or uri is null; a URI without a scheme makes the
     * switch on a null String throw NullPointerException, which reaches the caller.
     */
    public void dispatcher(BasePresenterView basePresenterView) throws Throwable {
        if (FastData.isUserNoBack() && FastData.isUserDefaultCStoreIndex()) {
            return;
        }
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();

        // Schemes other than the two cases fall through with no action.
        switch (scheme) {
            case "tticarstorecall":
                String h5 = uri.toString();
                if (h5.contains("tticarstorecall://0/")) {
                } else if (h5.contains("tticarstorecall://1/")) {
                } else if (h5.contains("tticarstorecall://2/")) {
                    String url = h5.substring(20, h5.length());
                    Intent intent = new Intent(basePresenterView.getCurrentActivity(), WebViewActivity.class);
                    intent.putExtra("from","");
                    intent.putExtra("h5", url);
                    basePresenterView.getCurrentActivity().startActivity(intent);
                } else if (h5.contains("tticarstorecall://4/")) {
                    try {
                        if (FastData.isLogin()) {
                            // A logged-in user gets the customer chat; any throwable from either
                            // path is logged and shown as a failure toast.
                            checkLogin(basePresenterView.getCurrentActivity());
                        } else {
                            LoginDelegate.goToLogin(basePresenterView.getCurrentActivity());
                        }
                    } catch (Throwable throwable) {
                        Log.e("HomeDispatcherDelegate", "error", throwable);
                        ToastUtil.showT("请求失败");
                    }
                } else if (h5.contains("tticarstorecall://5/")) {
                    if (FastData.isLogin()) {
                        // Sign-in needs both a login and a passed audit; a logged-in user who has
                        // not passed the audit only gets a toast.
                        if (FastData.getIsAudit()) {
                            basePresenterView.getCurrentActivity().startActivity(new Intent(basePresenterView.getCurrentActivity(), SignInActivity.class));
                        } else {
                            ToastUtil.show(basePresenterView.getCurrentActivity(), "信息正在审核");
                        }
                    } else {
                        LoginDelegate.goToLogin(basePresenterView.getCurrentActivity());
                    }
                } else if (h5.contains("tticarstorecall://8/")) {
                   // Passing false as isLogin lets the missing-permission toast show for code
                   // -99998.
                   getCClientForbidden(basePresenterView.getCurrentActivity(),false);
                } else if (h5.contains("tticarstorecall://9/")){
                    // Like the 2 prefix, the text after offset 20 is passed on whole as the video
                    // code.
                    String code = h5.substring(20,h5.length());
                    PlayMP4Activity.open(basePresenterView.getCurrentActivity(),code);
                } else if (h5.contains("tticarstorecall://100/")) {//商品
                    int index = h5.indexOf(",");
                    String productId=h5.substring(22,index);
                    String productCode=h5.substring(index+1);
                    ProductDetailsActivity2.open(basePresenterView.getCurrentActivity(), "", productId, "", "", "", "", productCode);

                } else if (h5.contains("tticarstorecall://101/")) {  //活动
                    // Offset 22 skips the three-digit prefix, so everything after "101/" is the
                    // subject URL.
                    String url = h5.substring(22, h5.length());
                    SubjectInfoActivity.open(basePresenterView.getCurrentActivity(), "示例品牌专场活动", url);

                } else if (h5.contains("tticarstorecall://102/")) {  //店铺
                    // Everything after "102/" is taken as the store id.
                    String storeId = h5.substring(22, h5.length());
                    Intent intent = new Intent(basePresenterView.getCurrentActivity(), ShopDetailActivity.class);
                    intent.putExtra("storeId", storeId);
                    basePresenterView.getCurrentActivity().startActivity(intent);

                }  else if (h5.contains("tticarstorecall://104/")){      ///订单
                    // Everything after "104/" is taken as the order id.
                    String orderId = h5.substring(22,h5.length());
                    Intent intent = new Intent(basePresenterView.getCurrentActivity(), OrderDetailActivity.class);
                    intent.putExtra("orderId",orderId);
                    basePresenterView.getCurrentActivity().startActivity(intent);
                } else if (h5.contains("tticarstorecall://105/")){      //购物车
                    // Brings MainActivity to the front and posts a tab-change event carrying index
                    // 1.
                    MainActivity.openSingleTop(basePresenterView.getCurrentActivity());
                    EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(1));
                } else if (h5.contains("tticarstorecall://107/")){
                    // Everything after "107/" is taken as the accessory id.
                    String id = h5.substring(22,h5.length());
                    AccessoriesInfoActivity.open(basePresenterView.getCurrentActivity(), id);
                } else if (h5.contains("tticarstorecall://200/")) {  //名胎精选
                    TyreSubjectInfoActivity.open(basePresenterView.getCurrentActivity());

                } else if (h5.contains("tticarstorecall://201/")) { //精彩秒杀
                    SecondKillActivity.open(basePresenterView.getCurrentActivity(), "tab0");

                } else if (h5.contains("tticarstorecall://202/")) {  //活动
                    SubjectListActivity.open(basePresenterView.getCurrentActivity());

                } else if (h5.contains("tticarstorecall://203/")) {  //天天新闻
                    TTNewsSystemActivity.open(basePresenterView.getCurrentActivity());

                } else if (h5.contains("tticarstorecall://204/")) {  //精品配件
                    Intent intent = new Intent(basePresenterView.getCurrentActivity(), AccessoriesAreaActivity.class);
                    // The string "2" is passed as the flag extra to the accessories area screen.
                    intent.putExtra("flag","2");
                    basePresenterView.getCurrentActivity().startActivity(intent);

                } else if (h5.contains("tticarstorecall://205/")) {
                    Intent intent = new Intent(basePresenterView.getCurrentActivity(), WitnessActivity.class);
                    basePresenterView.getCurrentActivity().startActivity(intent);


                } else if (h5.contains("tticarstorecall://206/")) {  //优惠券Act
                    QueryCouponActivity.open(basePresenterView.getCurrentActivity());


                } else if (h5.contains("tticarstorecall://207/")) {  //我的优惠券
                    // Coupons of one's own need a login; otherwise the user is sent to login.
                    if (FastData.isLogin()) {
                        MyCouponActivity.open(basePresenterView.getCurrentActivity());
                    } else {
                        LoginDelegate.goToLogin(basePresenterView.getCurrentActivity());
                    }
                }  else if (h5.contains("tticarstorecall://208/")) { //细分类
                    // This local shadows the field, and the full text is reparsed so that cid and
                    // sid can be read as query parameters.
                    Uri uri = Uri.parse(h5);
                    String cid = uri.getQueryParameter("cid");
                    String sid = uri.getQueryParameter("sid");
                    // The current activity must implement BasePresenterView, or this cast throws
                    // ClassCastException.
                    CategoriesPresenter presenter = new CategoriesPresenter((BasePresenterView) basePresenterView.getCurrentActivity());
                    presenter.loadSubCategories(cid, response -> {
                        SubCategoriesResponse subCategories = new SubCategoriesResponse();
                        SubCategoryBean subCategoryBean = null;
                        // Collects every returned category and keeps the one whose id equals sid;
                        // with a null sid or no match the filter screen opens with a null
                        // selection, and with an empty result the list stays null.
                        for (SubCategoriesResponse categoriesResponse : response.getResult()) {
                            if (subCategories.getSubCategories() == null) {
                                subCategories.setSubCategories(new ArrayList<>());
                            }
                            subCategories.getSubCategories().add(categoriesResponse.getCategory());
                            if (sid != null && sid.equals(categoriesResponse.getCategory().getId())) {
                                subCategoryBean = categoriesResponse.getCategory();
                            }
                        }
                        CategoriesGoodsFilterActivity.open(basePresenterView.getCurrentActivity(), subCategoryBean, subCategories, "00003");
                    }, throwable -> Log.e("HomeDispatcherDelegate", "error", throwable));
                } else if (h5.contains("tticarstorecall://301/")) {// 23V助手
                    NewActivity.open(basePresenterView.getCurrentActivity());
                } else if (h5.contains("tticarstorecall://302/")) {// ACT学园
                    Intent intent = new Intent(basePresenterView.getCurrentActivity(), NewsSystemActivity.class);
                    // "which" selects the variant: 2 for this screen, and 3 or 1 for the two
                    // New_OrderActivity branches below.
                    intent.putExtra("which","2");
                    basePresenterView.getCurrentActivity().startActivity(intent);
                } else if (h5.contains("tticarstorecall://303/")) {// 我的求助
                    Intent intent = new Intent(basePresenterView.getCurrentActivity(), New_OrderActivity.class);
                    intent.putExtra("which","3");
                    basePresenterView.getCurrentActivity().startActivity(intent);
                } else if (h5.contains("tticarstorecall://304/")) {// 回复提醒
                    Intent intent = new Intent(basePresenterView.getCurrentActivity(), New_OrderActivity.class);
                    intent.putExtra("which","1");
                    basePresenterView.getCurrentActivity().startActivity(intent);
                }
                else {
                    // Any tticarstorecall URI matching none of the prefixes reopens MainActivity
                    // as single top.
                    MainActivity.openSingleTop(basePresenterView.getCurrentActivity());
                }
                break;
            case "solverel":
                // Branches on host, path and query parameters instead of on text offsets.
                dispatcherNewSchema(basePresenterView);
                break;
        }
    }

    /**
     * 访问C端主站接口，判断工作台权限：返回url时跳转webview；
     * 返回服务码0时进入C端首页；
     * 返回服务码-99999时，弹窗显示message提示消息；
     * 返回服务码-99998时，给出未开通工作台权限的Toast提示
     */
    private void getCClientForbidden(Context mContext, boolean isLogin) {
        // The request runs asynchronously, so the navigation below happens in the callback after
        // dispatcher has already returned.
        retrofit2.Call<JSONObject> call = Api.createApiServiceForCJson().forbidden();
        call.enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(retrofit2.Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                // body() is null for an unsuccessful HTTP response, and in that case nothing is
                // shown.
                JSONObject baseJson = response.body();
                if (baseJson == null) {
                    return;
                }
                try {
                    // A body without an "error" object throws JSONException here, which is only
                    // printed below.
                    JSONObject error = baseJson.getJSONObject("error");
                    String code = error.optString("code");
                    String url = error.optString("url");
                    // Android's optString renders a JSON null as the text "null", so that text is
                    // treated the same as an empty url.
                    if (url != null && !TextUtils.isEmpty(url) && !url.equals("null")) {
                        WebViewActivity.open(mContext, "", "", url, false, "", "", "", "");
                    } else {
                        int errorcode = -1;
                        if (error != null && code.equals("0")) {
                            // The static isCMain flag records whether the last check granted
                            // access to the C-side home screen.
                            SolveRelApp.isCMain = true;
                            mContext.startActivity(new Intent(mContext, CMainActivity.class));
                        } else {
                            SolveRelApp.isCMain = false;
                            // Only the two listed codes map to an action; any other code leaves
                            // errorcode at -1 and nothing is shown.
                            switch (code) {
                                case "-99999":
                                    errorcode = 1;
                                    break;
                                case "-99998":
                                    errorcode = 0;
                                    break;
                            }
                            switch (errorcode) {
                                case 0:
                                    // A true isLogin suppresses the toast; dispatcher passes
                                    // false, so the toast appears.
                                    if (!isLogin) {
                                        ToastUtil.showT("对不起，您还未开通工作台权限，如需开通，请联系客服！客户热线：400-000-0000");
                                    }
                                    break;

                                case 1:
                                    String message = error.optString("message");
                                    AlertDialogUtil.show(mContext, message);
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<JSONObject> call, Throwable t) {
                // Network or conversion failures only show a failure toast.
                ToastUtil.showT("请求失败");
            }
        });
    }

    /**
     * Only opens the customer chat with an empty second argument; the login test is done by the
     * caller.
     */
    public void checkLogin(Context context) {
        ChatCustomerUtil.chat(context, "");
    }

    private void dispatcherNewSchema(BasePresenterView presenterView) {
        // Repeats dispatcher's early exit for the same two user flags.
        if (FastData.isUserNoBack() && FastData.isUserDefaultCStoreIndex()) {
            return;
        }
        String host = uri.getHost();
        // A URI with no host is ignored, and "store" is the only host acted on.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        switch (host) {
            case "store":
                String path = uri.getPath();
                switch (path) {
                    case "/categories":
                        String cid = uri.getQueryParameter("cid");
                        String sid = uri.getQueryParameter("sid");
                        // Unlike the 208 branch, this uses the given presenter view directly
                        // instead of casting the current activity.
                        CategoriesPresenter presenter = new CategoriesPresenter(presenterView);
                        presenter.loadSubCategories(cid, response -> {
                            SubCategoriesResponse subCategories = new SubCategoriesResponse();
                            SubCategoryBean subCategoryBean = null;
                            for (SubCategoriesResponse categoriesResponse : response.getResult()) {
                                if (subCategories.getSubCategories() == null) {
                                    subCategories.setSubCategories(new ArrayList<>());
                                }
                                subCategories.getSubCategories().add(categoriesResponse.getCategory());
                                // The chosen sub-category stays null when sid is absent or matches
                                // no returned id.
                                if (sid != null && sid.equals(categoriesResponse.getCategory().getId())) {
                                    subCategoryBean = categoriesResponse.getCategory();
                                }
                            }
                            CategoriesGoodsFilterActivity.open(presenterView.getCurrentActivity(), subCategoryBean, subCategories, "00003");
                        }, throwable -> Log.e("HomeDispatcherDelegate", "error", throwable));
                        break;
                    case "/subjects":
                        SubjectListActivity.open(presenterView.getCurrentActivity());
                        break;
                    case "/accessoryInfo":
                        // A missing id parameter is passed on as null.
                        String aid = uri.getQueryParameter("id");
                        AccessoriesInfoActivity.open(presenterView.getCurrentActivity(), aid);
                        break;
                }
                break;
        }
    }
}
