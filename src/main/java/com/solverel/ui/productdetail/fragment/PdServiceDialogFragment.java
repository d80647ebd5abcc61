/*
 * Shows a bottom-sheet dialog that lists product service entries, each row with an image, a name
 * and a memo text. newInstance stores the list in the arguments bundle. onCreateView inflates the
 * sheet, binds the views, reads the list back and attaches an inner adapter that reads the
 * fragment's list field directly. onActivityCreated then makes the sheet container transparent and
 * sets its peek height. onDestroyView releases the bindings made in onCreateView.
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
import com.solverel.common.utils.ImageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PdServiceDialogFragment extends BasePresenterBottomSheetDialogFragment {

    @BindView(R.id.recy_shop_Specifications)
    RecyclerView recyShopSpecifications;
    @BindView(R.id.lin_shopHeight)
    RelativeLayout linShopHeight;
    Unbinder unbinder;
    /**
     * Rows shown by the adapter. It starts empty, so getItemCount is zero until onCreateView reads
     * the arguments.
     */
    List<ShopProDuctBean.ResultBean.CommentsBean> list = new ArrayList<>();
    @BindView(R.id.btn_break)
    TextView btnBreak;
    @BindView(R.id.text_name_id)
    TextView textNameId;


    /**
     * The list must be Serializable at runtime, for example an ArrayList. Otherwise the cast below
     * throws ClassCastException.
     */
    public static PdServiceDialogFragment newInstance(List<ShopProDuctBean.ResultBean.CommentsBean> list) {
        PdServiceDialogFragment fragment = new PdServiceDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the layout parameters of the file's root
        // element are not applied.
        View view = inflater.inflate(R.layout.specifcation_shop, null);
        // Binding must happen before any use of the annotated fields below, which are null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        textNameId.setText("商品服务");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Replaces the default empty list with the one passed to newInstance. When there are
            // no arguments, the empty list stays.
            list = (List<ShopProDuctBean.ResultBean.CommentsBean>) arguments.getSerializable("list");

        }
        recyShopSpecifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyShopSpecifications.setAdapter(new ShopHelpAdpater());
        // Each click on the back button dismisses the dialog. The empty error handler swallows any
        // error from the click stream.
        RxView.clicks(btnBreak).subscribe(aVoid -> {
            dismiss();
        }, throwable -> {
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // design_bottom_sheet is the container that the support library's bottom-sheet dialog
        // wraps the content in. Its background is cleared so that only the inflated layout's own
        // background shows.
        View view = getDialog().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(view);
        if (bottomSheetBehavior != null) {
            // The collapsed sheet shows 600 dp of content, converted to pixels by dpToPx using the
            // current resources.
            bottomSheetBehavior.setPeekHeight(ConnecStatusUtils.dpToPx(getResources(), 600));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView. Calling unbind a second time on the same
        // unbinder throws IllegalStateException.
        unbinder.unbind();
    }


    /**
     * The adapter reads the enclosing fragment's list field at bind time. If that field is
     * replaced without notifying the adapter, the rows shown go stale.
     */
    class ShopHelpAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with no parent, so the row layout's own root parameters are
            // dropped.
            View in = LayoutInflater.from(getActivity()).inflate(R.layout.item_pdservice, null);
            MyViewHolder myViewHolder = new MyViewHolder(in);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The row position indexes straight into list. Because getItemCount returns
            // list.size(), every position stays in range.
            myViewHolder.tvPdserviceInfo.setText(list.get(position).getMemo());
            myViewHolder.tvPdserviceName.setText(list.get(position).getValuename());
            // ImageUtil loads the image found at the entry's path into the row's ImageView.
            ImageUtil.displayImage(list.get(position).getPath(), myViewHolder.imagePdservice);

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_pdservice)
            ImageView imagePdservice;
            @BindView(R.id.tv_pdservice_name)
            TextView tvPdserviceName;
            @BindView(R.id.tv_pdservice_info)
            TextView tvPdserviceInfo;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Binds the three row views through the matching binding class. This must finish
                // before onBindViewHolder writes to them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
