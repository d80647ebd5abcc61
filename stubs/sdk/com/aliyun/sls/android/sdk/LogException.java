// Stand-in for the log service SDK's failure of a post: the endpoint's error answer or the connection's error.
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {

    public LogException(String message, Throwable cause) {
        super(message, cause);
    }
}
