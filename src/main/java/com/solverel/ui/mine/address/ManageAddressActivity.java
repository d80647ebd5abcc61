/*
 * Shows the user's saved addresses in a list and lets them add one, edit one, delete one or mark
 * one as default, and can pass a newly added address back to its caller. onCreate binds the views,
 * creates the presenter and registers a receiver for the "close" broadcast. onResume then fetches
 * the list through getAllAddress, which fills the shared result list that MyAdapter reads by
 * position. Row actions call the presenter and, on success, call getAllAddress again, with
 * refreshMode choosing whether the adapter is reattached or only notified.
 */
package com.solverel.ui.mine.address;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.user.AddressEntity;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.MainActivity;

import java.util.List;

/**
 * 管理地址列表界面
 */
public class ManageAddressActivity extends BasePresenterActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.lv_manage_address)
    ListView lvManageAddress;
    @BindView(R.id.bt_add_address)
    AppCompatTextView btAddAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    private Unbinder bind;
    /**
     * Finishes this screen when a "close" broadcast arrives; registered in onCreate and
     * unregistered in onDestroy.
     */
    private MyReceiver myReceiver;
    UserPresentation.Presenter presenter;
    @BindView(R.id.tstatus_view)
    TStatusView tstatus_view;
    /**
     * Latest list from loadAllAddress; every MyAdapter method that touches data indexes into this
     * list by row position.
     */
    List<AddressEntity> result;
    private MyAdapter adapter;
    /**
     * 1 makes the next non-empty load call setAdapter; 2, set after a default change succeeds,
     * makes it call only notifyDataSetChanged. It is reset to 1 after each non-empty load.
     */
    int refreshMode = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        bind = ButterKnife.bind(this);
        presenter = new UserPresenter(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("close");
        myReceiver = new MyReceiver();
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(myReceiver,intentFilter);
        // The loading state stays until the first getAllAddress response calls finish, showEmpty
        // or showError.
        tstatus_view.showLoading();
        initView();
    }

    private void initView() {
        // Created here but attached only in getAllAddress, once result holds at least one address.
        adapter = new MyAdapter();
        llBack.setOnClickListener(this);
        llAddAddress.setOnClickListener(this);
        btAddAddress.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
        // Clears the bound view fields; the binding throws if unbind runs a second time.
        bind.unbind();
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Four outcomes: success with data shows the list and hides the empty view; success with a
     * null or empty list hides the list and shows llNoAddress, leaving refreshMode as it was; a
     * failed response shows its message in the status view and as a toast; an exception shows the
     * error state and is logged.
     */
    final void getAllAddress(){
        presenter.loadAllAddress(o -> {
            if (o.isSuccess()){
                tstatus_view.finish();
                // Replaced before the size check, so the adapter always reads the latest response.
                result = o.getResult();
                if (o.getResult() != null && o.getResult().size() > 0){
                    lvManageAddress.setVisibility(View.VISIBLE);
                    llNoAddress.setVisibility(View.GONE);
                    if (refreshMode == 2){
                        adapter.notifyDataSetChanged();
                    }else{
                        lvManageAddress.setAdapter(adapter);
                    }
                    //恢复刷新模式
                    refreshMode = 1;

                }else{
                    lvManageAddress.setVisibility(View.GONE);
                    llNoAddress.setVisibility(View.VISIBLE);
                }
            }else{
                tstatus_view.showEmpty(o.getMsg());
                ToastUtil.show(this,o.getMsg());
            }
        },e -> {
            tstatus_view.showError(e);
            Log.e(TAG, "error", e);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, so addresses added or edited
        // in AddAddressActivity show up without a result callback.
        getAllAddress();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_add_address:
                intent = new Intent(this,AddAddressActivity.class);
                // "myaddress" marks add mode; the edit action puts the address id in this same
                // extra instead.
                intent.putExtra("isfrom","myaddress");
                startActivity(intent);
                break;
            case R.id.bt_add_address:
                intent = new Intent(this,AddAddressActivity.class);
                intent.putExtra("isfrom","myaddress");
                // When MainActivity.isAddress is set, request code 7 lets onActivityResult forward
                // the new address. Otherwise, and always for ll_add_address, the screen is started
                // without a result.
                if (MainActivity.isAddress){
                    startActivityForResult(intent,7);
                }else{
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 7 with non-null data is forwarded, as result code 1 with the same intent,
        // before this screen closes. A return without data leaves the user on this screen.
        if (requestCode == 7 && data != null){
                setResult(1,data);
                finish();
        }

    }

    /**
     * Builds one row per entry in result. getItem returns null and getItemId returns 0, so rows
     * are identified only by position.
     */
    class  MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return result.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row
            // starts from its layout defaults.
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_manage_address, null);
            TextView tv_address_name = inflate.findViewById(R.id.tv_address_name);
            TextView tv_address_phone = inflate.findViewById(R.id.tv_address_phone);
            TextView tv_address = inflate.findViewById(R.id.tv_address);
            ImageView cb_isdefault = inflate.findViewById(R.id.cb_isdefault);
            LinearLayout ll_bianji = inflate.findViewById(R.id.ll_bianji);
            LinearLayout ll_delete = inflate.findViewById(R.id.ll_delete);
            LinearLayout ll_item = inflate.findViewById(R.id.ll_item);
            TextView tv_default = inflate.findViewById(R.id.tv_default);
            tv_address_name.setText(result.get(position).getName());
            tv_address_phone.setText(result.get(position).getTel());
            String address = "";
            // Joins province, city, area and street with no separators.
            address = address + result.get(position).getProvinceName()+result.get(position).getCityName()+
                    result.get(position).getAreaName()+result.get(position).getAddr();
            if (result.get(position).getIsdefault() == 1){
                // The prefix " 【默认地址】" is 7 characters (a space, two brackets and four
                // characters), so the span from 0 to 7 colours exactly the prefix red.
                SpannableStringBuilder builder = new SpannableStringBuilder(" 【默认地址】"+address);
                ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#FF5656"));
                builder.setSpan(red, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_address.setText(builder);
                tv_default.setText("默认地址");
                tv_default.setTextColor(getResources().getColor(R.color.BackgroudRed));
                cb_isdefault.setImageResource(R.drawable.check_true);
            }else{
                // tv_default needs no reset here because the row was freshly inflated.
                tv_address.setText(address);
                cb_isdefault.setImageResource(R.drawable.check_false);
            }
            cb_isdefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-default address triggers the request; tapping the current default
                    // does nothing.
                    if (result.get(position).getIsdefault() == 0){
                        presenter.setDefaultAddress(result.get(position).getId() + "",o -> {
                            LoadingDialog.hide();
                            if (o.isSuccess()){
                                // Makes the following reload notify the existing adapter instead
                                // of calling setAdapter again.
                                refreshMode = 2;
                                ToastUtil.show(ManageAddressActivity.this,o.getMsg());
                                getAllAddress();
                            }
                        },e -> {
                            LoadingDialog.hide();
                            ToastUtil.show(ManageAddressActivity.this,"设置默认地址失败");
                            Log.e(TAG, "error", e);
                        });
                    }

                }
            });
            ll_bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManageAddressActivity.this,AddAddressActivity.class);
                    // Passing the id instead of "myaddress" opens AddAddressActivity to edit this
                    // address; onResume reloads the list afterwards.
                    intent.putExtra("isfrom",result.get(position).getId()+"");
                    startActivity(intent);
                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinearLayout view = (LinearLayout) LayoutInflater.from(ManageAddressActivity.this).inflate(R.layout.dialog_delete_address, null);
                    view.setGravity(Gravity.CENTER);
                    // The dialog is shown before setContentView because AlertDialog sets up its
                    // own content when first shown; replacing the content afterwards keeps the
                    // custom layout.
                    final Dialog dialog = new AlertDialog.Builder(ManageAddressActivity.this).create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();//得到Dialog界面的宽高,参数设置
                    // Width is 75% of the screen width, for example 1080 px × 0.75 = 810 px.
                    params.width = (int) (dm.widthPixels * 0.75);
                    dialog.getWindow().setAttributes(params);
                    // 去除上部蓝线
                    try {
                        // The divider is looked up by name and may not exist, so the null check
                        // and the catch leave the dialog unchanged in that case.
                        View dividerChannel = dialog.findViewById(getResources().getIdentifier("android:id/titleDivider",
                                null,null));
                        if (dividerChannel != null){
                            dividerChannel.setBackgroundResource(R.color.transparent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LinearLayout ll_yes = view.findViewById(R.id.ll_yes);
                    LinearLayout ll_no = view.findViewById(R.id.ll_no);
                    ll_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Either response dismisses the confirmation dialog; only a successful
                            // response reloads the list.
                            presenter.deleteAddress(result.get(position).getId() + "",o -> {
                                LoadingDialog.hide();
                                dialog.dismiss();
                                if (o.isSuccess()){
                                    ToastUtil.show(ManageAddressActivity.this,o.getMsg());
                                    getAllAddress();
                                }
                            },e -> {
                                LoadingDialog.hide();
                                dialog.dismiss();
                                ToastUtil.show(ManageAddressActivity.this,"删除地址失败");
                                Log.e(TAG, "error", e);
                            });
                        }
                    });
                    ll_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });
            return inflate;
        }
    }


}
