/*
 * Receives Huawei HMS push callbacks: it stores each token and sends a non-empty one to EMClient,
 * turns a UTF-8 JSON pass-through message into a local notification plus a PushData dispatch, and
 * cancels the tapped notification on open or button-click events before handing them to the base
 * receiver.
 */
package com.solverel.push.huaweipush;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.push.IntentUtil;
import com.solverel.push.jpush.PushData;
import com.solverel.push.jpush.PushEventDispatcher;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为push回调定制类
 */
public class HuaweiPushRevicer extends PushReceiver {
	public static final String TAG = "HuaweiPushRevicer";
	public static final String ACTION_UPDATEUI = "action.updateUI";
	private String type;
	String content;
	String id;

	@Override
	public void onToken(final Context context, String token, Bundle belongId) {
		belongId.getString("belongId");
		// The token is stored before the empty check, so a null or empty token also overwrites the
		// saved one.
		FastData.setHuaWeiToken(token);
		if(token != null && !token.equals("")){
			EMLog.d("HWHMSPush", "register huawei hms push token success token:" + token);
			EMClient.getInstance().sendHMSPushTokenToServer("YOUR_HUAWEI_APP_ID",token);
		}else{
			EMLog.e("HWHMSPush", "register huawei hms push token fail!");
		}

	}

	/**
	 * 接收通知消息
	 * @param msg 消息内容
	 * @param bundle
	 * @return
	 */
	@Override
	public boolean onPushMsg(Context context,byte[] msg, Bundle bundle) {
		try {
			String msgStr = new String(msg, "UTF-8");
			try {
				// Malformed JSON returns before any notification is raised or dispatched.
				JSONObject object = new JSONObject(msgStr);
				type = object.optString("type");
				id = object.optString("id");
				this.content = object.optString("content");
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			MobclickAgent.onEvent(context, "push_huawei");
			// A null msg or an exception from here lands in the outer catch and returns false
			// without dispatching.
			IntentUtil.NotificationIntent(context,type,id,content);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		try {
			PushData pushData = new PushData(type,id,content);
			PushEventDispatcher.INSTANCE.dispatcher(context,pushData);
		}catch (Exception e){
		}
		// Every path through this method returns false.
		return false;
	}

	/**
	 * 接收通知的点击事件和删除事件
	 * @param context
	 * @param event
	 * @param extras
	 */
	@Override
	public void onEvent(Context context, Event event, Bundle extras) {
		if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
			// An absent key yields 0, which is read as no notification to cancel.
			int notifyId = extras.getInt("pushNotifyId", 0);
			MobclickAgent.onEvent(context, "push_onclick");
			if (0 != notifyId) {
				NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
				manager.cancel(notifyId);
			}
		}
		// The base receiver still gets every event after any cancel.
		super.onEvent(context, event, extras);
	}

	@Override
	public void onPushState(Context context, boolean pushState) {
	}

}
