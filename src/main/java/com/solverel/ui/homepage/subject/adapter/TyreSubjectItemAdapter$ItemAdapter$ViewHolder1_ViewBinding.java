/*
 * Finds the brand image view by id in a grid cell's layout and stores it on the cell's holder,
 * throwing if the view is absent or is not an ImageView. unbind() nulls the field and throws if it
 * is called a second time.
 */
package com.solverel.ui.homepage.subject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TyreSubjectItemAdapter$ItemAdapter$ViewHolder1_ViewBinding implements Unbinder {
    private TyreSubjectItemAdapter.ItemAdapter.ViewHolder1 target;

    @UiThread
    public TyreSubjectItemAdapter$ItemAdapter$ViewHolder1_ViewBinding(TyreSubjectItemAdapter.ItemAdapter.ViewHolder1 target, View source) {
        this.target = target;

        target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TyreSubjectItemAdapter.ItemAdapter.ViewHolder1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBrand = null;
    }
}
