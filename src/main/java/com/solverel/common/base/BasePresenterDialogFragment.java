/*
 * Gives a centred dialog a place to keep its presenters' subscriptions and disposes them in
 * onDestroy. Unlike the bottom-sheet base, it never registers on the event bus, even when it
 * implements IEventBus.
 */
package com.solverel.common.base;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's centred dialogs: keeps the subscriptions of the dialog and its presenter
 * until onDestroy.
 */
public class BasePresenterDialogFragment extends DialogFragment implements BasePresenterView {

    protected final String TAG = getClass().getSimpleName();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroy() {
        // Disposing before the superclass tears the dialog down means no subscription is still
        // delivering results while the dialog is destroyed.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public AppCompatActivity getCurrentActivity() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (AppCompatActivity) getActivity();
    }
}
