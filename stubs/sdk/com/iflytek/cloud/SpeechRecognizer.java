// Stand-in for the iFlytek speech recogniser (a speech service, not rebuilt): every recognition ends with an error through the listener.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(SpeechError.NO_SPEECH_SERVICE);
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return false;
    }

    public int startListening(RecognizerListener listener) {
        listener.onError(new SpeechError(SpeechError.NO_SPEECH_SERVICE, "no speech recognition service"));
        return SpeechError.NO_SPEECH_SERVICE;
    }

    public void destroy() {
    }
}
