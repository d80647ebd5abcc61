/*
 * Shows the details of one order, lets the user confirm receipt and closes itself afterwards. The
 * order id comes from the launching intent and is passed unchanged to both presenter calls; each
 * call reports back through a success lambda and an error lambda. A successful load stores the
 * result in resultBean and fills the goods list, the store details and the order number.
 * Confirming receipt finishes the screen and posts OrderScanReceiveEvent, and a ScanReceiveEvent
 * arriving on the main thread also finishes it.
 */
package com.solverel.ui.order.logistic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.okhttp.formvp.presentaion.LogisticDeliverPersentertion;
import com.solverel.common.okhttp.formvp.presenter.LogisticDeliverPresenter;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.recyleview.FullyLinearLayoutManager;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.order.logistic.adapter.StoreGoodAdapter;
import com.solverel.ui.order.logistic.bean.ScanBean;
import com.solverel.ui.order.logistic.event.OrderScanReceiveEvent;
import com.solverel.ui.order.logistic.event.ScanReceiveEvent;
import com.solverel.ui.productdetail.fragment.DialogImageShopFragment;

import java.util.ArrayList;
import java.util.List;

import com.solverel.common.base.eventbus.IEventBus;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import push.jerry.cn.scan.permisson.ToastUtil;

public class LogisticDetailsActivity extends BasePresenterActivity implements IEventBus {
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.ic_header)
    ImageView icHeader;
    @BindView(R.id.ic_name)
    TextView icName;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.status_view)
    TStatusView statusView;
    @BindView(R.id.ic_expand)
    ImageView icExpand;
    @BindView(R.id.ll_less_more)
    LinearLayout llLessMore;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.bottom_btn_layout)
    Button btnBottom;
    @BindView(R.id.iv_order)
    TextView tvOrder;
    /**
     * Read in onCreate from the "orderId" extra that open() writes, so the two key strings must
     * match; it is null when the activity is started without that extra.
     */
    String orderId;
    private StoreGoodAdapter storeGoodAdapter;
    LogisticDeliverPersentertion.Presenter presenter;
    /**
     * Set only when a detail load succeeds with a non-null result; the header click listener reads
     * it later, so it always sees the last loaded details.
     */
    ScanBean resultBean;

    /**
     * Preferred way to start this screen, since it stores the order id under the key that onCreate
     * reads back.
     */
    public static void open(Context context, String orderId) {
        Intent intent = new Intent(context, LogisticDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_details);
        ButterKnife.bind(this);
        // Created before the click listener and initData so that both presenter calls have a
        // presenter to use.
        presenter = new LogisticDeliverPresenter(this);
        topTitle.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        topBack.setOnClickListener(v -> finish());
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On success it shows a toast, finishes, then posts OrderScanReceiveEvent for
                // other subscribers; a failed response shows the server message, and an exception
                // shows its message and is logged.
                presenter.getScanReceive(orderId, (response) -> {
                    if (response.isSuccess()) {
                        ToastUtil.show(getApplicationContext(), "操作成功");
                        finish();
                        EventBus.getDefault().post(new OrderScanReceiveEvent());
                    } else {
                        ToastUtil.show(getCurrentActivity(), response.getMsg());
                    }
                }, (e) -> {
                    ToastUtil.show(getCurrentActivity(), e.getMessage());
                    Log.e(TAG, "error", e);
                });
            }
        });
        // Runs last, after orderId is read and the views are bound, because the load depends on
        // both.
        initData();
    }

    private void initData() {
        // The loading state stays until the callback picks one of three outcomes: data present
        // fills the screen, while success with a null result or a failed response hides the bottom
        // button and shows the empty state with the message; an exception hides the button and
        // shows the error state.
        statusView.showLoading();
        presenter.getLogisticDeliver(orderId, (result) -> {
            if (result.isSuccess()) {
                resultBean = result.getResult();
                if (resultBean != null) {
                    statusView.finish();
                    // The list sits inside a scrolling page, so it must not scroll by itself
                    recyItem.setLayoutManager(new FullyLinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    storeGoodAdapter = new StoreGoodAdapter(this);
                    recyItem.setAdapter(storeGoodAdapter);
                    storeGoodAdapter.setListData(resultBean.getGoodsList());
                    // The flag starts true here, so the block below always starts with the "展开"
                    // label and the expand-more icon.
                    storeGoodAdapter.setMore(true);
                    storeGoodAdapter.notifyDataSetChanged();
                    tvGoodsNum.setText(resultBean.getGoodsCount());
                    // The expand toggle appears only for more than three goods: five goods show
                    // it, while exactly three hide it.
                    if (resultBean.getGoodsList().size() > 3) {
                        llLessMore.setVisibility(View.VISIBLE);
                        if (storeGoodAdapter.isMore()) {
                            tvMessage.setText("展开");
                            icExpand.setImageResource(R.mipmap.icon_expand_more);
                        } else {
                            tvMessage.setText("收起");
                            icExpand.setImageResource(R.mipmap.icon_expand_less);
                        }
                        // Each click flips the adapter flag, swaps the label and icon to match,
                        // then calls notifyDataSetChanged so the list is rebuilt with the new
                        // flag.
                        llLessMore.setOnClickListener(v -> {
                            if (storeGoodAdapter.isMore()) {
                                storeGoodAdapter.setMore(false);
                                tvMessage.setText("收起");
                                icExpand.setImageResource(R.mipmap.icon_expand_less);
                            } else {
                                storeGoodAdapter.setMore(true);
                                tvMessage.setText("展开");
                                icExpand.setImageResource(R.mipmap.icon_expand_more);
                            }
                            storeGoodAdapter.notifyDataSetChanged();
                        });
                    } else {
                        llLessMore.setVisibility(View.GONE);
                    }
                    ImageUtil.displayImage(this, resultBean.getStoreImg(), icHeader);
                    icName.setText(resultBean.getStoreName());
                    // Owner name and phone share one line, separated by a single space.
                    storeName.setText("供应商:" + resultBean.getStoreOwner() + " " + resultBean.getStoreOwnerTel());
                    storeAddress.setText("地址:" + resultBean.getStoreAddr());
                    tvOrder.setText("订单号：" + resultBean.getOrderId());
                    // Wraps the single store image in a one-item picture list so it can reuse the
                    // product image dialog.
                    icHeader.setOnClickListener(view -> {
                        List<ShopProDuctBean.ResultBean.PicturesBean> pictures = new ArrayList<>();
                        ShopProDuctBean.ResultBean.PicturesBean picture = new ShopProDuctBean.ResultBean.PicturesBean();
                        picture.setPath(resultBean.getStoreImg());
                        pictures.add(picture);
                        showFullScreenDialog(1, pictures);
                    });
                } else {
                    btnBottom.setVisibility(View.GONE);
                    statusView.showEmpty(result.getMsg());
                }
            } else {
                btnBottom.setVisibility(View.GONE);
                statusView.showEmpty(result.getMsg());
            }

        }, (e) -> {
            btnBottom.setVisibility(View.GONE);
            statusView.showError(e);
            Log.e(TAG, "error", e);
        });
    }

    /**
     * Passes the position under the "index" argument, hands over the picture list and shows the
     * dialog under the tag "show"; any exception while building or showing it is only logged at
     * debug level, so a failure leaves the screen unchanged.
     */
    private void showFullScreenDialog(int position, List<ShopProDuctBean.ResultBean.PicturesBean> pictures) {
        try {
            DialogImageShopFragment dialognew = new DialogImageShopFragment();
            Bundle args = new Bundle();
            args.putInt("index", position);
            dialognew.setArguments(args);
            dialognew.getImageShop(pictures);
            dialognew.show(getFragmentManager(), "show");
        } catch (Exception e) {
            Log.d("TAG", "", e);
        }
    }

    /**
     * Only called while this activity is registered with the default EventBus; it closes the
     * screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanReceiveEvent event) {
        finish();
    }
}
