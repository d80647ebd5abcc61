package com.solverel.ui.order.myorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CheckLogisticsActivityTest extends TestSupport {

    @Test
    public void tracksAShippedOrder() {
        login();
        CheckLogisticsActivity activity = start(CheckLogisticsActivity.class, new Intent().putExtra("orderId", "2001"));
        View list = activity.findViewById(R.id.lv_logistics);
        waitUntil("the tracking", () -> {
            layOut(list);
            return shows(list, "快件已到达北京朝阳集散中心");
        });
        assertTrue(shows(list, "卖家已发货"));
        assertEquals("物流单号：SF2001", ((TextView) activity.findViewById(R.id.tv_danhao)).getText().toString());
    }
}
