package com.solverel.push.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.solverel.push.IntentUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */

public class IntentService extends GTIntentService {

	String content;
	String id;
	private String type;

	/**
	 * 接收服务进程 pid
	 * @param context*/

	@Override
	public void onReceiveServicePid(Context context, int pid) {
	}

	/**
	 *  此方法用于接收和处理透传消息 <br>
	 * 转换为String，如：new String(payload); <br>
	 * msg payload消息数据
	 * @param context
	 * @param message
	 */
	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage message) {
		String appid = message.getAppid();
		String taskid = message.getTaskId();
		String messageid = message.getMessageId();
		byte[] payload = message.getPayload();
		String pkg = message.getPkgName();
		String cid = message.getClientId();

		// 第三方回执调用接口
		boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
		Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
		Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
				+ pkg + "\ncid = " + cid);
		try {
			// Decodes with the platform default charset. A null payload throws here and is
			// swallowed, skipping only this dispatch.
			String s = new String(payload);
			if(!TextUtils.isEmpty(s)){
				// First pass maps the payload straight onto PushData with Gson. Any failure is
				// ignored.
				PushData pushData = new Gson().fromJson(new String(payload),PushData.class);
				PushEventDispatcher.INSTANCE.dispatcher(context,pushData);
			}
		}catch (Exception e){

		}

		// Second pass reads the same payload with org.json to build the notification. One message
		// therefore both dispatches and notifies.
		if (payload == null) {
			Log.e("GTIntentService", "receiver payload = null");
		} else {
			String data = new String(payload);
			try {
				JSONObject object = new JSONObject(data);
				// Missing keys become "". A parse failure returns before the notification is raised.
				type = object.optString("type");
				id = object.optString("id");
				this.content = object.optString("content");
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}

			MobclickAgent.onEvent(context, "push_gt");
			IntentUtil.NotificationIntent(context,type,id,content);
		}

	}

	/**
	 * 接收 cid  <br>
     * <br>
     * clientid  cid信息 <br>
	 * @param context
	 * @param clientid
	 */
	@Override
	public void onReceiveClientId(Context context, String clientid) {
		Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
	}

	/**
	 * 接收 cid 离线上线通知 <br>
	 * context 上下文
	 * online true(在线)  false(离线)
	 */
	@Override
	public void onReceiveOnlineState(Context context, boolean b) {
	}

	/**
	 * 此方法用于接收服务器端发送的自定义通知栏消息，当通知到达客户端时会回调
	 * @param context
	 * @param gtNotificationMessage
	 */
	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

	}

	/**
	 *  此方法用于处理点击通知栏消息事件
	 * @param context
	 * @param gtNotificationMessage
	 */
	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
		// A click only records the analytics event; no screen is opened here.
		MobclickAgent.onEvent(context, "push_gt_onclick");
	}

	/**
	 * 各种事件处理回执
	 * @param context
	 * @param message
	 */
	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage message) {
	}
}
