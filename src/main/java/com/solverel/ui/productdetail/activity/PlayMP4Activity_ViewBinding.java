package com.solverel.ui.productdetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Binds PlayMP4Activity's view field (playerView) to the views of its layout, and unbind() clears
 * them.
 */
public class PlayMP4Activity_ViewBinding implements Unbinder {
  private PlayMP4Activity target;

  @UiThread
  public PlayMP4Activity_ViewBinding(PlayMP4Activity target) {
    // The window's decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayMP4Activity_ViewBinding(PlayMP4Activity target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayMP4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
