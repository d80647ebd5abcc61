/*
 * Shows one action row made of an optional icon, chosen by a string code, and a text label. Every
 * constructor inflates view_shop_action_item into this layout and binds ivAction and tvActionText,
 * so setAction can be called as soon as the view exists. setAction stores both values, sets the
 * icon's visibility and image from the code, then writes the label.
 */
package com.solverel.ui.classify.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;

public class ShopActionItemView extends LinearLayout {


    @BindView(R.id.iv_action)
    ImageView ivAction;

    @BindView(R.id.tv_action_text)
    TextView tvActionText;


    private String showAction;
    private String actionText;

    public ShopActionItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShopActionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopActionItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShopActionItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ShopActionItemView(@NonNull Context context, boolean showAction, String actionText) {
        super(context);
        init(context);

    }

    /**
     * The layout is inflated with this view as parent, so its children belong to this
     * LinearLayout. ButterKnife.bind must follow inflate because it finds the bound ids among
     * those children; both fields stay null until it runs.
     */
    protected void init(Context context) {
        inflate(context, R.layout.view_shop_action_item, this);
        ButterKnife.bind(this);

    }


    public void setAction(String showAction, String actionText) {

        this.showAction = showAction;
        this.actionText = actionText;

        // Only the exact strings "1" and "2" show the icon, with bg_action and bg_action_minus.
        // Null, empty or any other code falls to GONE, so the icon takes no space in the row.
        // equals is called on the literal, so a null code reaches the else branch without
        // throwing.
        if ("1".equals(showAction)) {
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setImageDrawable(getResources().getDrawable(R.mipmap.bg_action));
        } else if ("2".equals(showAction)) {
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setImageDrawable(getResources().getDrawable(R.mipmap.bg_action_minus));
        } else {
            ivAction.setVisibility(View.GONE);
        }

        tvActionText.setText(actionText);
    }
}
