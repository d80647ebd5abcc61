/*
 * Binds one row per order group on the order confirmation screen. Each row shows the store name,
 * the item count, a total split into whole and fractional parts, the payment and delivery choices,
 * a remark field, spell deposit figures and three nested lists for goods, reductions and fees.
 * Taps and remark edits go to SubmitListener.onHandle with a type code (1 payment, 2 delivery, 3
 * remark, 4 chat) and the row index, which is read back from view tags. The coupon and fee
 * callbacks are passed into the nested adapters, so set them before the list is first drawn.
 */
package com.solverel.ui.submit.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.GoodsConfirmOrderEntity;
import com.solverel.common.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class SubmitAdapter extends BaseAdapter {

    /**
     * Group list. It stays null until setData is called, and getCount, getItem and getView all
     * read it, so setData must come first.
     */
    private List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean> mmList;
    private Context mContext;
    /**
     * The child adapters are rebuilt on every bind, so these fields only hold the ones made by the
     * most recent getView call.
     */
    private SubmitProductAdapter adapter;
    private SubmitDiscountAdapter submitDiscountAdapter;
    private SubmitTransportfeeAdapter submitTransportfeeAdapter;
    /**
     * One flag shared by the remark watchers of all rows. While it is true, text changes are not
     * reported; getView turns it on only around its own hint and text writes, so only user typing
     * is sent as type 3.
     */
    private boolean isChange = true;

    /**
     * This field is static, so every SubmitAdapter instance shares it. Each click handler and the
     * remark watcher overwrite it with the row they act on just before calling the listener.
     */
    public static int index;
    public OnCouponItemClick onCouponItemClick;
    public OnUrgentLogisticClick onUrgentLogisticClick;
    private SubmitListener listener;

    public SubmitAdapter(Context mContext, SubmitListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Only the first list passed in is kept, and later calls do nothing while a list is held. New
     * data only shows if it is written into that same list.
     */
    public void setData(List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean> list) {
        if (mmList == null) {
            this.mmList = list;
        }
    }

    public void onCouponItemClick(OnCouponItemClick onCouponItemClick) {
        this.onCouponItemClick = onCouponItemClick;
    }

    public void setOnUrgentLogisticClick(OnUrgentLogisticClick onUrgentLogisticClick) {
        this.onUrgentLogisticClick = onUrgentLogisticClick;
    }

    @Override
    public int getCount() {
        return mmList.size();
    }

    @Override
    public Object getItem(int position) {
        return mmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callbacks from SubmitDiscountAdapter, where mainPosition is the group row and position is
     * the reduction line inside it. itemPosition fires when a coupon row of type "0" or "6" is
     * tapped, and checkChange fires when the points toggle of a type "3" line changes.
     */
    public interface OnCouponItemClick {
        void itemPosition(int mainPosition, int position);

        void checkChange(int mainPosition, int position, boolean isChecked);

    }

    /**
     * This callback is passed to each SubmitTransportfeeAdapter together with the group position.
     */
    public interface OnUrgentLogisticClick {
        void itemPosition(int mainPosition, int position, TextView tvOneDayPostage, String type);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Listeners are attached only when a row view is first inflated, and a recycled view keeps
        // them. That is why they read the row from the tags set after this block instead of
        // capturing position.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_submit, null);
            holder.data_expandlist = (MyListView) convertView.findViewById(R.id.submit_product_listView);//默认订单list
            holder.rel_submit_fkfs = (RelativeLayout) convertView.findViewById(R.id.rel_submit_fkfs);//付款方式
            holder.rel_submit_psfs = (RelativeLayout) convertView.findViewById(R.id.rel_submit_psfs);//配送方式
            holder.et_submit_bz = (EditText) convertView.findViewById(R.id.et_submit_bz);//备注
            holder.tv_submit_zxzf = convertView.findViewById(R.id.tv_submit_zxzf);
            holder.tv_submit_storename = (TextView) convertView.findViewById(R.id.tv_submit_storename);
            holder.tv_total_money_des = convertView.findViewById(R.id.tv_total_money_des);
            holder.tv_submit_psfs = (TextView) convertView.findViewById(R.id.tv_submit_psfs);
            holder.tv_submit_totalPrice_big = (TextView) convertView.findViewById(R.id.tv_submit_totalPrice_big);
            holder.tv_submit_totalPrice_small = (TextView) convertView.findViewById(R.id.tv_submit_totalPrice_small);
            holder.image_submit_liao = (ImageView) convertView.findViewById(R.id.image_submit_liao);
            holder.discount_listView = (MyListView) convertView.findViewById(R.id.discount_listView);
            holder.transport_fee_listView = (MyListView) convertView.findViewById(R.id.transport_fee_listView);
            holder.lin_spell_v = convertView.findViewById(R.id.lin_spell_v);
            holder.tv_deposit = convertView.findViewById(R.id.tv_deposit);
            holder.tv_tail_money = convertView.findViewById(R.id.tv_tail_money);
            holder.tv_tail_reappearance = convertView.findViewById(R.id.tv_tail_reappearance);
            convertView.setTag(holder);
            holder.et_submit_bz.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The tag holds the row this EditText was last bound to, so the trimmed remark
                    // reaches the right group even after the view has been recycled.
                    if (!isChange) {
                        index = Integer.parseInt(holder.et_submit_bz.getTag().toString());
                        listener.onHandle(3, null, index, holder.et_submit_bz.getText().toString().trim(), "", "");
                    }
                }
            });
            // Type 1 passes [payment TextView, row index], so the listener can write the chosen
            // payment name straight into this row.
            holder.rel_submit_fkfs.setOnClickListener((View v) -> {

                List<Object> list = new ArrayList<>();
                index = Integer.parseInt(v.getTag().toString());
                list.add(holder.tv_submit_zxzf);
                list.add(index);

                listener.onHandle(1, list, index, "", "", "");
            });
            // Type 2 works like type 1 but carries the delivery TextView.
            holder.rel_submit_psfs.setOnClickListener((View v) -> {
                List<Object> list = new ArrayList<>();
                index = Integer.parseInt(v.getTag().toString());
                list.add(holder.tv_submit_psfs);
                list.add(index);
                listener.onHandle(2, list, index, "", "", "");
            });
            // Type 4 passes [storeIm, storeId] both in the list and as the last two arguments.
            // The row is read from the payment tag, which is refreshed on every bind.
            holder.image_submit_liao.setOnClickListener(v -> {
                List<Object> list = new ArrayList<>();
                int row = Integer.parseInt(holder.rel_submit_fkfs.getTag().toString());
                String storeIm = mmList.get(row).getStoreIm();
                String name = mmList.get(row).getStoreId();
                list.add(storeIm);
                list.add(name);
                listener.onHandle(4, list, index, "", storeIm, name);
            });
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions are stored as strings and parsed back with Integer.parseInt in the
        // handlers. They are set each time the row is bound.
        holder.rel_submit_fkfs.setTag("" + position);
        holder.rel_submit_psfs.setTag("" + position);
        holder.et_submit_bz.setTag("" + position);
        holder.tv_submit_storename.setText("" + mmList.get(position).getStoreName());
        // For example, a total count of 3 gives "共3件商品 合计：".
        holder.tv_total_money_des.setText("共"+mmList.get(position).getTotalCount()+"件商品 合计：");
        // Splits the amount into integer and fraction parts: "128.50" shows "128" and ".50", and
        // "128" shows "128" and ".00". A null or empty amount clears both fields.
        String s = mmList.get(position).getTotalMoney();
        if (!TextUtils.isEmpty(s)) {
            String[] totalPrice = s.split("\\.");
            if (totalPrice.length > 1) {
                holder.tv_submit_totalPrice_big.setText(totalPrice[0]);
                holder.tv_submit_totalPrice_small.setText("." + totalPrice[1]);
            } else {
                holder.tv_submit_totalPrice_big.setText(s);
                holder.tv_submit_totalPrice_small.setText(".00");
            }
        } else {
            holder.tv_submit_totalPrice_big.setText("");
            holder.tv_submit_totalPrice_small.setText("");
        }
        //付款方式
        if (!TextUtils.isEmpty(mmList.get(position).getPayName())) {
            holder.tv_submit_zxzf.setText(mmList.get(position).getPayName());
        } else {
            holder.tv_submit_zxzf.setText("请选择支付方式");
        }
        //配送方式
        if (!TextUtils.isEmpty(mmList.get(position).getSendName())) {
            holder.tv_submit_psfs.setText(mmList.get(position).getSendName());
        } else {
            holder.tv_submit_psfs.setText("请选择配送方式");
        }

        // The deposit, tail and cashback texts are filled even when the spell block is hidden. The
        // "" prefix turns whatever the getters return into text.
        holder.lin_spell_v.setVisibility(mmList.get(position).isSpellAct() ? View.VISIBLE : View.GONE);
        holder.tv_deposit.setText(""+mmList.get(position).getSpellPrepay());
        holder.tv_tail_money.setText(""+mmList.get(position).getSpellFinishPay());
        holder.tv_tail_reappearance.setText(""+mmList.get(position).getSpellCashback());

        // suppress the remark callback while the text is filled in programmatically
        isChange = true;
        holder.et_submit_bz.setHint(mmList.get(position).getRemarkDesc());
        holder.et_submit_bz.setText(mmList.get(position).getRemark());
        isChange = false;

        //list
        adapter = new SubmitProductAdapter(mContext, mmList.get(position).getGoodsOrderGoodsList());
        holder.data_expandlist.setAdapter(adapter);

        // The group position is passed in so that coupon and toggle callbacks can say which group
        // the line belongs to.
        submitDiscountAdapter = new SubmitDiscountAdapter(mContext, position, mmList.get(position).getReductionList(), onCouponItemClick);
        holder.discount_listView.setAdapter(submitDiscountAdapter);

        //运费
        submitTransportfeeAdapter = new SubmitTransportfeeAdapter(mContext, position, mmList.get(position).getOrderFeeList(), onUrgentLogisticClick);
        holder.transport_fee_listView.setAdapter(submitTransportfeeAdapter);

        return convertView;
    }

    /**
     * Holds the views found once with findViewById. It is stored as the row view's tag and fetched
     * again on reuse.
     */
    public static class ViewHolder {
        private MyListView data_expandlist; //商品
        private RelativeLayout rel_submit_fkfs; //付款方式
        private RelativeLayout rel_submit_psfs; //配送方式
        private EditText et_submit_bz; //备注
        private TextView tv_submit_zxzf; //在线支付
        private TextView tv_submit_storename; //商家
        private TextView tv_total_money_des; //合计
        private TextView tv_submit_psfs; //配送方式
        private TextView tv_submit_totalPrice_big;
        private TextView tv_submit_totalPrice_small;
        private ImageView image_submit_liao; //聊天
        private MyListView discount_listView; //优惠
        private MyListView transport_fee_listView; //运费
        private LinearLayout lin_spell_v;

        private TextView tv_deposit; //订金（元）
        private TextView tv_tail_money; //尾款（元）
        private TextView tv_tail_reappearance; //抵现（元）
    }


}
