/*
 * Displays MyVipEntity.ListBean records as rows of the item_now_apply layout, each with an image,
 * a name, two prefixed text lines and a status marker. Callers fill the list returned by
 * getDataList and may register one callback, which onCreateViewHolder copies into each new holder.
 * Each bind stores the record as a tag on the row, and a row click passes that tagged record to
 * the callback.
 */
package com.solverel.ui.mine.vip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solverel.ui.mine.mypage.OnClickCallback;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter{
    /**
     * getDataList returns this instance directly, so callers edit the list this adapter reads; it
     * starts empty, giving a count of zero.
     */
    private List<MyVipEntity.ListBean> dataList = new ArrayList<>();
    private Context mContext;
    private OnClickCallback<MyVipEntity.ListBean> clickCallback;

    /**
     * Read only in onCreateViewHolder, so set it before rows are created; holders made earlier
     * keep the old value, possibly null.
     */
    public void setClickCallback(OnClickCallback<MyVipEntity.ListBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public List<MyVipEntity.ListBean> getDataList() {
        return dataList;
    }

    public MemberAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder MyViewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_now_apply, parent, false));
        MyViewHolder.setClickCallback(clickCallback);
        return MyViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder MyViewHolder = (ViewHolder) holder;
        ImageUtil.displayImage(dataList.get(position).getPath(), MyViewHolder.ivShop);
        MyViewHolder.textViewStoreName.setText(dataList.get(position).getName());
        MyViewHolder.tvManageScope.setText(WindowsUtil.concatString("经营范围：", dataList.get(position).getMgrscope()));
        MyViewHolder.tvAddress.setText(WindowsUtil.concatString("详细地址：", dataList.get(position).getAddr()));
        // Re-tagged on every bind, so a recycled row reports its current record on click, not the
        // one it showed first.
        MyViewHolder.llItemAll.setTag(R.string.tag_index,dataList.get(position));
        // Both branches set visibility because a recycled row can arrive with statusShow still
        // visible from a status 1 record; any status other than 1 hides it.
        if (dataList.get(position).getStatus()==1){
            MyViewHolder.statusShow.setVisibility(View.VISIBLE);
        }else {
            MyViewHolder.statusShow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.iv_shop)
        ImageView ivShop;
        @BindView(R.id.textView_store_name)
        TextView textViewStoreName;
        @BindView(R.id.tv_manage_scope)
        TextView tvManageScope;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.status_show)
        RelativeLayout statusShow;
        @BindView(R.id.ll_item_all)
        LinearLayout llItemAll;
        private OnClickCallback<MyVipEntity.ListBean> clickCallback;

        public void setClickCallback(OnClickCallback<MyVipEntity.ListBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only llItemAll gets this listener, which is why onClick does not check the view id.
            llItemAll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no callback a click is ignored; the record is read from the clicked view's
            // tag_index tag set in onBindViewHolder.
            if (clickCallback != null) {
                MyVipEntity.ListBean c = (MyVipEntity.ListBean) v.getTag(R.string.tag_index);
                clickCallback.callback(c);
            }
        }
    }
}
