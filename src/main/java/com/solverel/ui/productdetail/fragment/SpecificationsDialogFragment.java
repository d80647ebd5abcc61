/*
 * A bottom-sheet dialog that lists a product's specifications as label-value rows. newInstance
 * puts the product id into the arguments. onCreateView binds the views and requests the
 * specifications through the presenter; when the response arrives, it builds a ShopData list from
 * the non-blank fields and gives it to a ShopHelpAdpater on the recycler view. onActivityCreated
 * then adjusts the sheet container that hosts the dialog, and the close button dismisses the
 * dialog. ShopData is the row model, and the nested adapter and view holder render one row per
 * list entry.
 */
package com.solverel.ui.productdetail.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvp.presenter.ShopProductPresenter;
import com.solverel.common.utils.ConnecStatusUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecificationsDialogFragment extends BasePresenterBottomSheetDialogFragment {
    @BindView(R.id.recy_shop_Specifications)
    RecyclerView recyShopSpecifications;
    @BindView(R.id.lin_shopHeight)
    RelativeLayout linShopHeight;

    @BindView(R.id.btn_break)
    TextView btnBreak;
    Unbinder unbinder;

    /**
     * Product id read from the "ids" argument. It stays null when the fragment was created without
     * arguments and is passed to the presenter unchanged.
     */
    private String id;
    private ShopProductPresenter shopProductPresenter;
    /**
     * Rows in display order; created anew on each onCreateView and filled only by the success
     * callback.
     */
    List<ShopData> list;

    /**
     * Use this rather than the constructor, so the id travels in the arguments bundle and survives
     * fragment recreation.
     */
    public static SpecificationsDialogFragment newInstance(String content) {
        SpecificationsDialogFragment fragment = new SpecificationsDialogFragment();
        Bundle args = new Bundle();
        args.putString("ids", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.specifcation_shop, null);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("ids");
        }
        list = new ArrayList<>();
        if (list.size() > 0) {
            list.clear();
        }


        recyShopSpecifications.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (shopProductPresenter == null) {

            shopProductPresenter = new ShopProductPresenter(this);
        }
        shopProductPresenter.getShopSpecifications(id,
                response -> {

                    // Each field becomes a row only if it is non-null and not blank after
                    // trimming: a value of "  " is skipped, while " A " is added untrimmed. The
                    // order of the checks fixes the row order: name, category, goods number, shelf
                    // time, stock, origin, dealer name, phone, address, brand.
                    if (response.getResult().getName() != null && !TextUtils.isEmpty(response.getResult().getName().trim())) {

                        list.add(new ShopData("产品名称", response.getResult().getName()));
                    }
                    if (response.getResult().getCategoryName() != null && !TextUtils.isEmpty(response.getResult().getCategoryName().trim())) {

                        list.add(new ShopData("产品类别", response.getResult().getCategoryName()));
                    }
                    if (response.getResult().getGoodNo() != null && !TextUtils.isEmpty(response.getResult().getGoodNo().trim())) {
                        list.add(new ShopData("商品编号", response.getResult().getGoodNo()));
                    }
                    if (response.getResult().getUptime() != null && !TextUtils.isEmpty(response.getResult().getUptime().trim())) {
                        list.add(new ShopData("上架时间", response.getResult().getUptime()));
                    }
                    if (response.getResult().getInventory() != null && !TextUtils.isEmpty(response.getResult().getInventory().trim())) {
                        list.add(new ShopData("库存", response.getResult().getInventory()));
                    }
                    if (response.getResult().getPlaceOrigin() != null && !TextUtils.isEmpty(response.getResult().getPlaceOrigin().trim())) {
                        list.add(new ShopData("产地", response.getResult().getPlaceOrigin()));
                    }
                    if (response.getResult().getStoreName() != null && !TextUtils.isEmpty(response.getResult().getStoreName().trim())) {
                        list.add(new ShopData("经销商名称", response.getResult().getStoreName()));
                    }
                    if (response.getResult().getStoreTel() != null && !TextUtils.isEmpty(response.getResult().getStoreTel().trim())) {
                        list.add(new ShopData("经销商电话", response.getResult().getStoreTel()));
                    }
                    // Prefixing "" does not change the check; it still tests the trimmed value.
                    if (response.getResult().getStoreAddr() != null && !TextUtils.isEmpty("" + response.getResult().getStoreAddr().trim())) {
                        list.add(new ShopData("经销商地址", response.getResult().getStoreAddr()));
                    }
                    if (response.getResult().getBrandName() != null && !TextUtils.isEmpty("" + response.getResult().getBrandName().trim())) {
                        list.add(new ShopData("品牌名称", response.getResult().getBrandName()));
                    }
                    // The adapter is attached only after all rows are added, so the list is
                    // complete when the recycler view first lays it out.
                    ShopHelpAdpater shopHelpAdpater=new ShopHelpAdpater(list);
                    recyShopSpecifications.setAdapter(shopHelpAdpater);

                }, throwable -> Log.d("TAG", "", throwable));


        // Any error on the click stream is swallowed by the empty handler.
        RxView.clicks(btnBreak).subscribe(o -> dismiss(), throwable -> {

        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // design_bottom_sheet is the container in which the support library's bottom-sheet dialog
        // wraps the content. Making it transparent lets the content layout supply the visible
        // background. The 600 dp peek height, converted to pixels with dpToPx, sets how much of
        // the sheet shows when it first opens.
        final View view = getDialog().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior<View> behaviorMain = BottomSheetBehavior.from(view);
        if (behaviorMain != null)
            behaviorMain.setPeekHeight(ConnecStatusUtils.dpToPx(getResources(),
                    600));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Immutable row model: name is the row's label and nameValue is its value.
     */
    class ShopData {
        private String name;
        private String nameValue;

        public ShopData(String name, String nameValue) {
            this.name = name;
            this.nameValue = nameValue;
        }

        public String getName() {
            return name;
        }

        public String getNameValue() {
            return nameValue;
        }
    }


    class ShopHelpAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the list passed in, not a copy, so later changes to it show once the adapter is
         * notified.
         */
        List<ShopData> lists;

        public ShopHelpAdpater(List<ShopData> lists) {
            this.lists = lists;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated view's params are replaced below, so every row spans the full width and
            // wraps its content in height.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_specifications, parent, false);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            myViewHolder.textShopName.setText(lists.get(position).getName());
            myViewHolder.textShopNameValue.setText(lists.get(position).getNameValue());
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_shop_name)
            TextView textShopName;
            @BindView(R.id.text_shop_nameValue)
            TextView textShopNameValue;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binds the two text fields through the generated holder binding, once for each
                // row view created.
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
