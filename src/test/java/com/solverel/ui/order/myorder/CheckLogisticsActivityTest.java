/*
 * Tracks shipped order 2001. It waits for the tracking list to show both the newest and the first
 * events, then checks the waybill, carrier name and remark. It then checks that the phone button
 * opens a dialog holding the carrier's number.
 */
package com.solverel.ui.order.myorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CheckLogisticsActivityTest extends TestSupport {

    @Test
    public void tracksAShippedOrder() {
        login();
        CheckLogisticsActivity activity = start(CheckLogisticsActivity.class, new Intent().putExtra("orderId", "2001"));
        View list = activity.findViewById(R.id.lv_logistics);
        waitUntil("the tracking", () -> {
            // layOut runs inside the condition so tracking rows that arrive later get views before
            // shows searches them.
            layOut(list);
            return shows(list, "快件已到达北京朝阳集散中心");
        });
        assertTrue(shows(list, "卖家已发货"));
        assertEquals("物流单号：SF2001", ((TextView) activity.findViewById(R.id.tv_danhao)).getText().toString());
        // The seller's own carrier: its name and remark, and a call button that offers its number.
        assertEquals("物流公司：顺丰速运", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("物流备注：易碎品", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        // tv_type_wx is hidden for this carrier.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_type_wx).getVisibility());
        click(activity, R.id.iv_telephone);
        // The dialog appears after the click, so the wait is for any latest dialog before its text
        // is read.
        waitUntil("the call dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The number is searched in the dialog window's decor view, which holds all of its text.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "01065550001"));
    }
}
