// Stand-in for the chat SDK's voice body: the recording's file.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMVoiceMessageBody(File voiceFile) {
        localUrl = voiceFile.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
