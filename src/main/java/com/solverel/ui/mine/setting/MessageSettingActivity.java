/*
 * Lists message-notification settings loaded through the user presenter, one row per setting with
 * a toggle. On create the adapter starts empty, and getMessage fills its list from the server.
 * Tapping a row's toggle sends that setting's value through updateMessage, which shows a toast and
 * reloads the list, so the toggles end up showing the stored state. Rows whose name matches one
 * fixed label also show an extra label and divider.
 */
package com.solverel.ui.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.message.MessageSettingBean;
import com.solverel.common.okhttp.formvp.presenter.MyUserPresenter;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知设置
 */
public class MessageSettingActivity extends BasePresenterActivity {

    //消息通知设置
    MyUserPresenter myUserPresenter = new MyUserPresenter(this);

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.imageView)
    ImageView imageView;
    private HomeAdapter homeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);

        ButterKnife.bind(this);

        WindowsUtil.setTitleCompat(this, "消息通知设置");

        //RecyclerView
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so no rows appear until getMessage returns.
        homeAdapter = new HomeAdapter();
        recyclerview.setAdapter(homeAdapter);
        initView();

        // The back image only finishes the activity.
        imageView.setOnClickListener(v -> {
            finish();
        });

    }


    /**
     * 消息通知设置
     */
    private void initView() {

        getMessage();
    }

    /**
     * 获取消息：
     */
    private void getMessage() {
        // On success the list is cleared and refilled in place, so the adapter keeps the same list
        // instance, and then every row is redrawn. A non-success reply leaves the old rows, and
        // errors are only logged.
        myUserPresenter.getMessages(messageReceptionBeanBaseResponse -> {

            if (messageReceptionBeanBaseResponse.isSuccess()) {
                homeAdapter.getData().clear();
                homeAdapter.getData().addAll(messageReceptionBeanBaseResponse.getResult());
                homeAdapter.notifyDataSetChanged();
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            Log.d("TAG", "throwable");
        });
    }

    /**
     * 更新消息接收
     */
    public void updateMessage(String value) {
        // Every reply, successful or not, shows a toast and refetches the list; a failed reply
        // with no message falls back to the default failure text. On a thrown error no refetch
        // happens, and rebinding from the unchanged list sets the flipped toggle back to its
        // stored state.
        myUserPresenter.upDateMessage(value, baseResponse -> {
            if (baseResponse.isSuccess()) {
                ToastUtil.show(this, baseResponse.getMsg());
            } else {
                ToastUtil.show(this, baseResponse.getMsg() != null ? baseResponse.getMsg() : "设置失败");
            }
            getMessage();
        }, throwable -> {
            Log.d("TAG", "throwable :" + throwable.getMessage());
            ToastUtil.show(this, "设置失败");
            homeAdapter.notifyDataSetChanged();
        });
    }

    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {


        /**
         * Returns the live list rather than a copy; callers change it directly and must then
         * notify the adapter themselves.
         */
        public List<MessageSettingBean> getData() {
            return data;
        }

        private List<MessageSettingBean> data = new ArrayList<>();


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_set_item, parent, false);
            // This replaces the inflated params so each row spans the full width and wraps its
            // content height.
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.textFive.setText(data.get(position).getValuename());
            // A memo of "1" shows the toggle off, and any other value, null included, shows it on;
            // calling equals on the literal avoids a null dereference.
            if ("1".equals(data.get(position).getMemo())) {
                holder.tbFive.setChecked(false);
            } else {
                holder.tbFive.setChecked(true);
            }
            // The click sends the item's value unchanged. The toggle flips locally at once, and
            // the refetch that follows settles what it finally shows.
            RxView.clicks(holder.tbFive)
                    .subscribe(aVoid -> {
                                updateMessage(data.get(position).getValue());
                            },
                            throwable -> {
                            });
            // Both views get a visibility in each branch because holders are reused; otherwise a
            // recycled row could keep the extra label.
            if ("夜间防骚扰模式".equals(data.get(position).getValuename())) {
                holder.textFangView.setVisibility(View.VISIBLE);
                holder.textFang.setVisibility(View.VISIBLE);
            } else {
                holder.textFangView.setVisibility(View.GONE);
                holder.textFang.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemCount() {
            return data.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.text_five)
            TextView textFive;
            @BindView(R.id.tb_five)
            ToggleButton tbFive;
            @BindView(R.id.text_fang_view)
            View textFangView;
            @BindView(R.id.text_fang)
            TextView textFang;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
