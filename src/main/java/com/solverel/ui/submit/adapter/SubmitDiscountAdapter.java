/*
 * Builds the reduction lines of one order group, nested inside a SubmitAdapter row. Coupon taps
 * and points toggle changes go to SubmitAdapter.OnCouponItemClick with both the owning group
 * position and the line position. Tapping a points row's linN block logs a statistics scene and
 * opens a rules page in WebViewActivity. Views are never reused, so each lambda can capture its
 * own position directly.
 */
package com.solverel.ui.submit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solverel.R;
import com.solverel.StatisticUtil;
import com.solverel.common.entity.GoodsConfirmOrderEntity;
import com.solverel.ui.webview.WebViewActivity;

import java.util.List;

/**
 * Reduction lines of one group. The layout depends on getType(): "1"/"2" show a discount line,
 * "0"/"6" a clickable coupon row, and "3" a points row with a toggle. A fresh view is inflated on
 * every call. Any other type returns an empty view.
 */
public class SubmitDiscountAdapter extends BaseAdapter {

    private Context mContext;
    private SubmitAdapter.OnCouponItemClick onCouponItemClick;
    private List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.ReductionListBean> listData;
    /**
     * Index of the owning group row in SubmitAdapter. It is the first argument of every callback,
     * so the receiver knows whose reduction list to change.
     */
    private int mMainPosition;

    /**
     * The list is stored as given and must be non-null for getCount. The callback must be non-null
     * before any coupon row is tapped or toggle changed, because the lambdas call it directly.
     */
    public SubmitDiscountAdapter(Context mContext, int mainPosition, List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.ReductionListBean> listData
            , SubmitAdapter.OnCouponItemClick onCouponItemClick) {
        if (this.listData == null) {
            this.listData = listData;
        }
        this.onCouponItemClick = onCouponItemClick;
        this.mMainPosition = mainPosition;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is always replaced, because each type needs a different layout. getType() must
     * not be null, since equals is called on it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //打折
        if (listData.get(position).getType().equals("1") || listData.get(position).getType().equals("2")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_discount, null);

            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            TextView reductionMoney = (TextView) convertView.findViewById(R.id.reduction);

            tvTitle.setText(listData.get(position).getTitle());
            String value = listData.get(position).getValueDesc();
            reductionMoney.setText(value);
            //红包
        } else if (listData.get(position).getType().equals("0")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sure_coupon, null);
            RelativeLayout couponBtnUse = (RelativeLayout) convertView.findViewById(R.id.coupon_btn_user);
            // Capturing position here is sound because this view is built for this one line and
            // never reused for another.
            couponBtnUse.setOnClickListener((View view) -> onCouponItemClick.itemPosition(mMainPosition, position));
            TextView couponTitle = (TextView) convertView.findViewById(R.id.coupon_text);
            TextView countClock = (TextView) convertView.findViewById(R.id.count_clock);
            TextView couponPrice = (TextView) convertView.findViewById(R.id.count_money);
            couponTitle.setText(listData.get(position).getTitle());
            couponPrice.setText(listData.get(position).getValueDesc());
            // Subtype "1" shows the countdown text from getText(). Subtype "0", any other value,
            // or an empty subtype hides it.
            if (!TextUtils.isEmpty(listData.get(position).getSubType())) {
                if ("0".equals(listData.get(position).getSubType())) {
                    countClock.setVisibility(View.GONE);
                } else if ("1".equals(listData.get(position).getSubType())) {
                    countClock.setText(listData.get(position).getText());
                    countClock.setVisibility(View.VISIBLE);
                } else {
                    countClock.setVisibility(View.GONE);
                }
            }else {
                countClock.setVisibility(View.GONE);
            }

        } else if (listData.get(position).getType().equals("3")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_narrive, null);

            TextView tvTilteN = convertView.findViewById(R.id.tv_title_n);
            TextView tvTilteY = convertView.findViewById(R.id.tv_title_y);
            LinearLayout linY = convertView.findViewById(R.id.lin_arrived_y);
            LinearLayout linN = convertView.findViewById(R.id.lin_arrived_n);
            ToggleButton tbReceiveEmploy = convertView.findViewById(R.id.tb_receive_employ);
            TextView tvArrivedY = convertView.findViewById(R.id.tv_arrived_y);
            TextView tvArrivedN = convertView.findViewById(R.id.tv_arrived_n);

            // Tapping this block logs the statistics scene and then opens the rule page at
            // getReferUrl() with a fixed title.
            linN.setOnClickListener(view -> {
                //积分埋点
                StatisticUtil.logScence("2130007");
                WebViewActivity.open(mContext,"","积分规则", listData.get(position).getReferUrl(),false,"","","","");
            });

            tvTilteN.setText(listData.get(position).getTitle());
            tvTilteY.setText(listData.get(position).getTitle());

            // The listener is attached before the subtype branch. Any setChecked call below that
            // changes the toggle's state therefore also reports checkChange to the callback.
            tbReceiveEmploy.setOnCheckedChangeListener((compoundButton, b) -> onCouponItemClick.checkChange(mMainPosition,position,b));
            // Subtype "30" shows linN with the value text and hides the toggle. "31" and "32" show
            // linY and the toggle, unchecked or checked. Any other non-empty subtype leaves the
            // inflated visibilities as they are. An empty subtype hides both blocks but leaves the
            // toggle as inflated.
            if (!TextUtils.isEmpty(listData.get(position).getSubType())) {
                if ("30".equals(listData.get(position).getSubType())) {
                    linN.setVisibility(View.VISIBLE);
                    linY.setVisibility(View.GONE);
                    tbReceiveEmploy.setVisibility(View.GONE);
                    tvArrivedN.setText(listData.get(position).getValueDesc());
                } else if ("31".equals(listData.get(position).getSubType())) {
                    linN.setVisibility(View.GONE);
                    linY.setVisibility(View.VISIBLE);
                    tbReceiveEmploy.setVisibility(View.VISIBLE);
                    tbReceiveEmploy.setChecked(false);
                    tvArrivedY.setText(listData.get(position).getValueDesc());
                }
                // This is a separate if rather than an else-if. A subtype that matched "31" cannot
                // equal "32", so the outcome is the same.
                if ("32".equals(listData.get(position).getSubType())) {
                    linN.setVisibility(View.GONE);
                    linY.setVisibility(View.VISIBLE);
                    tbReceiveEmploy.setVisibility(View.VISIBLE);
                    tbReceiveEmploy.setChecked(true);
                    tvArrivedY.setText(listData.get(position).getValueDesc());
                }
            } else {
                linN.setVisibility(View.GONE);
                linY.setVisibility(View.GONE);
            }

        } else if (listData.get(position).getType().equals("6")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sure_coupon, null);
            RelativeLayout couponBtnUse = (RelativeLayout) convertView.findViewById(R.id.coupon_btn_user);
            couponBtnUse.setOnClickListener((View view) -> onCouponItemClick.itemPosition(mMainPosition, position));
            TextView couponTitle = (TextView) convertView.findViewById(R.id.coupon_text);
            TextView countClock = (TextView) convertView.findViewById(R.id.count_clock);
            TextView couponPrice = (TextView) convertView.findViewById(R.id.count_money);
            couponTitle.setText(listData.get(position).getTitle());
            couponPrice.setText(listData.get(position).getValueDesc());
            if (!TextUtils.isEmpty(listData.get(position).getSubType())) {
                if ("0".equals(listData.get(position).getSubType())) {
                    countClock.setVisibility(View.GONE);
                } else if ("1".equals(listData.get(position).getSubType())) {
                    countClock.setText(listData.get(position).getText());
                    countClock.setVisibility(View.VISIBLE);
                } else {
                    countClock.setVisibility(View.GONE);
                }
            }else {
                countClock.setVisibility(View.GONE);
            }
        } else {
            convertView = new View(mContext);
        }
        return convertView;
    }

}
