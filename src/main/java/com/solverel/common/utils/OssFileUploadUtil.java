package com.solverel.common.utils;

import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.solverel.R;
import com.solverel.SolveRelApp;

import java.util.UUID;

/**
 * Uploads the app's pictures to object storage and deletes old ones. The endpoint is the app's
 * backend (R.string.api_base_url). With an IP address as host the SDK puts the bucket "oss" in
 * the path, so an object is PUT to and DELETEd from "<api_base_url>oss/<key>"; the temporary
 * credentials are read from "<api_base_url>oss/sts". The object keys are what the requests send
 * to the server afterwards.
 */
public class OssFileUploadUtil {

    private static final String TAG = "OssFileUploadUtil";

    private static final String BUCKET_NAME = "oss";

    private static OSS oss;

    /**
     * The folder of each kind of picture.
     */
    public enum NameSpace {
        PUBLISHEVALUATE("evaluate/"),
        STOREPHOTO("store/photo/"),
        BUSINESSLICENSE("store/license/"),
        USERAUTH("user/auth/"),
        USERCARD("user/card/"),
        APPLYAFTERSALE("aftersale/");

        private final String folder;

        NameSpace(String folder) {
            this.folder = folder;
        }
    }

    private static synchronized OSS getOss() {
        if (oss == null) {
            String endpoint = SolveRelApp.getInstanse().getString(R.string.api_base_url);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxErrorRetry(2);
            // The endpoint is the backend itself, so no DNS service is asked.
            conf.setHttpDnsEnable(false);
            // An IP endpoint needs the Host header given: host and port of the endpoint.
            conf.setIpWithHeader(Uri.parse(endpoint).getEncodedAuthority());
            oss = new OSSClient(SolveRelApp.getInstanse(), endpoint,
                    new OSSAuthCredentialsProvider(endpoint + BUCKET_NAME + "/sts"), conf);
        }
        return oss;
    }

    /**
     * Builds the request without sending it: a new unique key in the name space's folder, keeping
     * the file's extension, e.g. "evaluate/0f8c...e1.jpg". The local path stays readable through
     * getUploadFilePath().
     */
    public static PutObjectRequest uploadSync2(String path, NameSpace nameSpace) {
        String suffix = "";
        int dot = path.lastIndexOf('.');
        if (dot > path.lastIndexOf('/')) {
            suffix = path.substring(dot);
        }
        String objectKey = nameSpace.folder + UUID.randomUUID().toString().replace("-", "") + suffix;
        return new PutObjectRequest(BUCKET_NAME, objectKey, path);
    }

    /**
     * Uploads the file and returns its request once the upload is done; blocks, so callers run it
     * off the main thread.
     */
    public static PutObjectRequest uploadSync(String path, NameSpace nameSpace) throws ClientException, ServiceException {
        PutObjectRequest request = uploadSync2(path, nameSpace);
        getOss().putObject(request);
        return request;
    }

    public static void asyncPutObject(PutObjectRequest request, OSSCompletedCallback callback) {
        getOss().asyncPutObject(request, callback);
    }

    /**
     * Deletes the object and reports whether that worked; a failure is logged, not thrown.
     */
    public static Boolean deleteSync(String objectKey) {
        try {
            getOss().deleteObject(new DeleteObjectRequest(BUCKET_NAME, objectKey));
            return true;
        } catch (ClientException | ServiceException e) {
            Log.e(TAG, "delete " + objectKey, e);
            return false;
        }
    }

    /**
     * Blocking delete whose outcome is only logged.
     */
    public static void deleteFile(String objectKey) {
        deleteSync(objectKey);
    }

    public static void deleteFile(String objectKey, OSSCompletedCallback callback) {
        getOss().asyncDeleteObject(new DeleteObjectRequest(BUCKET_NAME, objectKey), callback);
    }
}
