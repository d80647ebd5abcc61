// Stand-in for the HTTP DNS SDK's entry point: hands out the one resolving service.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    private static HttpDnsService service;

    public static synchronized HttpDnsService getService(Context context) {
        if (service == null) {
            service = new HttpDnsService();
        }
        return service;
    }
}
