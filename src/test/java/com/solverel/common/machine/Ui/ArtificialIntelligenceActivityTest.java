/*
 * Walks an assistant through adoption, viewing and editing. Adopting with no name is refused with
 * a toast; with a name and the woman icon picked, the adoption completes. The details screen is
 * then checked and the edit screen is opened from it. The edit saves a new name and sex, and the
 * details screen's own views are polled until they show the change.
 */
package com.solverel.common.machine.Ui;

import android.widget.EditText;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ArtificialIntelligenceActivityTest extends TestSupport {

    @Test
    public void anAssistantIsAdoptedAndItsDetailsEdited() {
        login();
        ArtificialIntelligenceActivity adopt = start(ArtificialIntelligenceActivity.class);
        click(adopt, R.id.bt_lingyang);
        // No name has been typed at the first press, so only the toast comes back and the screen
        // stays open.
        assertEquals("主人，您得给我起个名字哟", latestToast());

        ((EditText) adopt.findViewById(R.id.et_name)).setText("小智");
        click(adopt, R.id.iv_woman);
        click(adopt, R.id.bt_lingyang);
        waitUntil("the adoption", adopt::isFinishing);

        MachineDetailActivity detail = start(MachineDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_name_two);
        waitUntil("the details", () -> "小智".contentEquals(name.getText()));
        assertEquals("女", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());

        click(detail, R.id.ll_edit_data);
        // The edit screen is started from the intent the details screen fired, so it gets that
        // screen's extras.
        UpdateMachineDataActivity edit = start(UpdateMachineDataActivity.class, started(UpdateMachineDataActivity.class));
        EditText newName = edit.findViewById(R.id.et_name);
        assertEquals("小智", newName.getText().toString());
        newName.setText("小慧");
        click(edit, R.id.rb_man);
        click(edit, R.id.bt_save);
        waitUntil("the save", edit::isFinishing);
        // The name view of the details screen, still open, is polled, so the saved change must
        // reach that screen without restarting it.
        waitUntil("the new details", () -> "小慧".contentEquals(name.getText()));
        assertEquals("男", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());
    }
}
