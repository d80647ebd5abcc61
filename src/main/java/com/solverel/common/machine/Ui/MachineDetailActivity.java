/*
 * Shows the machine's avatar, life value, name, sex and birthday as returned by the server.
 * onCreate first draws the cached avatar from FastData and then requests the details.
 * onDataSuccess parses the reply into MachineDetailEntity, caches the sex, name and avatar path in
 * FastData, and fills the views. Before tapping the edit area opens UpdateMachineDataActivity, it
 * hands that activity the umdl listener. When that listener's update() runs, it re-fetches with
 * the same tag, so this screen refreshes without a loading dialog.
 */
package com.solverel.common.machine.Ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.machine.entity.MachineDetailEntity;
import com.solverel.common.machine.inteface.UpdateMachineDetailListen;
import com.solverel.common.okhttp.formvc.MachineModel;
import com.solverel.common.okhttp.formvc.ViewInterFace;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.RoundedImageView;

import org.json.JSONObject;

public class MachineDetailActivity extends BasePresenterActivity implements ViewInterFace {

    private LinearLayout ll_edit_data;
    private RoundedImageView riv_head;
    private TextView tv_life_num_one, tv_life_num_two, tv_name_one, tv_name_two, tv_sex, tv_birthday;
    private int sex = 0;
    MachineModel machineModel = new MachineModel(this);
    private String tag;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat onward, so it is added only on those
        // versions and before the layout is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_machine_detail);
        initView();
        getMachineDetail();
    }

    private void initView() {
        ll_edit_data = (LinearLayout) findViewById(R.id.ll_edit_data);

        riv_head = (RoundedImageView) findViewById(R.id.riv_head);
        // The cached path lets the avatar appear before the network reply, and an empty path
        // leaves the layout's own image.
        if (!TextUtils.isEmpty(FastData.getMachinePhotoPath())) {

            // The stored value is a relative path, joined to the same fixed host prefix that is
            // used when the reply arrives.
            Glide.with(MachineDetailActivity.this).load("https://files.example/" + FastData.getMachinePhotoPath()).into(riv_head);
        }

        tv_life_num_one = (TextView) findViewById(R.id.tv_life_num_one);
        tv_life_num_two = (TextView) findViewById(R.id.tv_life_num_two);
        tv_name_one = (TextView) findViewById(R.id.tv_name_one);
        tv_name_two = (TextView) findViewById(R.id.tv_name_two);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);


        //编辑界面
        ll_edit_data.setOnClickListener(view -> {
            // The listener is handed over before the launch so the edit screen can trigger a
            // reload of this one.
            UpdateMachineDataActivity.setUpdateMachineDetailListen(umdl);
            startActivity(new Intent(MachineDetailActivity.this, UpdateMachineDataActivity.class));
        });

        riv_head.setOnClickListener(view -> {

        });
    }

    public void getMachineDetail() {
        LoadingDialog.showDialog(MachineDetailActivity.this);
        // This tag must match the case label in onDataSuccess, or the reply is ignored.
        tag = "getMachinedetailActivity";
        machineModel.getMachinedetail(tag, MachineDetailActivity.this);
    }

    @Override
    public void onErrorStatus( boolean isError) {

    }

    @Override
    public void onDataSuccess( String tag,  Object data) {
        LoadingDialog.hide();
        JSONObject jsb = null;
        try {
            jsb = (JSONObject) data;
            Log.i("test", data.toString());
            boolean isDataSuccess = jsb.getBoolean("success");
            if (isDataSuccess) {
                // Any successful reply marks the user as logged in, before the tag is checked.
                FastData.setIsLogin(true);

                switch (tag) {
                    case "getMachinedetailActivity":
                        // The whole reply is parsed again with Gson, so it must have a "result"
                        // object.
                        MachineDetailEntity entity = new Gson().fromJson(data.toString(), MachineDetailEntity.class);
                        Log.i("test", data.toString());
                        // A null sex or name becomes the text "null" through the + "" concatenation.
                        FastData.setMachineSex(entity.result.sex + "");
                        FastData.setMachineName(entity.result.name + "");
                        // A null avatar is stored as "", so the check in initView later treats it
                        // as having no photo.
                        FastData.setMachinePhotoPath(entity.result.avatar == null ? "" : entity.result.avatar);
                        if (TextUtils.isEmpty(entity.result.avatar)) {
                            // sex must not be null here, because equals on null throws into the
                            // catch and leaves the remaining views unset. "0" picks the man image,
                            // and any other value picks the woman image.
                            if (entity.result.sex.equals("0")) {
                                riv_head.setImageResource(R.mipmap.machine_head_man);
                            } else {
                                riv_head.setImageResource(R.mipmap.machine_head_women);
                            }
                        } else {
                            Glide.with(MachineDetailActivity.this).load("https://files.example/" + entity.result.avatar).into(riv_head);
                        }

                        // Both labels get the same text; a life of 80 shows the label followed by
                        // 80.
                        tv_life_num_one.setText("生命值" + entity.result.life);
                        tv_life_num_two.setText("生命值" + entity.result.life);
                        tv_name_one.setText(entity.result.name);
                        // Fake bold is applied only to the first name label.
                        tv_name_one.getPaint().setFakeBoldText(true);
                        tv_name_two.setText(entity.result.name);
                        // This uses the same rule as the avatar: "0" gives the first label and any
                        // other value gives the second.
                        if (entity.result.sex.equals("0")) {
                            tv_sex.setText("男");
                        } else {
                            tv_sex.setText("女");
                        }
                        tv_birthday.setText(entity.result.birthady);
                        break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailture( Throwable error) {
        // On failure only the dialog closes, and the views keep what they showed before.
        LoadingDialog.hide();
    }

    /**
     * update() re-sends the detail request under the same tag without a dialog, so its reply
     * refills the views through onDataSuccess.
     */
    UpdateMachineDetailListen umdl = new UpdateMachineDetailListen() {
        @Override
        public void update() {
            tag = "getMachinedetailActivity";
            machineModel.getMachinedetail(tag, MachineDetailActivity.this);
        }
    };

}
