/*
 * Butterknife binding for MessageMoreView: it finds the message icon and red-dot views by id in
 * the source view, assigns them to the target's fields, and nulls them on a single allowed unbind.
 */
package com.solverel.common.views.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MessageMoreView_ViewBinding implements Unbinder {
  private MessageMoreView target;

  @UiThread
  public MessageMoreView_ViewBinding(MessageMoreView target) {
    // Uses the target as its own source view, so both ids must be found inside it.
    this(target, target);
  }

  @UiThread
  public MessageMoreView_ViewBinding(MessageMoreView target, View source) {
    this.target = target;

    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", AppCompatImageView.class);
    // Both lookups are required; a missing id or a view that is not an AppCompatImageView throws
    // while binding.
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", AppCompatImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageMoreView target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.ivRedDot = null;
  }
}
