/*
 * Binds SecondKillActivity's six view fields from its window's views by id and clears them on
 * unbind. The activity's ButterKnife.bind(this) returns an instance of this class, which it keeps
 * as the Unbinder in its bind field.
 */
package com.solverel.ui.homepage.secondkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.NoPreloadViewPager;

public class SecondKillActivity_ViewBinding implements Unbinder {
  private SecondKillActivity target;

  @UiThread
  public SecondKillActivity_ViewBinding(SecondKillActivity target) {
    // An activity binds against its window's decor view, so ids are searched in the whole content
    // set by setContentView, which must therefore run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondKillActivity_ViewBinding(SecondKillActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so
    // activity_second_kill_2 must provide all six.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.tvSecondKil = Utils.findRequiredViewAsType(source, R.id.tv_second_kill, "field 'tvSecondKil'", TextView.class);
    target.llSecondKill = Utils.findRequiredViewAsType(source, R.id.ll_second_kill, "field 'llSecondKill'", LinearLayout.class);
    target.tvBeginSecondKill = Utils.findRequiredViewAsType(source, R.id.tv_begin_second_kill, "field 'tvBeginSecondKill'", TextView.class);
    target.llBeginSecondKill = Utils.findRequiredViewAsType(source, R.id.ll_begin_second_kill, "field 'llBeginSecondKill'", LinearLayout.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", NoPreloadViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondKillActivity target = this.target;
    // Unbinding twice throws; target is cleared before the fields so this binder cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvSecondKil = null;
    target.llSecondKill = null;
    target.tvBeginSecondKill = null;
    target.llBeginSecondKill = null;
    target.orderViewPager = null;
  }
}
