/*
 * Looks up the activity's four required views by id under its decor view, or under a given root
 * view, and stores them in the activity's fields. unbind clears those fields and the stored
 * target.
 */
package com.solverel.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class WithdrawSafeSettingActivity_ViewBinding implements Unbinder {
	private WithdrawSafeSettingActivity target;

	@UiThread
	public WithdrawSafeSettingActivity_ViewBinding(WithdrawSafeSettingActivity target) {
		// Uses the window's decor view as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WithdrawSafeSettingActivity_ViewBinding(WithdrawSafeSettingActivity target, View source) {
		this.target = target;

		target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
		target.iv_face_swiping = Utils.findRequiredViewAsType(source, R.id.iv_face_swiping, "field 'iv_face_swiping'", ImageView.class);
		target.iv_fingerprint = Utils.findRequiredViewAsType(source, R.id.iv_fingerprint, "field 'iv_fingerprint'", ImageView.class);
		target.ll_set_withdrawal_password = Utils.findRequiredViewAsType(source, R.id.ll_set_withdrawal_password, "field 'll_set_withdrawal_password'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WithdrawSafeSettingActivity target = this.target;
		// A second unbind throws instead of passing silently, because the target has already been
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topBack = null;
		target.iv_face_swiping = null;
		target.iv_fingerprint = null;
		target.ll_set_withdrawal_password = null;
	}
}
