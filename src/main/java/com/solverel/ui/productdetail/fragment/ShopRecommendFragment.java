/*
 * Shows recommended products for the product whose id arrives in the host activity's intent, in a
 * paged view pager bound by ButterKnife. onCreateView creates the presenter, reads the id and
 * binds the views. Every onResume then calls insert, which requests the recommendations through
 * the presenter. The result fills the pager and makes item clicks open product details. An event
 * on the default EventBus tells listeners whether there was anything to show, and onDestroyView
 * releases the view binding.
 */
package com.solverel.ui.productdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.Product_RecommendEntity;
import com.solverel.common.entity.ShopRecommendBean;
import com.solverel.common.entity.event.NoShopRecommendEvent;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvp.presenter.ShopProductPresenter;
import com.solverel.common.views.RVAdapter;
import com.solverel.common.views.recyleview.RecyclerViewHolder;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.productdetail.viewpager.DotViewPager;
import com.solverel.ui.productdetail.viewpager.DotViewPagerRecom;

import org.greenrobot.eventbus.EventBus;

public class ShopRecommendFragment extends BasePresenterFragment {


    DotViewPager hintViewPagerRecom;
    @BindView(R.id.hintViewPager_rank)
    DotViewPagerRecom hintViewPagerRank;
    Unbinder unbinder;
    private ShopProductPresenter shopProductPresenter;
    /**
     * Product id from the "productGoodsId" intent extra; null if the activity was started without
     * it.
     */
    private String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        shopProductPresenter = new ShopProductPresenter(this);


        id = getActivity().getIntent().getStringExtra("productGoodsId");

        View view = inflater.inflate(R.layout.fragment_shop_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Requests the recommendations for goodsIdNo; the same id is also passed to setData and to
     * every detail page opened from a clicked item.
     */
    private void insert(final String goodsIdNo) {

        shopProductPresenter.getShopRecommend(goodsIdNo, (BaseResponse<ShopRecommendBean> response) -> {

            if (response.isSuccess()) {
                if (response.getResult() != null) {

                    hintViewPagerRank.setData(response.getResult().getList(), 6, 3, shopProductPresenter, response.getResult().getRecommendId(),goodsIdNo);
                    hintViewPagerRank.getAdapter().setOnItemClickListener(new RVAdapter.OnItemClickListener<Product_RecommendEntity.Result>() {
                        @Override
                        public void onItemClick(RecyclerViewHolder holder, int position, Product_RecommendEntity.Result object) {
                            ProductDetailsActivity2.open(getActivity(), object.storeId, object.id, "", "20603", goodsIdNo,response.getResult().getRecommendId(),"");
                        }
                    });

                    // false means recommendations were shown; each branch below that shows nothing
                    // posts true instead, so whichever callback runs posts one event.
                    EventBus.getDefault().post(new NoShopRecommendEvent(false));

                } else {
                    EventBus.getDefault().post(new NoShopRecommendEvent(true));

                }
            } else {
                EventBus.getDefault().post(new NoShopRecommendEvent(true));

            }

        }, throwable -> {
            // For listeners, a failed request counts the same as an empty or unsuccessful result;
            // the error itself is only logged.
            EventBus.getDefault().post(new NoShopRecommendEvent(true));
            Log.e("TAG", "", throwable);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen fetches again and rebinds the pager.
        insert(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
