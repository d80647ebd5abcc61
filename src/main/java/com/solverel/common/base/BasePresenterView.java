package com.solverel.common.base;

import android.support.v7.app.AppCompatActivity;

import io.reactivex.disposables.Disposable;

/**
 * What a presenter needs from its screen: somewhere to keep its subscriptions until the screen
 * goes away, and the activity to start others from.
 */
public interface BasePresenterView {

    void addDisposable(Disposable d);

    AppCompatActivity getCurrentActivity();
}
