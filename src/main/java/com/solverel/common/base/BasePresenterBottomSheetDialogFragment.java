/*
 * Ties a bottom-sheet dialog's lifetime to its presenters: addDisposable collects their
 * subscriptions and onDestroy disposes them all. A dialog that implements IEventBus is registered
 * on the event bus from onCreate until onDestroy.
 */
package com.solverel.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.solverel.common.base.eventbus.EventBusDelegate;
import com.solverel.common.base.eventbus.IEventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's dialogs that slide up from the bottom, like BasePresenterFragment.
 */
public class BasePresenterBottomSheetDialogFragment extends BottomSheetDialogFragment implements BasePresenterView {

    protected final String TAG = getClass().getSimpleName();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof IEventBus) {
            EventBusDelegate.register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same instanceof test as onCreate, so each registration made there is matched by
        // one unregistration here.
        if (this instanceof IEventBus) {
            EventBusDelegate.unregister(this);
        }
        // clear disposes every collected subscription but leaves the container open, so a later
        // add still keeps its subscription instead of disposing it at once.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public AppCompatActivity getCurrentActivity() {
        // A detached dialog fails here; an attached host that is not an AppCompatActivity fails
        // instead with a ClassCastException on the cast below.
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (AppCompatActivity) getActivity();
    }
}
