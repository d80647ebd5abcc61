/*
 * Fills itself with R.layout.solverel_header and binds the gifview image and the inner
 * relativeLayout into its fields through DeliveryHeader_ViewBinding. The refresh layout calls
 * onStartAnimator when a refresh starts and onFinish when it ends, and these start and stop the
 * image's frame animation. setHeader lets the owning view set the inner view's height in pixels.
 */
package com.solverel.common.views.swipe;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.solverel.R;

/**
 * SmartRefresh header that plays a frame animation from R.layout.solverel_header while refreshing.
 * The drag and state callbacks are left empty.
 */
public class DeliveryHeader extends LinearLayout implements RefreshHeader {

    @BindView(R.id.gifview)
    ImageView mProgressView;
    @BindView(R.id.relativeLayout)
    View relativeLayout;

    public DeliveryHeader(Context context) {
        super(context);
        initView(context);
    }

    public DeliveryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeliveryHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.solverel_header, this);
        // View.inflate with a parent returns that parent, so view is this header, and the bind
        // fills this object's fields.
        ButterKnife.bind(view);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        // The null checks cover a header whose bindings were cleared by unbind.
        if (mProgressView != null) {
            // The gifview drawable must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            AnimationDrawable anim = (AnimationDrawable) mProgressView.getDrawable();
            anim.start();
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mProgressView != null) {
            AnimationDrawable anim = (AnimationDrawable) mProgressView.getDrawable();
            anim.stop();
        }
        // A return of 0 asks for no added delay before the layout finishes the refresh.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }


    /**
     * Only changes the existing layout params object in place, so the new height shows on the next
     * layout pass. The value is in pixels; the list view passes 60dp converted to pixels.
     */
    public void setHeader(int heigth) {
        if (relativeLayout != null) {
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.height = heigth;
        }
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {

    }
}
