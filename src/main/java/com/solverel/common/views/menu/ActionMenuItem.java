/*
 * A FrameLayout menu entry that inflates view_action_menu_item into itself and binds an icon, a
 * title and a notification badge. Every constructor funnels into init, so the child views exist
 * and the badge starts hidden whichever constructor the layout inflater or code uses. The setters
 * then change the icon, title and badge visibility.
 */
package com.solverel.common.views.menu;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;

public class ActionMenuItem extends FrameLayout {

    @BindView(R.id.iv_icon)
    AppCompatImageView ivIcon;

    @BindView(R.id.iv_notify)
    AppCompatImageView ivNotify;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    public ActionMenuItem(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ActionMenuItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionMenuItem(@NonNull Context context, @Nullable AttributeSet attrs,
                          @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActionMenuItem(@NonNull Context context, @Nullable AttributeSet attrs,
                          @AttrRes int defStyleAttr,
                          @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        // ButterKnife.bind(this) on the next line relies on that to find the three ids.
        inflate(context, R.layout.view_action_menu_item, this);
        ButterKnife.bind(this);
        // The badge starts hidden, so it appears only after an explicit setNotifyVisible(true).
        setNotifyVisible(false);

    }

    public void setTitle(CharSequence text) {
        tvTitle.setText(text);
    }

    public void setIcon(@DrawableRes int iconResId) {
        ivIcon.setImageResource(iconResId);
    }


    public void setNotifyVisible(boolean visible) {
        // GONE, not INVISIBLE, so the hidden badge also takes up no layout space.
        ivNotify.setVisibility(visible ? VISIBLE : GONE);
    }
}
