package com.solverel.ui.mine.setting.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * One fingerprint check at a time on the platform's FingerprintManager (Android 6.0 on), with
 * its outcome reported to an IFingerprintResultListener.
 */
public class FingerprintCore {

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        /**
         * A finger that was read but not accepted; the check goes on. helpId is the platform's
         * FINGERPRINT_ACQUIRED_* hint, or -1 when the finger was read well but is not enrolled.
         */
        void onAuthenticateFailed(int helpId);

        /**
         * The check ended without success; errMsgId is the platform's FINGERPRINT_ERROR_*
         * code, e.g. 7 (FINGERPRINT_ERROR_LOCKOUT) after too many attempts.
         */
        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }

    private FingerprintManager mFingerprintManager;
    private IFingerprintResultListener mFpResultListener;
    private CancellationSignal mCancellationSignal;
    private boolean isAuthenticating = false;

    private final FingerprintManager.AuthenticationCallback mAuthCallback = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? null : new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            isAuthenticating = false;
            if (mFpResultListener != null) {
                mFpResultListener.onAuthenticateSuccess();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            if (mFpResultListener != null) {
                mFpResultListener.onAuthenticateFailed(-1);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (mFpResultListener != null) {
                mFpResultListener.onAuthenticateFailed(helpMsgId);
            }
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            isAuthenticating = false;
            if (mFpResultListener != null) {
                mFpResultListener.onAuthenticateError(errMsgId);
            }
        }
    };

    public FingerprintCore(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    public void setFingerprintManager(IFingerprintResultListener listener) {
        mFpResultListener = listener;
    }

    /**
     * True when the device has a fingerprint sensor that the app may use.
     */
    public boolean isSupport() {
        try {
            return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isHasEnrolledFingerprints() {
        try {
            return mFingerprintManager != null && mFingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isAuthenticating() {
        return isAuthenticating;
    }

    /**
     * Starts listening for a finger; the listener hears whether the start succeeded and then
     * the outcome.
     */
    public void startAuthenticate() {
        if (mFingerprintManager == null) {
            if (mFpResultListener != null) {
                mFpResultListener.onStartAuthenticateResult(false);
            }
            return;
        }
        try {
            mCancellationSignal = new CancellationSignal();
            mFingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthCallback, null);
            isAuthenticating = true;
        } catch (SecurityException e) {
            isAuthenticating = false;
        }
        if (mFpResultListener != null) {
            mFpResultListener.onStartAuthenticateResult(isAuthenticating);
        }
    }

    public void cancelAuthenticate() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
        isAuthenticating = false;
    }

    /**
     * Stops any running check and drops the listener, so nothing reaches a finished screen.
     */
    public void onDestroy() {
        cancelAuthenticate();
        mFpResultListener = null;
        mFingerprintManager = null;
    }
}
