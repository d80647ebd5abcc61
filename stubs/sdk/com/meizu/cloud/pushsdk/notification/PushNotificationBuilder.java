// Stand-in for the Meizu push SDK's notification style.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
