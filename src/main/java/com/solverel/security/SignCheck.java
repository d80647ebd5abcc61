package com.solverel.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

/**
 * Tamper check: the SHA-1 fingerprint of the installed package's signing certificate must equal
 * the expected one. A package without a signature, or one that cannot be read, fails.
 */
public class SignCheck {

    private static final String TAG = "SignCheck";

    private final Context context;

    /**
     * Colon-separated hex pairs, as keytool prints them, e.g. "AD:D5:...:6F:33".
     */
    private final String expectedSha1;

    public SignCheck(Context context, String expectedSha1) {
        this.context = context;
        this.expectedSha1 = expectedSha1;
    }

    public boolean check() {
        String actual = getCertificateSha1();
        return actual != null && expectedSha1 != null && actual.equalsIgnoreCase(expectedSha1.trim());
    }

    /**
     * The fingerprint of the first signing certificate, or null when there is none.
     */
    private String getCertificateSha1() {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format("%02X", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            Log.e(TAG, "signature not readable", e);
            return null;
        }
    }
}
