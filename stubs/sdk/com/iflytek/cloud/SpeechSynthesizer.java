// Stand-in for the iFlytek speech synthesiser (a speech service, not rebuilt): every synthesis completes with an error through the listener, unspoken.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(SpeechError.NO_SPEECH_SERVICE);
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return false;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        listener.onCompleted(new SpeechError(SpeechError.NO_SPEECH_SERVICE, "no speech synthesis service"));
        return SpeechError.NO_SPEECH_SERVICE;
    }

    public void destroy() {
    }
}
