// Stand-in for the Xiaomi push SDK's client (a push service, not rebuilt): nothing is subscribed.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void subscribe(Context context, String topic, String category) {
    }
}
