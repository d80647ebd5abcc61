/*
 * Drives ShopDetailActivity for store 202 on the stub server: goods by category and then all
 * goods, following the store, calling it, chat, and the menu's share. The open helper waits for
 * the store name before a test goes on. The followed helper reads the follow state back from the
 * server's store details. Visitors, a user whose audit is pending, and a store id the server does
 * not know are each checked for what the screen refuses to do.
 */
package com.solverel.ui.shopdetail.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.registerlogin.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopDetailActivityTest extends TestSupport {

    @Test
    public void showsTheStoreByCategoryAndFollowsAndUnfollowsIt() {
        login();
        ShopDetailActivity activity = open("202");
        assertEquals("川沙路500号", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        View list = activity.findViewById(R.id.recyclerView);
        // The list is laid out again on each check, so rows that have arrived since the last check
        // can be found.
        waitUntil("the goods by category", () -> {
            layOut(list);
            return shows(list, "易/损/件") && shows(list, "博世风翼无骨雨刮 24/18寸");
        });

        click(activity, R.id.iv_guanzhu);
        waitUntil("the follow", () -> "关注成功".equals(latestToast()));
        // Read from the server, not the screen, so the follow is known to be saved.
        assertTrue(followed("202"));
        click(activity, R.id.iv_guanzhu);
        waitUntil("the unfollow", () -> "取消关注成功".equals(latestToast()));
        assertFalse(followed("202"));

        click(activity, R.id.ll_good_class);
        assertEquals("202", started(ShopClassActivity.class).getStringExtra("storeId"));
    }

    /** Pulling up at the end of the category list turns to all the store's goods; the intro tab shows the store's words. */
    @Test
    public void theCategoryListLeadsOnToAllGoodsAndTheIntro() {
        login();
        ShopDetailActivity activity = open("202");
        PullRecyclerViewWithStatusView list = activity.findViewById(R.id.recyclerView);
        waitUntil("the categories", () -> {
            layOut(list);
            return shows(list, "易/损/件");
        });
        waitUntil("all the goods", () -> {
            pullUp(list);
            layOut(list);
            // Pulling up on each check keeps asking for more. The category header being gone and
            // four rows showing mark the switch to all goods.
            return !shows(list, "易/损/件") && list.getRecyclerView().getChildCount() == 4;
        });
        assertTrue(activity.findViewById(R.id.ll_all_good_v).isSelected());

        click(activity, R.id.ll_dpjj);
        // The intro tab hides the goods list.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("博世授权经销", ((TextView) activity.findViewById(R.id.tv_details)).getText().toString());
    }

    @Test
    public void aVisitorIsSentToLogInToFollow() {
        ShopDetailActivity activity = open("202");
        click(activity, R.id.iv_guanzhu);
        // For a user who is not logged in, the follow click must start LoginActivity.
        started(LoginActivity.class);
    }

    /** The call button lists the store's numbers and dials the one chosen; chat waits for the user's audit. */
    @Test
    public void callsTheStoreAndKeepsChatForAuditedUsers() {
        // The second account, whose user audit is still pending, so chat is refused.
        login("13800000002", PASSWORD);
        ShopDetailActivity activity = open("202");
        click(activity, R.id.ll_call);
        ListView numbers = ShadowDialog.getLatestDialog().findViewById(R.id.access_listView);
        // Choosing the first number starts the dialer with it.
        numbers.performItemClick(null, 0, 0);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02165550002", dial.getDataString());

        click(activity, R.id.ll_contact);
        waitUntil("the refusal", () -> "信息正在审核".equals(latestToast()));
    }

    /** The menu's share opens the share sheet; nothing is shared, nor reported failed, before a target is picked. */
    @Test
    public void theMenusShareOpensTheSheetFirst() {
        login();
        ShopDetailActivity activity = open("202");
        shareFromTheMenu(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("shareDialog") instanceof ShareDialogFragment);
        // No toast at all, since neither a share nor a failure has happened yet.
        assertNull(latestToast());
    }

    @Test
    public void anUnknownStoreSaysSoAndItsButtonsWait() {
        login();
        // Started directly instead of through open, since an unknown store never fills in the name
        // that open waits for.
        ShopDetailActivity activity = start(ShopDetailActivity.class, new Intent().putExtra("storeId", "299"));
        waitUntil("the refusal", () -> "店铺不存在".equals(latestToast()));
        // Without the details, follow and the menu's share do nothing.
        click(activity, R.id.iv_guanzhu);
        shareFromTheMenu(activity);
        // The share sheet never appears without the store details.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("shareDialog"));
    }

    private static ShopDetailActivity open(String storeId) {
        ShopDetailActivity activity = start(ShopDetailActivity.class, new Intent().putExtra("storeId", storeId));
        TextView name = activity.findViewById(R.id.tv_shop_name);
        waitUntil("the store", () -> name.getText().length() > 0);
        return activity;
    }


    /**
     * The share entry sits in a dialog opened by the menu icon. The main looper is run after each
     * click, so the dialog and then the sheet exist before anything looks for them.
     */
    private static void shareFromTheMenu(ShopDetailActivity activity) {
        activity.findViewById(R.id.iv_shar).findViewById(R.id.iv_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.am_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean followed(String storeId) {
        // The two extra arguments are fixed test values; getCollect is the store's follow flag.
        return Api.getApiServiceInstance().loadDetail(storeId, "", "test").blockingFirst().getResult().getCollect();
    }
}
