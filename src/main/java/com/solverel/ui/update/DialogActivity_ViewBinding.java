/*
 * Fills the five view fields of DialogActivity from its layout and nulls them again on unbind.
 * ButterKnife.bind(this) in onCreate runs after setContentView and binds against the window's
 * decor view, as the one-argument constructor also does.
 */
package com.solverel.ui.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target) {
    // Searches the decor view, so setContentView must already have run or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, so the layout must
    // hold all five views.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.updateVersionName = Utils.findRequiredViewAsType(source, R.id.update_version_name, "field 'updateVersionName'", TextView.class);
    target.updateVersionMemo = Utils.findRequiredViewAsType(source, R.id.update_version_memo, "field 'updateVersionMemo'", TextView.class);
    target.installNow = Utils.findRequiredViewAsType(source, R.id.install_now, "field 'installNow'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.versionName = null;
    target.updateVersionName = null;
    target.updateVersionMemo = null;
    target.installNow = null;
  }
}
