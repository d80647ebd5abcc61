/*
 * Lists a store's goods lines, each with name, SKU and ordered count, plus the picked count when
 * fewer were picked than ordered. The list can be folded: while isMore is true, at most three rows
 * are shown. The owner toggles this with setMore and then refreshes the list. The data comes from
 * setListData and must be set before the RecyclerView asks for the item count.
 */
package com.solverel.ui.order.logistic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.ui.order.logistic.bean.ScanBean;

import java.util.List;

public class StoreGoodAdapter extends RecyclerView.Adapter<StoreGoodAdapter.ViewHolder> {

    Context mContext;
    /**
     * True means the folded view. The list starts folded.
     */
    public boolean isMore = true;
    List<ScanBean.GoodsListBean> goodsList;

    public StoreGoodAdapter(Context context) {
        mContext = context;
    }

    public void setListData(List<ScanBean.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }


    public void setMore(boolean more) {
        this.isMore = more;
    }


    public boolean isMore() {
        return this.isMore;
    }


    @Override
    public StoreGoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_childern_wait_picup, null);
        // The row is inflated without a parent, so its XML root params are dropped. These params
        // restore full width and wrapped height, and add a bottom margin taken from the sp_18
        // dimension.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) parent.getContext().getResources().getDimension(R.dimen.sp_18);
        view.setLayoutParams(params);
        return new StoreGoodAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreGoodAdapter.ViewHolder holder, int position) {
        holder.tcGoodsName.setText(goodsList.get(position).getGoodsName());
        holder.tvSku.setText(goodsList.get(position).getSkuName());
        holder.tvNum.setText("×" + goodsList.get(position).getGoodsNum());
        // Both counts are strings parsed with Integer.valueOf, which throws NumberFormatException
        // on null or non-numeric text. For example, goodsNum "4" with pickNum "2" shows ×2 in the
        // picked row. With pickNum "4" the picked row is hidden.
        int num = Integer.valueOf(goodsList.get(position).getGoodsNum());
        if (Integer.valueOf(goodsList.get(position).getPickNum()) < num) {
            holder.tvShiqu.setText("×" + goodsList.get(position).getPickNum());
            holder.rlShiqu.setVisibility(View.VISIBLE);
        } else {
            holder.rlShiqu.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Example: 5 goods give 3 rows while isMore is true and all 5 once it is false. 2 goods
        // give 2 rows either way.
        if (goodsList.size() <= 3) {
            return goodsList.size();
        } else {
            if (!isMore) {

                return  goodsList.size();
            } else {
                return 3;
            }
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tc_goods_name)
        TextView tcGoodsName;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_shiqu)
        TextView tvShiqu;
        @BindView(R.id.rl_shiqu)
        RelativeLayout rlShiqu;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
