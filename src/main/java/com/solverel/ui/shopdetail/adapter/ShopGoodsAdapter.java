/*
 * Shows a store's goods as RecyclerView rows built from GoodItemView, with the store section
 * hidden. The list comes from getAlldataList, which callers fill before notifying the adapter.
 * Each bind makes the row visible, sets a fixed scene id and passes the good to the view. Binding
 * errors are logged and the row is hidden. Each holder sends taps on its login-to-see-price label
 * to LoginDelegate.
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

public class ShopGoodsAdapter extends RecyclerView.Adapter{
    private Context mContext;

    private ArrayList<GoodBean> alldataList = new ArrayList<>();

    public ShopGoodsAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodItemView view = new GoodItemView(parent.getContext());
        view.setViewStoreGone(true);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exceptions during binding are logged and the row is hidden, so one bad item does not stop
        // the rest of the list from binding.
        try {
            // Visibility is reset first because a recycled holder may still be hidden after a
            // failed bind of another item.
            holder.itemView.setVisibility(View.VISIBLE);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Set before setData, which copies scId into the view's sceneId.
            viewHolder.scId = "20102";
            viewHolder.setData(alldataList.get(position));
        }catch (Exception e){
            Log.e("ShopGoodsAdapter", "Failed to bind good at position " + position, e);
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return alldataList.size();
    }

    /**
     * Hands out the live list rather than a copy, so callers change rows directly and must then
     * notify the adapter.
     */
    public ArrayList<GoodBean> getAlldataList() {
        return alldataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private GoodItemView itemView;
        public String scId = "";

        public ViewHolder(GoodItemView itemView) {
            super(itemView);
            this.itemView = itemView;
            // Wired once when the holder is created; every later bind reuses the same listener.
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
