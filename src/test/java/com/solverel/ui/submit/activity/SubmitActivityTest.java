/*
 * Drives the order confirmation screen through Robolectric against the server the test base talks
 * to. Each test logs in, then `confirmed` builds the screen from a one-store, one-goods order map
 * and waits until the server has priced it. Coupon, address, transport and payment sub-screens are
 * started from the intents the confirm screen fires. Coupon and payment results are fed back by
 * hand. `texts` flattens a view tree into "|"-ended strings, and most assertions match their
 * substrings.
 */
package com.solverel.ui.submit.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.SerializableMap;
import com.solverel.common.entity.responses.order.OrderDetailResponse;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.pay.PaymentService;
import com.solverel.ui.mine.address.ChooseAddressActivity;
import com.solverel.ui.mine.coupon.activity.UserCouponActivity;
import com.solverel.ui.order.myorder.activity.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmitActivityTest extends TestSupport {

    @Test
    public void submitsAnOrderWithCouponAddressAndTransportAndThePaymentLeavesItUnpaid() {
        login();
        // Orders two of the SKU, so the total checked at the end covers a count above one.
        SubmitActivity activity = confirmed("1001", "100101", "2");
        // The store's row is the list's first child. It is looked up again further down so that
        // later clicks reach the row the list shows at that point.
        View store = ((ViewGroup) activity.findViewById(R.id.submit_listView)).getChildAt(0);

        pickCoupon(activity, store, "可用优惠券(1)");
        // The discount shows up only after the server reprices the order, so the test waits for it
        // instead of asserting at once.
        waitUntil("the coupon off the total", () -> texts(activity.findViewById(R.id.pay_listView)).contains("-¥20.00"));
        // the platform's coupon, from the order's own coupon line
        View platform = ((ViewGroup) activity.findViewById(R.id.narrive_listView)).getChildAt(0);
        // `texts` ends every TextView with "|", so the empty segment here is a TextView with empty
        // text between the coupon name and the count.
        assertEquals("平台优惠券||1张可用|", texts(platform));
        pickCoupon(activity, platform, "可用优惠券(1)");
        waitUntil("both coupons off the total", () -> texts(activity.findViewById(R.id.pay_listView)).contains("-¥50.00"));

        click(activity, R.id.lin_submit_address);
        // The address chooser is built from the intent the confirm screen fired. No result is
        // handed back here, as it is for coupons; the test only waits for the confirm screen's
        // address text to change.
        ChooseAddressActivity addresses = start(ChooseAddressActivity.class, shadowOf(activity).getNextStartedActivity());
        ListView addressList = addresses.findViewById(R.id.lv_choose_address);
        waitUntil("the addresses", () -> addressList.getAdapter() != null);
        // Clicks the item at adapter position 1 of the address list.
        addressList.performItemClick(null, 1, 0);
        TextView address = activity.findViewById(R.id.tv_submit_address);
        waitUntil("the chosen address", () -> address.getText().toString().contains("西三环北路100号"));

        store = ((ViewGroup) activity.findViewById(R.id.submit_listView)).getChildAt(0);
        store.findViewById(R.id.rl_designate_logistic).performClick();
        // Item 1 of the delivery-method dialog is the one that opens the transport search, as the
        // next line expects.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sub_listview_psfs)).performItemClick(1);
        MyTransportSearchActivity search = start(MyTransportSearchActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView transports = search.findViewById(R.id.swipe_recycler_layout);
        // Needs more than one item, because the second row (child 1) is the one clicked.
        waitUntil("the transports", () -> transports.getAdapter().getItemCount() > 1);
        transports.getChildAt(1).findViewById(R.id.lin_btn).performClick();
        waitUntil("the chosen transport", () -> texts(activity.findViewById(R.id.submit_listView)).contains("德邦物流"));

        // `saved` submits the order and returns the intent for the payment screen. Its "orderId"
        // extra is used below to load the order from the server.
        Intent payment = saved(activity);
        PaymentActivity cashier = start(PaymentActivity.class, payment);
        // The static paid flag in PaymentService is left false here, so paying fails with the
        // "unpaid" toast and the cashier stays open.
        click(cashier, R.id.bt_pay);
        assertEquals("订单未支付", latestToast());
        assertFalse(cashier.isFinishing());
        // Reads the saved order straight from the API. The recipient comes from the chosen
        // address, and 486.00 is the total after both coupons.
        OrderDetailResponse order = Api.getApiServiceInstance().loadOrderDetail(payment.getStringExtra("orderId")).blockingFirst().getResult();
        assertEquals("22", order.getStatus());
        assertEquals("张三仓库", order.getRecName());
        assertEquals("486.00", order.getTotalmoney());
    }

    /** A transport search that finds nothing says so, and a later search that finds one shows it without that note. */
    @Test
    public void aTransportSearchAfterAnEmptyOneShowsItsResults() {
        login();
        // Uses a count of one, through the two-argument `confirmed`.
        SubmitActivity activity = confirmed("1003", "100301");
        ((ViewGroup) activity.findViewById(R.id.submit_listView)).getChildAt(0).findViewById(R.id.rl_designate_logistic).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sub_listview_psfs)).performItemClick(1);
        MyTransportSearchActivity search = start(MyTransportSearchActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView transports = search.findViewById(R.id.swipe_recycler_layout);
        waitUntil("the transports", () -> transports.getAdapter().getItemCount() > 1);
        // This is the empty-result note, which should be shown for the first search and hidden
        // again after the second.
        View noResult = search.findViewById(R.id.ll_no_order);
        ((TextView) search.findViewById(R.id.et_search)).setText("海运");
        click(search, R.id.tvSearch);
        waitUntil("the empty result", () -> noResult.getVisibility() == View.VISIBLE);
        ((TextView) search.findViewById(R.id.et_search)).setText("德邦");
        click(search, R.id.tvSearch);
        waitUntil("the found transport", () -> {
            // Lays the recycler out on every poll, so its child views reflect the new results
            // before `shows` reads them.
            layOut(transports);
            return shows(transports, "德邦物流");
        });
        assertEquals(View.GONE, noResult.getVisibility());
    }

    @Test
    public void withoutAnAddressNothingIsSaved() {
        // This account is expected to have no saved address, as the next assertion confirms.
        login("13800000002", PASSWORD);
        SubmitActivity activity = confirmed("1003", "100301");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.submit_rel_noaddress).getVisibility());
        // Saving without an address only raises a toast.
        click(activity, R.id.rl_save_order);
        assertEquals("请选择收获地址", latestToast());
        // Since no activity is started, the flow never reaches payment.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cashOnDeliveryAndAPaidOrderLeadToTheOrderList() throws Exception {
        login();
        SubmitActivity cash = confirmed("1003", "100301");
        ((ViewGroup) cash.findViewById(R.id.submit_listView)).getChildAt(0).findViewById(R.id.rel_submit_fkfs).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sub_listview_psfs)).performItemClick(1);
        waitUntil("cash on delivery", () -> texts(cash.findViewById(R.id.submit_listView)).contains("货到付款|"));
        // With cash on delivery, saving shows a confirmation dialog instead of opening the payment
        // screen.
        click(cash, R.id.rl_save_order);
        waitUntil("the saved dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn_ok).performClick();
        assertOrderList(cash);

        // A second, fresh confirm screen for the same SKU keeps the default online payment.
        SubmitActivity online = confirmed("1003", "100301");
        Intent payment = saved(online);
        PaymentActivity cashier = start(PaymentActivity.class, payment);
        // PaymentService's static "paid" field decides whether paying succeeds. It is set by
        // reflection and reset in the `finally` block, so later tests in the same JVM still see
        // false.
        java.lang.reflect.Field paid = PaymentService.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            click(cashier, R.id.bt_pay);
        } finally {
            paid.set(null, false);
        }
        assertTrue(cashier.isFinishing());
        // Robolectric does not deliver activity results itself, so the cashier's result is passed
        // to the confirm screen, which then opens the order list.
        shadowOf(online).receiveResult(payment, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        assertOrderList(online);
    }

    private static void assertOrderList(Activity activity) {
        // `getNextStartedActivity` removes the intent it returns. A null here, meaning nothing was
        // started, fails with a NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tab0", next.getStringExtra("tab"));
        assertTrue(activity.isFinishing());
    }

    /** Picks the first usable coupon in the picker that the coupon line opens (the picker shows how many it offers). */
    private static void pickCoupon(SubmitActivity activity, View line, String offered) {
        // The coupon button opens the picker activity.
        line.findViewById(R.id.coupon_btn_user).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        UserCouponActivity coupons = start(UserCouponActivity.class, pick);
        PullRecyclerViewWithStatusView couponList = coupons.findViewById(R.id.noCouponRecy);
        waitUntil("the coupons", () -> couponList.getAdapter().getItemCount() > 0);
        // The picker header shows how many coupons are usable, for example "可用优惠券(1)".
        assertEquals(offered, ((TextView) coupons.findViewById(R.id.shop_text)).getText().toString());
        couponList.getRecyclerView().getChildAt(0).performClick();
        // Going back closes the picker. The result code and intent it set are then read from its
        // shadow.
        click(coupons, R.id.top_back);
        // Hands the picker's result to the confirm screen's onActivityResult, matched by the
        // intent the screen started it with.
        shadowOf(activity).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    private static SubmitActivity confirmed(String goodsId, String skuId) {
        return confirmed(goodsId, skuId, "1");
    }

    /** The confirm screen for a SKU, as the cart hands it on, once the server has priced it. */
    private static SubmitActivity confirmed(String goodsId, String skuId, String count) {
        // Builds the map {orderList: [{orderGoodsList: [{goodsId, skuId, count}]}]} that the
        // screen reads from its "orderinfo" extra.
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsId", goodsId);
        goods.put("skuId", skuId);
        goods.put("count", count);
        Map<String, Object> store = new HashMap<>();
        store.put("orderGoodsList", new ArrayList<>(Collections.singletonList(goods)));
        Map<String, Object> info = new HashMap<>();
        info.put("orderList", new ArrayList<>(Collections.singletonList(store)));
        SerializableMap map = new SerializableMap();
        map.setMap(info);
        SubmitActivity activity = start(SubmitActivity.class, new Intent().putExtra("orderinfo", map));
        // The list gets its first row only after the server's pricing comes back.
        waitUntil("the confirmation", () -> ((ViewGroup) activity.findViewById(R.id.submit_listView)).getChildCount() > 0);
        return activity;
    }

    /** Submits the order and answers the payment screen it opens. */
    private static Intent saved(SubmitActivity activity) {
        click(activity, R.id.rl_save_order);
        // A one-slot array lets the lambda store the intent. Each `getNextStartedActivity` call
        // removes it, so it must be kept from the call that finds it.
        Intent[] next = new Intent[1];
        waitUntil("the payment screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static String texts(View view) {
        // A TextView gives its text plus "|", so a TextView "A" next to an empty one yields "A||".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup gives "". Children are visited depth
        // first, in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
