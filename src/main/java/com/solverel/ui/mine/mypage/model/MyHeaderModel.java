/*
 * Renders the top block of the personal page from a name, an avatar path and points text set
 * through MyUser. It wires three click actions: settings, changing the avatar through a bottom
 * dialog, and the points screen. Epoxy creates a HeaderView per item view; its bindView binds the
 * widgets and builds the dialog from the model's activity. Bind then fills those widgets and
 * subscribes the clicks. Each click logs an analytics event before it navigates.
 */
package com.solverel.ui.mine.mypage.model;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.StatisticUtil;
import com.solverel.common.base.bottomsheet.ImageIconDialogFragment;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.mine.integral.MyIntegralActivity;
import com.solverel.ui.mine.setting.SettingActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的页面，头部
 */
public class MyHeaderModel extends EpoxyModelWithHolder<MyHeaderModel.HeaderView> {
    private String name;
    private String path;
    private String totalScore;
    /**
     * Used as the analytics context, to start the next screens and to supply the fragment manager
     * for the dialog.
     */
    private FragmentActivity activity;

    public MyHeaderModel(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected HeaderView createNewHolder() {
        return new HeaderView();
    }

    /**
     * Only stores the values; they reach the widgets on the next bind, so call this before the
     * model is bound.
     */
    public void MyUser(String name, String path, String totalScore) {
        this.name = name;
        this.path = path;
        this.totalScore = totalScore;
    }


    @Override
    public void bind(HeaderView view) {
        super.bind(view);
        view.tvUserName.setText(name);
        // A null or empty path shows the bundled default avatar instead of loading an image.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.displayImage(path, view.imgHead);
        } else {
            view.imgHead.setImageResource(R.mipmap.ease_default_avatar);
        }

        // Without a score, the label shows a fixed caption in place of a number.
        if (!TextUtils.isEmpty(totalScore)) {
            view.tvIntegralNum.setText(totalScore);
        } else {
            view.tvIntegralNum.setText("我的积分");
        }

        //设置
        RxView.clicks(view.ivSetting).subscribe(object -> {
            // Errors here are only logged, and the click subscription stays active, so later
            // clicks still work.
            try {
                MobclickAgent.onEvent(activity, "my_jump_setting");
                activity.startActivity(new Intent(activity, SettingActivity.class));
            } catch (Exception e) {
                Log.d("TAG", "异常" + e.getMessage());
            }
        }, throwable -> Log.d("TAG", "异常" + throwable.getMessage()));

        //换头像
        RxView.clicks(view.imgHead).subscribe(object -> {
            try {
                MobclickAgent.onEvent(activity, "my_click_header");
                // Marks the dialog as being for the avatar before showing it; the tag identifies
                // the fragment in the manager.
                view.imageIconDialogFragment.setHead(true);
                view.imageIconDialogFragment.show(activity.getSupportFragmentManager(), "PhotoImage");
            } catch (Exception e) {
                Log.d("TAG", "异常" + e.getMessage());
            }
        }, throwable -> Log.d("TAG", "异常" + throwable.getMessage()));

        //积分
        RxView.clicks(view.llMyIntegral).subscribe(object -> {
            try {
                StatisticUtil.logScence("5010002");
                MyIntegralActivity.open(activity);
            } catch (Exception e) {
                Log.d("TAG", "异常" + e.getMessage());
            }
        }, throwable -> Log.d("TAG", "异常" + throwable.getMessage()));

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.fragment_my_header;
    }

    @Override
    public int getSpanSize(int i, int i1, int i2) {
        // The first argument is the total span count, so the header fills a whole grid row.
        return i;
    }


    /**
     * Inner rather than static, so bindView can read the enclosing model's activity.
     */
    class HeaderView extends EpoxyHolder {

        @BindView(R.id.iv_setting)
        ImageView ivSetting;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.img_head2)
        ImageView imgHead2;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.rel_my)
        RelativeLayout relMy;
        @BindView(R.id.ll_my_integral)
        LinearLayout llMyIntegral;
        @BindView(R.id.tv_integral_num)
        TextView tvIntegralNum;
        /**
         * One dialog per holder, created when the holder binds its view and reused on every avatar
         * click.
         */
        private ImageIconDialogFragment imageIconDialogFragment;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
            imageIconDialogFragment = ImageIconDialogFragment.newInstance(activity);
        }
    }
}
