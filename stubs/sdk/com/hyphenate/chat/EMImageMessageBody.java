// Stand-in for the chat SDK's image body. There is no file server: the picture stays where it is, and its address is the file's URI.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {

    private final String remoteUrl;

    public EMImageMessageBody(File imageFile) {
        remoteUrl = Uri.fromFile(imageFile).toString();
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
