/*
 * A loading dialog that shows an animated image and a title, and a progress bar once progress
 * events arrive on the default EventBus. newInstance packs an optional title into the arguments,
 * and onCreateView binds the views and applies that title. onStart sizes the window to half the
 * screen width, and onEvent(ProgressEvent) moves each update to the main thread before writing to
 * the views. The registration made in onCreate is removed in onDestroyView, which also unbinds the
 * views and leaves them null for any late update.
 */
package com.solverel.common.base.progress;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.entity.event.ProgressEvent;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TProgressDialogFragment extends DialogFragment {
    public final static String TAG = "TProgressDialogFragment";

    Unbinder unbinder;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * A null or empty title stores no arguments, so onCreateView keeps its default text.
     */
    public static TProgressDialogFragment newInstance(@Nullable String title) {
        TProgressDialogFragment fragment = new TProgressDialogFragment();
        if (!TextUtils.isEmpty(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The drawable cast and the title setup share one try, so if the image's drawable is not
        // an AnimationDrawable the title is left as the layout defines it.
        try {
            ((AnimationDrawable) ivLoading.getDrawable()).start();
            tvTitle.setText("正在努力加载……");
            if (getArguments() != null && getArguments().containsKey("title")) {
                String title = getArguments().getString("title", "");
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整弹窗大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // Width is half the screen in pixels; for example, 1080 px gives 540 px. Height stays as
        // the window had it.
        lp.width = (int) (dm.widthPixels * 0.5);
        getDialog().getWindow().setAttributes(lp);

        try {
            // Looks up the platform title divider by name; when no such view is found, the null
            // check skips the step.
            int dividerId = getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = getDialog().findViewById(dividerId);
            if (divider != null) {
                if (divider != null) {
                    divider.setBackgroundResource(R.color.transparent);//去掉横线
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are unbound; unbind nulls the bound fields, which the null
        // check in the progress consumer relies on.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only an AppCompatActivity is handled, since the support fragment manager is needed; any
     * other activity gets no dialog and no error. Exceptions thrown by show are logged, not
     * rethrown.
     */
    public void show(Activity activity) {
        try {
            if (activity instanceof AppCompatActivity) {
                show(((AppCompatActivity) activity).getSupportFragmentManager(), TAG);
            }
        } catch (Exception e) {
            Log.d(TAG, "show dialog", e);
        }
    }

    /**
     * With EventBus's default event inheritance this matches every posted event, ProgressEvent
     * included, and ignores it.
     */
    @Subscribe
    public void onEvent(Object event) {

    }

    @Subscribe
    public void onEvent(final ProgressEvent event) {
        // Any event whose count or current is zero or negative is dropped here and changes nothing
        // on screen.
        Maybe.just(event).subscribeOn(Schedulers.io()).filter(new Predicate<ProgressEvent>() {
            @Override
            public boolean test(ProgressEvent progressEvent) throws Exception {
                return progressEvent.count > 0 && progressEvent.current > 0;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProgressEvent>() {
            @Override
            public void accept(ProgressEvent progressEvent) {
                // Guards against updates that arrive after onDestroyView has unbound the views.
                if (progressBar == null || tvTitle == null) {
                    return;
                }
                // The bar is made visible only while current is below count. For example, 3 of 10
                // shows it at 3/10, while 10 of 10 fills it without changing its visibility.
                if (progressEvent.current < progressEvent.count) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setMax(progressEvent.count);
                progressBar.setProgress(progressEvent.current);
                tvTitle.setText(progressEvent.message);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error", throwable);
            }
        });
    }

}
