/*
 * Turns a list of GoodBean results into GoodsItemModel rows on an Epoxy-based adapter. Each row
 * gets the current sceneId and login-to-see-price listener, which are read only while addGoods
 * builds it. clear and addGoods change models without notifying here, so the caller must refresh
 * the view.
 */
package com.solverel.ui.classify.adapters;

import android.view.View;

import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.views.recyleview.adapter.BaseEpoxyAdapter;
import com.solverel.ui.homepage.subject.model.GoodsItemModel;

import java.util.List;

/**
 * Callers set sceneId and the listener before addGoods, since rows already added keep the values
 * they were given.
 */
public class CategoriesFilterAdapter extends BaseEpoxyAdapter {
    public String sceneId = "";
    private View.OnClickListener loginSeePriceEventListener;

    public void clear() {
        models.clear();
    }

    public void addGoods(List<GoodBean> goods){
        GoodsItemModel goodsItemModel;
        for (GoodBean item : goods){
            goodsItemModel = new GoodsItemModel(item);
            goodsItemModel.sceneId = sceneId;
            goodsItemModel.setLoginSeePriceEventListener(loginSeePriceEventListener);
            models.add(goodsItemModel);
        }
    }

    public void setLoginSeePriceEventListener(View.OnClickListener loginSeePriceEventListener) {
        this.loginSeePriceEventListener = loginSeePriceEventListener;
    }
}
