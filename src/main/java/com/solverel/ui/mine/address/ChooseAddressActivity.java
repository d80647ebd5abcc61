/*
 * Lists the user's saved addresses during order submission and reports the chosen one by posting a
 * SubmitAddressEventBus event before closing. onResume reloads the full list each time the screen
 * becomes visible, so changes made in ManageAddressActivity, opened from the right title button,
 * appear on return. Tapping a row posts that row's name, phone, joined address text and id;
 * leaving through the back key or the top back view posts the first entry instead, or four empty
 * strings when the list is empty. The adapter reads the shared addressEntities field directly, so
 * that field must be replaced before setAdapter runs.
 */
package com.solverel.ui.mine.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.event.SubmitAddressEventBus;
import com.solverel.common.entity.responses.user.AddressEntity;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：提交订单选择地址
 */
public class ChooseAddressActivity extends BasePresenterActivity implements View.OnClickListener {
    /**
     * Starts empty so that backing out before the first load posts the empty event; getAllAddress
     * replaces the whole list rather than adding to it.
     */
    private List<AddressEntity> addressEntities = new ArrayList<>();
    private ListView lv_choose_address;
    private MyAdapter adapter;
    private UserPresentation.Presenter presenter = new UserPresenter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        WindowsUtil.setTitleCompat(this, "选择收货地址");
        setRight("管理", this);
        adapter = new MyAdapter();
        initView();
        lv_choose_address.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores positions outside the current list before indexing into it.
            if (position >= addressEntities.size()) return;
            AddressEntity addressEntity = addressEntities.get(position);
            if (addressEntity != null) {
                String name = addressEntity.getName();
                String addressId = addressEntity.getId();
                String phoneNum = addressEntity.getTel();
            // The event carries name, phone, the joined province, city, area and detail text, and
            // the id, in that order.
            EventBus.getDefault().post(new SubmitAddressEventBus(name, phoneNum, WindowsUtil.concatString(addressEntity.getProvinceName(),
                    addressEntity.getCityName(),
                    addressEntity.getAreaName(), addressEntity.getAddr()), addressId));
            finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refreshes the list on every return to this screen,
        // including coming back from the manage screen.
        getAllAddress();
        super.onResume();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        lv_choose_address = (ListView) findViewById(R.id.lv_choose_address);
        TextView top_right = (TextView) findViewById(R.id.top_right);
        findViewById(R.id.top_back).setOnClickListener(v -> {
            // Mirrors onBackPressed: an empty list posts an event with four empty strings,
            // otherwise setDefaultEntity posts the first row.
            if (addressEntities.isEmpty()) {
                finish();
                // finish() only schedules the close, so the post on this line still runs.
                EventBus.getDefault().post(new SubmitAddressEventBus("", "", "", ""));

            } else {
                setDefaultEntity();
                finish();
            }
        });
        top_right.setOnClickListener(v -> {
            startActivity(new Intent(this, ManageAddressActivity.class));
        });
    }

    /**
     * 执行setDefaultEntity（）；确定默认地址，传值
     */
    private void setDefaultEntity() {
        if (addressEntities.isEmpty()) return;
        // Takes position 0 without checking the isdefault flag, so the entry sent is whichever one
        // the server listed first.
        AddressEntity addressEntity = addressEntities.get(0);
        String name = addressEntity.getName();
        String id = addressEntity.getId();
        String phoneNum = addressEntity.getTel();
        String address = WindowsUtil.concatString(addressEntity.getProvinceName(),
                addressEntity.getCityName(),
                addressEntity.getAreaName(),
                addressEntity.getAddr());
        EventBus.getDefault().post(new SubmitAddressEventBus(name, phoneNum, address, id));
    }

    /**
     * Reads addressEntities at call time, so replacing that field is enough for the next layout to
     * see new data; getItem and getItemId return fixed placeholders, so rows must be looked up by
     * position.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addressEntities.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and the passed convertView is not reused.
            convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_choose_address, null);
            TextView tv_address_name = (TextView) convertView.findViewById(R.id.tv_address_name);
            TextView tv_address_phone = (TextView) convertView.findViewById(R.id.tv_address_phone);
            TextView tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            AddressEntity addressEntity = addressEntities.get(position);
            tv_address_name.setText(addressEntity.getName());
            tv_address_phone.setText(addressEntity.getTel());
            String address = WindowsUtil.concatString(addressEntity.getProvinceName(),
                    addressEntity.getCityName(),
                    addressEntity.getAreaName(),
                    addressEntity.getAddr());
            if (addressEntity.getIsdefault() == 1) {
                String str = " 【默认地址】" + address;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
                //将开头的" 【默认地址】"(前7个字符)变色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5656")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_address.setText(spannableString);
            } else {
                tv_address.setText(address);
            }
            return convertView;
        }
    }

    /**
     * 获取全部地址
     */
    private void getAllAddress() {
        LoadingDialog.showDialog(this);
        presenter.getAllAddress(response -> {
            if (response.isSuccess()) {
                LoadingDialog.hide();
                // A null result becomes an empty list so the later isEmpty checks in the back
                // handlers do not hit null.
                addressEntities = response.getResult() != null ? response.getResult() : new ArrayList<>();
                lv_choose_address.setVisibility(View.VISIBLE);
                // An empty result hides the list; otherwise setAdapter is called again on each
                // reload so the ListView re-reads the replaced list.
                if (!addressEntities.isEmpty()){
                    lv_choose_address.setAdapter(adapter);
                }else {
                    lv_choose_address.setVisibility(View.GONE);
                }

            } else {
                ToastUtil.show(response.getMsg());
                LoadingDialog.hide();
            }
        },e -> {
            Log.e(TAG, "error", e);
            LoadingDialog.hide();
        });
    }

    @Override
    public void onBackPressed() {
        // Posts the event before the default back handling finishes the activity.
        if (addressEntities.isEmpty()) {
            EventBus.getDefault().post(new SubmitAddressEventBus("", "", "", ""));
        } else {
            setDefaultEntity();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
    }

}
