/*
 * Finds seventeen views by resource id in a fragment's layout and stores each in a field of the
 * fragment, then clears those fields again when unbinding. The constructor does every lookup in
 * one pass. The fragment's view fields point into the source tree only between construction and
 * unbind. Unbind must run at most once: it empties target, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.solverel.ui.classify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class TyreCategoriesFilterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; set by the constructor and nulled by unbind, so a null value
   * also marks that the bindings are gone.
   */
  private TyreCategoriesFilterFragment target;

  /**
   * Must run on the UI thread, with source already inflated and holding every id looked up below.
   */
  @UiThread
  public TyreCategoriesFilterFragment_ViewBinding(TyreCategoriesFilterFragment target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be of the given class;
    // otherwise it fails with a message quoting that field's name.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etLowPrice = Utils.findRequiredViewAsType(source, R.id.et_low_price, "field 'etLowPrice'", EditText.class);
    target.etHighPrice = Utils.findRequiredViewAsType(source, R.id.et_high_price, "field 'etHighPrice'", EditText.class);
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.ivBrandAll = Utils.findRequiredViewAsType(source, R.id.iv_brand_all, "field 'ivBrandAll'", ImageView.class);
    target.rlShowMore = Utils.findRequiredViewAsType(source, R.id.rl_show_more, "field 'rlShowMore'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llTyreCategory = Utils.findRequiredViewAsType(source, R.id.ll_tyre_category, "field 'llTyreCategory'", LinearLayout.class);
    target.tvActionPrice = Utils.findRequiredViewAsType(source, R.id.tv_action_price, "field 'tvActionPrice'", TextView.class);
    target.tvNotActionPrice = Utils.findRequiredViewAsType(source, R.id.tv_not_action_price, "field 'tvNotActionPrice'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // TStatusView is looked up like the platform widgets, so the layout must hold that exact type
    // under status_view.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    target.rlTyre = Utils.findRequiredViewAsType(source, R.id.rl_tyre, "field 'rlTyre'", RelativeLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this method so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing makes this method
    // one-shot.
    TyreCategoriesFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references into the old view tree; afterwards any
    // use of these fields sees null.
    target.tvPrice = null;
    target.etLowPrice = null;
    target.etHighPrice = null;
    target.tvWhole = null;
    target.ivBrandAll = null;
    target.rlShowMore = null;
    target.recyclerView = null;
    target.llTyreCategory = null;
    target.tvActionPrice = null;
    target.tvNotActionPrice = null;
    target.tvReset = null;
    target.tvFilter = null;
    target.statusView = null;
    target.rlTyre = null;
    target.llPrice = null;
    target.llAction = null;
    target.llBrand = null;
  }
}
