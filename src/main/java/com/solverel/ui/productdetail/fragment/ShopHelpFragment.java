/*
 * Shows a product's buying-help questions and answers in a non-scrolling list, filled from an
 * event rather than from arguments. onCreateView binds the layout and attaches the adapter over an
 * empty list. onEvent, delivered on the main thread, swaps in the event's list and redraws. The
 * adapter reads the buyHelp field directly and hides item_view on the last row.
 */
package com.solverel.ui.productdetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.entity.event.BuyHelpEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopHelpFragment extends BasePresenterFragment implements IEventBus {
    @BindView(R.id.recy_shop_help)
    RecyclerView recyShopHelp;
    private ShopHelpAdpater shopHelpAdpater;
    /**
     * onEvent replaces this list as a whole. It starts empty, so the adapter shows no rows before
     * the first event.
     */
    private List<ShopProDuctBean.ResultBean.BuyHelp> buyHelp = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_help, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            // Disables vertical scrolling of the list
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyShopHelp.setLayoutManager(layoutManager);
        // The adapter is kept in a field so that onEvent can notify it after the data changes.
        shopHelpAdpater = new ShopHelpAdpater();
        recyShopHelp.setAdapter(shopHelpAdpater);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view. Calling unbind twice on the same unbinder throws.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread because it touches the adapter. An event whose list is null is
     * ignored, and the current rows stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuyHelpEvent buyHelpEvent) {

        if (buyHelpEvent.buyHelp != null) {
            buyHelp = buyHelpEvent.buyHelp;
            // Full refresh: every visible row is rebound from the new list.
            shopHelpAdpater.notifyDataSetChanged();
        }

    }


    class ShopHelpAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View in = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_help, null);
            // The row is inflated with no parent, so explicit parameters give it full width and a
            // height that wraps its content.
            in.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MyViewHolder myViewHolder = new MyViewHolder(in);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.textShopItemTitle.setText(buyHelp.get(position).getAsk());
            myViewHolder.textShopItem.setText(buyHelp.get(position).getAnswer());
            // The last row hides item_view and every other row shows it. Both branches are needed
            // because holders are recycled. For example, with 3 entries, position 2 hides the
            // view, and if that holder is later rebound at position 0 it must show the view again.
            if (position == buyHelp.size()-1){
                myViewHolder.item_view.setVisibility(View.GONE);
            }else{
                myViewHolder.item_view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Tracks the current buyHelp list, so the count changes only after onEvent swaps it
            // and notifies.
            return buyHelp.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_shop_item_title)
            TextView textShopItemTitle;
            @BindView(R.id.text_shop_item)
            TextView textShopItem;
            @BindView(R.id.item_view)
            View item_view;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
