// Stand-in for the Meizu push SDK's SubTagsStatus (no push service answers, so none is made).
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
