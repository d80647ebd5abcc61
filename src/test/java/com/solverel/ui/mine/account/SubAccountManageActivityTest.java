/*
 * Drives sub-account management against the server's sub-account data. A sub-account is added
 * through the add form, edited through the modify form and deleted through a confirm dialog, with
 * both the list and loadSubAccount checked afterwards. Each row's two switches are shown to match
 * the server and to turn back when a change is refused or its request fails. Scrolling to the end
 * loads a second page onto the end of the list. accounts() opens a fresh manage screen and waits
 * for a given count, so each stage sees the server's current list.
 */
package com.solverel.ui.mine.account;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.responses.user.SubUserBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SubAccountManageActivityTest extends TestSupport {

    /** The laid-out list of a new manage screen once it shows that many sub-accounts. */
    private static RecyclerView accounts(int count) {
        // Each call starts a new manage screen, so the list reflects every earlier change; the
        // list's context is that activity, which the first test casts back to.
        SubAccountManageActivity activity = start(SubAccountManageActivity.class);
        RecyclerView list = activity.getSwipeRecyclerViewWithStatusView().getRecyclerView();
        waitUntil("the sub-accounts", () -> list.getAdapter().getItemCount() == count);
        // The extra settle and layout let rows be found by their text once the count is reached.
        settle();
        layOut(list);
        return list;
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static List<SubUserBean> onServer() {
        // Reads page 1, ten per page, straight from the API without going through the screen.
        return Api.getApiServiceInstance().loadSubAccount(1, 10).blockingFirst().getResult().getList();
    }

    @Test
    public void addsModifiesAndDeletesASubAccount() {
        login();
        RecyclerView list = accounts(1);
        SubAccountManageActivity manage = (SubAccountManageActivity) list.getContext();
        click(manage, R.id.top_right);
        // The intent the manage screen started is used to start the add form, so the form gets
        // whatever extras that intent carries.
        SubAccountAddActivity add = start(SubAccountAddActivity.class, started(SubAccountAddActivity.class));
        View form = add.getWindow().getDecorView();
        type(form, R.id.tv_name, "孙七");
        type(form, R.id.tv_mobile, "13900000077");
        type(form, R.id.tv_password, "abc123");
        click(add, R.id.top_right);
        // A successful save finishes the form, and the toast is read after that.
        waitUntil("the save", add::isFinishing);
        assertEquals("子账号已添加", latestToast());

        list = accounts(2);
        View row = row(list, "孙七");
        // made without the workbench permission: the shop switch is off, the other one on, as the form had them
        assertFalse(((ToggleButton) row.findViewById(R.id.tb_manager)).isChecked());
        assertTrue(((ToggleButton) row.findViewById(R.id.tb_manager_tt)).isChecked());
        row.findViewById(R.id.btn_modify).performClick();
        // The row's modify button passes the stored password, so the form shows "abc123".
        SubAccountModifyActivity modify = start(SubAccountModifyActivity.class, started(SubAccountModifyActivity.class));
        assertEquals("abc123", modify.getTvPassword().getText().toString());
        modify.getTvName().setText("孙八");
        click(modify, R.id.btn_sure);
        waitUntil("the change", modify::isFinishing);
        assertEquals("子账号已修改", latestToast());

        list = accounts(2);
        row(list, "孙八").findViewById(R.id.btn_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "您确定删除<孙八>的账号吗？"));
        dialog.getWindow().getDecorView().findViewById(R.id.ll_yes).performClick();
        // list was reassigned above, so the lambda needs an effectively final copy.
        RecyclerView shown = list;
        waitUntil("the deletion", () -> shown.getAdapter().getItemCount() == 1);
        // Only 王五 remains on the server, matching the single row seen before the add.
        assertEquals(1, onServer().size());
        assertEquals("王五", onServer().get(0).convert2dto().getName());
    }

    @Test
    public void theSwitchesSayWhatTheyShowAndAFailedSwitchGoesBack() {
        login();
        View row = row(accounts(1), "王五");
        ToggleButton shop = row.findViewById(R.id.tb_manager);
        ToggleButton solverel = row.findViewById(R.id.tb_manager_tt);
        assertFalse(shop.isChecked());
        assertTrue(solverel.isChecked());
        shop.performClick();
        // Turning the shop switch on answers 已开启, and turning the other off answers 已关闭. The
        // server then holds shop status 0 and tticar status 1, the reverse of the switch states.
        waitUntil("the answer", () -> "已开启".equals(latestToast()));
        solverel.performClick();
        waitUntil("the answer", () -> "已关闭".equals(latestToast()));
        assertEquals(0, onServer().get(0).convert2dto().getShopStatus());
        assertEquals(1, onServer().get(0).convert2dto().getTticarstatus());

        // the sub-account is gone meanwhile: the switch turns back
        Api.getApiServiceInstance().deleteSubAccount("102").blockingFirst();
        // The switch turns off at the tap, then back on once the answer 子账号不存在 arrives.
        shop.performClick();
        assertFalse(shop.isChecked());
        waitUntil("the refusal", () -> "子账号不存在".equals(latestToast()));
        assertTrue(shop.isChecked());

        // the request fails on its way: the switch turns back and the user is told
        RecyclerView list = (RecyclerView) row.getParent();
        // toggle() flips the switch without a click. The error consumer for row 0 is then handed
        // an IOException directly, as if the request had failed, and it turns the switch back and
        // shows the network toast.
        solverel.toggle();
        new SolverelStatusErrorConsumer(new SolverelStatusClickListener((SubAccountAdapter) list.getAdapter(), 0,
                (SubAccountAdapter.MyViewHolder) list.getChildViewHolder(row))).accept(new IOException("unreachable"));
        assertFalse(solverel.isChecked());
        assertEquals("网络异常，请稍后重试", latestToast());
    }

    @Test
    public void theNextPageIsAddedAtTheEndOfTheList() {
        login();
        // Eleven more accounts, 员工10 to 员工20, join 王五 to make twelve, while the first page shows
        // ten.
        for (int i = 10; i < 21; i++) {
            assertTrue(Api.getApiServiceInstance().saveSubAccount(false, "员工" + i, "abc123", "139000000" + i, 0, 0).blockingFirst().isSuccess());
        }
        RecyclerView list = accounts(10);
        // The drag is repeated inside the wait until the second page has arrived and the count
        // reaches 12.
        waitUntil("the second page", () -> {
            dragUp(list);
            layOut(list);
            return list.getAdapter().getItemCount() == 12;
        });
        // After settling the count is still 12, and index 11 holds 员工20, so the second page was
        // added at the end.
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("员工20", ((SubAccountAdapter) list.getAdapter()).getList().get(11).getName());
    }
}
