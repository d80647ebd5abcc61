// Stand-in for the HTTP DNS service: resolves host names with the system resolver, in the background, and keeps the answers.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDnsService {

    private final Map<String, String> addresses = new ConcurrentHashMap<>();
    private final Map<String, Boolean> pending = new ConcurrentHashMap<>();
    private final ExecutorService resolver = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "httpdns");
        thread.setDaemon(true);
        return thread;
    });

    HttpDnsService() {
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        for (String host : hosts) {
            resolve(host);
        }
    }

    /**
     * The address already resolved for the host, or null while it is being resolved (the
     * resolution starts with the first call).
     */
    public String getIpByHostAsync(String host) {
        String ip = addresses.get(host);
        if (ip == null) {
            resolve(host);
        }
        return ip;
    }

    private void resolve(String host) {
        if (pending.put(host, Boolean.TRUE) != null) {
            return;
        }
        resolver.execute(() -> {
            try {
                addresses.put(host, InetAddress.getByName(host).getHostAddress());
            } catch (UnknownHostException e) {
                // Left unresolved; a later call tries again.
            } finally {
                pending.remove(host);
            }
        });
    }
}
