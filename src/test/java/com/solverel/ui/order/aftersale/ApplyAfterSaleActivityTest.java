/*
 * Follows an after-sale application from the list to its details and negotiation history. The
 * first test posts an exchange application through the API, waits for it in the list, then opens
 * the details and consult screens from the queued intents. The second test posts nothing and
 * expects the empty-list text.
 */
package com.solverel.ui.order.aftersale;

import android.view.View;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApplyAfterSaleActivityTest extends TestSupport {

    @Test
    public void listsTheApplicationsAndOpensOneWithItsNegotiation() {
        login();
        // An application of type "2" for goods 1006 of order 2002 is posted directly, and
        // blockingFirst waits for the answer, so the list has an entry when it opens.
        Api.getApiServiceInstance().applyAfterSaleRequestBody(RequestBody.create(MediaType.parse("application/json"),
                "{\"applyType\":\"2\",\"orderId\":\"2002\",\"reason\":\"尺寸不对\",\"goodsList\":[{\"goodsId\":\"1006\",\"skuName\":\"一对\"}]}"))
                .blockingFirst();
        ApplyAfterSaleActivity list = start(ApplyAfterSaleActivity.class);
        View rows = list.findViewById(R.id.swipe_recycler_view);
        waitUntil("the application", () -> {
            // layOut runs inside the condition so rows added by a later load get views before
            // shows searches them.
            layOut(rows);
            return shows(rows, "换货审核中");
        });
        // findViewById returns the first btn_chakan, that of the single application row.
        rows.findViewById(R.id.btn_chakan).performClick();

        ReplacementDetailsActivity details = start(ReplacementDetailsActivity.class, started(ReplacementDetailsActivity.class));
        TextView reason = details.findViewById(R.id.reason);
        waitUntil("the details", () -> "换货原因：尺寸不对".equals(reason.getText().toString()));
        assertEquals("换货详情", ((TextView) details.findViewById(R.id.top_title)).getText().toString());
        // The prices view stays hidden for this application; the refund flow in
        // SelectApplyAfterSaleGoodsActivityTest sees it filled.
        assertEquals(View.GONE, details.findViewById(R.id.prices).getVisibility());

        click(details, R.id.consult);
        ConsultActivity consult = start(ConsultActivity.class, started(ConsultActivity.class));
        View history = consult.findViewById(R.id.swipeRecyclerViewWithStatusView);
        waitUntil("the negotiation", () -> {
            layOut(history);
            return shows(history, "提交申请");
        });
        assertTrue(shows(history, "尺寸不对"));
    }

    @Test
    public void withoutApplicationsShowsTheEmptyList() {
        login();
        View rows = start(ApplyAfterSaleActivity.class).findViewById(R.id.swipe_recycler_view);
        // With no application posted, the list shows its empty-state text instead of rows.
        waitUntil("the empty list", () -> shows(rows, "真替你捉急，还不行动～"));
    }
}
