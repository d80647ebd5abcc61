// Stand-in for the share SDK's share (a social share service, not rebuilt): it collects the content, and share() answers through the callback that nothing was sent.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final ShareContent shareContent = new ShareContent();
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        shareContent.mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        shareContent.mMedia = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, new UnsupportedOperationException("no share service: nothing was sent"));
        }
    }
}
