/*
 * Checks the recharge application form in order on one activity: the amount checks, the refusal
 * when no transfer proof is attached, attaching a photo through the picker, and the record the
 * server then holds. Each step builds on the state the previous one left.
 */
package com.solverel.ui.mine.balance.activity;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ApplyRechargeActivityTest extends TestSupport {

    @Test
    public void appliesForARechargeWithAProofPhoto() throws IOException {
        login();
        start(com.solverel.ui.MainActivity.class); // the app's picker gets its image loader there
        ApplyRechargeActivity activity = start(ApplyRechargeActivity.class);
        EditText amount = activity.findViewById(R.id.input_recharge_num);
        // Empty and zero amounts are rejected at once, so their toasts are read right after the
        // click. The missing proof for 500 is reported later, hence the wait.
        click(activity, R.id.btn_sure);
        assertEquals("请输入充值金额！", latestToast());
        amount.setText("0");
        click(activity, R.id.btn_sure);
        assertEquals("充值金额必须大于0！", latestToast());
        amount.setText("500");
        click(activity, R.id.btn_sure);
        waitUntil("the refusal", () -> "请上传转账凭证".equals(latestToast()));

        // Storage permissions are granted first so that tapping the add tile goes straight to the
        // photo chooser instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.applyRechargePhotoRecyclerView.findViewById(R.id.crash_add_attorney_image).performClick();
        waitUntil("the photo choice", () -> activity.getSupportFragmentManager().findFragmentByTag("choosePhotoFragment") != null);
        DialogFragment choice = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("choosePhotoFragment");
        choice.getView().findViewById(R.id.tv_photograph).performClick();
        // The picker is answered with a successful result carrying one picture.
        answerPicker(activity, Activity.RESULT_OK, 1);

        click(activity, R.id.btn_sure);
        waitUntil("the application", activity::isFinishing);
        assertEquals(ApplyRechargeNoteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The record at index 1 of the first page of ten is read back, and its detail must show
        // the 500 entered as 500.00.
        String id = Api.getApiServiceInstance().getRechargeInfoList("1", "10").blockingFirst().getResult().getList().get(1).getId();
        assertEquals("500.00", Api.getApiServiceInstance().getRechargeInfoDetail(id).blockingFirst().getResult().getAmount());
    }
}
