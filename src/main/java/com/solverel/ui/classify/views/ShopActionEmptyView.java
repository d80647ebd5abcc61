/*
 * A vertical-capable LinearLayout that inflates an empty-state item layout into itself and binds
 * its one text view. Every constructor calls init, so the layout is present however the view is
 * created, whether from XML or in code.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;

public class ShopActionEmptyView extends LinearLayout {

    @BindView(R.id.tv_action_text)
    TextView tvActionText;


    public ShopActionEmptyView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShopActionEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopActionEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShopActionEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ShopActionEmptyView(@NonNull Context context, boolean isMore, String shopActionSerialNum) {
        super(context);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, and binding has
     * to come after it because the text view's lookup searches those children.
     */
    protected void init(Context context) {
        inflate(context, R.layout.view_shop_action_empty_item, this);
        ButterKnife.bind(this);
    }

}
