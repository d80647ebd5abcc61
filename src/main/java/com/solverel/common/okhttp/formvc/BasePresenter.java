package com.solverel.common.okhttp.formvc;

import android.text.TextUtils;

import com.solverel.common.base.BasePresenterView;

/**
 * Base of the presenters: keeps the view, which gives the current activity and takes the
 * disposables of the requests.
 */
public class BasePresenter {

    /** Log tag of the presenter: its class name. */
    protected final String TAG = getClass().getSimpleName();

    protected BasePresenterView view;

    public BasePresenter(BasePresenterView view) {
        this.view = view;
    }

    /**
     * True for null and for a value whose text is empty.
     */
    protected boolean isNull(Object value) {
        return value == null || TextUtils.isEmpty(value.toString());
    }
}
