// Stand-in for the Meizu push SDK's SubAliasStatus (no push service answers, so none is made).
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
