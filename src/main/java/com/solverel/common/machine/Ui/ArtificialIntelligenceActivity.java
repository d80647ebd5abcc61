/*
 * Lets the user name a machine and choose its sex, then submits that choice through MachineModel.
 * The adopt button first checks that the trimmed name is not empty, then shows a loading dialog
 * and sends a "lingyang" request. Each reply arrives in onDataSuccess under the tag the request
 * carried. A successful "lingyang" reply stores the sex in FastData and then sends a
 * "checkMachine" request for the current store. The "checkMachine" result is saved as the machine
 * state, and the screen closes. However the screen closes, onDestroy shows the floating ball
 * again.
 */
package com.solverel.common.machine.Ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.machine.Manager.ViewManager;
import com.solverel.common.okhttp.formvc.MachineModel;
import com.solverel.common.okhttp.formvc.ViewInterFace;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;

import java.util.HashMap;

import org.json.JSONObject;

public class ArtificialIntelligenceActivity extends BasePresenterActivity implements ViewInterFace {
    private EditText et_name;
    /**
     * Built with this activity as its view, so replies come back through onDataSuccess and
     * onFailture.
     */
    MachineModel machineModel = new MachineModel(this);
    /**
     * The man icon sets 0 and the woman icon sets 1; it stays 0 if neither is tapped.
     */
    private int sex = 0;
    private String tag;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artificial_intelligence);
        WindowsUtil.setTitleCompat(this, "人工智能");
        initView();
    }

    private void initView() {
        RelativeLayout topBack = (RelativeLayout) findViewById(R.id.top_back);
        ImageView iv_man = (ImageView) findViewById(R.id.iv_man);
        ImageView iv_woman = (ImageView) findViewById(R.id.iv_woman);
        ImageView iv_check_man = (ImageView) findViewById(R.id.iv_check_man);
        ImageView iv_check_woman = (ImageView) findViewById(R.id.iv_check_woman);
        Button bt_give_up = (Button) findViewById(R.id.bt_give_up);
        Button bt_lingyang = (Button) findViewById(R.id.bt_lingyang);
        et_name = (EditText) findViewById(R.id.et_name);
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
               finish();
            }
        });

        // The two check marks are mutually exclusive: each tap shows its own mark and hides the
        // other.
        iv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                sex = 0;
                iv_check_man.setVisibility(View.VISIBLE);
                iv_check_woman.setVisibility(View.GONE);
            }
        });

        iv_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                sex = 1;
                iv_check_man.setVisibility(View.GONE);
                iv_check_woman.setVisibility(View.VISIBLE);
            }
        });

        bt_give_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                finish();
            }
        });

        bt_lingyang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // The name is trimmed, so a name made only of spaces is refused with a toast, and
                // no request or dialog starts.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())){
                    ToastUtil.show(ArtificialIntelligenceActivity.this,"主人，您得给我起个名字哟");
                }else {
                    LoadingDialog.showDialog(ArtificialIntelligenceActivity.this);
                    tag = "lingyang";
                    HashMap<String, String> params = new HashMap<>();
                    params.put("avatar", "");
                    params.put("name", et_name.getText().toString().trim());
                    // Sent as the text "0" or "1".
                    params.put("sex", sex + "");

                    // The loading dialog stays up until onDataSuccess or onFailture hides it.
                    machineModel.lingYangMachine(tag, ArtificialIntelligenceActivity.this, params);
                }
            }
        });
    }

    @Override
    public void onErrorStatus( boolean isError) {

    }

    @Override
    public void onDataSuccess( String tag,  Object data) {
        // The dialog is hidden first, so it closes on any reply, including one whose JSON cannot
        // be read.
        LoadingDialog.hide();
        JSONObject jsb = null;
        try {
            jsb = (JSONObject) data;
            Log.i("test", data.toString());
            // If "success" is missing or data is not a JSONObject, the exception is caught below
            // and the reply has no effect.
            boolean isDataSuccess = jsb.getBoolean("success");
            if (isDataSuccess) {
                    switch (tag) {
                        case "lingyang":
                            ToastUtil.show(ArtificialIntelligenceActivity.this,jsb.getString("msg"));
                            // Stores the sex held by this screen when the reply arrives, as "0" or
                            // "1".
                            FastData.setMachineSex(sex + "");
                            HashMap<String, String> checkMachineParmas = new HashMap<>();
                            checkMachineParmas.put("storeId", FastData.getStoreId());
                            // This chained request goes out without showing the dialog again, and
                            // its reply comes back here under "checkMachine".
                            machineModel.checkMachine("checkMachine",checkMachineParmas,this);
                            break;
                        case "checkMachine":
                            FastData.setMachineState(jsb.getString("result"));
                            // The screen closes by itself only after both requests succeed.
                            finish();
                            break;
                    }
            } else {
                // The server's message is shown and the screen stays open, so the user can edit
                // and submit again.
                ToastUtil.show(ArtificialIntelligenceActivity.this,jsb.getString("msg"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailture( Throwable error) {
        LoadingDialog.hide();
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs on every exit path (top back, give up or success), so the flag is set and
        // the float ball returns each time.
        SolveRelApp.showMachineBoolean = true;
        ViewManager.getInstance(ArtificialIntelligenceActivity.this).showFloatBall();
        super.onDestroy();
    }
}
