package com.solverel.chat.dao;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat helper: tells the goods messages apart for the chat rows and logs out of the chat service.
 */
public class DemoHelper {

    private static DemoHelper instance;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * A text message whose body is a JSON object: goods sent as JSON text.
     */
    public boolean isJsonTxtMessage(EMMessage message) {
        if (!(message.getBody() instanceof EMTextMessageBody)
                || ((EMTextMessageBody) message.getBody()).getMessage() == null) {
            return false;
        }
        try {
            new JSONObject(((EMTextMessageBody) message.getBody()).getMessage());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * A message that carries goods JSON in its "goodsJsonString" attribute.
     */
    public boolean isPictureTxtMessage(EMMessage message) {
        try {
            return !TextUtils.isEmpty(message.getStringAttribute("goodsJsonString"));
        } catch (HyphenateException e) {
            return false;
        }
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
