// Stand-in for the iFlytek speech SDK's listener of an engine's start.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
