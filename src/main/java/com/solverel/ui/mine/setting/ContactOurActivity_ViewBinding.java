/*
 * Binds ContactOurActivity's three view fields by id when constructed and sets them back to null
 * on unbind. unbind works once: it clears the target reference, so a second call throws
 * IllegalStateException.
 */
package com.solverel.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ContactOurActivity_ViewBinding implements Unbinder {
  private ContactOurActivity target;

  @UiThread
  public ContactOurActivity_ViewBinding(ContactOurActivity target) {
    // The one-argument form searches the window's whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactOurActivity_ViewBinding(ContactOurActivity target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the id is missing or the view is of
    // another type.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactOurActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind fail the check above.
    this.target = null;

    target.topBack = null;
    target.llWeb = null;
    target.llContact = null;
  }
}
