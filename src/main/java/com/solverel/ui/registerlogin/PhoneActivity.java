/*
 * Binds a phone number to the account with an SMS code. The code button checks the number and
 * requests a code; a successful "yzm" reply starts a 60-second countdown that blocks resending.
 * The bind button checks both fields and submits the code with the stored number. A successful
 * "tel" reply marks the user logged in, saves the phone, binds a push alias, and requests the
 * profile. It then broadcasts "ExitActivity2" with biaoji as index and finishes. The "userinfo"
 * reply saves profile fields to shared preferences.
 */
package com.solverel.ui.registerlogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.UserInfoBean;
import com.solverel.common.okhttp.formvc.PhoneModel;
import com.solverel.common.okhttp.formvc.ViewInterFace;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.JsutmentUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：快速绑定
 */
public class PhoneActivity extends BasePresenterActivity implements ViewInterFace,View.OnClickListener {

    private Button btn_yzm; // 验证码
    private EditText et_login_phone_phone; //手机号
    private EditText et_login_phone_pwd;  //输入验证码
    private Button btn_login; //立即绑定
    /**
     * Created in onCreate with a 60,000 ms total and 1,000 ms ticks.
     */
    private TimeCount time; // 倒计时
    private RelativeLayout top_back;
    /**
     * Read from the launching intent and sent as "index" in the success broadcast; the value
     * "setting" triggers a second broadcast.
     */
    private String biaoji = "";

    /**
     * Set only when the code button is tapped. setTel and the "tel" handler use this value, not
     * the field's current text.
     */
    private String phone;
    /**
     * Responses arrive in onDataSuccess under the tags "yzm", "tel" and "userinfo".
     */
    PhoneModel phoneModel = new PhoneModel(this,this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);

        time = new TimeCount(60000, 1000);
        WindowsUtil.setTitleCompat(this, "快速绑定");

        biaoji = getIntent().getStringExtra("biaoji");
        initView();
        initEvent();
    }

    private void initView() {
        btn_yzm = findViewById(R.id.btn_yzm);
        et_login_phone_phone = findViewById(R.id.et_login_phone_phone);
        et_login_phone_pwd = findViewById(R.id.et_login_phone_pwd);
        btn_login = findViewById(R.id.btn_login);
        top_back = findViewById(R.id.top_back);
    }

    private void initEvent() {
        btn_yzm.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        top_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back:
                // Before finishing, the back button broadcasts index "0" through closeActivity.
                closeActivity();
                finish();
                break;
            case R.id.btn_yzm:
                phone = et_login_phone_phone.getText().toString();
                // A code is requested only for a non-empty number that JsutmentUtil.isMobileTrue
                // accepts; otherwise only a toast appears.
                if(!StringUtil.isEmpty(phone) && JsutmentUtil.isMobileTrue(phone)){
                    getYzm();
                }else {
                    ToastUtil.show(this,"请输入正确的手机号！");
                }
                break;
            case R.id.btn_login:
                // At submit both fields are checked only for emptiness after trimming; the
                // number's format was checked when the code was requested.
                if(et_login_phone_phone.getText().toString().trim().isEmpty()){
                    ToastUtil.show(this,"手机号码为空");
                }else if(et_login_phone_pwd.getText().toString().trim().isEmpty()){
                    ToastUtil.show(this,"请输入您收到的验证码");
                }else {
                    setTel();
                }
                break;
        }
    }

    /**
     * 验证码倒计时 60S
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends, the button becomes clickable again with a resend label.
            btn_yzm.setText("点击再次发送");
            btn_yzm.setTextColor(Color.WHITE);
            btn_yzm.setClickable(true);
            btn_yzm.setBackgroundResource(R.color.Orange);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick shows whole seconds left: 45,300 ms gives 45,300/1000 = 45, shown as
            // "已发送45秒".
            btn_yzm.setClickable(false);
            btn_yzm.setTextColor(Color.WHITE);
            btn_yzm.setText("已发送" + millisUntilFinished / 1000 + "秒");
            btn_yzm.setBackgroundResource(R.color.color_aaaaaa);

        }
    }

    /**
     * 获取验证码
     */
    public void getYzm(){
        LoadingDialog.showDialog(this);
        Map<String,String> map =new HashMap<>();
        // The request body carries the key typecode and the number under "mobiles".
        map.put("typecode","500");
        map.put("mobiles",phone+"");
        phoneModel.getYzmHttps(map);
    }

    /**
     * 提交信息
     */
    private void setTel() {
        LoadingDialog.showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("captcha", et_login_phone_pwd.getText().toString().trim() + "");
        // If no code was requested, phone is null and phone + "" puts the text "null" here.
        map.put("tel", phone + "");
        phoneModel.setTelHttps(map);
    }

    /**
     * 获取个人信息
     */
    private void getMyinfo() {
        phoneModel.myinfoHttps();
    }

    @Override
    public void onDataSuccess(String TAG, Object object) {
        // The dialog is hidden first for every tag, including "userinfo", which never showed one.
        LoadingDialog.hide();
        // The catch block below reuses json to show the server's msg when a field read fails.
        JSONObject json = (JSONObject) object;
        try {
            switch (TAG) {
                case "yzm" :
                    if (json.getBoolean("success") == true) {
                        // The countdown starts only on success, but the server's msg is shown
                        // either way.
                        time.start();
                    }
                    ToastUtil.show(this, json.optString("msg"));
                    break;
                case "tel":
                    if (json.getBoolean("success") == true) {
                        FastData.setIsLogin(true);
                        FastData.setPhone(phone.trim());
                        // The alias has the form <phone>_<androidId>, tying push messages to this
                        // number on this device.
                        PushManager.getInstance().bindAlias(this, phone.trim()
                                +"_"+ ConnecStatusUtils.getAndroidId(this));
                        // The profile request is sent before finish; its reply is handled under
                        // "userinfo".
                        getMyinfo();
                        Intent intent = new Intent();
                        intent.setAction("ExitActivity2");
                        intent.putExtra("index", biaoji);
                        sendBroadcast(intent);
                        finish();
                        // When opened from settings, a second broadcast with index "4" follows the
                        // first.
                        if ("setting".equals(biaoji)) {
                            Intent intent1 = new Intent();
                            intent1.setAction("ExitActivity2");
                            intent1.putExtra("index", "4");
                            sendBroadcast(intent1);
                        }
                    }
                    ToastUtil.show(this, json.optString("msg"));
                    break;
                case "userinfo":
                    if (json.getBoolean("success") == true) {
                        UserInfoBean userInfoBean = new Gson().fromJson(object.toString(), UserInfoBean.class);
                        SharedPreferencesUtil.saveData(this, SharedPreferencesCommon.EMCHAT, userInfoBean.getResult().getEmchat());
                        SharedPreferencesUtil.saveData(this, SharedPreferencesCommon.STOREIM, userInfoBean.getResult().getMobile());
                        SharedPreferencesUtil.saveData(this, SharedPreferencesCommon.STORENAME, userInfoBean.getResult().getName());
                        // The stored avatar path is the fixed files host followed by the relative
                        // path from the reply.
                        SharedPreferencesUtil.saveData(this, SharedPreferencesCommon.STOREPATH, "https://files.example/"+ userInfoBean.getResult().getPath());
                    } else {
                        ToastUtil.show(this, json.optString("msg"));
                    }
                    break;
            }
        }catch (Exception e){
            ToastUtil.show(this, json.optString("msg"));
        }
    }

    @Override
    public void onFailture(Throwable e) {
        LoadingDialog.hide();
    }

    @Override
    public void onErrorStatus(boolean b) {
        LoadingDialog.hide();
    }

    /**
     * Broadcasts index "0" so listeners for "ExitActivity2" learn that binding was left without
     * success.
     */
    private void closeActivity() {
        Intent intent = new Intent();
        intent.setAction("ExitActivity2");
        intent.putExtra("index", "0");
        sendBroadcast(intent);
    }
}
