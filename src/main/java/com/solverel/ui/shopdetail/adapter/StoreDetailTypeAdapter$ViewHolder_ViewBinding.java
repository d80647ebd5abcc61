/*
 * ButterKnife binding for the category row holder. The constructor looks up the name label, the
 * see-more label and the nested RecyclerView in the row view, casts each to its type and stores it
 * on the holder. unbind clears all three fields and the target reference, so the holder no longer
 * holds those views. Calling unbind twice throws.
 */
package com.solverel.ui.shopdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class StoreDetailTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreDetailTypeAdapter.ViewHolder target;

  @UiThread
  public StoreDetailTypeAdapter$ViewHolder_ViewBinding(StoreDetailTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the id is missing or has
    // the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the null check above.
    this.target = null;

    target.tvName = null;
    target.tvSeeMore = null;
    target.recyclerview = null;
  }
}
