/*
 * Renders a list of orders as nested RecyclerViews. The outer adapter draws one card per
 * BigOrderBean, with totals and action buttons that depend on status. MainItemAdapter draws one
 * row per sub-order inside that card, and each row holds either ImageItemAdapter (a horizontal
 * thumbnail strip) or GoodItemAdapter (full goods rows). Card buttons either call the
 * ManageOrderListener directly or first open a confirm dialog whose yes button calls it; selection
 * boxes report to the CheckBoxListener by outer position. The flag field carries
 * delete-versus-close from the button tap to the shared dialog, while isDetail and type, fixed at
 * construction, switch whole sections on or off at every level.
 */
package com.solverel.ui.order.myorder.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.order.BigOrderBean;
import com.solverel.common.entity.responses.order.OrderBean;
import com.solverel.common.entity.responses.order.OrderBeanGoods;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.DensityUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.CenteredImageSpan;
import com.solverel.common.views.MyListView;
import com.solverel.ui.order.aftersale.ReplacementDetailsActivity;
import com.solverel.ui.order.listen.CheckBoxListener;
import com.solverel.ui.order.listen.ManageOrderListener;
import com.solverel.ui.order.myorder.OrderDetailActivity;
import com.solverel.ui.order.myorder.activity.LookCommentActivity;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BaseOrderAdapter extends RecyclerView.Adapter {
    /**
     * Outer list data; setOrderList replaces it as a whole and may set it to null, which
     * getItemCount treats as empty.
     */
    private List<BigOrderBean> mListGoods = new ArrayList<>();
    private Context mContext;
    /**
     * Must be set before any card button is tapped, because the click handlers call it without a
     * null check.
     */
    private ManageOrderListener manageOrderListener;
    /**
     * Needed once type is 3 or 5: the selection boxes show then, and their clicks call it without
     * a null check.
     */
    private CheckBoxListener checkBoxListener;
    /**
     * Holds the most recently inflated dialog layout; showUrgentPop and showDeletePop each
     * overwrite it before building their dialog.
     */
    private LinearLayout layout;
    /**
     * Only the values 3 and 5 are tested, to show the selection boxes; any other value hides both
     * boxes.
     */
    private int type;
    /**
     * True hides the card's button row and the group headers, shows the payment details, forces
     * full goods rows and paints prices red.
     */
    private boolean isDetail;
    /**
     * Set just before showDeletePop is called; the dialog's yes handler reads it again at tap
     * time.
     */
    private int flag = 0;//删除或关闭   1表示删除   2表示关闭

    /***
     * @param context
     * @param type
     * @param isDetail 是否是详情
     */
    public BaseOrderAdapter(Context context, int type, boolean isDetail) {
        mContext = context;
        this.type = type;
        this.isDetail = isDetail;
    }

    public void setManageOrderListener(ManageOrderListener manageOrderListener) {
        this.manageOrderListener = manageOrderListener;
    }

    public void setCheckBoxListener(CheckBoxListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    /**
     * Stores the caller's list as given, without copying it or notifying observers; the caller
     * must refresh the view afterwards.
     */
    public void setOrderList(List<BigOrderBean> goods) {
        this.mListGoods = goods;
    }

    public List<BigOrderBean> getOrderList() {
        return mListGoods;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero cards.
        if (mListGoods != null && mListGoods.size() > 0) {
            return mListGoods.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every card uses a single view type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Inflating with a null parent drops the root layout params declared in the layout, so
        // full-width, wrap-height params are set by hand on the next line.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_base_order_main_recycler, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MainViewHolder(view);
    }

    /**
     * Binds one card in order: it builds the inner sub-order list, fills the totals, chooses the
     * buttons by status, then wires their clicks.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainViewHolder mainViewHolder = (MainViewHolder) holder;
        // A fresh inner adapter is built on every bind. It holds this card's BigOrderBean and its
        // outer position, which the selection callbacks report back.
        final MainItemAdapter imageItemAdapter = new MainItemAdapter(mContext, mListGoods.get(position), position);
        mainViewHolder.swipeRecyclerLayout.setAdapter(imageItemAdapter);
        // Vertical scrolling is turned off so that the inner list does not scroll on its own
        // inside the outer scrolling list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mainViewHolder.swipeRecyclerLayout.setLayoutManager(linearLayoutManager);
        // Each bind gives the inner list its own new pool, so sub-order rows are not shared or
        // reused across cards.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mainViewHolder.swipeRecyclerLayout.setRecycledViewPool(recycledViewPool);
        // The spacer above a card is hidden only for the first card, so there is spacing between
        // cards but none above the list.
        if (position == 0){
            mainViewHolder.view_parent_head.setVisibility(View.GONE);
        }else{
            mainViewHolder.view_parent_head.setVisibility(View.VISIBLE);
        }

        // Any exception in this block lands in the catch and hides the whole button row. A null
        // status is one such case, because a switch on a null String throws NullPointerException.
        try {
            // Every action button carries the order id, as a String, in its tag.
            String orderId = String.valueOf(mListGoods.get(position).getOrderId());
            mainViewHolder.btClose.setTag(orderId);
            mainViewHolder.btTxJiedan.setTag(orderId);
            mainViewHolder.btDelete.setTag(orderId);
            mainViewHolder.btnBuyAgain.setTag(orderId);
            mainViewHolder.btnEvaluate.setTag(orderId);
            mainViewHolder.btnLookComments.setTag(orderId);
            mainViewHolder.btTxFahuo.setTag(orderId);
            mainViewHolder.btCheckTransport.setTag(orderId);
            mainViewHolder.btOkShouhuo.setTag(orderId);
            mainViewHolder.btDaifukuan.setTag(orderId);

            BigOrderBean infoBean = mListGoods.get(position);

            // Example: a totalCount of 3 gives the label 共3件商品 合计：¥, and getRealPayMoney goes into
            // its own label.
            String totalCount = String.valueOf(infoBean.getTotalCount());
            mainViewHolder.tvGoodCount.setText(WindowsUtil.concatString("共", totalCount, "件商品 合计：¥"));
            mainViewHolder.tvGoodPrice.setText(String.valueOf(infoBean.getRealPayMoney()));
            // Every listed case sets all eleven buttons explicitly, so the result does not depend
            // on what a recycled card showed before. A status that is not listed changes no
            // visibility.
            switch (infoBean.getStatus()) {
                // Status 1 leaves only btTxJiedan and btClose visible.
                case "1":
                    mainViewHolder.btDaifukuan.setVisibility(View.GONE);
                    mainViewHolder.btDelete.setVisibility(View.GONE);
                    mainViewHolder.btnBuyAgain.setVisibility(View.GONE);
                    mainViewHolder.btnEvaluate.setVisibility(View.GONE);
                    mainViewHolder.btTxFahuo.setVisibility(View.GONE);
                    mainViewHolder.btCheckTransport.setVisibility(View.GONE);
                    mainViewHolder.btOkShouhuo.setVisibility(View.GONE);
                    mainViewHolder.btnLookComments.setVisibility(View.GONE);

                    mainViewHolder.btTxJiedan.setVisibility(View.VISIBLE);
                    mainViewHolder.btClose.setVisibility(View.VISIBLE);

                    mainViewHolder.btnOrderUrgent.setVisibility(View.GONE);
                    break;
                // Status 22 shows btDaifukuan, and shows btClose only when getCancleButtonShow is
                // true.
                case "22":
                    mainViewHolder.btTxJiedan.setVisibility(View.GONE);
                    mainViewHolder.btDelete.setVisibility(View.GONE);
                    mainViewHolder.btnBuyAgain.setVisibility(View.GONE);
                    mainViewHolder.btnEvaluate.setVisibility(View.GONE);
                    mainViewHolder.btTxFahuo.setVisibility(View.GONE);
                    mainViewHolder.btCheckTransport.setVisibility(View.GONE);
                    mainViewHolder.btOkShouhuo.setVisibility(View.GONE);
                    mainViewHolder.btnLookComments.setVisibility(View.GONE);

                    mainViewHolder.btClose.setVisibility(infoBean.getCancleButtonShow()?View.VISIBLE:View.GONE);
                    mainViewHolder.btDaifukuan.setVisibility(View.VISIBLE);

                    mainViewHolder.btnOrderUrgent.setVisibility(View.GONE);
                    break;
                // Refunded orders get buy-again, evaluate and delete.
                case "88"://已退款
                    mainViewHolder.btTxJiedan.setVisibility(View.GONE);
                    mainViewHolder.btDaifukuan.setVisibility(View.GONE);
                    mainViewHolder.btClose.setVisibility(View.GONE);
                    mainViewHolder.btTxFahuo.setVisibility(View.GONE);
                    mainViewHolder.btCheckTransport.setVisibility(View.GONE);
                    mainViewHolder.btOkShouhuo.setVisibility(View.GONE);
                    mainViewHolder.btnLookComments.setVisibility(View.GONE);
                    mainViewHolder.btnBuyAgain.setVisibility(View.VISIBLE);
                    mainViewHolder.btnEvaluate.setVisibility(View.VISIBLE);
                    mainViewHolder.btDelete.setVisibility(View.VISIBLE);

                    mainViewHolder.btnOrderUrgent.setVisibility(View.GONE);
                    break;
                // Both statuses share one branch: btnLookComments replaces btnEvaluate, next to
                // buy-again and delete.
                case "66"://已评价
                case "89"://部分退款
                    mainViewHolder.btTxJiedan.setVisibility(View.GONE);
                    mainViewHolder.btDaifukuan.setVisibility(View.GONE);
                    mainViewHolder.btClose.setVisibility(View.GONE);
                    mainViewHolder.btTxFahuo.setVisibility(View.GONE);
                    mainViewHolder.btCheckTransport.setVisibility(View.GONE);
                    mainViewHolder.btOkShouhuo.setVisibility(View.GONE);
                    mainViewHolder.btnEvaluate.setVisibility(View.GONE);
                    mainViewHolder.btnBuyAgain.setVisibility(View.VISIBLE);
                    mainViewHolder.btnLookComments.setVisibility(View.VISIBLE);
                    mainViewHolder.btDelete.setVisibility(View.VISIBLE);

                    mainViewHolder.btnOrderUrgent.setVisibility(View.GONE);
                    break;
                case "55"://订单完成待评价
                    mainViewHolder.btTxJiedan.setVisibility(View.GONE);
                    mainViewHolder.btDaifukuan.setVisibility(View.GONE);
                    mainViewHolder.btClose.setVisibility(View.GONE);
                    mainViewHolder.btTxFahuo.setVisibility(View.GONE);
                    mainViewHolder.btCheckTransport.setVisibility(View.GONE);
                    mainViewHolder.btOkShouhuo.setVisibility(View.GONE);
                    mainViewHolder.btnLookComments.setVisibility(View.GONE);
                    mainViewHolder.btnEvaluate.setVisibility(View.VISIBLE);
                    mainViewHolder.btnBuyAgain.setVisibility(View.VISIBLE);
                    mainViewHolder.btDelete.setVisibility(View.VISIBLE);

                    mainViewHolder.btnOrderUrgent.setVisibility(View.GONE);
                    break;
                // Only the logistics and confirm-receipt buttons remain.
                case "44"://待收货
                    mainViewHolder.btTxJiedan.setVisibility(View.GONE);
                    mainViewHolder.btDaifukuan.setVisibility(View.GONE);
                    mainViewHolder.btClose.setVisibility(View.GONE);
                    mainViewHolder.btDelete.setVisibility(View.GONE);
                    mainViewHolder.btnBuyAgain.setVisibility(View.GONE);
                    mainViewHolder.btnEvaluate.setVisibility(View.GONE);
                    mainViewHolder.btTxFahuo.setVisibility(View.GONE);
                    mainViewHolder.btnLookComments.setVisibility(View.GONE);

                    mainViewHolder.btCheckTransport.setVisibility(View.VISIBLE);
                    mainViewHolder.btOkShouhuo.setVisibility(View.VISIBLE);

                    mainViewHolder.btnOrderUrgent.setVisibility(View.GONE);
                    break;
                // The two statuses share one branch that leaves only btTxFahuo.
                case "33"://提醒备货
                case "32"://备货中
                    mainViewHolder.btTxJiedan.setVisibility(View.GONE);
                    mainViewHolder.btDaifukuan.setVisibility(View.GONE);
                    mainViewHolder.btClose.setVisibility(View.GONE);
                    mainViewHolder.btDelete.setVisibility(View.GONE);
                    mainViewHolder.btnBuyAgain.setVisibility(View.GONE);
                    mainViewHolder.btnEvaluate.setVisibility(View.GONE);
                    mainViewHolder.btCheckTransport.setVisibility(View.GONE);
                    mainViewHolder.btOkShouhuo.setVisibility(View.GONE);
                    mainViewHolder.btnLookComments.setVisibility(View.GONE);

                    mainViewHolder.btTxFahuo.setVisibility(View.VISIBLE);

                    mainViewHolder.btnOrderUrgent.setVisibility(View.GONE);
                    break;
                // Status 90 is the only case that shows btnOrderUrgent, next to the same btTxFahuo
                // shown for statuses 33 and 32.
                case "90"://加急订单
                    mainViewHolder.btTxJiedan.setVisibility(View.GONE);
                    mainViewHolder.btDaifukuan.setVisibility(View.GONE);
                    mainViewHolder.btClose.setVisibility(View.GONE);
                    mainViewHolder.btDelete.setVisibility(View.GONE);
                    mainViewHolder.btnBuyAgain.setVisibility(View.GONE);
                    mainViewHolder.btnEvaluate.setVisibility(View.GONE);
                    mainViewHolder.btCheckTransport.setVisibility(View.GONE);
                    mainViewHolder.btOkShouhuo.setVisibility(View.GONE);
                    mainViewHolder.btnLookComments.setVisibility(View.GONE);

                    mainViewHolder.btTxFahuo.setVisibility(View.VISIBLE);

                    mainViewHolder.btnOrderUrgent.setVisibility(View.VISIBLE);
                    break;
                // These four statuses leave only btDelete.
                case "25":
                case "12":
                case "15":
                case "77"://已取消
                    mainViewHolder.btTxJiedan.setVisibility(View.GONE);
                    mainViewHolder.btDaifukuan.setVisibility(View.GONE);
                    mainViewHolder.btClose.setVisibility(View.GONE);
                    mainViewHolder.btTxFahuo.setVisibility(View.GONE);
                    mainViewHolder.btCheckTransport.setVisibility(View.GONE);
                    mainViewHolder.btOkShouhuo.setVisibility(View.GONE);
                    mainViewHolder.btnBuyAgain.setVisibility(View.GONE);
                    mainViewHolder.btnEvaluate.setVisibility(View.GONE);
                    mainViewHolder.btnLookComments.setVisibility(View.GONE);

                    mainViewHolder.btDelete.setVisibility(View.VISIBLE);

                    mainViewHolder.btnOrderUrgent.setVisibility(View.GONE);
                    break;
            }

            // Each bind replaces every listener below, so a click always acts on the order most
            // recently bound to this card.
            String mOrderId = infoBean.getOrderId();
            // Remind, buy-again, remind-to-ship, logistics and pay go straight to the listener;
            // delete, close, urgent and confirm-receipt go through a dialog first.
            mainViewHolder.btTxJiedan.setOnClickListener(v -> manageOrderListener.onRemindAcceptOrder(mOrderId));
            mainViewHolder.btnBuyAgain.setOnClickListener(v -> manageOrderListener.onBuyAgain(mOrderId));
            // Evaluate and confirm-receipt both pass the first sub-order's store name, goods list,
            // id and store id, read from infoBean at click time.
            mainViewHolder.btnEvaluate.setOnClickListener(v -> manageOrderListener.onClickEvaluate(infoBean.getOrderList().get(0).getStoreName(),
                    infoBean.getOrderList().get(0).getGoodsOrderGoodss(),infoBean.getOrderList().get(0).getOrderId(),infoBean.getOrderList().get(0).getStoreId()));
            // flag must be set before showDeletePop runs, because that method picks the dialog
            // layout from it.
            mainViewHolder.btDelete.setOnClickListener(v -> {
                flag = 1;
                showDeletePop(v, mOrderId);
            });
            // Opens the comment screen directly, without going through the listener.
            mainViewHolder.btnLookComments.setOnClickListener(v -> LookCommentActivity.open(mContext, mOrderId));
            // Opens the surcharge confirmation instead of paying directly; only its yes button
            // calls onGoPay.
            mainViewHolder.btnOrderUrgent.setOnClickListener(v -> showUrgentPop(mOrderId,infoBean.getUrgentMoney()));
            mainViewHolder.btTxFahuo.setOnClickListener(v -> manageOrderListener.onRemindSend(mOrderId));
            mainViewHolder.btCheckTransport.setOnClickListener(v -> manageOrderListener.onCheckLogistics(mOrderId));
            mainViewHolder.btOkShouhuo.setOnClickListener(v -> showReceivePop(infoBean.getOrderList().get(0).getStoreName(),
                    infoBean.getOrderList().get(0).getGoodsOrderGoodss(),infoBean.getOrderList().get(0).getOrderId(),infoBean.getOrderList().get(0).getStoreId()));
            // Calls onGoPay with 0 and false, while the urgent dialog's yes button passes 1 and
            // true.
            mainViewHolder.btDaifukuan.setOnClickListener(v -> manageOrderListener.onGoPay(mOrderId,0,false));
            mainViewHolder.btClose.setOnClickListener(v -> {
                flag = 2;
                showDeletePop(v, mOrderId);
            });

            // Detail mode hides the whole button row, whatever the status.
            if (isDetail) {
                mainViewHolder.llFunctionChildItem.setVisibility(View.GONE);
            } else {
                mainViewHolder.llFunctionChildItem.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A failed bind hides the button row rather than leaving buttons that are only partly
            // configured.
            mainViewHolder.llFunctionChildItem.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the shared confirm dialog with an empty string argument; onOKReceive fires only from
     * its confirm click.
     */
    private void showReceivePop(String storeName, List<OrderBeanGoods> orderBeanGoods, String orderId, String storeId) {
        AlertDialogUtil.showWaitReceiverDialog(mContext, "", v -> {
            manageOrderListener.onOKReceive(storeName, orderBeanGoods, orderId, storeId);
        });
    }

    /**
     * Builds a custom confirm dialog with the urgent fee highlighted. Yes calls onGoPay with 1 and
     * true and then dismisses; no only dismisses.
     */
    private void showUrgentPop(String orderId,String urgentMoney) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        layout = (LinearLayout)inflater.inflate(R.layout.dialog_urgent_order, null);
        layout.setGravity(Gravity.CENTER);
        TextView tv_tel = (TextView)layout.findViewById(R.id.tv_tel);
        // The fixed prefix before ￥ is nine characters long, and the span offsets below depend on
        // that; changing this wording means changing 9 and 10 as well.
        String text = "此订单加急将会产生￥"+urgentMoney+"的额外运费，确定此订单需要加急？";
        SpannableString spannableString = new SpannableString(text);

        spannableString.setSpan(new TextAppearanceSpan(mContext,R.style.text_style),0,9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example with urgentMoney "5.00" (length 4): text_style covers indexes 0 to 8,
        // money_style covers 9 to 13, which is "￥5.00", and text_style resumes at 14. Every
        // index is styled.
        spannableString.setSpan(new TextAppearanceSpan(mContext,R.style.money_style),9,10+urgentMoney.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(mContext,R.style.text_style),10+urgentMoney.length(),text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_tel.setText(spannableString, TextView.BufferType.SPANNABLE);
        // The dialog is shown before its content is replaced, because AlertDialog installs its own
        // layout when it is first shown and would override an earlier setContentView.
        Dialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();        // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();     // 获取对话框当前的参值
        // Example: a screen 1080 pixels wide gives a dialog 810 pixels wide; the int cast drops
        // any fraction.
        params.width = (int) (metrics.widthPixels * 0.75);                             // 宽度设置为屏幕宽度的0.75
        dialog.getWindow().setAttributes(params);     //设置生效

        /** 去除标题分割线 */
        try {
            // getIdentifier returns 0 when the platform has no such id; the null check and the
            // catch cover devices that have no title divider.
            int dividerID = mContext.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerID);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ll_yes and ll_no must exist in dialog_urgent_order, or the setOnClickListener calls
        // below throw.
        LinearLayout ll_yes = (LinearLayout)layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = (LinearLayout)layout.findViewById(R.id.ll_no);
        ll_yes.setOnClickListener(v -> {
            manageOrderListener.onGoPay(orderId,1,true);
            dialog.dismiss();
        });
        ll_no.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * flag selects the layout: 1 inflates the delete dialog and 2 the close dialog. Both callers
     * set flag just before calling.
     */
    private void showDeletePop(View v, String orderId) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (flag==1){
            layout = (LinearLayout)inflater.inflate(R.layout.dialog_delete_order, null);
        }else if(flag==2){
            layout = (LinearLayout)inflater.inflate(R.layout.dialog_close_order, null);
        }
        // setGravity relies on the inflated root being a LinearLayout, which the casts above
        // assume.
        layout.setGravity(Gravity.CENTER);
        // The same dialog setup as in showUrgentPop: show first, then swap in the layout, clear
        // the background, and size it to three quarters of the screen width.
        Dialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();        // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();     // 获取对话框当前的参值
        params.width = (int) (metrics.widthPixels * 0.75);                             // 宽度设置为屏幕宽度的0.75
        dialog.getWindow().setAttributes(params);     //设置生效

        /** 去除标题分割线 */
        try {
            int dividerID = mContext.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerID);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout ll_yes = (LinearLayout)layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = (LinearLayout)layout.findViewById(R.id.ll_no);
        // flag is read again at tap time: 1 deletes, 2 cancels, and the dialog is dismissed only
        // in those two cases.
        ll_yes.setOnClickListener(v1 -> {
            if (flag==1){
                manageOrderListener.onClickDeleteOrder(orderId);
                dialog.dismiss();
            }else if(flag==2){
                manageOrderListener.onClickCancelOrder(orderId);
                dialog.dismiss();
            }
        });
        // No just closes the dialog; flag keeps its last value.
        ll_no.setOnClickListener(v12 -> dialog.dismiss());
    }

    /**
     * Lists the sub-orders of one BigOrderBean as rows of a card. mainPosition is the card's index
     * in the outer list, and it is what the selection clicks report. The outer adapter builds a
     * new instance on every card bind.
     */
    class MainItemAdapter extends RecyclerView.Adapter {
        private final Context mContext;
        private final BigOrderBean bigOrderBean;
        private final int mainPosition;

        public MainItemAdapter(Context context, BigOrderBean bigOrderBean, int mainPosition) {
            this.mContext = context;
            this.bigOrderBean = bigOrderBean;
            this.mainPosition = mainPosition;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // The same null-parent inflation as for the outer card, hence the explicit layout
            // params.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_base_order_group, null, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        /**
         * Binds one sub-order row. Header and separator visibility are settled first, then the
         * store row and selection boxes, then the goods area, the payment block and the top views,
         * all inside one catch-all.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder groupViewHolder = (ViewHolder) holder;
            try{

                // Visibility is decided in steps that override each other: position first, then
                // detail mode, then the combined-order flag. Example: row 0 of an order whose
                // isBig is false, in list mode, ends with both the separator and the header
                // hidden.
                if (position == 0) {
                    groupViewHolder.flOrderTopSeparator.setVisibility(View.GONE);
                    groupViewHolder.llBigOrder.setVisibility(View.VISIBLE);
                } else {
                    groupViewHolder.flOrderTopSeparator.setVisibility(View.VISIBLE);
                    groupViewHolder.llBigOrder.setVisibility(View.GONE);
                }

                if (isDetail) {
                    groupViewHolder.flOrderTopSeparator.setVisibility(View.GONE);
                    groupViewHolder.llBigOrder.setVisibility(View.GONE);
                }

                if (!bigOrderBean.isBig()){
                    groupViewHolder.llBigOrder.setVisibility(View.GONE);
                }

                // The spacer under the row is 10 dp tall in detail mode and 5 dp in list mode;
                // getDimension returns pixels, which the cast truncates.
                if (isDetail) {
                    groupViewHolder.viewSeparator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int)mContext.getResources().getDimension(R.dimen.dp_10)));
                }else{
                    groupViewHolder.viewSeparator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int)mContext.getResources().getDimension(R.dimen.dp_5)));
                }

                // The row's status and store come from the sub-order at this position, while the
                // header's id and status come from the big order.
                groupViewHolder.tv_statu.setText(bigOrderBean.getOrderList().get(position).getStatusName());
                groupViewHolder.tvBigOrderId.setText("订单编号："+bigOrderBean.getOrderId());
                groupViewHolder.tvBigOrderStatu.setText(bigOrderBean.getStatusName());
                groupViewHolder.llStoreName.setTag(position);
                groupViewHolder.tvStoreName.setText(bigOrderBean.getOrderList().get(position).getStoreName());
                groupViewHolder.llStoreName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mContext, "my_order_jump_shop_detail");
                        Intent intent = new Intent(mContext, ShopDetailActivity.class);
                        // Concatenating with an empty string makes the extra a String, whatever
                        // type getStoreId returns.
                        intent.putExtra("storeId", bigOrderBean.getOrderList().get(position).getStoreId()+"");
                        mContext.startActivity(intent);
                    }
                });
                // Selection boxes show only for type 3 or 5. An order with isBig true uses
                // ivBigOrderSelect in the header, otherwise ivSelect in the store row, so exactly
                // one box is visible.
                if (type==3 || type==5) {
                    if (bigOrderBean.isBig()){
                        groupViewHolder.ivBigOrderSelect.setVisibility(View.VISIBLE);
                        groupViewHolder.ivSelect.setVisibility(View.GONE);
                        if (bigOrderBean.isCheck()) {
                            groupViewHolder.ivBigOrderSelect.setChecked(true);
                        } else {
                            groupViewHolder.ivBigOrderSelect.setChecked(false);
                        }
                    }else{
                        groupViewHolder.ivBigOrderSelect.setVisibility(View.GONE);
                        groupViewHolder.ivSelect.setVisibility(View.VISIBLE);
                        if (bigOrderBean.isCheck()) {
                            groupViewHolder.ivSelect.setChecked(true);
                        } else {
                            groupViewHolder.ivSelect.setChecked(false);
                        }
                    }

                } else {
                    groupViewHolder.ivBigOrderSelect.setVisibility(View.GONE);
                    groupViewHolder.ivSelect.setVisibility(View.GONE);
                }

                // Both boxes report the opposite of the bean's current isCheck, through
                // checkBoxListener with the card's outer position; the bean itself is not changed
                // here.
                groupViewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (bigOrderBean.isCheck()) {
                            checkBoxListener.checkOne(mainPosition, false);
                        } else {
                            checkBoxListener.checkOne(mainPosition, true);
                        }
                    }
                });

                groupViewHolder.ivBigOrderSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bigOrderBean.isCheck()) {
                            checkBoxListener.checkOne(mainPosition, false);
                        } else {
                            checkBoxListener.checkOne(mainPosition, true);
                        }
                    }
                });

                // Tapping the header logs an analytics event, then opens the order detail for the
                // big order's id.
                groupViewHolder.llBigOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mContext, "my_jump_order_detail");
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("orderId", bigOrderBean.getOrderId());
                        mContext.startActivity(intent);
                    }
                });

                // More than one goods in list mode gives the thumbnail strip; a single goods, or
                // any count in detail mode, gives full rows. Example: 3 goods in list mode shows 3
                // thumbnails side by side.
                if (bigOrderBean.getOrderList().get(position).getGoodsOrderGoodss().size() > 1 && !isDetail){
                    groupViewHolder.rlImageChildItem.setVisibility(View.VISIBLE);
                    groupViewHolder.rlGoodChildItem.setVisibility(View.GONE);
                    // Both inner adapters get the big order's id, so taps inside them open the
                    // whole order rather than the sub-order.
                    ImageItemAdapter imageAdapter = new ImageItemAdapter(mContext,bigOrderBean.getOrderList().get(position),bigOrderBean.getOrderId());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };

                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // Wrap-content width lets the strip size itself to its thumbnails inside the
                    // relative layout.
                    groupViewHolder.llImageChildItemGridView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                    groupViewHolder.llImageChildItemGridView.setLayoutManager(linearLayoutManager);
                    groupViewHolder.llImageChildItemGridView.setAdapter(imageAdapter);

                    // Taps on the strip area open the same order detail as the header does.
                    groupViewHolder.rlImageChildItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(mContext, "my_jump_order_detail");
                            Intent intent = new Intent(mContext, OrderDetailActivity.class);
                            intent.putExtra("orderId", bigOrderBean.getOrderId());
                            mContext.startActivity(intent);
                        }
                    });
                }else{
                    groupViewHolder.rlImageChildItem.setVisibility(View.GONE);
                    groupViewHolder.rlGoodChildItem.setVisibility(View.VISIBLE);

                    // Vertical scrolling is disabled so that the goods list does not scroll on its
                    // own inside the card.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    groupViewHolder.llGoodChildItemGridView.setLayoutManager(linearLayoutManager);
                    GoodItemAdapter goodItemAdapter = new GoodItemAdapter(mContext,bigOrderBean.getOrderList().get(position),bigOrderBean.getOrderId());
                    groupViewHolder.llGoodChildItemGridView.setAdapter(goodItemAdapter);
                }

                // Detail mode fills the payment block and a fee list adapter from the sub-order;
                // list mode hides the block.
                if (isDetail) {
                    groupViewHolder.llPayLayout.setVisibility(View.VISIBLE);
                    groupViewHolder.tvPayWay.setText(bigOrderBean.getOrderList().get(position).getPayType());
                    groupViewHolder.tvTranWay.setText(bigOrderBean.getOrderList().get(position).getSendType());
                    groupViewHolder.tvCustomWay.setText(bigOrderBean.getOrderList().get(position).getBuyMsg());
                    OrderUrgentLogisticAdapter logisticAdapter = new OrderUrgentLogisticAdapter(mContext,bigOrderBean.getOrderList().get(position).getOrderFeeList());
                    groupViewHolder.transportFeeListView.setAdapter(logisticAdapter);
                } else {
                    groupViewHolder.llPayLayout.setVisibility(View.GONE);
                }

                // The five top views show only in detail mode, and only when the sub-order's
                // isCover is true.
                if (isDetail && bigOrderBean.getOrderList().get(position).isCover()){
                    groupViewHolder.llTopView1.setVisibility(View.VISIBLE);
                    groupViewHolder.llTopView2.setVisibility(View.VISIBLE);
                    groupViewHolder.llTopView3.setVisibility(View.VISIBLE);
                    groupViewHolder.llTopView4.setVisibility(View.VISIBLE);
                    groupViewHolder.llTopView5.setVisibility(View.VISIBLE);
                }else{
                    groupViewHolder.llTopView1.setVisibility(View.GONE);
                    groupViewHolder.llTopView2.setVisibility(View.GONE);
                    groupViewHolder.llTopView3.setVisibility(View.GONE);
                    groupViewHolder.llTopView4.setVisibility(View.GONE);
                    groupViewHolder.llTopView5.setVisibility(View.GONE);
                }

            }catch (Exception e){ }
        }

        @Override
        public int getItemCount() {
            // One row per sub-order; unlike the inner adapters, no null check is made on the list
            // here.
            return bigOrderBean.getOrderList().size();
        }
    }

    /**
     * A horizontal strip of goods thumbnails for one sub-order; a tap on any thumbnail opens the
     * detail of the big order whose id it was given.
     */
    class ImageItemAdapter extends RecyclerView.Adapter{
        private final Context mContext;
        private final OrderBean orderBean;
        private final String bigOrderId;

        public ImageItemAdapter(Context context, OrderBean orderBean, String bigOrderId) {
            this.mContext = context;
            this.orderBean = orderBean;
            this.bigOrderId = bigOrderId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            view = LayoutInflater.from(mContext).inflate(R.layout.item_base_order_image, null, false);
            return new ViewHolder1(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            OrderBeanGoods bean = orderBean.getGoodsOrderGoodss().get(position);
            // ImageUtil loads the goods path into the thumbnail and is given a placeholder
            // resource.
            ImageUtil.displayImageWithHolder(bean.getPath(),viewHolder1.ivGoods,R.mipmap.aaaaa_r);

            // ivRight shows only for goods with isGoodsNew true. Both branches set it, because the
            // cell may be recycled.
            if (bean.isGoodsNew()){
                viewHolder1.ivRight.setVisibility(View.VISIBLE);
            }else{
                viewHolder1.ivRight.setVisibility(View.GONE);
            }

            viewHolder1.flGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "my_jump_order_detail");
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", bigOrderId);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null sub-order, a null goods list and an empty list all give zero thumbnails.
            if (orderBean != null && orderBean.getGoodsOrderGoodss() != null && orderBean.getGoodsOrderGoodss().size() > 0){
                return orderBean.getGoodsOrderGoodss().size();
            }else{
                return 0;
            }
        }

        /**
         * ButterKnife.bind fills these fields through
         * BaseOrderAdapter$ImageItemAdapter$ViewHolder1_ViewBinding, so the annotated ids must
         * match the ones that class looks up.
         */
        class ViewHolder1 extends RecyclerView.ViewHolder {
            @BindView(R.id.ivGoods)
            ImageView ivGoods;
            @BindView(R.id.ivRight)
            ImageView ivRight;
            @BindView(R.id.flGoods)
            FrameLayout flGoods;

            ViewHolder1(View view) {
                super(view);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Full goods rows for one sub-order: a name with an optional badge, spec text, a split price,
     * fee text, a count and an after-sale label. Taps open product details in detail mode and the
     * order detail otherwise.
     */
    class GoodItemAdapter extends RecyclerView.Adapter{
        private final Context mContext;
        private final OrderBean orderBean;
        private final String bigOrderId;

        public GoodItemAdapter(Context context, OrderBean orderBean, String bigOrderId) {
            this.mContext = context;
            this.orderBean = orderBean;
            this.bigOrderId = bigOrderId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            view = LayoutInflater.from(mContext).inflate(R.layout.item_base_order_good_child, null, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder2 = (ViewHolder) holder;
            // Row data is the goods entry at this position in the sub-order's goods list.
            OrderBeanGoods bean = orderBean.getGoodsOrderGoodss().get(position);
            viewHolder2.tvGoodsParam.setText(bean.getSkuCfg());
            // The price is split into an integer part and a decimal part, shown in two separate
            // views; split takes a regex, so the dot is escaped. Examples: "12.5" shows 12 and .5,
            // "12" shows 12 and .00, and "1.2.3" shows 1 and .2. An empty or null price leaves
            // both views unchanged.
            String displayPrice = bean.getPrice();
            if (!TextUtils.isEmpty(displayPrice)){
                String[] splitPrice = displayPrice.split("\\.");
                if (splitPrice!=null && splitPrice.length>1){
                    viewHolder2.tvSubmitTotalPriceBig.setText(splitPrice[0]);
                    viewHolder2.tvSubmitTotalPriceSmall.setText("."+splitPrice[1]);
                }else{
                    viewHolder2.tvSubmitTotalPriceBig.setText(displayPrice);
                    viewHolder2.tvSubmitTotalPriceSmall.setText(".00");
                }
            }

            // Detail mode paints all three price views red; list mode uses main_color.
            if (isDetail){
                viewHolder2.tvSubmitTotalPrice.setTextColor(mContext.getResources().getColor(R.color.BackgroudRed));
                viewHolder2.tvSubmitTotalPriceBig.setTextColor(mContext.getResources().getColor(R.color.BackgroudRed));
                viewHolder2.tvSubmitTotalPriceSmall.setTextColor(mContext.getResources().getColor(R.color.BackgroudRed));
            }else{
                viewHolder2.tvSubmitTotalPrice.setTextColor(mContext.getResources().getColor(R.color.main_color));
                viewHolder2.tvSubmitTotalPriceBig.setTextColor(mContext.getResources().getColor(R.color.main_color));
                viewHolder2.tvSubmitTotalPriceSmall.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }

            // Example: a count of 2 gives "X 2".
            viewHolder2.tvTransportPrice.setText(WindowsUtil.concatString("运费：",String.valueOf(bean.getFeeTypeDesc())));
            viewHolder2.tvNum.setText(WindowsUtil.concatString("X ",String.valueOf(bean.getCount())));
            ImageUtil.displayImageWithHolder(bean.getPath(), viewHolder2.ivGoods, R.mipmap.aaaaa_r);
            if (bean.isGoodsNew()){
                viewHolder2.ivRight.setVisibility(View.VISIBLE);
            }else{
                viewHolder2.ivRight.setVisibility(View.GONE);
            }

            // A storeType of "1" puts a badge image before the name: two spaces are prepended, the
            // image span replaces the first one, and the second stays as a gap.
            if(bean.getStoreType()!=null && bean.getStoreType().equals("1"))
            {
                SpannableString spannableString = new SpannableString("  "+bean.getName());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.bt_wait_operate);
                // An ImageSpan drawable needs bounds to draw; the 34 by 13 dp size is converted to
                // pixels for the current screen density.
                drawable.setBounds(0, 0, DensityUtil.dip2px(mContext,34), DensityUtil.dip2px(mContext,13));
                CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder2.tvItemChild.setText(spannableString);
            }else{
                viewHolder2.tvItemChild.setText(bean.getName());
            }


            // In detail mode, this row's goods id goes to ProductDetailsActivity2 with fixed extra
            // arguments; otherwise the big order's detail opens.
            viewHolder2.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "my_jump_order_detail");
                    if (isDetail) {
                        ProductDetailsActivity2.open(mContext, "",orderBean.getGoodsOrderGoodss().get(position).getGoodsId(), "", "21107");
                    } else {
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("orderId", bigOrderId);
                        mContext.startActivity(intent);
                    }
                }
            });

            //订单汇总列表上判断是否售后
            if(!TextUtils.isEmpty(orderBean.getGoodsOrderGoodss().get(position).getStatusDoc()))
            {
                // A non-empty status text shows the after-sale label, and an empty one hides it;
                // both branches run because the row may be recycled.
                viewHolder2.refund.setText(orderBean.getGoodsOrderGoodss().get(position).getStatusDoc());
                viewHolder2.refund.setVisibility(View.VISIBLE);
            }else {
                viewHolder2.refund.setVisibility(View.GONE);
            }

            viewHolder2.refund.setOnClickListener(new View.OnClickListener() {
                //订单汇总列表查看售后进度
                @Override
                public void onClick(View v) {
                    // Only statuses 1, 2 and 3 open the after-sale detail, each with its own
                    // analytics event, passing the status and returnsId; any other status ignores
                    // the tap.
                    if(orderBean.getGoodsOrderGoodss().get(position).getStatus().equals("1"))
                    {
                        //查看退货售后
                        MobclickAgent.onEvent(mContext, "my_order_detail_click_refund");
                        ReplacementDetailsActivity.open(mContext,orderBean.getGoodsOrderGoodss().get(position).getStatus(),orderBean.getGoodsOrderGoodss().get(position).getReturnsId());
                    }
                    else if(orderBean.getGoodsOrderGoodss().get(position).getStatus().equals("2"))
                    {
                        //查看换货售后
                        MobclickAgent.onEvent(mContext, "my_order_detail_click_exchange_goods");
                        ReplacementDetailsActivity.open(mContext,orderBean.getGoodsOrderGoodss().get(position).getStatus(),orderBean.getGoodsOrderGoodss().get(position).getReturnsId());
                    }else if(orderBean.getGoodsOrderGoodss().get(position).getStatus().equals("3"))
                    {
                        //查看维修售后
                        MobclickAgent.onEvent(mContext, "my_order_detail_click_repair");
                        ReplacementDetailsActivity.open(mContext,orderBean.getGoodsOrderGoodss().get(position).getStatus(),orderBean.getGoodsOrderGoodss().get(position).getReturnsId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null sub-order, a null goods list and an empty list all give zero rows.
            if (orderBean != null && orderBean.getGoodsOrderGoodss() != null && orderBean.getGoodsOrderGoodss().size() > 0){
                return orderBean.getGoodsOrderGoodss().size();
            }else{
                return 0;
            }
        }

        /**
         * ButterKnife.bind fills these fields through
         * BaseOrderAdapter$GoodItemAdapter$ViewHolder_ViewBinding, so every annotated id must
         * exist in item_base_order_good_child.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivGoods)
            ImageView ivGoods;
            @BindView(R.id.ivRight)
            ImageView ivRight;
            @BindView(R.id.flGoods)
            FrameLayout flGoods;
            @BindView(R.id.tvItemChild)
            TextView tvItemChild;
            @BindView(R.id.tvGoodsParam)
            TextView tvGoodsParam;
            @BindView(R.id.tv_transport_price)
            TextView tvTransportPrice;
            @BindView(R.id.tvNum)
            TextView tvNum;
            @BindView(R.id.llGoodInfo)
            RelativeLayout llGoodInfo;
            @BindView(R.id.ll_item)
            LinearLayout llItem;
            @BindView(R.id.refund)
            TextView refund;
            @BindView(R.id.tv_submit_totalPrice)
            TextView tvSubmitTotalPrice;
            @BindView(R.id.tv_submit_totalPrice_big)
            TextView tvSubmitTotalPriceBig;
            @BindView(R.id.tv_submit_totalPrice_small)
            TextView tvSubmitTotalPriceSmall;


            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public static class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_recycler_layout)
        RecyclerView swipeRecyclerLayout;
        @BindView(R.id.view_parent_head)
        View view_parent_head;
        @BindView(R.id.tv_good_count)
        TextView tvGoodCount;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        /**
         * 加急按钮
         * */
        @BindView(R.id.btnOrderUrgent)
        TextView btnOrderUrgent;
        @BindView(R.id.bt_tx_jiedan)
        TextView btTxJiedan;
        @BindView(R.id.btnBuyAgain)
        TextView btnBuyAgain;
        @BindView(R.id.btnEvaluate)
        TextView btnEvaluate;
        @BindView(R.id.btnLookComments)
        TextView btnLookComments;
        @BindView(R.id.bt_delete)
        TextView btDelete;
        @BindView(R.id.bt_close)
        TextView btClose;
        @BindView(R.id.bt_daifukuan)
        TextView btDaifukuan;
        @BindView(R.id.bt_tx_fahuo)
        TextView btTxFahuo;
        @BindView(R.id.bt_check_transport)
        TextView btCheckTransport;
        @BindView(R.id.bt_ok_shouhuo)
        TextView btOkShouhuo;
        @BindView(R.id.ll_order_info)
        LinearLayout llOrderInfo;
        @BindView(R.id.ll_function_child_item)
        LinearLayout llFunctionChildItem;

        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The sub-order row holder that MainItemAdapter creates from item_base_order_group; its fields
     * are filled through BaseOrderAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvShopNameGroup)
        TextView tvStoreName;//店铺名
        @BindView(R.id.tv_statu)
        TextView tv_statu;
        @BindView(R.id.ll_store_name)
        LinearLayout llStoreName;
        @BindView(R.id.ivSelect)
        CheckBox ivSelect;
        @BindView(R.id.ll_big_order)
        LinearLayout llBigOrder;
        @BindView(R.id.tv_big_order_id)
        TextView tvBigOrderId;
        @BindView(R.id.tv_big_order_statu)
        TextView tvBigOrderStatu;
        @BindView(R.id.fl_order_top_separator)
        FrameLayout flOrderTopSeparator;
        @BindView(R.id.ivBigOrderSelect)
        CheckBox ivBigOrderSelect;
        @BindView(R.id.ll_image_child_item_gridView)
        RecyclerView llImageChildItemGridView;
        @BindView(R.id.ll_good_child_item_gridView)
        RecyclerView llGoodChildItemGridView;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;
        @BindView(R.id.tv_tran_way)
        TextView tvTranWay;
        @BindView(R.id.tv_custom_message)
        TextView tvCustomWay;
        @BindView(R.id.ll_pay_layout)
        LinearLayout llPayLayout;
        @BindView(R.id.transport_fee_listView)
        MyListView transportFeeListView;
        @BindView(R.id.ll_top_view1)
        View llTopView1;
        @BindView(R.id.ll_top_view2)
        View llTopView2;
        @BindView(R.id.ll_top_view3)
        View llTopView3;
        @BindView(R.id.ll_top_view4)
        View llTopView4;
        @BindView(R.id.ll_top_view5)
        View llTopView5;
        @BindView(R.id.rl_image_child_item)
        RelativeLayout rlImageChildItem;
        @BindView(R.id.rl_good_child_item)
        RelativeLayout rlGoodChildItem;
        @BindView(R.id.view_seperator)
        View viewSeparator;




        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
