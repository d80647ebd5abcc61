/*
 * Receives Xiaomi push callbacks. A pass-through message raises a local notification through
 * IntentUtil.NotificationIntent, and a notification click navigates through
 * IntentUtil.MessageIntent; both then send a PushData built from type, id and content to
 * PushEventDispatcher. Command results store the registration id, alias, topic or accept-time
 * range when the result code is 0, and a successful registration reported through
 * onReceiveRegisterResult also subscribes the mistore topic.
 */
package com.solverel.push.mipush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.solverel.push.IntentUtil;
import com.solverel.push.jpush.PushData;
import com.solverel.push.jpush.PushEventDispatcher;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiMessageReceiver extends PushMessageReceiver {
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mRegId;

    /**
     * Used only by onReceivePassThroughMessage; the click handler declares locals with the same
     * names, so it neither reads nor changes these.
     */
    private String type , id,content;


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            // Assignments run in order. If a later one throws (a non-String
            // extra), the earlier ones stay set and the rest keep old values.
            content = message.getContent();
            type = message.getExtra().get("type");
            id = message.getExtra().get("id");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only the first non-empty of topic, alias and user account is recorded, so a message with
        // a topic leaves mAlias and mUserAccount unchanged.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.i("test","onReceivePassThroughMessage=" + (message.getContent()));

        MobclickAgent.onEvent(context, "push_xiaomi");
        // Runs even if the reads above threw; an extra key that is absent gives null here, not the
        // empty string the JSON-based receivers produce.
        IntentUtil.NotificationIntent(context,type,id,content);
        try {
            PushData pushData = new PushData(type,id,content);
            PushEventDispatcher.INSTANCE.dispatcher(context,pushData);
        }catch (Exception e){
        }


    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        MobclickAgent.onEvent(context, "push_onclick");
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.i("test","小米推送=" +  "type"+ message.getExtra().get("type")+"id="+ message.getExtra().get("id")+"content="+ message.getExtra().get("content"));

        // These locals shadow the fields, and content comes from the extras map rather than
        // message.getContent(), which is kept in mMessage.
        String type = message.getExtra().get("type");
        String id = message.getExtra().get("id");
        String content = message.getExtra().get("content");
        // Navigation runs first; any exception from the later dispatch is ignored.
        IntentUtil.MessageIntent(context,type,id,content);

        try {
            PushData pushData = new PushData(type,id,content);
            PushEventDispatcher.INSTANCE.dispatcher(context,pushData);
        }catch (Exception e){}
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Arrival only records the message and its target for this instance and logs; it neither
        // navigates nor dispatches.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.i("test", "onNotificationMessageArrived=" + message.getExtra().get("content"));
    }



    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Absent arguments become null: with one argument cmdArg1 is that value and cmdArg2 is
        // null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only a result code of 0 updates state; any other code leaves the stored values as
            // they were.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Both arguments are stored, as the start and end of the accepted time range.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;

                // Subscribes the mistore topic only after a successful registration, with no
                // category.
                MiPushClient.subscribe(context,"mistore",null);

            }
        }
           // Logged whether or not registration succeeded, so it may be null on this instance.
           Log.i("test", "mRegId="+mRegId);
    }


}
