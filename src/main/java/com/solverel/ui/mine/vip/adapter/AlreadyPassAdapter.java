/*
 * Shows a list of MyVipEntity.ListBean records as rows with an image, a name, two prefixed text
 * lines, a status marker and a right-hand button. Callers fill the list through getDataList and
 * register two callbacks. onCreateViewHolder copies whichever callbacks are set at that moment
 * into each new ViewHolder. onBindViewHolder stores the row's record in view tags, and the
 * holder's onClick reads it back from the clicked view. A click therefore reports the record last
 * bound to that row, not the one the row was created for.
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

public class AlreadyPassAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and getDataList returns this same instance, so callers edit the list that
     * getItemCount and onBindViewHolder read directly.
     */
    private List<MyVipEntity.ListBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Receives the record when the whole row (ll_item_all) is clicked.
     */
    private OnClickCallback<MyVipEntity.ListBean> clickCallback;
    /**
     * Receives the record when the right_view button is clicked.
     */
    private OnClickCallback<MyVipEntity.ListBean> clickItemCallback;

    /**
     * Both callback setters only affect holders created afterwards; existing holders keep the
     * values copied in onCreateViewHolder, possibly null.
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

    public AlreadyPassAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_already_pass_applying with attachToRoot false, because RecyclerView
        // attaches the row itself.
        ViewHolder MyViewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_already_pass_applying, parent, false));
        // Callbacks are copied once per holder here, not on each bind.
        MyViewHolder.setClickCallback(clickCallback);
        MyViewHolder.setClickItemCallback(clickItemCallback);
        return MyViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder MyViewHolder = (ViewHolder) holder;
        // Reapplied on every bind because holders are recycled between records.
        MyViewHolder.CstSwipeDelMenu.setIos(false).setLeftSwipe(true);
        ImageUtil.displayImage(dataList.get(position).getPath(), MyViewHolder.ivShop);
        MyViewHolder.textViewStoreName.setText(dataList.get(position).getName());
        MyViewHolder.tvManageScope.setText(WindowsUtil.concatString("经营范围：", dataList.get(position).getMgrscope()));
        MyViewHolder.tvAddress.setText(WindowsUtil.concatString("详细地址：", dataList.get(position).getAddr()));
        // Keys are string resource ids, which satisfies setTag(int, Object)'s need for app
        // resource ids. The row gets the record under tag_index and the button under tag_ex,
        // matching the keys ViewHolder.onClick reads.
        MyViewHolder.llItemAll.setTag(R.string.tag_index, dataList.get(position));
        MyViewHolder.rightView.setTag(R.string.tag_ex, dataList.get(position));
        // Both branches are needed because of recycling. A row first bound to a status 1 record
        // and then reused for a status 0 record would otherwise keep showing statusShow. GONE also
        // frees the marker's layout space.
        if (dataList.get(position).getStatus() == 1) {
            MyViewHolder.statusShow.setVisibility(View.VISIBLE);
        } else {
            MyViewHolder.statusShow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero while dataList is empty, so no rows are created.
        return dataList.size();
    }

    /**
     * Holds one row's views and routes clicks on the row and on its button to the two callbacks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.CstSwipeDelMenu)
        CstSwipeDelMenu CstSwipeDelMenu;
        @BindView(R.id.right_view)
        Button rightView;
        private OnClickCallback<MyVipEntity.ListBean> clickCallback;
        private OnClickCallback<MyVipEntity.ListBean> clickItemCallback;

        public void setClickItemCallback(OnClickCallback<MyVipEntity.ListBean> clickItemCallback) {
            this.clickItemCallback = clickItemCallback;
        }

        public void setClickCallback(OnClickCallback<MyVipEntity.ListBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public ViewHolder(View view) {
            super(view);
            // Binds the fields first; the two setOnClickListener calls that follow would otherwise
            // hit null fields.
            ButterKnife.bind(this, view);
            llItemAll.setOnClickListener(this);
            rightView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id because one listener serves both llItemAll and rightView; a
            // null callback makes that click do nothing. The record comes from the clicked view's
            // tag, so it reflects the latest onBindViewHolder for this holder.
            switch (v.getId()) {
                case R.id.ll_item_all:
                    if (clickCallback != null) {
                        MyVipEntity.ListBean c = (MyVipEntity.ListBean) v.getTag(R.string.tag_index);
                        clickCallback.callback(c);
                    }
                    break;
                case R.id.right_view:
                    if (clickItemCallback != null) {
                        MyVipEntity.ListBean c = (MyVipEntity.ListBean) v.getTag(R.string.tag_ex);
                        clickItemCallback.callback(c);
                    }
                    break;
            }
        }
    }
}
