/*
 * Binds the two views of a TransportSearchAdpater.MyHolder from its row view and clears them again
 * on unbind. ButterKnife.bind locates this class through the holder's class name.
 */
package com.solverel.ui.submit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TransportSearchAdpater$MyHolder_ViewBinding implements Unbinder {
  private TransportSearchAdpater.MyHolder target;

  @UiThread
  public TransportSearchAdpater$MyHolder_ViewBinding(TransportSearchAdpater.MyHolder target,
      View source) {
    this.target = target;

    // Throws with a message naming the field if the row lacks this id or the view has another
    // type.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.linBtn = Utils.findRequiredViewAsType(source, R.id.lin_btn, "field 'linBtn'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TransportSearchAdpater.MyHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.linBtn = null;
  }
}
