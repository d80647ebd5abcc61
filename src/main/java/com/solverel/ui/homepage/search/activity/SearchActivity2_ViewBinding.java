/*
 * Fills the view fields of SearchActivity2 by looking up each id under a root view, and clears
 * them all on unbind. Each lookup is required and typed, so a missing view or a view of the wrong
 * class stops the binding with an exception. Once unbind has run, a second call throws.
 */
package com.solverel.ui.homepage.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SearchActivity2_ViewBinding implements Unbinder {
    private SearchActivity2 target;

    @UiThread
    public SearchActivity2_ViewBinding(SearchActivity2 target) {
        // Uses the window's decor view as the root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity2_ViewBinding(SearchActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view is not of the given class.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.imageView24 = Utils.findRequiredViewAsType(source, R.id.imageView24, "field 'imageView24'", ImageView.class);
        target.textView50 = Utils.findRequiredViewAsType(source, R.id.textView50, "field 'textView50'", TextView.class);
        target.shopText = Utils.findRequiredViewAsType(source, R.id.shop_text, "field 'shopText'", TextView.class);
        target.shopArticles = Utils.findRequiredViewAsType(source, R.id.shop_articles, "field 'shopArticles'", TextView.class);
        target.shopParts = Utils.findRequiredViewAsType(source, R.id.shop_parts, "field 'shopParts'", TextView.class);
        target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
        target.shopArticlesImage = Utils.findRequiredViewAsType(source, R.id.shop_articles_image, "field 'shopArticlesImage'", ImageView.class);
        target.shopPartsImage = Utils.findRequiredViewAsType(source, R.id.shop_parts_image, "field 'shopPartsImage'", ImageView.class);
        target.ll_delete_text = Utils.findRequiredViewAsType(source, R.id.ll_delete_text, "field 'll_delete_text'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity2 target = this.target;
        // A second unbind hits this guard because target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulls the reference before clearing fields, so this binder no longer holds the activity.
        this.target = null;

        target.etSearch = null;
        target.imageView24 = null;
        target.textView50 = null;
        target.shopText = null;
        target.shopArticles = null;
        target.shopParts = null;
        target.shopImage = null;
        target.shopArticlesImage = null;
        target.shopPartsImage = null;
        target.ll_delete_text = null;
    }
}
