/*
 * Turns a push or banner event code into a page to open. Push payloads go two ways:
 * NotificationIntent builds the target intent and posts a notification whose tap goes through
 * ClickReceiver, while MessageIntent starts the same target at once. Banner clicks go through
 * ClickIntents, which asks the server whether the click is allowed and only then dispatches in
 * ClickIntentsApi. ClickIntentsApi also handles login, audit and analytics checks, plus a
 * permission request in getCClientForbidden. All methods switch on the event string with a
 * null-checked target, so a null event throws NullPointerException.
 */
package com.solverel.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ChatCustomerUtil;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.menu.ActionDialogContentView;
import com.solverel.flutter.solverel.FlutterActivity;
import com.solverel.flutter.solverel.utile.FlutterRouterUtil;
import com.solverel.ui.MainActivity;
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
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;
import com.solverel.ui.webview.WebViewActivity;
import com.calnora.activity.CMainActivity;
import com.obvobex.activity.NewsCommentWebViewActivity;
import com.obvobex.activity.NewsMaterialMainActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers only; the two fields are shared across every call of NotificationIntent and are
 * overwritten each time it runs.
 */
public class IntentUtil {
    /**
     * Holds the id of the most recently posted notification. It is used both as the notify id and
     * as the PendingIntent request code, so the two always match for one notification.
     */
    private static int notificationId;
    /**
     * Fetched again on every NotificationIntent call, so the cached value is never read before it
     * is set.
     */
    private static NotificationManager notificationManager;

    /**
     * Shows a notification for a push event; clicking it goes through ClickReceiver,
     * which starts the page carried in the "realIntent" extra.
     */
    public static void NotificationIntent(Context context, String event , String value, String name){

        // When both FastData flags hold, the event is replaced by "-1". No case here matches "-1",
        // so it falls to the default branch and the notification opens MainActivity with
        // CLEAR_TOP, whatever the payload asked for.
        if(FastData.isUserNoBack() &&FastData.isUserDefaultCStoreIndex()) {
            event = "-1";
        }

        notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // The id is built from local wall-clock fields: day of month, hour, minute and second,
        // each without zero padding.
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int date = t.monthDay;
        int hour = t.hour; // 0-23
        int minute = t.minute;
        int second = t.second;
        // The four numbers are concatenated as text, not added. For example, day 5 at 9:07:03
        // gives "5" + "9" + "7" + "3" = "5973", so the id is 5973. The longest case, "31235959",
        // still fits in an int, so Integer.valueOf cannot overflow.
        String times = String.valueOf(date) + String.valueOf(hour) + String.valueOf(minute) + String.valueOf(second);
        notificationId = Integer.valueOf(times);
        // Every branch posts through this receiver intent rather than the target. The target rides
        // inside it as the "realIntent" extra and is opened by ClickReceiver.
        Intent clickIntent = new Intent(context, ClickReceiver.class);
        Intent intent = null;
        switch (event){
            case "0":
            case "1":
            case "5":
            case "8":
            case "106":
                break;
            case "4":
            case "007":
                // Chat events build no target intent, so "realIntent" is stored as null. The
                // "chat_im" flag alone is what makes the notification get posted below.
                clickIntent.putExtra("chat_im", true);
                break;
            case "2":
                intent = new Intent(context, WebViewActivity.class);
                // An empty "from" extra is passed here, while banner h5 clicks in ClickIntentsApi
                // pass "html5" together with title and share extras.
                intent.putExtra("from", "");
                intent.putExtra("h5", value);
                break;
            case "100":
                // The push path fixes sceneId to "00001" and leaves storeId and hitId empty, while
                // the banner path passes the caller's sceneId.
                intent = new Intent(context, ProductDetailsActivity2.class);
                intent.putExtra("storeId", "");
                intent.putExtra("productGoodsId", value);
                intent.putExtra("hitId", "");
                intent.putExtra("sceneId", "00001");
                break;
            case "101":
                intent = new Intent(context, SubjectInfoActivity.class);
                // Appending "" turns a null name into the text "null" rather than a null extra.
                intent.putExtra("name", name+ "");
                intent.putExtra("subjectId", value);
                break;
            case "102":
                intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("storeId", value);
                break;
            case "104":
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", value);
                break;
            case "105": //跳转二手
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("tab", "tab1");
                // CLEAR_TOP removes activities above an existing MainActivity so the "tab" extra
                // reaches it instead of stacking a new copy.
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case "107": //跳转附件详情加id
                intent = new Intent(context, AccessoriesInfoActivity.class);
                intent.putExtra("ID", value);
                break;
            case "108": //文章详情 文章ID
                intent = new Intent(context, NewsCommentWebViewActivity.class);
                intent.putExtra("articleId", value);
                break;
            case "200": //到天天二手首页
                intent = new Intent(context, TyreSubjectInfoActivity.class);
                break;
            case "201": //到秒赚专区
                intent = new Intent(context, SecondKillActivity.class);
                intent.putExtra("tab", "tab0");
                break;
            case "202": //到活动专区
                intent = new Intent(context, SubjectListActivity.class);
                break;
            case "203": //天天快讯
                intent = new Intent(context, TTNewsSystemActivity.class);
                break;
            case "204": //配件城
                intent = new Intent(context, AccessoriesAreaActivity.class);
                intent.putExtra("flag", "2");
                break;
            case "205": //目睹
                intent = new Intent(context, WitnessActivity.class);
                break;
            case "206": //查询额度
                intent  = new Intent(context, QueryCouponActivity.class);
                break;
            case "207": //我的优惠券
                intent  = new Intent(context, MyCouponActivity.class);
                break;
            case "208":
                break;
            case "301": //跳转系统消息
                intent  = new Intent(context, NewActivity.class);
                break;
            case "302": //跳转快讯公告
                intent  = new Intent(context, NewsSystemActivity.class);
                intent.putExtra("which", "2");
                break;
            case "303": //跳转订单
                intent  = new Intent(context, New_OrderActivity.class);
                intent.putExtra("which", "3");
                break;
            case "304": //跳转拜访提醒
                intent  = new Intent(context, New_OrderActivity.class);
                intent.putExtra("which", "1");
                break;
            case "305":
                intent = new Intent(context, NewsMaterialMainActivity.class);
                // The page opens only when the user taps the notification. The context is not an
                // Activity, so the start needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            default:
                // Unknown codes, the forced "-1", and "103" (which has no case here) all land on
                // the main page.
                intent = new Intent(context, MainActivity.class);
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
        }
        // A notification is posted when a target intent was built or the "chat_im" extra is set.
        // Events 0, 1, 5, 8, 106 and 208 leave intent null and post nothing; 4 and 007 post with
        // the "chat_im" extra.
        if(intent != null || clickIntent.getBooleanExtra("chat_im", false)){
            PendingIntent clickPi = null;
            try {
                clickIntent.putExtra("realIntent", intent);
                // Request code notificationId makes each notification's PendingIntent distinct.
                // With flags 0, two broadcasts that differ only in extras would otherwise share
                // one PendingIntent and keep the first one's extras.
                clickPi = PendingIntent.getBroadcast(context, notificationId, clickIntent, 0);
            }catch (Exception e){
                // the notification is still shown, without a click action
            }
            // On Android 8.0 (O) and later, a notification must name a channel. Creating a channel
            // whose id already exists does not replace the one already registered, so repeating
            // this call each time is allowed.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // IMPORTANCE_HIGH lets the notification show as a heads-up, and DEFAULT_ALL adds
                // sound, vibration and lights.
                NotificationChannel channel = new NotificationChannel("channel_1", "channel_name_1", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                Notification notification1 = new Notification.Builder(context,"channel_1")
                        .setAutoCancel(true)
                        .setTicker("有新消息")
                        .setSmallIcon(R.mipmap.pushlogo)
                        .setContentTitle("一条新通知")
                        .setContentText(name)
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(clickPi)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();
                // Reusing an id within the same second replaces the earlier notification instead
                // of adding a new one.
                notificationManager.notify(notificationId, notification1);
            } else {
                // Below O, the channel-less builder is used. getNotification is the older name for
                // build.
                Notification notification1 = new Notification.Builder(context)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setTicker("有新消息")
                        .setSmallIcon(R.mipmap.pushlogo)
                        .setContentTitle("一条新通知")
                        .setContentText(name)
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(clickPi)
                        .getNotification();
                notificationManager.notify(notificationId, notification1);
            }
        }
    }

    /**
     * Maps the same event codes as NotificationIntent, but opens the page directly instead of
     * posting a notification. Chat codes go straight to checkLogin.
     */
    public static void MessageIntent(Context context, String event, String value, String name){
        // Unlike NotificationIntent, "-1" is listed among the no-op cases here, so forced users
        // get no page at all. "103" is also a no-op here.
        if(FastData.isUserNoBack() &&FastData.isUserDefaultCStoreIndex()) {
            event = "-1";
        }
        Intent intent = null;
        switch (event){
            case "0":
            case "1":
            case "5":
            case "8":
            case "103":
            case "106":
            case "-1":
                break;
            case "4":
            case "007":
                // No FastData.isLogin test happens on this path, unlike the banner path. The chat
                // call is made as is.
                checkLogin(context);
                break;
            case "2":
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("h5", value);
                break;
            case "100":
                intent = new Intent(context, ProductDetailsActivity2.class);
                intent.putExtra("storeId", "");
                intent.putExtra("productGoodsId", value);
                intent.putExtra("hitId", "");
                intent.putExtra("sceneId", "00001");
                break;
            case "101":
                intent = new Intent(context, SubjectInfoActivity.class);
                intent.putExtra("name", name+ "");
                intent.putExtra("subjectId", value);
                break;
            case "102":
                intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("storeId", value);
                break;
            case "104":
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", value);
                break;
            case "105": //跳转二手
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("tab", "tab1");
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case "107": //跳转附件详情加id
                intent = new Intent(context, AccessoriesInfoActivity.class);
                intent.putExtra("ID", value);
                break;
            case "108": //文章详情 文章ID
                intent = new Intent(context, NewsCommentWebViewActivity.class);
                intent.putExtra("articleId", value);
                break;
            case "200": //到天天二手首页
                intent = new Intent(context, TyreSubjectInfoActivity.class);
                break;
            case "201": //到秒赚专区
                intent = new Intent(context, SecondKillActivity.class);
                intent.putExtra("tab", "tab0");
                break;
            case "202": //到活动专区
                intent = new Intent(context, SubjectListActivity.class);
                break;
            case "203": //天天快讯
                intent = new Intent(context, TTNewsSystemActivity.class);
                break;
            case "204": //配件城
                intent = new Intent(context, AccessoriesAreaActivity.class);
                intent.putExtra("flag", "2");
                break;
            case "205": //目睹
                intent = new Intent(context, WitnessActivity.class);
                break;
            case "206": //查询额度
                intent  = new Intent(context, QueryCouponActivity.class);
                break;
            case "207": //我的优惠券
                intent  = new Intent(context, MyCouponActivity.class);
                break;
            case "208":
                break;
            case "301": //跳转系统消息
                intent  = new Intent(context, NewActivity.class);
                break;
            case "302": //跳转快讯公告
                intent  = new Intent(context, NewsSystemActivity.class);
                intent.putExtra("which", "2");
                break;
            case "303": //跳转订单
                intent  = new Intent(context, New_OrderActivity.class);
                intent.putExtra("which", "3");
                break;
            case "304": //跳转拜访提醒
                intent  = new Intent(context, New_OrderActivity.class);
                intent.putExtra("which", "1");
                break;
            case "305":
                // No NEW_TASK is added in this branch because the step after the switch adds it to
                // every non-null intent.
                intent = new Intent(context, NewsMaterialMainActivity.class);
                break;
                default:
                intent = new Intent(context, MainActivity.class);
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
        }
        if(intent != null){
            // addFlags keeps the CLEAR_TOP added for 105 and the default case. NEW_TASK is
            // required when the context is not an Activity, such as a receiver or service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    //banner跳转
    public static void ClickIntents(Context mContext, BannerIntentBean bannerIntentBean , String sceneId, String title){
        // Checks the banner's refid and event on the server first; only a response whose result
        // flag is true continues to the actual jump.
        Api.getApiServiceInstance().getChainSupplyStore(bannerIntentBean.getRefid(), bannerIntentBean.getEvent())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
            // A response that is not successful is dropped with no message. A successful response
            // with the flag false shows the server's message in a dialog instead of jumping.
            if(baseResponse.isSuccess()) {
                if (baseResponse.getResult().isFlag()) {
                    ClickIntentsApi(mContext, bannerIntentBean , sceneId, title);
                } else {
                    AlertDialogUtil.showCartFalse(mContext, baseResponse.getResult().getMessage(), "提示");
                }
            }
        }, throwable -> {
            // Any error in the request or the subscriber, including an exception thrown by
            // ClickIntentsApi, ends here with a generic contact-support dialog and a debug log.
            AlertDialogUtil.showCartFalse(mContext, "数据异常请联系客服", "提示");
            Log.d("TAG","",throwable);
        });
    }

    /**
     * Dispatches a banner click by event code. Unlike MessageIntent, it adds no NEW_TASK flag, so
     * mContext is expected to be an Activity that can start pages directly. Several branches use
     * each page's own open helper instead of building an intent here.
     */
    public static void ClickIntentsApi(Context mContext, BannerIntentBean bannerIntentBean , String sceneId, String title){
        switch (bannerIntentBean.getEvent()){
            case "0":
            case "1":
            case "103":
            case "104":
                break;
            case "2": //跳转h5
                // A missing or empty h5 url skips the jump silently. The share extras are added
                // only when a share object exists, otherwise the page gets just "isshare".
                if(!StringUtil.isEmpty(bannerIntentBean.getH5url()) && (bannerIntentBean.getH5url() != null)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("h5", bannerIntentBean.getH5url());
                    intent.putExtra("title", title);
                    intent.putExtra("from", "html5");
                    intent.putExtra("isshare", bannerIntentBean.isShare());
                    if(bannerIntentBean.getShareDto() != null) {
                        intent.putExtra("sharepath", bannerIntentBean.getShareDto().getPath());
                        intent.putExtra("sharememo", bannerIntentBean.getShareDto().getMemo());
                        intent.putExtra("sharetitle", bannerIntentBean.getShareDto().getTitle());
                        intent.putExtra("shareurl", bannerIntentBean.getShareDto().getUrl());
                    }
                    mContext.startActivity(intent);
                }
                break;
            case "4":
            case "007": //客服
                // The analytics event is logged before the login test, so it counts every tap,
                // including taps from logged-out users.
                MobclickAgent.onEvent(mContext, "h_click_icon_4");
                try {
                    // Logged-in users go to chat, and others go to login. Any Throwable from
                    // either call is swallowed, so a failure just leaves the user where they were.
                    if (FastData.isLogin()) {
                        checkLogin(mContext);
                    } else {
                        LoginDelegate.goToLogin(mContext);
                    }
                }catch (Throwable e){}
                break;
            case "5": //签到
                MobclickAgent.onEvent(mContext, "h_click_icon_5");
                // Three outcomes: logged in and audited opens sign-in, logged in but not audited
                // shows an "under review" toast, and logged out goes to login.
                if(FastData.isLogin()){
                    if (FastData.getIsAudit()) {
                        mContext.startActivity(new Intent(mContext, SignInActivity.class));
                    } else {
                        ToastUtil.show(mContext, "信息正在审核");
                    }
                }else {
                    LoginDelegate.goToLogin(mContext);
                }
                break;
            case "8":
                // Passing false means the no-permission toast in getCClientForbidden is shown for
                // this click.
                getCClientForbidden(mContext,false);
                break;
            case "100": //跳转到产品详情加id
                ProductDetailsActivity2.open(mContext, "", bannerIntentBean.getRefid(), "", sceneId);
                break;
            case "101": //跳转到活动页面
                SubjectInfoActivity.open(mContext, bannerIntentBean.getMemo(), bannerIntentBean.getRefid());
                break;
            case "102": //跳转到商户详情加id
                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                intent.putExtra("storeId", bannerIntentBean.getRefid());
                mContext.startActivity(intent);
                break;
            case "105": //跳转二手
                // Opens or brings back the main page, then posts a tab change to index 1. The tab
                // only switches if a subscriber receives the EventBus event.
                MainActivity.openSingleTop(mContext);
                EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(1));
                break;
            case "106": //天天头条详情
                SimpleDateFormat sdfC1 = new SimpleDateFormat("yyyy-MM-dd");
                HashMap parameters  = new HashMap<>();
                parameters.put("title", title);
                // The timer must be a millisecond count as text. A null or non-numeric value
                // throws NumberFormatException. It is formatted in the device's time zone, so for
                // example 86400000 gives "1970-01-02" in UTC.
                parameters.put("timer", sdfC1.format(new Date(Long.valueOf(bannerIntentBean.getTimer()))));
                parameters.put("name", "天天爱车");
                // Prefixing "" means a null detail is sent to the Flutter page as the text "null".
                parameters.put("detail", "" + bannerIntentBean.getDetail());
                parameters.put("mainpic", bannerIntentBean.getMainpic());
                // The parameter map is handed with a route name and route string to
                // FlutterActivity.open, which shows the article on a Flutter page.
                FlutterRouterUtil flutterRouterUtil = new FlutterRouterUtil("天天头条纯文本", "sample://solverelNews", parameters);
                FlutterActivity.open(mContext, flutterRouterUtil);
                break;
            case "107": //跳转附件详情加id
                AccessoriesInfoActivity.open(mContext, bannerIntentBean.getRefid());
                break;
            case "108": //文章详情 文章ID
                NewsCommentWebViewActivity.open(mContext, bannerIntentBean.getRefid(), bannerIntentBean.getH5url());
                break;
            case "200": //到天天二手首页
                TyreSubjectInfoActivity.open(mContext);
                break;
            case "201": //到秒赚专区
                SecondKillActivity.open(mContext,"tab0");
                break;
            case "202": //到活动专区
                SubjectListActivity.open(mContext);
                break;
            case "203": //天天快讯
                TTNewsSystemActivity.open(mContext);
                break;
            case "204": //配件城
                MobclickAgent.onEvent(mContext, "h_click_icon_2");
                Intent intent3 = new Intent(mContext, AccessoriesAreaActivity.class);
                intent3.putExtra("flag", "2");
                mContext.startActivity(intent3);
                break;
            case "205": //目睹
                MobclickAgent.onEvent(mContext, "h_click_icon_3");
                mContext.startActivity(new Intent(mContext, WitnessActivity.class));
                break;
            case "206": //查询额度
                MobclickAgent.onEvent(mContext, "h_click_icon_6");
                QueryCouponActivity.open(mContext);
                break;
            case "207": //我的优惠券
                // Coupons need a logged-in user; otherwise the login flow opens and the coupon
                // page is not reached afterwards by this code.
                if(FastData.isLogin()){
                    MyCouponActivity.open(mContext);
                } else {
                    LoginDelegate.goToLogin(mContext);
                }
                break;
            case "208":
                break;
            case "301": //跳转系统消息
                NewActivity.open(mContext);
                break;
            case "302": //跳转快讯公告
                MobclickAgent.onEvent(mContext, "new_system");
                Intent intent1  = new Intent(mContext, NewsSystemActivity.class);
                intent1.putExtra("which", "2");
                mContext.startActivity(intent1);
                break;
            case "303": //跳转订单
                Intent intent2  = new Intent(mContext, New_OrderActivity.class);
                intent2.putExtra("which", "3");
                mContext.startActivity(intent2);
                break;
            case "304": //跳转拜访提醒
                Intent intent4  = new Intent(mContext, New_OrderActivity.class);
                intent4.putExtra("which", "1");
                mContext.startActivity(intent4);
                break;
            case "305":
                mContext.startActivity(new Intent(mContext, NewsMaterialMainActivity.class));
                break;
            default:
                // Any event code this build does not know gets a toast asking the user to update
                // the app.
                ToastUtil.show("当前版本过低，请升级最新版本...");
                break;
        }
    }

    /**
     * 计算用户C端权限
     * @param isFromLogin
     */
    private static void getCClientForbidden(final Context mContext, final boolean isFromLogin){
        // Both codes are compile-time constants, so "INSURANCE_CAR_CODE + \"\"" below is a
        // constant expression the string switch accepts as a label, here "-99998" and "-99999".
        final int BUY_CAR_CODE = -99999;
        final int INSURANCE_CAR_CODE = -99998;
        Api.createApiServiceForCJson().forbidden().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit gives a null body for non-2xx responses as well as empty ones, and in
                // that case nothing is shown.
                JSONObject jsonObject = response.body();
                if (jsonObject == null) {

                } else {
                    try {
                        // getJSONObject throws JSONException when "error" is absent or not an
                        // object. That is caught below and only printed, so the user sees nothing.
                        JSONObject jsonErrorObject = jsonObject.getJSONObject("error");
                        String code = jsonErrorObject.optString("code");
                        String url = jsonErrorObject.optString("url");
                        // optString returns "" for a missing key and "null" for a JSON null, which
                        // is why both are excluded. Any real url wins over the code and opens in a
                        // web page.
                        if (url != null && !TextUtils.isEmpty(url) && !url.equals("null")) {
                            WebViewActivity.open(mContext, "", "", url,
                                    false, "", "",
                                    "", "");
                        } else {
                            // Code "0" means access is granted: the app-wide isCMain flag is set
                            // and the C-side main page opens. Every other code clears the flag
                            // first.
                            if (jsonErrorObject != null && code.equals("0")) {
                                SolveRelApp.isCMain = true;
                                mContext.startActivity(new Intent(mContext, CMainActivity.class));
                            } else {
                                SolveRelApp.isCMain = false;
                                switch (code) {
                                    case INSURANCE_CAR_CODE + "":
                                        // During login this toast is suppressed; from a banner
                                        // click (isFromLogin false) it tells the user the
                                        // workspace permission is not enabled.
                                        if (!isFromLogin) {
                                            ToastUtil.showT("对不起，您还未开通工作台权限，如需开通，请联系客服！客户热线：400-0000000");
                                        }
                                        break;
                                    case BUY_CAR_CODE + "":
                                        //请求的数据中的错误提示
                                        String message = jsonErrorObject.optString("message");
                                        AlertDialogUtil.show(mContext, message);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    } catch (JSONException json) {
                        json.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network or conversion failures show a generic "request failed" toast. isCMain is
                // left unchanged on this path.
                ToastUtil.showT("请求失败");
            }
        });
    }

    /**
     * Performs no login test itself. It only opens customer chat with an empty argument, so
     * callers that need login, as in ClickIntentsApi, must check FastData.isLogin first.
     */
    public static void checkLogin(Context context){
        ChatCustomerUtil.chat(context,"");
    }

}
