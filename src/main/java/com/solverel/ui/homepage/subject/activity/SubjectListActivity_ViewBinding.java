/*
 * Fills SubjectListActivity's two view fields from the layout by id and nulls them on unbind,
 * which can succeed only once.
 */
package com.solverel.ui.homepage.subject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class SubjectListActivity_ViewBinding implements Unbinder {
  private SubjectListActivity target;

  @UiThread
  public SubjectListActivity_ViewBinding(SubjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required and typed, so binding throws if the layout lacks swipe_recycler_view
   * or message, or if either view is of another class.
   */
  @UiThread
  public SubjectListActivity_ViewBinding(SubjectListActivity target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
    target.messageMoreView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageMoreView'", MessageMoreView.class);
  }

  /**
   * Nulling target first makes a second unbind throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
    target.messageMoreView = null;
  }
}
