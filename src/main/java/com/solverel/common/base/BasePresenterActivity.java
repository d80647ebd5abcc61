package com.solverel.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.base.eventbus.EventBusDelegate;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.WindowsUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's screens: keeps the subscriptions of the screen and its presenters and
 * disposes them in onDestroy, registers the screens that implement IEventBus on the default
 * EventBus, lays the window under a translucent status bar, and fills the right end of the
 * common title bar (R.id.top_right in R.id.top_rel_right).
 */
public class BasePresenterActivity extends AppCompatActivity implements BasePresenterView {

    protected final String TAG = getClass().getSimpleName();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The id of what the screen shows (a goods, a subject, a page), logged with its page views.
     */
    protected String baseReFid = "";

    /**
     * The title bar's right view (R.id.top_right), once setRight or setRightImg has shown it.
     */
    protected TextView right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens that lay out under the status bar pad their headers when
        // StatusBarHelper.isFullScreen says so.
        WindowsUtil.setStatusBar(this);
        if (this instanceof IEventBus) {
            EventBusDelegate.register(this);
        }
    }

    /**
     * Every visit counts as a page view; fragments shown again by hide/show log their own.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DataStatisticsUtil.saveData(getClass().getName(), baseReFid);
    }

    @Override
    protected void onDestroy() {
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

    @Override
    public AppCompatActivity getCurrentActivity() {
        return this;
    }

    /**
     * Shows text at the right of the title bar; the listener gets the clicks on it.
     */
    public void setRight(String text, View.OnClickListener listener) {
        TextView topRight = findViewById(R.id.top_right);
        topRight.setText(text);
        topRight.setOnClickListener(listener);
        showRight();
    }

    /**
     * Text size in sp of the title bar's right text.
     */
    public void setRightSize(float size) {
        TextView topRight = findViewById(R.id.top_right);
        topRight.setTextSize(size);
    }

    /**
     * Shows the image instead of text at the right of the title bar; callers size it themselves.
     */
    public void setRightImg(int resId) {
        TextView topRight = findViewById(R.id.top_right);
        topRight.setText("");
        topRight.setBackgroundResource(resId);
        showRight();
    }

    private void showRight() {
        right = findViewById(R.id.top_right);
        View topRelRight = findViewById(R.id.top_rel_right);
        if (topRelRight != null) {
            topRelRight.setVisibility(View.VISIBLE);
        }
        right.setVisibility(View.VISIBLE);
    }
}
