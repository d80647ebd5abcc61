/*
 * Shows a scanned logistics delivery (goods list, goods count, store details and order number) and
 * lets the user confirm receipt. onCreateView reads a ScanBean under "value" and a store id under
 * "store_id" from the arguments, binds the views and builds the presenter; onActivityCreated then
 * fills the views and wires the clicks from that state, so it depends on that earlier step. The
 * bottom button sends the store id through the presenter and, on success, opens a screen chosen by
 * the response type, shows a toast and posts a ScanReceiveEvent on the default EventBus. A toggle
 * row flips the adapter's more flag for long lists, and tapping the store image opens a
 * full-screen image dialog. The bindings are released in onDestroyView.
 */
package com.solverel.ui.order.logistic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.okhttp.formvp.presentaion.LogisticDeliverPersentertion;
import com.solverel.common.okhttp.formvp.presenter.LogisticDeliverPresenter;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.recyleview.FullyLinearLayoutManager;
import com.solverel.ui.MainActivity;
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity;
import com.solverel.ui.order.logistic.adapter.StoreGoodAdapter;
import com.solverel.ui.order.logistic.bean.ScanBean;
import com.solverel.ui.order.logistic.event.ScanReceiveEvent;
import com.solverel.ui.order.myorder.activity.MyOrderActivity;
import com.solverel.ui.productdetail.fragment.DialogImageShopFragment;
import com.solverel.ui.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import push.jerry.cn.scan.permisson.ToastUtil;

public class LogisticDetailsFragment extends BasePresenterFragment{

    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.ic_header)
    ImageView icHeader;
    @BindView(R.id.ic_name)
    TextView icName;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.ic_expand)
    ImageView icExpand;
    @BindView(R.id.ll_less_more)
    LinearLayout llLessMore;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.bottom_btn_layout)
    Button btBottomLayout;
    @BindView(R.id.iv_order)
    TextView ivOrder;
    /**
     * Kept from onCreateView so onDestroyView can null the bound view fields again.
     */
    Unbinder unbinder;
    private StoreGoodAdapter storeGoodAdapter;
    /**
     * Delivery data read from the "value" argument; every value shown in onActivityCreated comes
     * from it.
     */
    ScanBean resultBean;
    /**
     * Read from the "store_id" argument and sent as the only key of the receive request.
     */
    String storeId;
    /**
     * Built with this fragment as its view, once per created view.
     */
    LogisticDeliverPersentertion.Presenter presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_deliver_details, container, false);
        Bundle bundle= getArguments();
        if (bundle!=null){
            // The cast requires the stored Serializable to be a ScanBean, otherwise a
            // ClassCastException is thrown here.
            resultBean= (ScanBean) bundle.getSerializable("value");
            storeId=bundle.getString("store_id");
        }
        // Binding right after inflation means the view fields exist before onActivityCreated uses
        // them.
        unbinder = ButterKnife.bind(this, view);
        presenter=new LogisticDeliverPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first lambda handles any response, successful or not; the second runs only
                // when the request itself fails with a throwable.
                presenter.getScanReceive(storeId, response -> {
                    if(response.isSuccess()){
                        // The type picks the next screen: "0" the main activity in single-top
                        // mode, "1" the order list on "tab0", "2" a web view loading the returned
                        // data, "3" coupon query. Any other value opens nothing, yet still reaches
                        // the toast and event below.
                        switch (response.getResult().getType()){
                            case "0":
                                MainActivity.openSingleTop(getContext());
                                break;
                            case "1":
                                MyOrderActivity.open(getContext(),"tab0");
                                break;
                            case "2":
                                WebViewActivity.open(getCurrentActivity(),"","资讯",response.getResult().getData(),false,"","","","");
                                break;
                            case "3":
                                QueryCouponActivity.open(getCurrentActivity());
                                break;
                        }
                        ToastUtil.show(getContext(),"操作成功");
                            // Posted after every successful response, whatever the type, so
                            // ScanReceiveEvent subscribers can react to the receipt.
                            EventBus.getDefault().post(new ScanReceiveEvent());
                    }else {
                        // A failed response shows the server's message rather than a fixed text.
                        ToastUtil.show(getCurrentActivity(),response.getMsg());
                    }
                },throwable -> {
                    ToastUtil.show(getCurrentActivity(),throwable.getMessage());
                    Log.e(TAG, "error", throwable);
                });

            }
        });
        // Vertical scrolling is switched off, so the list never scrolls on its own.
        recyItem.setLayoutManager(new FullyLinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        storeGoodAdapter = new StoreGoodAdapter(getContext());
        recyItem.setAdapter(storeGoodAdapter);
        storeGoodAdapter.setListData(resultBean.getGoodsList());
        // Starts with the flag set, which the toggle below pairs with icon_expand_more and its
        // label.
        storeGoodAdapter.setMore(true);
        storeGoodAdapter.notifyDataSetChanged();
        tvGoodsNum.setText(resultBean.getGoodsCount());
        // The toggle row appears only for more than three goods: with 3 items it stays gone, with
        // 4 it is shown.
        if (resultBean.getGoodsList().size()>3){
            llLessMore.setVisibility(View.VISIBLE);
            // Since setMore(true) was just called, this always takes the first branch; the check
            // keeps label and icon matched to the flag.
            if (storeGoodAdapter.isMore()) {
                tvMessage.setText("展开");
                icExpand.setImageResource(R.mipmap.icon_expand_more);
            }else {
                tvMessage.setText("收起");
                icExpand.setImageResource(R.mipmap.icon_expand_less);
            }
            // Each click flips the flag, swaps label and icon to match, then refreshes the list so
            // the adapter redraws with the new flag.
            llLessMore.setOnClickListener(view -> {
                if (storeGoodAdapter.isMore()){
                    storeGoodAdapter.setMore(false);
                    tvMessage.setText("收起");
                    icExpand.setImageResource(R.mipmap.icon_expand_less);
                }else {
                    storeGoodAdapter.setMore(true);
                    tvMessage.setText("展开");
                    icExpand.setImageResource(R.mipmap.icon_expand_more);

                }
                storeGoodAdapter.notifyDataSetChanged();
            });
        }else {
            llLessMore.setVisibility(View.GONE);
        }
        ImageUtil.displayImage(getContext(),resultBean.getStoreImg(),icHeader);
        icName.setText(resultBean.getStoreName());
        storeName.setText("供应商:"+resultBean.getStoreOwner()+" "+resultBean.getStoreOwnerTel());
        storeAddress.setText("地址:"+resultBean.getStoreAddr());
        ivOrder.setText("订单号："+resultBean.getOrderId());
        // Wraps the single store image in a one-item pictures list so the shared image dialog can
        // display it.
        icHeader.setOnClickListener(view -> {
            List<ShopProDuctBean.ResultBean.PicturesBean> list=new ArrayList<>();
            ShopProDuctBean.ResultBean.PicturesBean picturesBean=new ShopProDuctBean.ResultBean.PicturesBean();
            picturesBean.setPath(resultBean.getStoreImg());
            list.add(picturesBean);
            showFullScreenDialog(1,list);
        });
    }
    private void showFullScreenDialog(int i, List<ShopProDuctBean.ResultBean.PicturesBean> list) {
        // Any exception while building or showing the dialog is only logged, so a failure leaves
        // the screen as it was.
        try {
            DialogImageShopFragment dialogImageShopFragment = new DialogImageShopFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            dialogImageShopFragment.setArguments(bundle);
            // The list is handed over before show, so it is in place when the dialog is displayed.
            dialogImageShopFragment.getImageShop(list);
            // Uses the hosting activity's framework FragmentManager, not the fragment's own child
            // manager.
            dialogImageShopFragment.show(getCurrentActivity().getFragmentManager(), "show");
        }catch (Exception e){
            Log.d("TAG","",e);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
