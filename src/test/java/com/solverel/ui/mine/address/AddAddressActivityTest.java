/*
 * Checks the address form in three modes chosen by the "isfrom" extra: "myaddress" adds a new
 * address, "1102" loads that address for editing or deleting, and "1199" fails to load. The region
 * is picked by driving the selector activity and handing its result back to the form. Every result
 * is checked by reading all addresses from the API; two addresses are stored at the start of each
 * test, "1102" at index 1.
 */
package com.solverel.ui.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.responses.user.AddressEntity;
import com.solverel.ui.registerlogin.AddressSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddAddressActivityTest extends TestSupport {

    @Test
    public void addsAnAddressWithTheRegionPickedInTheSelector() {
        login();
        AddAddressActivity activity = start(AddAddressActivity.class, new Intent().putExtra("isfrom", "myaddress"));
        type(activity, R.id.et_address_name, "王师傅");
        type(activity, R.id.et_address_phone, "13900000009");
        // Name and phone are filled but no region is picked, so saving stops at 所在地区为空.
        click(activity, R.id.top_right);
        assertEquals("所在地区为空", latestToast());

        // The selector is expected to finish by itself once the last level is picked.
        assertTrue(pickRegion(activity).isFinishing());
        assertEquals("北京 北京市 海淀区", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());

        // With the region and street filled, a seven-digit phone is refused with 请输入正确的手机号！.
        type(activity, R.id.et_address_phone, "1390000");
        type(activity, R.id.et_address_two, "学院路5号");
        click(activity, R.id.top_right);
        assertEquals("请输入正确的手机号！", latestToast());

        type(activity, R.id.et_address_phone, "13900000009");
        click(activity, R.id.top_right);
        waitUntil("the saved address", activity::isFinishing);
        // The new address follows the two already stored, at index 2.
        AddressEntity added = addresses().get(2);
        assertEquals("王师傅", added.getName());
        assertEquals("海淀区", added.getAreaName());
        assertEquals("学院路5号", added.getAddr());
    }

    @Test
    public void editsAndDeletesAnAddress() {
        login();
        AddAddressActivity edit = start(AddAddressActivity.class, new Intent().putExtra("isfrom", "1102"));
        EditText name = edit.findViewById(R.id.et_address_name);
        // The stored name 张三仓库 appearing in the form shows the address has loaded.
        waitUntil("the address", () -> name.getText().toString().equals("张三仓库"));
        assertEquals("北京 北京市 海淀区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        type(edit, R.id.et_address_name, "二号仓库");
        click(edit, R.id.top_right);
        waitUntil("the update", edit::isFinishing);
        // The edited address keeps its place at index 1.
        assertEquals("二号仓库", addresses().get(1).getName());

        AddAddressActivity delete = start(AddAddressActivity.class, new Intent().putExtra("isfrom", "1102"));
        waitUntil("the address", () -> ((EditText) delete.findViewById(R.id.et_address_name)).length() > 0);
        click(delete, R.id.ll_delete_address);
        // ll_yes in the confirm dialog carries out the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        waitUntil("the deletion", delete::isFinishing);
        List<AddressEntity> rest = addresses();
        assertEquals(1, rest.size());
        assertFalse("1102".equals(rest.get(0).getId()));
    }

    @Test
    public void savingAnAddressThatFailedToLoadShowsTheServersAnswer() {
        login();
        AddAddressActivity edit = start(AddAddressActivity.class, new Intent().putExtra("isfrom", "1199"));
        // Loading "1199" fails with the server's 地址不存在.
        waitUntil("the failed load", () -> "地址不存在".equals(latestToast()));
        type(edit, R.id.et_address_name, "王师傅");
        type(edit, R.id.et_address_phone, "13900000009");
        pickRegion(edit);
        type(edit, R.id.et_address_two, "学院路5号");

        // The load failure left a toast with the same text, so toasts are reset to tell the save's
        // answer apart from it.
        ShadowToast.reset();
        click(edit, R.id.top_right);
        waitUntil("the refusal", () -> "地址不存在".equals(latestToast()));
        assertFalse(edit.isFinishing());
    }

    /** Picks 北京 / 北京市 / 海淀区 in the region selector that the form opens and hands the pick back to the form. */
    private static AddressSelectorActivity pickRegion(AddAddressActivity form) {
        click(form, R.id.ll_address);
        // The form starts the selector for a result, and its intent is kept so that the result can
        // be routed back to the form.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        AddressSelectorActivity selector = start(AddressSelectorActivity.class, pick);
        ListView list = selector.findViewById(R.id.lv_address_province);
        for (String name : new String[]{"北京", "北京市", "海淀区"}) {
            // All three levels are picked from the same ListView, and each name is waited for
            // before its position is clicked.
            waitUntil(name, () -> position(list, name) >= 0);
            list.performItemClick(null, position(list, name), 0);
        }
        // The selector's result code and intent are handed to the form as its activity result,
        // which is how the picked region reaches tv_address.
        shadowOf(form).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        return selector;
    }

    private static List<AddressEntity> addresses() {
        return Api.getApiServiceInstance().loadAllAddress().blockingFirst().getResult();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds each row's view from the adapter and compares its tv_item_province text; -1 means no
     * row matches yet, which keeps the caller's wait going.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_item_province);
            if (name.contentEquals(row.getText())) {
                return i;
            }
        }
        return -1;
    }
}
