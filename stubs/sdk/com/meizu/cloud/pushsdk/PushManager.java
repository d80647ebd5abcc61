// Stand-in for the Meizu push SDK's manager (a push service, not rebuilt): there is no push id, and nothing is subscribed.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static String getPushId(Context context) {
        return null;
    }

    public static void subScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
    }
}
