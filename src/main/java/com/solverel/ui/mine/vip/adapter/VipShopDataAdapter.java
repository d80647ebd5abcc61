/*
 * Shows a list of vip shop entries in a RecyclerView, one swipe row per entry, and passes taps
 * back to the screen through two callbacks. The screen sets the callbacks, fills the list returned
 * by getDataList, and calls notify itself. Each holder copies the callbacks when it is created.
 * Each bind stores the row's entry as a tag on the two tappable views, so a tap reads the entry
 * straight from the view rather than looking it up by position.
 */
package com.solverel.ui.mine.vip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.user.MyVipEntity;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.CstSwipeDelMenu;
import com.solverel.ui.mine.mypage.OnClickCallback;

import java.util.ArrayList;
import java.util.List;

public class VipShopDataAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter and handed out live by getDataList. Callers that add or clear items
     * must call a notify method afterwards.
     */
    private List<MyVipEntity.ListBean> dataList = new ArrayList<>();
    private Context mContext;
    private OnClickCallback<MyVipEntity.ListBean> clickCallback;
    private OnClickCallback<MyVipEntity.ListBean> clickItemCallback;

    public VipShopDataAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Must be set before rows are created, because onCreateViewHolder copies the current value
     * into each new holder. A later call does not reach holders that already exist.
     */
    public void setClickItemCallback(OnClickCallback<MyVipEntity.ListBean> clickItemCallback) {
        this.clickItemCallback = clickItemCallback;
    }

    public void setClickCallback(OnClickCallback<MyVipEntity.ListBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public List<MyVipEntity.ListBean> getDataList() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout parameters on the item's root view are kept; with a
        // null parent they are dropped and the row takes default ones. For example, 360 px cards
        // at 1080 px would get 1080 × 810 rather than 1080 × 360.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apply_fail, parent, false));
        // A null callback here only makes the matching tap do nothing.
        holder.setClickCallback(clickCallback);
        holder.setClickItemCallback(clickItemCallback);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Set again on every bind because a recycled row may come from an earlier holder. Left
        // swipe reveals the button behind the row.
        viewHolder.CstSwipeDelMenu.setIos(false).setLeftSwipe(true);
        ImageUtil.displayImage(dataList.get(position).getPath(), viewHolder.ivShop);
        viewHolder.textViewStoreName.setText(dataList.get(position).getName());
        viewHolder.tvManageScope.setText(WindowsUtil.concatString("经营范围：", dataList.get(position).getMgrscope()));
        viewHolder.tvAddress.setText(WindowsUtil.concatString("详细地址：", dataList.get(position).getAddr()));
        viewHolder.tvFailReason.setText(WindowsUtil.concatString("失败原因：", dataList.get(position).getReason()));
        // The button and the row use different tag keys, tag_ex and tag_index, and onClick reads
        // each view with the same key. Both tags hold the entity itself, not its index.
        viewHolder.rightView.setTag(R.string.tag_ex, dataList.get(position));
        viewHolder.llItem.setTag(R.string.tag_index, dataList.get(position));
        // Status 1 shows the status block. Every other value, including 0 or unknown codes, hides
        // it with GONE so it takes no space, and a recycled row does not keep it visible.
        if (dataList.get(position).getStatus() == 1) {
            viewHolder.statusShow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusShow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Inner, non-static class. A single listener serves both the revealed button and the row body
     * and tells them apart by view id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnClickCallback<MyVipEntity.ListBean> clickCallback;
        private OnClickCallback<MyVipEntity.ListBean> clickItemCallback;
        @BindView(R.id.iv_shop)
        ImageView ivShop;
        @BindView(R.id.textView_store_name)
        TextView textViewStoreName;
        @BindView(R.id.tv_manage_scope)
        TextView tvManageScope;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_fail_reason)
        TextView tvFailReason;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.right_view)
        Button rightView;
        @BindView(R.id.status_show)
        RelativeLayout statusShow;
        @BindView(R.id.CstSwipeDelMenu)
        CstSwipeDelMenu CstSwipeDelMenu;


        public void setClickItemCallback(OnClickCallback<MyVipEntity.ListBean> clickItemCallback) {
            this.clickItemCallback = clickItemCallback;
        }

        public void setClickCallback(OnClickCallback<MyVipEntity.ListBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rightView.setOnClickListener(this);
            llItem.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Each case checks its callback for null first, so a tap with no callback set is
            // ignored.
            switch (v.getId()) {
                case R.id.right_view:
                    if (clickCallback != null) {
                        MyVipEntity.ListBean enter = (MyVipEntity.ListBean) v.getTag(R.string.tag_ex);
                        clickCallback.callback(enter);
                    }
                    break;
                case R.id.ll_item:
                    if (clickItemCallback != null) {
                        MyVipEntity.ListBean enter = (MyVipEntity.ListBean) v.getTag(R.string.tag_index);
                        clickItemCallback.callback(enter);
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
