/*
 * Shows a bottom-sheet dialog that lists store promotion entries, each row showing a type
 * description and a content text. newInstance puts the list into the arguments. onCreateView binds
 * the views, reads the list and attaches an adapter that reads the list field directly.
 * onActivityCreated styles the sheet container, and onDestroyView releases the bindings. A close
 * image dismisses the dialog, and the sheet peeks at 350 dp.
 */
package com.solverel.ui.productdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.utils.ConnecStatusUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromotionDialogFragment extends BasePresenterBottomSheetDialogFragment {

    @BindView(R.id.recy_shop_Specifications)
    RecyclerView recyShopSpecifications;
    @BindView(R.id.lin_shopHeight)
    RelativeLayout linShopHeight;
    @BindView(R.id.text_name_id)
    TextView textNameId;
    @BindView(R.id.image_close)
    ImageView image_close;

    Unbinder unbinder;
    /**
     * Rows for the adapter. The list is empty until onCreateView reads the arguments, so no rows
     * show before then.
     */
    List<ShopProDuctBean.ResultBean.StoreActivityList> list = new ArrayList<>();

    /**
     * The cast to Serializable throws ClassCastException if the list implementation is not
     * Serializable.
     */
    public static PromotionDialogFragment newInstance(List<ShopProDuctBean.ResultBean.StoreActivityList> list) {
        PromotionDialogFragment fragment = new PromotionDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promotion_shop, null);
        // Must come before the setText and adapter calls below, because the bound fields are null
        // until this runs.
        unbinder = ButterKnife.bind(this, view);
        textNameId.setText("促销");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Swaps in the list passed to newInstance. When there are no arguments, the empty
            // default is kept.
            list = (List<ShopProDuctBean.ResultBean.StoreActivityList>) arguments.getSerializable("list");

        }
        recyShopSpecifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyShopSpecifications.setAdapter(new ShopHelpAdpater());

        // Clicks on the close image dismiss the dialog. The empty handler swallows errors from the
        // click stream.
        RxView.clicks(image_close).subscribe(aVoid -> {
            dismiss();
        }, throwable -> {
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears the background of the sheet container that the dialog wraps the content in, so
        // only the inflated layout's background shows.
        View view = getDialog().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(view);
        if (bottomSheetBehavior != null) {
            // The collapsed sheet shows 350 dp of content, converted to pixels by dpToPx.
            bottomSheetBehavior.setPeekHeight(ConnecStatusUtils.dpToPx(getResources(), 350));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateView. A second unbind on the same unbinder throws.
        unbinder.unbind();
    }


    class ShopHelpAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View in = LayoutInflater.from(getActivity()).inflate(R.layout.item_promotion, null);
            // The row is inflated with no parent, so parameters are set here explicitly: full
            // width, with height wrapping the content.
            in.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MyViewHolder myViewHolder = new MyViewHolder(in);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The content text goes into the name view. The type description goes into the view
            // named imagePdservice, which is a TextView in this holder.
            myViewHolder.tvPdserviceName.setText(list.get(position).getContent());
            myViewHolder. imagePdservice.setText(list.get(position).getTypeDesc());
        }

        @Override
        public int getItemCount() {
            // Matches the list size, so every position passed to onBindViewHolder indexes a valid
            // entry.
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_pdservice)
            TextView imagePdservice;
            @BindView(R.id.tv_pdservice_name)
            TextView tvPdserviceName;


            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
