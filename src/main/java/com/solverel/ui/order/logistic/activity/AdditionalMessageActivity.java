/*
 * Screen that loads the supplementary delivery record for one bill and shows it. open passes the
 * bill id as an intent extra, and onCreate binds views, builds the presenter, reads that id and
 * then loads. The presenter callback fills the courier name, number, remark, up to three images
 * and the time, or puts the status view into its error state. The back button finishes the screen,
 * and the view bindings are released in onDestroy.
 */
package com.solverel.ui.order.logistic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.okhttp.formvp.presentaion.LogisticDeliverPersentertion;
import com.solverel.common.okhttp.formvp.presenter.LogisticDeliverPresenter;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.TStatusView;

public class AdditionalMessageActivity extends BasePresenterActivity implements View.OnClickListener {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tv_additional_name)
    TextView tvAdditionalName;
    @BindView(R.id.tv_additional_number)
    TextView tvAdditionalNumber;
    @BindView(R.id.tv_additional_beizhu)
    TextView tvAdditionalBeizhu;
    @BindView(R.id.iv_additional_image1)
    ImageView ivAdditionalImage1;
    @BindView(R.id.iv_additional_image2)
    ImageView ivAdditionalImage2;
    @BindView(R.id.iv_additional_image3)
    ImageView ivAdditionalImage3;
    @BindView(R.id.tv_additional_comment)
    TextView tvAdditionalComment;

    @BindView(R.id.status_view)
    TStatusView tStatusView;

    private Unbinder bind;
    /**
     * Bill id read from the launching intent; it is null if the extra was not set.
     */
    private String billId;
    private LogisticDeliverPersentertion.Presenter presenter;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the screen can be started from a context that is not an
     * Activity.
     */
    public static void open(Context activity, String billId) {
        Intent intent = new Intent(activity, AdditionalMessageActivity.class);
        intent.putExtra("billId", billId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aditional_message);
        bind = ButterKnife.bind(this);
        presenter = new LogisticDeliverPresenter(this);
        billId = getIntent().getStringExtra("billId");
        initView();
        // Binding, presenter and billId are all set before loading, because loadData touches the
        // views and passes billId to the presenter.
        loadData();
    }

    private void initView() {
        WindowsUtil.setTitleCompat(this, "补录信息");
        topBack.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields; a second call would throw because the binding has
        // already dropped its target.
        bind.unbind();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }

    private void loadData() {
        tStatusView.showLoading();
        // On success the loading state is hidden and the fields are filled. An unsuccessful
        // response turns its message into an error, and a thrown failure is both shown and logged.
        presenter.getBillInfoDetail(billId, baseResponse -> {
            if (baseResponse.isSuccess()) {
                tStatusView.finish();
                tvAdditionalName.setText(baseResponse.getResult().getDeliveryName());
                tvAdditionalNumber.setText(baseResponse.getResult().getDeliveryCode());
                tvAdditionalBeizhu.setText(baseResponse.getResult().getRemark());
                // The server sends a comma-separated image list; an empty or missing string
                // becomes an empty array, so all three image views are hidden.
                String[] imags = TextUtils.isEmpty(baseResponse.getResult().getImgs()) ? new String[0] : TextUtils.split(baseResponse.getResult().getImgs(), ",");
                if (imags == null||imags.length==0) {
                    ivAdditionalImage1.setVisibility(View.GONE);
                    ivAdditionalImage2.setVisibility(View.GONE);
                    ivAdditionalImage3.setVisibility(View.GONE);
                }else {
                    // Images are laid out in reverse, with the last entry in the first view. For
                    // "a,b", image1 shows b, image2 shows a and image3 stays hidden.
                    if (imags.length==1){
                        ivAdditionalImage1.setVisibility(View.VISIBLE);
                        ivAdditionalImage2.setVisibility(View.GONE);
                        ivAdditionalImage3.setVisibility(View.GONE);
                        ImageUtil.displayImage(this,imags[0],ivAdditionalImage1);
                    }else if (imags.length==2){
                        ivAdditionalImage1.setVisibility(View.VISIBLE);
                        ivAdditionalImage2.setVisibility(View.VISIBLE);
                        ivAdditionalImage3.setVisibility(View.GONE);
                        ImageUtil.displayImage(this,imags[1],ivAdditionalImage1);
                        ImageUtil.displayImage(this,imags[0],ivAdditionalImage2);
                    }else if (imags.length==3){
                        ivAdditionalImage1.setVisibility(View.VISIBLE);
                        ivAdditionalImage2.setVisibility(View.VISIBLE);
                        ivAdditionalImage3.setVisibility(View.VISIBLE);
                        ImageUtil.displayImage(this,imags[2],ivAdditionalImage1);
                        ImageUtil.displayImage(this,imags[1],ivAdditionalImage2);
                        ImageUtil.displayImage(this,imags[0],ivAdditionalImage3);
                    }
                }
                // The last text field shows the record's time value.
                tvAdditionalComment.setText(baseResponse.getResult().getInfoTime());
            } else {
                tStatusView.showError(new Throwable(baseResponse.getMsg()));
            }
        }, throwable -> {
            tStatusView.showError(throwable);
            Log.e(TAG, "error", throwable);
        });
    }
}
