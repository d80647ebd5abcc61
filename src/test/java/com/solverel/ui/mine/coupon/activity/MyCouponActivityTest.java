/*
 * Checks the coupon screen: the tab counts, each tab's coupons, and deleting coupons in edit mode,
 * first with nothing selected and then with selections. The final unused count and an empty server
 * page prove the deletion reached the server.
 */
package com.solverel.ui.mine.coupon.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyCouponActivityTest extends TestSupport {

    @Test
    public void listsMyCouponsAndDeletesTheSelectedOnes() {
        login();
        MyCouponActivity activity = start(MyCouponActivity.class);
        TextView unused = activity.findViewById(R.id.shop_text);
        // The counts arrive with the data, so the unused label is awaited. The other two labels
        // are read once it has changed.
        waitUntil("the counts", () -> unused.getText().toString().equals("未使用(2)"));
        assertEquals("已使用(1)", ((TextView) activity.findViewById(R.id.shop_articles)).getText().toString());
        assertEquals("已过期(1)", ((TextView) activity.findViewById(R.id.shop_parts)).getText().toString());
        View list = activity.findViewById(R.id.noCouponRecy);
        assertNotNull(withText(list, "满200减20"));
        assertNotNull(withText(list, "满300减30"));
        click(activity, R.id.shop_articles);
        // The used tab's coupons are shown by the fragment that getOverdueCoupon returns, and the
        // expired tab's by the one getUseCoupon returns.
        waitUntil("the used coupon", () -> shows(activity.getOverdueCoupon().getView(), "满100减10"));
        click(activity, R.id.shop_parts);
        waitUntil("the expired coupon", () -> shows(activity.getUseCoupon().getView(), "满100减5"));
        // The test returns to the unused tab so the deletion acts on its two coupons.
        click(activity, R.id.shop_text);

        // The menu button lives inside the title bar's message view.
        activity.findViewById(R.id.message).findViewById(R.id.iv_message).performClick();
        waitUntil("the menu", () -> ShadowDialog.getLatestDialog() != null);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.am_coupon_del).performClick();
        waitUntil("the edit mode", () -> activity.findViewById(R.id.rel_del_coupon).getVisibility() == View.VISIBLE);
        View bar = activity.findViewById(R.id.rel_del_coupon);
        bar.findViewById(R.id.coupon_btn_del).performClick();
        // With nothing selected, the delete button only warns.
        assertEquals("请选择要删除的优惠券", latestToast());

        // This control selects coupons; with both unused ones selected and the deletion confirmed,
        // the unused count falls from 2 to 0.
        bar.findViewById(R.id.chock_rel).performClick();
        bar.findViewById(R.id.coupon_btn_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shop_cart_btn).performClick();
        waitUntil("the deletion", () -> unused.getText().toString().equals("未使用(0)"));
        // The server's first page of ten for the "0" filter is now empty.
        assertTrue(Api.getApiServiceInstance().loadMyCoupon(1, 10, "0").blockingFirst().getResult().getPageList().getList().isEmpty());
    }
}
