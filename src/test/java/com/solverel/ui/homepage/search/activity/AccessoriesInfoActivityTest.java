/*
 * Tests the store details screen, which open starts with a store id. One test reads a store's
 * details, then dials the number picked in the number dialog. The other checks that a store
 * without numbers refuses with a toast, and that an unknown id brings a dialog with the server's
 * refusal.
 */
package com.solverel.ui.homepage.search.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccessoriesInfoActivityTest extends TestSupport {

    private static AccessoriesInfoActivity open(String id) {
        return start(AccessoriesInfoActivity.class, new Intent().putExtra("ID", id));
    }

    /** The store's details, and its mobile number handed to the dialer. */
    @Test
    public void showsTheStoreAndDialsItsMobile() {
        AccessoriesInfoActivity activity = open("803");
        View screen = activity.getWindow().getDecorView();
        // The details arrive from the server, so the screen is awaited before the other texts are
        // checked.
        waitUntil("the store", () -> shows(screen, "天河日系车配件"));
        assertTrue(shows(screen, "曹师傅"));
        assertTrue(shows(screen, "广州市天河区中山大道1号"));

        click(activity, R.id.info_phone);
        // Tapping info_phone shows a dialog listing the store's numbers; its first item is picked
        // below.
        Dialog numbers = ShadowDialog.getLatestDialog();
        ListView list = numbers.findViewById(R.id.access_listView);
        list.performItemClick(null, 0, 0);
        // The dial intent is read from the activity's shadow, which records started intents
        // instead of launching them.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The picked number is handed to the dialer as a tel: URI.
        assertEquals("tel:13700000003", dial.getData().toString());
    }

    /** A store without numbers says so; an unknown store shows the server's refusal. */
    @Test
    public void aStoreWithoutNumbersAndAnUnknownStore() {
        AccessoriesInfoActivity bare = open("811");
        waitUntil("the store", () -> shows(bare.getWindow().getDecorView(), "河西老街汽配"));
        // info_tel on a store with no numbers gives a toast instead of a dialog.
        click(bare, R.id.info_tel);
        assertEquals("该配件商未登记固定电话/手机号码！", latestToast());

        // The screen for the unknown id is not kept. Only the latest dialog is checked, and its
        // window must show the refusal.
        open("999");
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "门店不存在"));
    }
}
