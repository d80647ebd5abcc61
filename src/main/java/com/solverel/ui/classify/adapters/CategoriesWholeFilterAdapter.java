/*
 * Builds GoodsWholeItemModel rows from GoodBean results on an Epoxy-based adapter. Each row gets
 * the adapter's sceneId and login-to-see-price listener as they stand when addGoods runs. Neither
 * clear nor addGoods notifies here, so the caller refreshes the view afterwards.
 */
package com.solverel.ui.classify.adapters;

import android.view.View;

import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.views.recyleview.adapter.BaseEpoxyAdapter;
import com.solverel.ui.homepage.subject.model.GoodsWholeItemModel;

import java.util.List;

/**
 * Set sceneId and the listener before addGoods, because later changes do not reach rows already
 * built.
 */
public class CategoriesWholeFilterAdapter extends BaseEpoxyAdapter {
    public String sceneId = "";
    private View.OnClickListener loginSeePriceEventListener;

    public void clear() {
        models.clear();
    }

    public void addGoods(List<GoodBean> goods){
        GoodsWholeItemModel goodsItemModel;
        for (GoodBean item : goods){
            goodsItemModel = new GoodsWholeItemModel(item);
            goodsItemModel.sceneId = sceneId;
            goodsItemModel.setLoginSeePriceEventListener(loginSeePriceEventListener);
            models.add(goodsItemModel);
        }
    }

    public void setLoginSeePriceEventListener(View.OnClickListener loginSeePriceEventListener) {
        this.loginSeePriceEventListener = loginSeePriceEventListener;
    }
}
