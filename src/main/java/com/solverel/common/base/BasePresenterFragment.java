package com.solverel.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solverel.common.base.eventbus.EventBusDelegate;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.utils.DataStatisticsUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments, like BasePresenterActivity: subscriptions disposed in onDestroy,
 * IEventBus fragments registered from onCreate to onDestroy, a page view on every resume.
 */
public class BasePresenterFragment extends Fragment implements BasePresenterView {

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
    public void onResume() {
        super.onResume();
        DataStatisticsUtil.saveData(getClass().getName(), "");
    }

    @Override
    public void onDestroy() {
        if (this instanceof IEventBus) {
            EventBusDelegate.unregister(this);
        }
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    /**
     * The host activity. Throws when the fragment is not attached.
     */
    @Override
    public AppCompatActivity getCurrentActivity() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (AppCompatActivity) getActivity();
    }

    /**
     * The fragment's view. Throws before onCreateView has returned one and after onDestroyView.
     */
    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }
}
