package com.calnora.phoneservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Turns the system's call broadcasts into OnPhoneListener calls: an outgoing call with its
 * number, and each change of the call state with the caller's number where the system gives it.
 */
public class PhoneReceiver extends BroadcastReceiver {

    public interface OnPhoneListener {
        void onPhoneOutCall(String phoneNumber);

        /**
         * state is one of TelephonyManager.CALL_STATE_IDLE, CALL_STATE_RINGING and
         * CALL_STATE_OFFHOOK.
         */
        void onPhoneStateChange(String phoneNumber, int state);
    }

    private OnPhoneListener mListener;

    public void setOnPhoneListener(OnPhoneListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null || intent == null) {
            return;
        }
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            mListener.onPhoneOutCall(intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                mListener.onPhoneStateChange(phoneNumber, TelephonyManager.CALL_STATE_RINGING);
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                mListener.onPhoneStateChange(phoneNumber, TelephonyManager.CALL_STATE_OFFHOOK);
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                mListener.onPhoneStateChange(phoneNumber, TelephonyManager.CALL_STATE_IDLE);
            }
        }
    }
}
