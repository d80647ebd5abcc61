/*
 * Edits the machine's name and sex. onCreate fills the name field and the sex buttons from
 * FastData, and save checks the trimmed name, shows the loading dialog and sends the request with
 * the tag "updateMachine". When the server reports success, onDataSuccess stores the new values in
 * FastData, calls the static listener and closes the screen.
 */
package com.solverel.common.machine.Ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.machine.inteface.UpdateMachineDetailListen;
import com.solverel.common.okhttp.formvc.MachineModel;
import com.solverel.common.okhttp.formvc.ViewInterFace;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 编辑资料: the machine's name and sex, saved with the same request that named it at adoption.
 * After a save the detail screen's listener reloads it.
 */
public class UpdateMachineDataActivity extends BasePresenterActivity implements ViewInterFace {

    /**
     * Static, so a listener set by one screen stays until another call replaces it. It stays null,
     * and nothing reloads, if no screen set it.
     */
    private static UpdateMachineDetailListen updateMachineDetailListen;

    private EditText et_name;
    private RadioButton rb_man;
    /**
     * Created during field initialisation; MachineModel's constructor takes the activity but keeps
     * nothing from it.
     */
    MachineModel machineModel = new MachineModel(this);

    /**
     * Set by the detail screen before it opens this one.
     */
    public static void setUpdateMachineDetailListen(UpdateMachineDetailListen listen) {
        updateMachineDetailListen = listen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_machine_data);
        WindowsUtil.setTitleCompat(this, "编辑资料");
        WindowsUtil.setTopLeftClick(this);
        et_name = findViewById(R.id.et_name);
        rb_man = findViewById(R.id.rb_man);
        RadioButton rb_woman = findViewById(R.id.rb_woman);
        Button bt_save = findViewById(R.id.bt_save);
        et_name.setText(FastData.getMachineName());
        // Puts the cursor after the stored name, so typing appends to it.
        et_name.setSelection(et_name.getText().length());
        // Sex "0" is the man, as at adoption.
        rb_man.setChecked("0".equals(FastData.getMachineSex()));
        // Any stored sex other than "0", null included, checks the woman button, so exactly one
        // button starts checked.
        rb_woman.setChecked(!"0".equals(FastData.getMachineSex()));
        bt_save.setOnClickListener(v -> save());
    }

    private void save() {
        // Trimmed, so a name of spaces alone counts as empty. The same trimmed text is sent and,
        // on success, stored.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            ToastUtil.show(this, "主人，您得给我起个名字哟");
            return;
        }
        LoadingDialog.showDialog(this);
        HashMap<String, String> params = new HashMap<>();
        // The avatar cannot be edited here; the stored photo path is sent back unchanged.
        params.put("avatar", FastData.getMachinePhotoPath());
        params.put("name", et_name.getText().toString().trim());
        params.put("sex", rb_man.isChecked() ? "0" : "1");
        // The answer comes back in onDataSuccess, onFailture or onErrorStatus, and each of them
        // hides the dialog opened above.
        machineModel.lingYangMachine("updateMachine", this, params);
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        LoadingDialog.hide();
        try {
            // The cast holds because JsonViewCallback passes the JSONObject body. optString shows
            // "" when msg is missing, while getBoolean throws when "success" is absent or not a
            // boolean; the catch then only logs, and the screen stays open.
            JSONObject json = (JSONObject) data;
            ToastUtil.show(this, json.optString("msg"));
            if (json.getBoolean("success")) {
                // Stored only after the server confirms, read again from the current fields rather
                // than from the sent map.
                FastData.setMachineName(et_name.getText().toString().trim());
                FastData.setMachineSex(rb_man.isChecked() ? "0" : "1");
                if (updateMachineDetailListen != null) {
                    // The listener runs before finish(), after FastData holds the new name and
                    // sex, so the detail screen reloads the updated values.
                    updateMachineDetailListen.update();
                }
                finish();
            }
        } catch (Exception e) {
            Log.e(TAG, "error", e);
        }
    }

    @Override
    public void onFailture(Throwable error) {
        // Both failure paths only hide the dialog: no toast is shown, and the screen stays open
        // for another try.
        LoadingDialog.hide();
    }

    @Override
    public void onErrorStatus(boolean isError) {
        LoadingDialog.hide();
    }
}
