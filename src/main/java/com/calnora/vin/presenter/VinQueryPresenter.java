/*
 * Lazily created singleton offering one query entry point taking a URL, a parameter map, a flag
 * and a VinCallBack.
 */
package com.calnora.vin.presenter;

import com.calnora.vin.listener.VinCallBack;

import java.util.Map;

/**
 * @description :请求Presenter
 */
public class VinQueryPresenter {

    private static VinQueryPresenter _instance;

    /**
     * The null check runs under the class lock, so concurrent first calls create only one
     * instance.
     */
    public static VinQueryPresenter getInstance() {
        synchronized (VinQueryPresenter.class) {
            if (_instance == null) {
                _instance = new VinQueryPresenter();
            }
        }
        return _instance;
    }

    public void getQuery(String url, Map<String, Object> map, boolean isVisities, VinCallBack vinCallBack) {

    }
}
