// Stand-in for the chat SDK's callback of an asynchronous call (login, logout).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
