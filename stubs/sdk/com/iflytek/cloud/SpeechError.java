// Stand-in for the iFlytek speech SDK's error.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /**
     * Code of the error that the stand-in reports: there is no speech service.
     */
    public static final int NO_SPEECH_SERVICE = 20001;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
