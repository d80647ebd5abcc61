/*
 * Turns a list of goods into RecyclerView rows, each a GoodItemView with its store section hidden.
 * Callers fill the list from getNewDataList and then notify the adapter. Each bind tags the row
 * with a fixed scene id before handing it the good. A row that throws while binding is logged and
 * hidden. Tapping a row's login-to-see-price label opens login with the adapter's context.
 */
package com.solverel.ui.shopdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.solverel.R;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.ui.homepage.subject.view.GoodItemView;
import com.solverel.ui.registerlogin.LoginDelegate;

import java.util.ArrayList;

public class ShopDetailNewAdapter extends RecyclerView.Adapter {

    private ArrayList<GoodBean> newDataList = new ArrayList<>();

    private Context mContext;

    /**
     * Returns the backing list itself, so edits show up only after the caller fires one of the
     * adapter's notify calls.
     */
    public ArrayList<GoodBean> getNewDataList() {
        return newDataList;
    }



    public ShopDetailNewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return newDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only ever returns this adapter's
            // ViewHolder.
            ViewHolder viewHolder = (ViewHolder) holder;
            // scId must be set before setData, because setData copies it into the view's sceneId;
            // in the other order the view would keep the value from the previous bind.
            viewHolder.scId = "20102";
            // A recycled row may have been hidden by an earlier failed bind, so it is made visible
            // again first.
            holder.itemView.setVisibility(View.VISIBLE);
            viewHolder.setData(newDataList.get(position));
        }catch (Exception e){
            Log.e("ShopDetailNewAdapter", "Failed to bind good at position " + position, e);
            // Hide the row so it does not keep showing the previous good's data.
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodItemView view = new GoodItemView(parent.getContext());
        view.setViewStoreGone(true);
        return new ViewHolder(view);
    }
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private GoodItemView itemView;

        public String scId = "";


        public ViewHolder(GoodItemView itemView) {
            super(itemView);
            this.itemView = itemView;
            // The listener is attached once per holder here rather than on every bind.
            this.itemView.tvLoginSeePrice.setOnClickListener(this);
        }
        public void setData(GoodBean bean){
            itemView.setGoodBean(bean);
            itemView.sceneId = scId;

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_login_see_price:
                    LoginDelegate.goToLogin(mContext);
                    break;
            }
        }
    }
}
