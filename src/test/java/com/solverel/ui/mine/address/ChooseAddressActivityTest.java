/*
 * Drives the address picker and checks what it posts on the default event bus. A tapped row is
 * sent as the chosen address and the screen closes, while backing out sends the first address. The
 * nested subscriber collects events in arrival order, so index 0 comes from the tap and index 1
 * from the back press.
 */
package com.solverel.ui.mine.address;

import android.widget.ListView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.event.SubmitAddressEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChooseAddressActivityTest extends TestSupport {

    /**
     * The bus reflects on this public static subscriber. While it is registered, picked keeps
     * every posted address in arrival order.
     */
    public static class Order {
        final List<SubmitAddressEventBus> picked = new ArrayList<>();

        @Subscribe
        public void onAddress(SubmitAddressEventBus event) {
            picked.add(event);
        }
    }

    @Test
    public void aTappedAddressGoesToTheOrderAndBackGivesTheFirst() {
        login();
        Order order = new Order();
        // The subscriber is registered before the screen starts so no event is missed. The finally
        // block unregisters it so later tests on the shared default bus are not fed.
        EventBus.getDefault().register(order);
        try {
            ChooseAddressActivity activity = start(ChooseAddressActivity.class);
            ListView list = activity.findViewById(R.id.lv_choose_address);
            // The rows arrive asynchronously and two are expected, so position 1 is the second
            // address.
            waitUntil("the addresses", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            list.performItemClick(null, 1, 0);
            assertTrue(activity.isFinishing());
            assertEquals("1102", order.picked.get(0).getAddressId());
            assertEquals("张三仓库", order.picked.get(0).getName());

            ChooseAddressActivity again = start(ChooseAddressActivity.class);
            waitUntil("the addresses", () -> ((ListView) again.findViewById(R.id.lv_choose_address)).getAdapter() != null);
            again.onBackPressed();
            assertEquals("1101", order.picked.get(1).getAddressId());
        } finally {
            EventBus.getDefault().unregister(order);
        }
    }
}
