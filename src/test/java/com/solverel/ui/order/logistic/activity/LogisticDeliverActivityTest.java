/*
 * Opens the delivery screen for order 2001 and checks its waybill fields. It then opens the
 * additional message screen from the queued intent and checks its remark and contact name. Finally
 * it confirms receipt, which finishes the screen, queues MyOrderActivity and moves the order to
 * status "55" on the server.
 */
package com.solverel.ui.order.logistic.activity;

import android.content.Intent;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.order.myorder.activity.MyOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogisticDeliverActivityTest extends TestSupport {

    @Test
    public void aScannedWaybillShowsItsAdditionalMessageAndIsReceived() {
        login();
        // The order id is passed under the extra key store_id.
        LogisticDeliverActivity activity = start(LogisticDeliverActivity.class, new Intent().putExtra("store_id", "2001"));
        // The waybill views exist only once loaded, so the wait checks for logistics_id itself
        // rather than its text.
        waitUntil("the waybill", () -> activity.findViewById(R.id.logistics_id) != null);
        assertEquals("物流单号：SF2001", ((TextView) activity.findViewById(R.id.logistics_id)).getText().toString());
        assertEquals("物流类型：物流", ((TextView) activity.findViewById(R.id.logistics_name)).getText().toString());

        click(activity, R.id.ll_bulu_message);
        // The message screen is built from the queued intent while the deliver activity stays open
        // for the receipt below.
        AdditionalMessageActivity message = start(AdditionalMessageActivity.class, shadowOf(activity).getNextStartedActivity());
        TextView remark = message.findViewById(R.id.tv_additional_beizhu);
        waitUntil("the additional message", () -> "易碎品".equals(remark.getText().toString()));
        assertEquals("孙经理", ((TextView) message.findViewById(R.id.tv_additional_name)).getText().toString());

        click(activity, R.id.bottom_btn_layout);
        waitUntil("the receipt", activity::isFinishing);
        assertEquals("操作成功", latestToast());
        // After the receipt, the next queued intent leads to MyOrderActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        // Reading the status through the API shows the receipt reached the server;
        // LogisticDetailsActivityTest expects the same "55".
        assertEquals("55", Api.getApiServiceInstance().loadOrderDetail("2001").blockingFirst().getResult().getStatus());
    }
}
