package com.solverel.common.machine;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the text out of the speech SDK's dictation results.
 */
public class JsonParser {

    /**
     * A dictation result lists its words under "ws"; each word offers candidates under "cw", the
     * first being the best, whose text is "w". The best candidates are joined in order, e.g.
     * {"sn":1,"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"。"}]}]} gives "你好。". A result that is
     * not JSON gives "".
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONObject joResult = new JSONObject(json);
            JSONArray words = joResult.optJSONArray("ws");
            for (int i = 0; words != null && i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).optJSONArray("cw");
                if (items != null && items.length() > 0) {
                    ret.append(items.getJSONObject(0).optString("w"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
