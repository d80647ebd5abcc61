/*
 * Callback pair: a success payload as string, or an error message.
 */
package com.calnora.vin.listener;

public interface VinCallBack {
     void onPostSuccess(String data);

    void onError(String msg);
}
