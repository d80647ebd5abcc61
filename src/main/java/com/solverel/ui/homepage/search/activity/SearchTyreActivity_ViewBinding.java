/*
 * Fills the four view fields of SearchTyreActivity from a root view and clears them on unbind.
 * Each lookup is required and typed, so a missing view or a view of the wrong class throws. A
 * second unbind throws as well.
 */
package com.solverel.ui.homepage.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SearchTyreActivity_ViewBinding implements Unbinder {
    private SearchTyreActivity target;

    @UiThread
    public SearchTyreActivity_ViewBinding(SearchTyreActivity target) {
        // Takes the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTyreActivity_ViewBinding(SearchTyreActivity target, View source) {
        this.target = target;

        target.et_search_product = Utils.findRequiredViewAsType(source, R.id.et_search_product, "field 'et_search_product'", EditText.class);
        target.top_back = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'top_back'", RelativeLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_sarch, "field 'tvSearch'", TextView.class);
        target.ll_delete_text = Utils.findRequiredViewAsType(source, R.id.ll_delete_text, "field 'll_delete_text'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTyreActivity target = this.target;
        // After the first unbind target is null, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search_product = null;
        target.top_back = null;
        target.tvSearch = null;
        target.ll_delete_text = null;
    }
}
