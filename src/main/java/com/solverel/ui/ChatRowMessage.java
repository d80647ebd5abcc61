/*
 * Reports each chat message to the backend's saveChatNews endpoint. It builds a request map with
 * the sender id read from shared preferences, the receiver, a content string and a numeric type
 * code chosen by message kind, fixed client and platform values, and the current time. The call is
 * queued asynchronously with Retrofit. Both callbacks are empty, so the caller never learns
 * whether the save succeeded.
 */
package com.solverel.ui;

import android.content.Context;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.solverel.Api;
import com.solverel.ApiService;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatRowMessage {

    /**
     * The pattern yields a 19-character local-time string, which is sent as stime.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static void chatMessage(Context context,EMMessage emMessage){
        Date curDate   =   new   Date(System.currentTimeMillis());//获取当前时间
        String   versionTime   =   formatter.format(curDate);
        ApiService apiService = Api.createApiServiceJson();

        HashMap request = new HashMap<>();
        // Appending "" turns the stored value into a String, with "" as the default when nothing
        // is stored.
        String fromc = SharedPreferencesUtil.getData(context, SharedPreferencesCommon.STOREIM, "")+"";
        request.put("fromc",fromc);
        request.put("toc",emMessage.getTo());
        // Type codes: text 0, image 1, video 2, voice 3, location 4. Any other kind, like a
        // big-expression text, sends a fixed placeholder content.
        if(emMessage.getType().equals(EMMessage.Type.TXT)){
            if (emMessage.getBooleanAttribute("em_is_big_expression", false)) {
                request.put("content","富文本");
            } else {
                request.put("content",((EMTextMessageBody) emMessage.getBody()).getMessage().toString());
            }
            request.put("type","0");
        }else if(emMessage.getType().equals(EMMessage.Type.VOICE)){
            // Voice and video send the local file path, while image below sends the remote URL.
            request.put("content",((EMVoiceMessageBody) emMessage.getBody()).getLocalUrl().toString());
            request.put("type","3");
        }else if(emMessage.getType().equals(EMMessage.Type.VIDEO)){
            request.put("content",((EMVideoMessageBody) emMessage.getBody()).getLocalUrl().toString());
            request.put("type","2");
        }else if(emMessage.getType().equals(EMMessage.Type.IMAGE)){
            request.put("content",((EMImageMessageBody) emMessage.getBody()).getRemoteUrl());
            request.put("type","1");
        }else if(emMessage.getType().equals(EMMessage.Type.LOCATION)){
            // The parts are joined without separators; for example, address X at 1.5, 2.5 becomes
            // "address:Xlat:1.5lon:2.5".
            request.put("content","address:"+((EMLocationMessageBody) emMessage.getBody()).getAddress().toString()+"lat:"+((EMLocationMessageBody) emMessage.getBody()).getLatitude()+"lon:"+((EMLocationMessageBody) emMessage.getBody()).getLongitude());
            request.put("type","4");
        }else{
            request.put("content","富文本");
            request.put("type","0");
        }
        // These two values are the same on every call, and the key "plateform" is sent spelled as
        // written.
        request.put("client","1");
        request.put("plateform","0");
        request.put("stime",versionTime);
        apiService.saveChatNews(request).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {


            }
        });
    }
}
