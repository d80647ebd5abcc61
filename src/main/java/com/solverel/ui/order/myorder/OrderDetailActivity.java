/*
 * Shows one order's details, fetched by order id, and offers only the actions that the order's
 * status allows. onCreate binds the views, reads the "orderId" extra and calls getOrderDetail. Its
 * success callback fills the header, address and totals, shows or hides each action button by
 * status code, and builds the goods list plus either the spell-detail panel or the fee list.
 * Buttons go through onClick to confirmation dialogs that call presenter methods. Delete and
 * confirm-receipt close the screen on success, while cancel and an after-sale event reload the
 * detail so the buttons follow the new status.
 */
package com.solverel.ui.order.myorder;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.responses.order.BigOrderBean;
import com.solverel.common.entity.responses.order.OrderDetailResponse;
import com.solverel.common.okhttp.formvp.model.UserModel;
import com.solverel.common.okhttp.formvp.presentaion.OrderPresentation;
import com.solverel.common.okhttp.formvp.presenter.OrderPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ChatCustomerUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.order.aftersale.DetailApplyAfterEvents;
import com.solverel.ui.order.aftersale.SelectApplyAfterSaleGoodsActivity;
import com.solverel.ui.order.myorder.adapter.BaseOrderAdapter;
import com.solverel.ui.order.myorder.adapter.OrderPayAdapter;
import com.solverel.ui.order.myorder.adapter.OrderSpellAdapter;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopcart.interfaces.WaitReceiverInterface;
import com.solverel.ui.submit.activity.PaymentActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the single click listener for every view wired in initView, and dispatches by view id
 * in onClick.
 */
public class OrderDetailActivity extends BasePresenterActivity implements View.OnClickListener, IEventBus {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tv_order_statu)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_statu_two)
    TextView tvOrderStatusTwo;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.contact)
    LinearLayout contact;
    @BindView(R.id.list_spell_detail)
    MyListView list_spell_detail;
    @BindView(R.id.narrive_listView)
    MyListView narriveListview;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.swipe_recycler_layout)
    RecyclerView swipeRecyclerLayout;
    @BindView(R.id.tv_submit_totalPrice_big)
    TextView tvSubmitTotalPriceBig;
    @BindView(R.id.tv_submit_totalPrice_small)
    TextView tvSubmitTotalPriceSmall;
    @BindView(R.id.bt_close)
    Button btClose;
    @BindView(R.id.bt_daifukuan)
    Button btWaitPay;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.ll_go_check_logistics)
    LinearLayout llGoCheckLogistics;
    @BindView(R.id.bt_tx_jiedan)
    Button btReceiveOrder;
    @BindView(R.id.bt_tx_fahuo)
    Button btRemindSendGoods;
    @BindView(R.id.bt_urgent_order)
    Button btUrgentOrder;
    @BindView(R.id.bt_ok_shouhuo)
    Button btConfirmGoods;
    @BindView(R.id.bt_apply_after_sale)
    Button btApplyAfterSale;
    @BindView(R.id.spell_lin)
    LinearLayout spell_lin;
    @BindView(R.id.spell_lin_no)
    LinearLayout spell_lin_no;
    @BindView(R.id.scrollview_orderdetail)
    ScrollView scrollViewOrderDetail;
    @BindView(R.id.status_view)
    TStatusView statusView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.phone_cell)
    LinearLayout phoneCell;
    @BindView(R.id.spell_name_detail_title)
    TextView spell_name_detail_title;
    @BindView(R.id.spell_name_detail)
    TextView spell_name_detail;


    /**
     * Extra fee for urgent handling, taken from the last successful load; showUrgentPop builds its
     * dialog text from it.
     */
    private String urgentMoney;
    /**
     * Order id as returned by the server; set only by a successful load and read by the pay
     * button, which is hidden until a load shows status "22".
     */
    private String id;
    private Unbinder bind;
    private UserModel userModel = new UserModel();
    /**
     * Starts as the "orderId" intent extra used for the first request, then is overwritten with
     * the server's order id on each successful load.
     */
    String orderId;
    /**
     * Created in onCreate before any request; every network call in this screen goes through it
     * and reports back through success and error callbacks.
     */
    private OrderPresentation.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        presenter = new OrderPresenter(this);
        bind = ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        initView();
        getOrderDetail();
        statusView.showLoading();
    }

    private void initView() {
        WindowsUtil.setTitleCompat(this, "订单详情");
        // Resets the scroll position so the screen opens at the order status header.
        scrollViewOrderDetail.scrollTo(0, 0);
        llGoCheckLogistics.setOnClickListener(this);
        btReceiveOrder.setOnClickListener(this);
        btDelete.setOnClickListener(this);
        btRemindSendGoods.setOnClickListener(this);
        btConfirmGoods.setOnClickListener(this);
        btWaitPay.setOnClickListener(this);
        btUrgentOrder.setOnClickListener(this);
        btClose.setOnClickListener(this);
        topBack.setOnClickListener(this);
        contact.setOnClickListener(this);
        phoneCell.setOnClickListener(this);
        btApplyAfterSale.setOnClickListener(this);
        // Keeps a named reference to the activity for use inside the anonymous listener below,
        // where this refers to the listener.
        OrderDetailActivity activity = this;
        // Long-pressing the order number asks for confirmation, then puts the number's current
        // text on the clipboard.
        tvOrderNum.setOnLongClickListener(v -> {
            AlertDialogUtil.showBaseDialog(activity, "复制", "确定复制么？", true, "是", "否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                    cm.setText(tvOrderNum.getText().toString());
                    cm.getText();

                }
            }, null);
            // Returning true consumes the long press, so it is not also handled as a normal click.
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_go_check_logistics://查看物流
                MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_jump_order_tracking");
                // From API 23 on, location permissions are granted at run time, so they are
                // requested before the logistics screen opens; older versions grant them at
                // install and go straight there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermissions = new RxPermissions(this.getCurrentActivity());
                    rxPermissions
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // The request emits a single value, true only when both
                                    // location permissions are granted; any denial shows a prompt
                                    // that opens this app's system settings page.
                                    if (aBoolean) {
                                        Intent intent2 = new Intent(getCurrentActivity(), CheckLogisticsActivity.class);
                                        intent2.putExtra("orderId", orderId);
                                        startActivity(intent2);
                                    } else {
                                        AlertDialogUtil.showCartFalse(getCurrentActivity(), "检测到定位权限未开启，请开启", s -> {
                                            Uri packageURI = Uri.parse("package:com.solverel");
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            startActivity(intent);
                                        });
                                    }
                                }
                            });
                } else {
                    Intent intent2 = new Intent(getCurrentActivity(), CheckLogisticsActivity.class);
                    intent2.putExtra("orderId", orderId);
                    startActivity(intent2);
                }

                break;
            case R.id.bt_tx_jiedan:
                MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_remaid_receiver_order");

                remindAcceptOrder();

                break;
            case R.id.bt_delete:
                MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_delete");

                showDeletePop();

                break;
            case R.id.bt_tx_fahuo:
                MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_click_remind_fahuo");

                remindSend();

                break;
            case R.id.bt_daifukuan:
                MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_click_wait_pay");
                Intent intent = new Intent(this, PaymentActivity.class);
                // Payment uses the server-side id; a result code of 100 from the payment screen
                // closes this one through onActivityResult.
                intent.putExtra("orderId", id);
                startActivityForResult(intent, 100);
                break;
            case R.id.bt_ok_shouhuo://确认收货
                MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_confrm_shouhuo");

                showReceivePop();
                break;
            case R.id.phone_cell:
                MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_detail_tell");
                // Builds a call-confirmation dialog by hand: it shows the dialog first, then swaps
                // in the custom layout and makes the window background transparent.
                LinearLayout dialogLl = (LinearLayout) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.dialog_tel, null);
                dialogLl.setGravity(Gravity.CENTER);
                final Dialog dialog = new AlertDialog.Builder(OrderDetailActivity.this).create();
                dialog.show();
                dialog.getWindow().setContentView(dialogLl);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                DisplayMetrics d = OrderDetailActivity.this.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
                // For example, a screen 1080 px wide gives a dialog 810 px wide.
                p.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕的0.75
                dialog.getWindow().setAttributes(p);     // 设置生效
                try {
                    //获取dialog的分割线
                    View dialog_view = dialog.findViewById(getResources().getIdentifier("android:id/titleDivider", null, null));
                    if (dialog_view != null) {
                        //设置dialog的分割线的颜色跟透明
                        dialog_view.setBackgroundResource(R.color.transparent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Yes opens the dialer with the number filled in and does not place the call
                // itself, so no call permission is needed; errors from the click stream are
                // ignored.
                RxView.clicks(dialogLl.findViewById(R.id.ll_yes))
                        .subscribe(o -> {
                            //确定  拨打电话
                            Intent phoneIntent = new Intent("android.intent.action.DIAL",
                                    Uri.parse("tel:4000000000"));
                            // Required because the start of the dialer is not guaranteed to come
                            // from an activity task context here.
                            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            OrderDetailActivity.this.startActivity(phoneIntent);
                            dialog.dismiss();
                        }, e -> {

                        });
                RxView.clicks(dialogLl.findViewById(R.id.ll_no))
                        .subscribe(o -> {
                            //取消 关闭
                            dialog.dismiss();
                        }, e -> {

                        });
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.contact:
                MobclickAgent.onEvent(this.getCurrentActivity(), "order_detail_click_kefu");
                try {
                    // A logged-in user goes straight to customer chat; otherwise the login flow
                    // opens first. Any throwable is logged so a failure cannot crash the click.
                    if (FastData.isLogin()) {
                        checkLogin();
                    } else {
                        LoginDelegate.goToLogin(this);
                    }
                } catch (Throwable throwable) {
                    Log.e("HomePageIconAdapter", "error", throwable);
                }
                break;
            case R.id.bt_close://取消订单
                showCancelPop();
                break;
            case R.id.bt_urgent_order://加急订单
                // Passes the values stored by the last load; the urgent button is shown only for
                // status "90", so both are set by then.
                showUrgentPop(orderId, urgentMoney);
                break;
            case R.id.bt_apply_after_sale://申请售后
                MobclickAgent.onEvent(this.getCurrentActivity(), "order_deytail_click_apply_after_sale");
                SelectApplyAfterSaleGoodsActivity.open(getCurrentActivity(), orderId);
                break;
            default:
                break;
        }
    }

    /**
     * Opens customer chat with an empty argument; called only once login is confirmed in onClick.
     */
    public void checkLogin() {
        ChatCustomerUtil.chat(this,"");
    }

    /**
     * Fire-and-forget: no callback is passed, so this screen neither reloads nor shows a result.
     */
    private void remindAcceptOrder() {
        presenter.remindAcceptOrder(orderId);
    }

    private void remindSend() {
        presenter.remindSend(orderId);


    }

    /**
     * Loads the order and redraws the whole screen from the response. Called from onCreate, after
     * a successful cancel, and on each after-sale event, so every call rebuilds adapters and
     * button states rather than adding to them.
     */
    public void getOrderDetail() {
        OrderDetailActivity activity = this;
        presenter.loadOrder(orderId, response -> {
            // A failed but completed request shows the server message in the empty state; a thrown
            // error goes to showError instead.
            if (response.isSuccess()) {
                statusView.finish();
                OrderDetailResponse result = response.getResult();
                id = result.getOrderId();
                orderId = result.getOrderId();
                urgentMoney = result.getUrgentMoney();
                tvOrderStatus.setText(result.getStatusName());
                tvOrderNum.setText(id);
                tvOrderTime.setText(WindowsUtil.concatString("创建时间：", result.getCreatetime()));
                tvOrderStatusTwo.setText(result.getMessage());
                tvPersonName.setText(WindowsUtil.concatString("收货人：", result.getRecName()));
                tvPhone.setText(result.getRecTel());
                tvAddress.setText("收货地址：" + result.getRecProvinceName() + result.getRecCityName() + result.getRecAreaName() + result.getRecAddr());
                tvGoodNum.setText(WindowsUtil.concatString("共", String.valueOf(result.getTotalcount()), "件商品"));
                // Splits the total at the decimal point to draw whole and fractional parts in two
                // sizes: "128.50" gives "128" and ".50", while "128" has no point and gives "128"
                // and ".00". An empty total leaves both views unchanged.
                if (!TextUtils.isEmpty(result.getTotalmoney())) {
                    String format = result.getTotalmoney();
                    String[] arr = format.split("\\.");
                    if (arr.length > 1) {
                        tvSubmitTotalPriceBig.setText(arr[0]);
                        tvSubmitTotalPriceSmall.setText("." + arr[1]);
                    } else {
                        tvSubmitTotalPriceBig.setText(result.getTotalmoney());
                        tvSubmitTotalPriceSmall.setText(".00");
                    }
                }


                // After-sale visibility comes from its own server flag, not from the status switch
                // below.
                if (result.getShow()) {
                    btApplyAfterSale.setVisibility(View.VISIBLE);
                } else {
                    btApplyAfterSale.setVisibility(View.GONE);
                }

                // Each known status sets all seven action buttons, so leftovers from an earlier
                // load never stay visible. A status not listed leaves the buttons as the previous
                // load or the layout left them.
                switch (result.getStatus()) {
                    // Status "1" offers reminding the seller to accept the order and cancelling.
                    case "1":

                        btReceiveOrder.setVisibility(View.VISIBLE);
                        btWaitPay.setVisibility(View.GONE);
                        btClose.setVisibility(View.VISIBLE);
                        btDelete.setVisibility(View.GONE);
                        btRemindSendGoods.setVisibility(View.GONE);
                        btConfirmGoods.setVisibility(View.GONE);
                        btUrgentOrder.setVisibility(View.GONE);

                        break;
                    // These statuses offer only deletion.
                    case "12":
                    case "15":
                    case "25":
                    case "55":
                    case "88":
                    case "99":
                    case "66":
                    case "77":


                        btReceiveOrder.setVisibility(View.GONE);
                        btWaitPay.setVisibility(View.GONE);
                        btClose.setVisibility(View.GONE);
                        btDelete.setVisibility(View.VISIBLE);
                        btRemindSendGoods.setVisibility(View.GONE);
                        btConfirmGoods.setVisibility(View.GONE);
                        btUrgentOrder.setVisibility(View.GONE);
                        break;

                    // Status "22" offers payment; cancelling is shown only when the server flag
                    // allows it.
                    case "22":
                        btReceiveOrder.setVisibility(View.GONE);
                        btClose.setVisibility(result.getCancleButtonShow() ? View.VISIBLE : View.GONE);
                        btWaitPay.setVisibility(View.VISIBLE);
                        btDelete.setVisibility(View.GONE);
                        btRemindSendGoods.setVisibility(View.GONE);
                        btConfirmGoods.setVisibility(View.GONE);
                        btUrgentOrder.setVisibility(View.GONE);
                        break;

                    // Statuses "33" and "32" offer only a reminder to ship.
                    case "33":
                    case "32":

                        btReceiveOrder.setVisibility(View.GONE);
                        btWaitPay.setVisibility(View.GONE);
                        btClose.setVisibility(View.GONE);
                        btDelete.setVisibility(View.GONE);
                        btRemindSendGoods.setVisibility(View.VISIBLE);
                        btConfirmGoods.setVisibility(View.GONE);
                        btUrgentOrder.setVisibility(View.GONE);
                        break;
                    // Status "90" offers the ship reminder plus the paid urgent option.
                    case "90":

                        btReceiveOrder.setVisibility(View.GONE);
                        btWaitPay.setVisibility(View.GONE);
                        btClose.setVisibility(View.GONE);
                        btDelete.setVisibility(View.GONE);
                        btRemindSendGoods.setVisibility(View.VISIBLE);
                        btConfirmGoods.setVisibility(View.GONE);
                        btUrgentOrder.setVisibility(View.VISIBLE);

                        break;
                    // Status "44" offers only confirmation of receipt.
                    case "44":
                        btReceiveOrder.setVisibility(View.GONE);
                        btWaitPay.setVisibility(View.GONE);
                        btClose.setVisibility(View.GONE);
                        btDelete.setVisibility(View.GONE);
                        btRemindSendGoods.setVisibility(View.GONE);
                        btConfirmGoods.setVisibility(View.VISIBLE);
                        btUrgentOrder.setVisibility(View.GONE);
                        break;


                }

                // A new adapter is built on every load, so a reload replaces the list instead of
                // appending to it.
                BaseOrderAdapter orderListAdapter = null;

                orderListAdapter = new BaseOrderAdapter(OrderDetailActivity.this, OrderPresenter.getOrderTypeAll(), true);

                // Wraps this single order as one BigOrderBean in a one-item list, the shape the
                // shared order adapter renders, with check set to false.
                BigOrderBean bigOrderBean = new BigOrderBean();
                bigOrderBean.setOrderList(response.getResult().getList());
                bigOrderBean.setStatus(response.getResult().getStatus());
                bigOrderBean.setStatusName(response.getResult().getStatusName());
                bigOrderBean.setCheck(false);
                bigOrderBean.setOrderId(response.getResult().getOrderId());
                bigOrderBean.setBig(response.getResult().isBig());
                List<BigOrderBean> bigOrderBeens = new ArrayList<>();
                bigOrderBeens.add(bigOrderBean);


                orderListAdapter.getOrderList().addAll(bigOrderBeens);
                // 列表嵌在ScrollView中，禁止其自身纵向滚动
                swipeRecyclerLayout.setLayoutManager(new LinearLayoutManager(getCurrentActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                swipeRecyclerLayout.setAdapter(orderListAdapter);

                // The server flag picks one of two panels: spell details with a styled total, or
                // the plain fee list; the other panel is hidden.
                if (result.getSpellAct()) {
                    spell_lin.setVisibility(View.VISIBLE);
                    spell_lin_no.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(result.getSpellTotalDesc())) {
                        String desc = result.getSpellTotalDesc();
                        // Colours everything from the ￥ sign to the end and makes the sign and the
                        // fraction smaller. For "Total ￥12.30", suffix[0] is "Total " (length 6):
                        // colour spans 6 to 12, the ￥ alone gets span 6 to 7, and with "12" before
                        // the point the small size starts at 6 + 2 + 1 = 9, covering ".30".
                        String[] suffix = desc.split("￥");
                        if (suffix.length > 1) {
                            SpannableString sMoneyValue = new SpannableString(result.getSpellTotalDesc());
                            ForegroundColorSpan fSpanValue = new ForegroundColorSpan(Color.parseColor("#ff434e"));
                            int sMoneypostValue = suffix[0].length();
                            sMoneyValue.setSpan(fSpanValue, sMoneypostValue, result.getSpellTotalDesc().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sMoneyValue.setSpan(new AbsoluteSizeSpan((int) activity.getResources().getDimension(R.dimen.text_14)), sMoneypostValue, sMoneypostValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            String after = suffix[1];
                            String pointstr[] = after.split("\\.");
                            if (pointstr.length > 1) {
                                sMoneyValue.setSpan(new AbsoluteSizeSpan((int) activity.getResources().getDimension(R.dimen.text_14)), sMoneypostValue + pointstr[0].length() + 1, result.getSpellTotalDesc().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            spell_name_detail.setText(sMoneyValue);
                        } else {
                            spell_name_detail.setText(response.getResult().getSpellTotalDesc());
                        }
                    }
                    spell_name_detail_title.setText(response.getResult().getSpellTopDesc());
                    OrderSpellAdapter orderSpellAdapter = new OrderSpellAdapter(activity, response.getResult().getSpellDetail());
                    list_spell_detail.setAdapter(orderSpellAdapter);
                } else {
                    spell_lin.setVisibility(View.GONE);
                    spell_lin_no.setVisibility(View.VISIBLE);
                    OrderPayAdapter orderSpellAdapter = new OrderPayAdapter(activity, response.getResult().getFeeList());
                    narriveListview.setAdapter(orderSpellAdapter);
                }

            } else {

                statusView.showEmpty(response.getMsg());
            }
        }, this::showError);
    }


    /**
     * Logs the error and replaces the content with the error state; shared by every presenter call
     * here.
     */
    public void showError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
        statusView.showError(throwable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only the result code, so any returning activity that reports 100 closes this
        // screen.
        if (resultCode == 100) {
            finish();
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String orderId) {
        // On success the order is gone, so the screen closes; the server message is shown as a
        // toast either way.
        MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_delete");
        OrderDetailActivity activity = this;
        presenter.deleteOrder(orderId, response -> {
            ToastUtil.show(getCurrentActivity(), response.getMsg());
            if (response.isSuccess()) {
                activity.finish();
            }
        }, this::showError);

    }

    /**
     * 确认收货
     */
    private void okReceive(String orderId) {
        MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_confrm_shouhuo");
        OrderDetailActivity activity = this;
        // Receipt confirmation also closes the screen on success, after toasting the server
        // message.
        presenter.confirmReceive(orderId, response -> {
            ToastUtil.show(getCurrentActivity(), response.getMsg());
            if (response.isSuccess()) {
                activity.finish();
            }
        }, this::showError);

    }


    /**
     * 取消订单
     */
    private void cancelOrder(String orderId) {
        MobclickAgent.onEvent(this.getCurrentActivity(), "my_order_click_cencle_order");
        OrderDetailActivity activity = this;
        // Unlike delete, a successful cancel keeps the screen open and reloads it so the buttons
        // match the new status.
        presenter.cancelOrder(orderId, response -> {
            ToastUtil.show(getCurrentActivity(), response.getMsg());
            if (response.isSuccess()) {
                activity.getOrderDetail();
            }
        }, this::showError);
    }


    /**
     * 删除对话框
     */
    private void showDeletePop() {
        LinearLayout dialogLl = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_delete_order, null);
        dialogLl.setGravity(Gravity.CENTER);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(dialogLl);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕的0.75
        dialog.getWindow().setAttributes(p);     // 设置生效
        try {
            //获取dialog的分割线
            View dialog_view = dialog.findViewById(getResources().getIdentifier("android:id/titleDivider", null, null));
            if (dialog_view != null) {
                //设置dialog的分割线的颜色跟透明
                dialog_view.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout yesBtn = (LinearLayout) dialogLl.findViewById(R.id.ll_yes);
        LinearLayout noBtn = (LinearLayout) dialogLl.findViewById(R.id.ll_no);
        yesBtn.setOnClickListener(v -> {
            deleteOrder(orderId);
            dialog.dismiss();
        });
        noBtn.setOnClickListener(v -> {
            //取消 关闭
            dialog.dismiss();
        });
    }


    /**
     * 收货对话框
     */
    private void showReceivePop() {
        // Confirming receipt in the shared dialog calls okReceive with the current order id; the
        // dialog's payExpire argument is not used.
        AlertDialogUtil.showWaitReceiverDialog(getCurrentActivity(), "", new WaitReceiverInterface() {
            @Override
            public void alreadyReceive(String payExpire) {
                okReceive(orderId);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references once the activity is destroyed.
        bind.unbind();
    }


    /**
     * 取消订单对话框
     */
    private void showCancelPop() {
        LinearLayout dialogLl = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_close_order, null);
        dialogLl.setGravity(Gravity.CENTER);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(dialogLl);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕的0.75
        dialog.getWindow().setAttributes(p);     // 设置生效
        try {
            //获取dialog的分割线
            View dialog_view = dialog.findViewById(getResources().getIdentifier("android:id/titleDivider", null, null));
            if (dialog_view != null) {
                //设置dialog的分割线的颜色跟透明
                dialog_view.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout yesBtn = (LinearLayout) dialogLl.findViewById(R.id.ll_yes);
        LinearLayout noBtn = (LinearLayout) dialogLl.findViewById(R.id.ll_no);
        yesBtn.setOnClickListener(v -> {
            cancelOrder(orderId);
            dialog.dismiss();
        });
        noBtn.setOnClickListener(v -> {
            //取消 关闭
            dialog.dismiss();
        });
    }


    /**
     * Runs on the main thread, so getOrderDetail can update views directly when an after-sale
     * event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(DetailApplyAfterEvents userEvents) {
        getOrderDetail();
    }

    private void showUrgentPop(String orderId, String urgentMoney) {
        LinearLayout dialogLl = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_urgent_order, null);
        dialogLl.setGravity(Gravity.CENTER);
        TextView yesBtn = (TextView) dialogLl.findViewById(R.id.tv_tel);
        // The fixed prefix puts the ￥ sign at index 9, so the span positions below depend on that
        // prefix staying unchanged.
        String money = "此订单加急将会产生￥" + urgentMoney + "的额外运费，确定此订单需要加急？";

        SpannableString spannableString = new SpannableString(money);

        TextAppearanceSpan hintStyle = new TextAppearanceSpan(this, R.style.text_style);
        spannableString.setSpan(hintStyle, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextAppearanceSpan hintMoneyStyle = new TextAppearanceSpan(this, R.style.money_style);
        // The money style covers the ￥ and the amount: urgentMoney "5.00" (length 4) gives span 9
        // to 14, and the trailing style then starts at index 15.
        spannableString.setSpan(hintMoneyStyle, 9, urgentMoney.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextAppearanceSpan hintMoneySecondStyle = new TextAppearanceSpan(this, R.style.text_style);
        spannableString.setSpan(hintMoneySecondStyle, urgentMoney.length() + 11, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        yesBtn.setText(spannableString, TextView.BufferType.SPANNABLE);

        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(dialogLl);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕的0.75
        dialog.getWindow().setAttributes(p);     // 设置生效
        try {
            //获取dialog的分割线
            View dialog_view = dialog.findViewById(getResources().getIdentifier("android:id/titleDivider", null, null));
            if (dialog_view != null) {
                //设置dialog的分割线的颜色跟透明
                dialog_view.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout yesbtn = (LinearLayout) dialogLl.findViewById(R.id.ll_yes);
        LinearLayout noBtn = (LinearLayout) dialogLl.findViewById(R.id.ll_no);
        // Yes opens payment with the urgent flag and type 1, so the extra fee is paid there;
        // unlike the pay button, it is not started for a result.
        yesbtn.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "my_order_buy_again");

            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("isUrgent", true);
            intent.putExtra("type", 1);
            startActivity(intent);
            dialog.dismiss();
        });
        noBtn.setOnClickListener(v -> {
            //取消 关闭
            dialog.dismiss();
        });
    }

}
