// Stand-in for the log service SDK's log group: logs under one topic and source, written as the JSON that LOGClient posts.
package com.aliyun.sls.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LogGroup {

    protected List<Log> mContent = new ArrayList<>();
    private String topic = "";
    private String source = "";

    protected LogGroup() {
    }

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) {
        mContent.add(log);
    }

    protected void PutTopic(String topic) {
        this.topic = topic;
    }

    protected void PutSource(String source) {
        this.source = source;
    }

    /**
     * {"__topic__": topic, "__source__": source, "__logs__": [{key: value, ...}, ...]}
     */
    public String toJsonString() {
        JSONArray logs = new JSONArray();
        for (Log log : mContent) {
            logs.put(new JSONObject(log.GetContent()));
        }
        try {
            return new JSONObject()
                    .put("__topic__", topic)
                    .put("__source__", source)
                    .put("__logs__", logs)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
