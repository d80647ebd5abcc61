/*
 * Handles a notification tap: if the chat_im extra is true it opens a customer chat, otherwise it
 * records a click event and starts the Intent carried in realIntent, but only after that Intent
 * resolves to an activity in this app's package.
 */
package com.solverel.push;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.solverel.common.utils.ChatCustomerUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 通知点击接收器：打开客服聊天或启动携带的目标 Intent
 */

public class ClickReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        Boolean isChatIM = intent.getBooleanExtra("chat_im",false);
        if(isChatIM){
            ChatCustomerUtil.chat(context,"");
        }else{
            MobclickAgent.onEvent(context, "push_onclick");
            Intent realIntent = intent.getParcelableExtra("realIntent");
            // A missing realIntent, or one resolving to no activity or to another package, returns
            // without launching.
            if (!isOwnActivity(context, realIntent)) {
                return;
            }
            // Clearing all four URI grant flags keeps the forwarded Intent from passing URI access
            // to the activity it starts.
            realIntent.setFlags(realIntent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(realIntent);
        }
    }

    private static boolean isOwnActivity(Context context, Intent target) {
        if (target == null) {
            return false;
        }
        ComponentName component = target.resolveActivity(context.getPackageManager());
        return component != null && context.getPackageName().equals(component.getPackageName());
    }
}
