/*
 * Connects the seven views of a MyNewsCollectAdapter row, from the delete button to the clickable
 * container, to its ViewHolder fields, and later releases them. The constructor resolves each id
 * inside the row view given as source. unbind clears the target reference first and then sets each
 * field to null.
 */
package com.obvobex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MyNewsCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNewsCollectAdapter.ViewHolder target;

  @UiThread
  public MyNewsCollectAdapter$ViewHolder_ViewBinding(MyNewsCollectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, so the
    // item layout and the field types must stay in step.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.ivNewsPlay = Utils.findRequiredViewAsType(source, R.id.iv_news_play, "field 'ivNewsPlay'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.flNews = Utils.findRequiredViewAsType(source, R.id.fl_news, "field 'flNews'", FrameLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsCollectAdapter.ViewHolder target = this.target;
    // The null check makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.ivNews = null;
    target.ivNewsPlay = null;
    target.tvNewsTitle = null;
    target.tvNewsTime = null;
    target.flNews = null;
    target.llCollect = null;
  }
}
