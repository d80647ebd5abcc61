/*
 * Takes the address management screen through four steps: listing, choosing a new default,
 * deleting with confirmation and opening the add form. Rows are built straight from the adapter
 * rather than read from laid-out children, so each check reflects the activity's current result
 * list.
 */
package com.solverel.ui.mine.address;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManageAddressActivityTest extends TestSupport {

    @Test
    public void listsSetsDefaultDeletesAndOpensTheAddForm() {
        login();
        ManageAddressActivity activity = start(ManageAddressActivity.class);
        waitUntil("the addresses", () -> activity.lvManageAddress.getAdapter() != null);
        assertEquals(2, activity.lvManageAddress.getAdapter().getCount());
        assertTrue(text(row(activity, 0), R.id.tv_address).startsWith(" 【默认地址】北京北京市朝阳区"));

        row(activity, 1).findViewById(R.id.cb_isdefault).performClick();
        // Ticking the second row's box moves the default flag: result index 1 becomes 1 and index
        // 0 drops to 0.
        waitUntil("the new default", () -> activity.result.get(1).getIsdefault() == 1);
        assertEquals(0, activity.result.get(0).getIsdefault());
        assertEquals("已设为默认地址", latestToast());

        // Deleting row 0 needs the yes button of the confirmation dialog. Afterwards the single
        // remaining row is the former second address.
        row(activity, 0).findViewById(R.id.ll_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_yes).performClick();
        waitUntil("the deletion", () -> activity.result.size() == 1);
        assertEquals("张三仓库", text(row(activity, 0), R.id.tv_address_name));

        click(activity, R.id.ll_add_address);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        // The isfrom extra tells the add form which screen opened it.
        assertEquals("myaddress", add.getStringExtra("isfrom"));
    }

    /**
     * Passing null as convertView makes the adapter inflate and bind a fresh row, so a row can be
     * inspected even when it was never laid out.
     */
    private static View row(ManageAddressActivity activity, int position) {
        ListAdapter adapter = activity.lvManageAddress.getAdapter();
        return adapter.getView(position, null, activity.lvManageAddress);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
