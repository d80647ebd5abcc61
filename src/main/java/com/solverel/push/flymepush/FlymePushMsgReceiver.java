/*
 * Receives Meizu push callbacks. When a notification arrives, its extra JSON gives type and id,
 * which with the body become a PushData sent to PushEventDispatcher; a click parses the same way,
 * opens a screen through IntentUtil.MessageIntent and then dispatches. A new registration status
 * triggers a tag subscription with the current push id. The older register, unregister and Flyme 3
 * message callbacks show their text as a long toast through print, and the type, id and content
 * fields carry values from the parse to the later calls.
 */
package com.solverel.push.flymepush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.solverel.push.IntentUtil;
import com.solverel.push.jpush.PushData;
import com.solverel.push.jpush.PushEventDispatcher;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class FlymePushMsgReceiver extends MzPushMessageReceiver {

    private static final String TAG = "test";
    /**
     * Written by both notification callbacks; when a parse fails, the value left from an earlier
     * call on this instance, or null, is what the later steps use.
     */
    private String type;
    private String content;
    private String id;

    @Override
    @Deprecated
    public void onRegister(Context context, String pushId) {
        Log.i(TAG,"onRegister pushID "+pushId);
        // 调用PushManager.registerPush后的pushId回调
        // 该方法已经废弃
        print(context, "receive pushID " + pushId );
    }

    @Override
    public void onMessage(Context context, String s) {
        Log.i(TAG,"onMessage "+s);
        // 接收服务器推送的透传消息
        // 已废弃该回调
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        Log.i(TAG,"flyme3 onMessage "+"");
        // flyme3 接收服务器推送的透传消息
        print(context, "flyme3 onMessage " + intent.getExtras().toString());
    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {
        Log.i(TAG,"onUnRegister "+b);
        // 调用PushManager.unRegisterPush()后的回调
        // 已废弃该回调
        print(context, context.getPackageName() + " onUnRegister " + b);
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        Log.i(TAG,"onUnRegister "+pushSwitchStatus.toString());
        // 检查通知栏和透传消息开关状态回调
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        Log.i(TAG,"onRegisterStatus "+registerStatus + " " + context.getPackageName());
        // 新版订阅回调，订阅成功后订阅标签
        String appId = "YOUR_MEIZU_APP_ID";
        String appKey = "YOUR_MEIZU_APP_KEY";
        // Reads the push id now held by the SDK so the tags are subscribed for this device's
        // registration.
        String pushId = PushManager.getPushId(context);
        String channel = "meizustore";
        // Subscribes the meizustore tag; the outcome is reported through onSubTagsStatus.
        PushManager.subScribeTags(context,appId,appKey,pushId,channel);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        Log.i(TAG,"onUnRegisterStatus "+unRegisterStatus + " " + context.getPackageName());
        // 新版反订阅回调
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        Log.i(TAG,"onSubTagsStatus "+subTagsStatus + " " + context.getPackageName());
        // 新版标签订阅回调
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        Log.i(TAG,"onSubAliasStatus "+subAliasStatus + " " + context.getPackageName());
        // 新版别名订阅回调
    }

    @Override
    public void onNotificationArrived(Context context, String title, String mContent, String extra) {
        DebugLogger.i(TAG,"onNotificationArrived title " + title + "content " + mContent + " selfDefineContentString " +  extra);
        // The arrival event is counted before parsing, so it is recorded even when the extra
        // cannot be parsed.
        MobclickAgent.onEvent(context, "push_meizu");

        // A JSONException or NullPointerException anywhere in this block is printed and skips the
        // dispatch for this notification.
        try {
            JSONObject object = new JSONObject(extra);
            // optString returns an empty string for an absent key, so type and id are never null
            // after a successful parse.
            type = object.optString("type");
            id = object.optString("id");
            this.content = mContent;

            PushData pushData = new PushData(type,id,content);
            PushEventDispatcher.INSTANCE.dispatcher(context,pushData);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // 通知栏消息到达回调
        // title 通知栏标题
        // mContent 通知栏内容
        // extra 设置的应用自定义内容
    }

    @Override
    public void onNotificationClicked(Context context, String title, String mContent, String extra) {
        DebugLogger.i(TAG,"onNotificationClicked title " + title + "content " + mContent + " selfDefineContentString " +  extra);
        try {
            // No custom content reads as {}, so MessageIntent opens the main screen.
            JSONObject object = new JSONObject(extra == null ? "{}" : extra);
            type = object.optString("type");
            id = object.optString("id");
            this.content = mContent;
        } catch (JSONException e) {
            // On failure the fields keep their earlier values, since content is assigned only
            // after parsing succeeds.
            e.printStackTrace();
        }
        MobclickAgent.onEvent(context, "push_onclick");
        // Called even after a parse failure, so the click still navigates using whatever the
        // fields hold.
        IntentUtil.MessageIntent(context,type,id,content);

        try {
            // Uses the mContent argument directly rather than the content field, and any exception
            // from dispatch is ignored so it cannot affect the navigation already done.
            PushData pushData = new PushData(type,id,mContent);
            PushEventDispatcher.INSTANCE.dispatcher(context,pushData);
        }catch (Exception e){
        }
        // 通知栏消息点击回调
        // title 通知栏标题
        // mContent 通知栏内容
        // extra 设置的应用自定义内容
    }

    @Override
    public void onNotificationDeleted(Context context, String title, String content, String extra) {
        // 通知栏消息删除回调
        DebugLogger.i(TAG,"onNotificationDeleted title " + title + "content " + content + " selfDefineContentString " +  extra);

    }

    @Override
    public void onNotifyMessageArrived(Context context, String s) {
        DebugLogger.i(TAG,"onNotifyMessageArrived messsage " + s);
        // 系统的通知消息到达消息回调
    }

    /**
     * 在主线程中toast
     * @param context
     * @param s
     */
    private void print(final Context context, final String s) {
        // Toasts need a looper thread; posting to the context's main looper lets print be called
        // from any callback thread.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, s, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // 调用PushManager.updateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder)后的回调
        // 用于动态更新通知栏样式
    }
}
