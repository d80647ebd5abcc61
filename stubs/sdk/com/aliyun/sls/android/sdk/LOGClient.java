// Stand-in for the log service SDK's client: posts a log group as JSON over HTTP to <endpoint>/<project>/logstores/<logStore>.
package com.aliyun.sls.android.sdk;

import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LOGClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String endpoint;
    private final StsTokenCredentialProvider credentialProvider;
    private final OkHttpClient client;
    private final int maxErrorRetry;

    /**
     * An endpoint without a scheme is reached over http.
     */
    public LOGClient(String endpoint, StsTokenCredentialProvider credentialProvider, ClientConfiguration configuration) {
        String url = endpoint.contains("://") ? endpoint : "http://" + endpoint;
        this.endpoint = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.credentialProvider = credentialProvider;
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(configuration.maxConcurrentRequest);
        client = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(configuration.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(configuration.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        maxErrorRetry = configuration.maxErrorRetry;
    }

    /**
     * Sends the request's log group with the key id and token in the x-access-key-id and
     * x-security-token headers. A 2xx answer is a success; a failed connection or a 5xx answer
     * is tried again up to the configured retries; the callback runs on OkHttp's thread.
     */
    public void asyncPostLog(PostLogRequest request, CompletedCallback<PostLogRequest, PostLogResult> callback) {
        // Puts the project in the path and sends no request signature. The log service's own API
        // takes the project as a subdomain of the endpoint and requires a signed Authorization
        // header.
        Request.Builder builder = new Request.Builder()
                .url(endpoint + "/" + request.getProject() + "/logstores/" + request.getLogStore())
                .post(RequestBody.create(JSON, request.getLogGroup().toJsonString()));
        if (credentialProvider.getAccessKeyId() != null) {
            builder.header("x-access-key-id", credentialProvider.getAccessKeyId());
        }
        if (credentialProvider.getSecurityToken() != null) {
            builder.header("x-security-token", credentialProvider.getSecurityToken());
        }
        send(builder.build(), request, callback, maxErrorRetry);
    }

    private void send(Request httpRequest, PostLogRequest request,
                      CompletedCallback<PostLogRequest, PostLogResult> callback, int retriesLeft) {
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) {
                    send(httpRequest, request, callback, retriesLeft - 1);
                } else {
                    callback.onFailure(request, new LogException(e.toString(), e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (response.isSuccessful()) {
                    callback.onSuccess(request, new PostLogResult());
                } else if (code >= 500 && retriesLeft > 0) {
                    send(httpRequest, request, callback, retriesLeft - 1);
                } else {
                    callback.onFailure(request, new LogException("HTTP " + code + ": " + body, null));
                }
            }
        });
    }
}
