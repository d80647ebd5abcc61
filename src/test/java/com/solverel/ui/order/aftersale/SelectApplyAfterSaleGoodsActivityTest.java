/*
 * Runs the after-sale flow from an order's detail page. It picks goods, chooses a refund and
 * submits it with the loaded amount, then checks the details screen shows the pending refund. The
 * second test checks selection rules: select-all and a single item tick each other, confirming
 * with nothing picked is refused, and unpaid order 2005 shows a refusal instead of goods.
 */
package com.solverel.ui.order.aftersale;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.order.myorder.OrderDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelectApplyAfterSaleGoodsActivityTest extends TestSupport {

    @Test
    public void picksTheGoodsAndRefundAndAppliesThenShowsTheApplication() {
        login();
        OrderDetailActivity order = start(OrderDetailActivity.class, new Intent().putExtra("orderId", "2001"));
        // settle lets the order load, since the apply button's visibility depends on it.
        settle();
        View applyButton = order.findViewById(R.id.bt_apply_after_sale);
        assertEquals(View.VISIBLE, applyButton.getVisibility());
        applyButton.performClick();
        // Each next screen is built from the intent the previous click queued, so extras pass
        // along the same chain a user takes.
        SelectApplyAfterSaleGoodsActivity goods = start(SelectApplyAfterSaleGoodsActivity.class, started(SelectApplyAfterSaleGoodsActivity.class));
        View list = goods.findViewById(R.id.swipe_recycler);
        waitUntil("the order's goods", () -> {
            layOut(list);
            return shows(list, "¥268.00");
        });
        // findViewById on the list returns the first checkbox, that of the ¥268.00 row.
        list.findViewById(R.id.item_checkbox_select).performClick();
        click(goods, R.id.bt_confirm);

        SelectAfterSaleTypeActivity type = start(SelectAfterSaleTypeActivity.class, started(SelectAfterSaleTypeActivity.class));
        click(type, R.id.ll_refund);
        ApplyExchangeGoodsActivity apply = start(ApplyExchangeGoodsActivity.class, started(ApplyExchangeGoodsActivity.class));
        EditText fee = apply.findViewById(R.id.edit_text_fee);
        // The amount is not typed: the loaded 536.0 is submitted as it stands.
        waitUntil("the refundable amount", () -> "536.0".equals(fee.getText().toString()));
        ((EditText) apply.findViewById(R.id.tv_refund_reason)).setText("型号不符");
        click(apply, R.id.tv_commit);

        ReplacementDetailsActivity details = start(ReplacementDetailsActivity.class, started(ReplacementDetailsActivity.class));
        TextView status = details.findViewById(R.id.title_replace);
        waitUntil("the application", () -> "退款审核中".equals(status.getText().toString()));
        assertEquals("退款原因：型号不符", ((TextView) details.findViewById(R.id.reason)).getText().toString());
        // The submitted 536.0 comes back formatted with two decimals.
        assertEquals("退款金额：536.00", ((TextView) details.findViewById(R.id.prices)).getText().toString());
        details.onBackPressed();
        // The selection and type screens must already be finishing, so going back from the details
        // does not return into the flow.
        assertTrue(goods.isFinishing() && type.isFinishing());
    }

    @Test
    public void goesOnOnlyWithPickedGoodsAndFromAShippedOrder() {
        login();
        SelectApplyAfterSaleGoodsActivity goods = start(SelectApplyAfterSaleGoodsActivity.class, new Intent().putExtra("orderId", "2001"));
        View list = goods.findViewById(R.id.swipe_recycler);
        waitUntil("the order's goods", () -> {
            layOut(list);
            return shows(list, "¥268.00");
        });
        CheckBox all = goods.findViewById(R.id.bottom_check_select_all);
        all.performClick();
        CheckBox item = list.findViewById(R.id.item_checkbox_select);
        // The select-all click changes the adapter's state; layOut lets the row's checkbox show it
        // before it is read.
        layOut(list);
        assertTrue(item.isChecked());
        item.performClick();
        // Unticking the only item also unticks select-all, so nothing is picked for the confirm
        // that follows.
        assertFalse(all.isChecked());
        click(goods, R.id.bt_confirm);
        assertEquals("请至少选择一个商品", latestToast());

        // Order 2005 awaits payment, so the screen shows a refusal in its list instead of goods.
        View unpaid = start(SelectApplyAfterSaleGoodsActivity.class, new Intent().putExtra("orderId", "2005")).findViewById(R.id.swipe_recycler);
        waitUntil("the refusal", () -> shows(unpaid, "订单待付款，不能进行此操作"));
    }
}
