/*
 * Drives VIPActivity against the stub server to check how a store's membership application is
 * handled. The open helper starts the screen for a store and goods id, waits for its agreement
 * page to load and checks that page's address. The stores helper turns one page of member results
 * into store ids, so the tests can check the server's lists after a click. Both tests log in
 * before opening the screen.
 */
package com.solverel.ui.productdetail.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.solverel.Api;
import com.solverel.ApiService;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.responses.user.MyVipEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VIPActivityTest extends TestSupport {

    private static VIPActivity open(String storeId, String goodsId) {
        VIPActivity activity = start(VIPActivity.class, new Intent(RuntimeEnvironment.getApplication(), VIPActivity.class)
                .putExtra("storeId", storeId).putExtra("id", goodsId));
        WebView page = activity.findViewById(R.id.vip_webview);
        waitUntil("the agreement", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The expected address is the stub base switched to https plus web/vip/<storeId>.html, so
        // store 203 must load .../web/vip/203.html.
        assertEquals(StubServer.BASE.replace("http://", "https://") + "web/vip/" + storeId + ".html", shadowOf(page).getLastLoadedUrl());
        return activity;
    }

    private static List<String> stores(MyVipEntity page) {
        return page.getList().stream().map(MyVipEntity.ListBean::getStoreId).collect(Collectors.toList());
    }

    @Test
    public void applyingAgainAfterARefusalWaitsForTheStoreAndGrantsNothing() {
        login();
        VIPActivity activity = open("203", "1009");
        click(activity, R.id.lin_vip_save);
        waitUntil("the answer", activity::isFinishing);
        assertEquals("申请已提交，请等待审核", latestToast());
        ApiService api = Api.getApiServiceInstance();
        // The pending list only has to contain 203, while the passed list must still be exactly
        // 201, so the application grants nothing new.
        assertTrue(stores(api.loadNowApplyMember(1, 10).blockingFirst().getResult()).contains("203"));
        assertEquals(List.of("201"), stores(api.loadPassApplyMember(1, 10).blockingFirst().getResult()));
    }

    @Test
    public void aPendingApplicationIsRefusedAndEmptyIdsOpenNothing() {
        login();
        VIPActivity activity = open("202", "1005");
        click(activity, R.id.lin_vip_save);
        waitUntil("the answer", () -> "申请正在审核中".equals(latestToast()));
        // The refused application leaves the screen open, while the accepted one in the other test
        // finishes it.
        assertFalse(activity.isFinishing());

        // The static opener is called with an empty store id; it must show the parameter toast and
        // start no activity.
        VIPActivity.open(activity, "", "1005");
        assertEquals("参数错误", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
