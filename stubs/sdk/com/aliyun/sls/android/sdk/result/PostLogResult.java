// Stand-in for the log service SDK's answer to a post that the endpoint accepted.
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
}
