// Stand-in for the chat SDK's video body: the video's file.
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMVideoMessageBody(File videoFile) {
        localUrl = videoFile.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
