package com.calnora.phoneservice;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Registers a PhoneReceiver for outgoing calls and call-state changes while a screen wants them.
 */
public class PhoneReceiverHelper {

    private Context mContext;
    private PhoneReceiver mPhoneReceiver;
    private boolean isRegistered;

    public PhoneReceiverHelper(Context context) {
        mContext = context;
        mPhoneReceiver = new PhoneReceiver();
    }

    public void setOnListener(PhoneReceiver.OnPhoneListener listener) {
        mPhoneReceiver.setOnPhoneListener(listener);
    }

    public void register() {
        if (isRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // The call broadcasts come from the system, which reaches a receiver that other apps
        // cannot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mPhoneReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mPhoneReceiver, filter);
        }
        isRegistered = true;
    }

    public void unregister() {
        if (isRegistered) {
            mContext.unregisterReceiver(mPhoneReceiver);
            isRegistered = false;
        }
        mPhoneReceiver.setOnPhoneListener(null);
    }
}
