/*
 * Looks up the list, image and background views of a SpecialActivityView by id in a source view
 * and stores them in its fields, then sets them back to null on unbind. The one-argument
 * constructor searches the target itself. Unbind can run only once, because the first call drops
 * the target reference.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SpecialActivityView_ViewBinding implements Unbinder {
  private SpecialActivityView target;

  @UiThread
  public SpecialActivityView_ViewBinding(SpecialActivityView target) {
    this(target, target);
  }

  @UiThread
  public SpecialActivityView_ViewBinding(SpecialActivityView target, View source) {
    this.target = target;

    target.lvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'lvListView'", RecyclerView.class);
    target.spacaLinImage = Utils.findRequiredViewAsType(source, R.id.spaca_lin_image, "field 'spacaLinImage'", ImageView.class);
    target.spacaRelBg = Utils.findRequiredViewAsType(source, R.id.spaca_rel_bg, "field 'spacaRelBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivityView target = this.target;
    // A second unbind finds target already null and throws here, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListView = null;
    target.spacaLinImage = null;
    target.spacaRelBg = null;
  }
}
