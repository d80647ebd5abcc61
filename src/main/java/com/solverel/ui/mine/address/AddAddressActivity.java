/*
 * Lets the user enter a delivery address and either create it or edit an existing one, chosen by
 * the "isfrom" intent extra: the literal "myaddress" means create, and any other value is used as
 * the id of the address to load, update or delete. onCreate reads the extra before initView, which
 * hides the delete row in create mode and otherwise calls getAddress to fill the form and the
 * region fields from the server. The save button validates the form in onClick and routes to
 * updateAddress or saveAddress. The region comes back from AddressSelectorActivity through
 * onActivityResult, which overwrites the same six region fields that getAddress fills. The load,
 * update and add calls show the shared LoadingDialog and hide it in each of their callbacks.
 */
package com.solverel.ui.mine.address;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.StatisticUtil;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.CommenEntity;
import com.solverel.common.entity.responses.user.AddressEntity;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.JsutmentUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.ui.MainActivity;
import com.solverel.ui.registerlogin.AddressSelectorActivity;

/**
 * 功能描述:我的地址里的添加地址和更新地址界面
 * 思路:用isfrom区别是添加新地址("myaddress")还是更新已有地址
 */
public class AddAddressActivity extends BasePresenterActivity implements View.OnClickListener {
    private RelativeLayout top_back;
    private TextView top_right;
    private TextView tv_address;
    private ImageView iv_contant;
    private LinearLayout ll_address;//整个点击选择地址item
    private EditText et_address_name;//收货人姓名edittext
    private EditText et_address_phone;//电话号码edittext
    private EditText et_address_two;//详细地址edittext
    private CheckBox cb_isdefault;//是否是默认地址的选择框
    private String isfrom;//"myaddress"代表添加新地址;其他值代表修改,并用它获取要修改的地址
    /**
     * Starts as an empty string so the save check can tell that no region has been chosen yet;
     * getAddress or onActivityResult replace it.
     */
    private String province="";
    private String city="";
    private String area="";
    private AddressEntity addressEntity;//获取指定地址返回的实体类
    /**
     * Region ids sent to the server on save; in create mode they stay null until a region is
     * picked, while the three names are used only for the label and the empty check.
     */
    private String areaId;
    private String cityId;
    private String provinceId;
    private UserPresentation.Presenter presenter = new UserPresenter(this);
    private LinearLayout ll_delete_address;
    private CommenEntity commenEntity;
    private boolean right=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Must be read before initView, which branches on it both to hide the delete row and to
        // decide whether to load an existing address.
        isfrom = getIntent().getStringExtra("isfrom");
        WindowsUtil.setTitleCompat(this, "我的收货地址");
        setRight("保存", this);
        setRightSize(15);
        initView();
    }

    /**
     * 初始化控件，判断地址
     */
    private void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        top_right = (TextView) findViewById(R.id.top_right);
        tv_address = (TextView) findViewById(R.id.tv_address);
        iv_contant = (ImageView) findViewById(R.id.iv_contant);
        ll_address = (LinearLayout) findViewById(R.id.ll_address);
        ll_delete_address = (LinearLayout) findViewById(R.id.ll_delete_address);
        if ("myaddress".equals(isfrom)){
            //如果是我的地址点击的添加新地址
            ll_delete_address.setVisibility(View.GONE);
        }
        et_address_name = (EditText) findViewById(R.id.et_address_name);
        et_address_phone = (EditText) findViewById(R.id.et_address_phone);
        et_address_two = (EditText) findViewById(R.id.et_address_two);
        cb_isdefault = (CheckBox) findViewById(R.id.cb_isdefault);
        top_right.setOnClickListener(this);
        top_back.setOnClickListener(this);
        iv_contant.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        ll_delete_address.setOnClickListener(this);
        if (!"myaddress".equals(isfrom)) {
            //去除myaddress后则需要加载更新地址信息
            getAddress();
        }
    }

    /**
     * 访问接口获取更新时具体的地址列表
     */
    private void getAddress() {
        LoadingDialog.showDialog(this);
        // The id sent here is the isfrom extra itself; on success the form fields and all six
        // region fields are overwritten from the returned entity, so anything typed before the
        // response arrives is replaced.
        presenter.getAddress(isfrom,response -> {
            if (response.isSuccess()) {
                addressEntity = response.getResult();
                //设置姓名电话地址
                et_address_name.setText(addressEntity.getName());
                et_address_phone.setText(addressEntity.getTel());
                et_address_two.setText(addressEntity.getAddr());
                //省市区
                provinceId = addressEntity.getProvinceid();
                cityId = addressEntity.getCityid();
                areaId = addressEntity.getAreaid();
                province = addressEntity.getProvinceName();
                city = addressEntity.getCityName();
                area = addressEntity.getAreaName();
                // The label joins the three names with single spaces, e.g. province A, city B and
                // area C show as "A B C".
                tv_address.setText(province + " " + city + " " + area);
                //是否是默认地址
                cb_isdefault.setChecked(addressEntity.getIsdefault() == 1);
            } else {
                ToastUtil.show(response.getMsg());
            }
            LoadingDialog.hide();

        },e-> showError(e));
    }
    /**
     * Shared error callback for every request here: it logs the throwable and hides the loading
     * dialog so a failed call does not leave the spinner showing.
     */
    private void showError(Throwable e) {
        Log.e(TAG, "error", e);
        LoadingDialog.hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_right:
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // appears: name, phone, region, detail address, then the phone format.
                if (et_address_name.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(this, "收货人姓名为空");
                    break;
                } else if (et_address_phone.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(this, "手机号码为空");
                    break;
                } else if ("".equals(province)) {
                    ToastUtil.show(this, "所在地区为空");
                    break;
                } else if (et_address_two.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(this, "详细地址为空");
                    break;
                } else if (!StringUtil.isEmpty(et_address_phone.getText().toString().trim()) && JsutmentUtil.isMobileTrue(et_address_phone.getText().toString().trim())) {
                    //isfrom 为“myaddress”时添加新地址，否则更新地址
                    if (!"myaddress".equals(isfrom)) {
                        updateAddress();
                    } else {
                        saveAddress();
                    }
                } else {
                    ToastUtil.show(this, "请输入正确的手机号！");
                }


                break;
            case R.id.ll_delete_address:
                // 自定义布局弹出dialog
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_delete_address, null);
                inflate.setGravity(Gravity.CENTER);
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.getWindow().setContentView(inflate);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                DisplayMetrics dm = getResources().getDisplayMetrics();// 获取屏幕分辨率
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                // Width is three quarters of the screen width, e.g. a 1080-pixel screen gives an
                // 810-pixel dialog; the cast drops any fraction.
                p.width = (int) (dm.widthPixels * 0.75); // 宽度设置为屏幕的0.75倍
                dialog.getWindow().setAttributes(p);// 设置生效
                try {//按名称查找标题分割线并修改其颜色
                    // The lookup by name may find no view, so the null check skips the recolor,
                    // and the try block keeps any exception here from stopping the rest of the
                    // dialog setup.
                    int dividerID = getResources().getIdentifier("android:id/titleDivider", null, null);
                    View divider = dialog.findViewById(dividerID);
                    if (divider != null) {
                        divider.setBackgroundResource(R.color.transparent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LinearLayout ll_yes = (LinearLayout) inflate.findViewById(R.id.ll_yes);
                LinearLayout ll_no = (LinearLayout) inflate.findViewById(R.id.ll_no);
                ll_yes.setOnClickListener(v1 -> {
                    // The delete row is only visible in edit mode, where isfrom is the address id,
                    // even when getAddress failed. The message is shown either way, and the screen
                    // closes only on success.
                    presenter.deleteUserAddress(isfrom,
                            response -> {
                                ToastUtil.show(response.getMsg());
                                if (response.isSuccess()) finish();
                            },e->showError(e));
                    // The dialog closes as soon as the delete request is sent, not when the server
                    // answers.
                    dialog.dismiss();
                });
                ll_no.setOnClickListener(v2 -> {
                    dialog.dismiss();
                });
                break;
            case R.id.ll_address://点击选择所在地区
                Intent intent = new Intent(this, AddressSelectorActivity.class);
                // The selector is opened with the marker "28", and onActivityResult treats result
                // code 28 as a completed region choice.
                intent.putExtra("isfrom", "28");
                startActivityForResult(intent, StatisticUtil.KEY_28);
                break;

            default:
                break;

        }
    }

    /**
     * 访问接口更新地址
     */
    private void updateAddress() {
        LoadingDialog.showDialog(this);
        // Sends the stored region ids rather than the names, so the ids from getAddress or the
        // selector must be set; the server message is toasted in both outcomes and the screen
        // closes only on success.
        presenter.updateAddress(isfrom, et_address_name.getText().toString().trim(),
                et_address_phone.getText().toString().trim(), provinceId, cityId, areaId,
                et_address_two.getText().toString().trim(), cb_isdefault.isChecked(),response -> {
                    if (response.isSuccess()) {
                        ToastUtil.show(response.getMsg());
                        finish();
                    } else {
                        ToastUtil.show(response.getMsg());
                    }
                    LoadingDialog.hide();
                },e-> showError(e));
    }

    /**
     * 访问接口添加地址
     */
    private void saveAddress() {
        LoadingDialog.showDialog(this);
        // Unlike the update call, no address id is passed, and the region ids are whatever the
        // selector returned.
        presenter.addAddress(et_address_name.getText().toString().trim(),
                et_address_phone.getText().toString().trim(), provinceId,
                cityId, areaId, et_address_two.getText().toString().trim(),
                cb_isdefault.isChecked(),response -> {
                    if (response.isSuccess()) {
                        // Which broadcast goes out depends on the static flags
                        // MainActivity.isAddress and MainActivity.isZero: both true sends "close"
                        // and opens ChooseAddressActivity, isAddress alone sends "close", and
                        // isAddress false sends "110".
                        if ("myaddress".equals(isfrom)){
                            if (MainActivity.isAddress){
                                if (MainActivity.isZero){
                                    sendBroadcast(new Intent("close"));
                                    startActivity(new Intent(this, ChooseAddressActivity.class));
                                }else {
                                    sendBroadcast(new Intent("close"));
                                }
                            }else {
                                sendBroadcast(new Intent("110"));
                            }
                        }
                        // On success no toast is shown, unlike update; the dialog is hidden before
                        // the screen finishes.
                        LoadingDialog.hide();
                        finish();
                    } else {
                        ToastUtil.show(response.getMsg());
                        LoadingDialog.hide();
                    }
                },e-> showError(e));
    }

    /**
     * 获取选择的省市区
     * @param requestCode 跳活动请求码
     * @param resultCode 返回结果码
     * @param data 返回的intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 28 carries the six region values in the extras and replaces both ids and
        // names; any other result code, including a cancelled return from the selector, is passed
        // on through setResult(1, data).
        if (28 == resultCode) {
            Bundle bundle = data.getExtras();
            provinceId = bundle.getString("provinceId");
            cityId = bundle.getString("cityId");
            areaId = bundle.getString("areaId");
            province = bundle.getString("province");
            city = bundle.getString("city");
            area = bundle.getString("area");
            tv_address.setText(province + " " + city + " " + area);
        } else {
            setResult(1, data);
        }
    }
}
