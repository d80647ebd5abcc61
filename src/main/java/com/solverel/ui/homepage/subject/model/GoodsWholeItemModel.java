/*
 * Epoxy model that binds one GoodBean to a GoodItemWholeView built in code. buildView creates the
 * view and copies sceneId into it. bind calls setGoodBean, stores the bean as a tag on both the
 * card and its price label, and then sets the label's click listener according to the bean's new
 * price-show type.
 */
package com.solverel.ui.homepage.subject.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModelWithView;
import com.solverel.R;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.ui.homepage.subject.view.GoodItemWholeView;

public class GoodsWholeItemModel extends EpoxyModelWithView<GoodItemWholeView> {
    private GoodBean item;
    private View.OnClickListener loginSeePriceEventListener;
    public String sceneId = "";

    public GoodsWholeItemModel(GoodBean item) {
        this.item = item;
    }

    public void setLoginSeePriceEventListener(View.OnClickListener loginSeePriceEventListener) {
        this.loginSeePriceEventListener = loginSeePriceEventListener;
    }

    @Override
    protected GoodItemWholeView buildView(ViewGroup parent) {
        GoodItemWholeView view = new GoodItemWholeView(parent.getContext());

        // The view gets sceneId only at creation; later binds leave the view's copy unchanged.
        view.sceneId = sceneId;
        return view;
    }

    @Override
    public void bind(GoodItemWholeView subjectItem) {
        subjectItem.setGoodBean(item);
        subjectItem.tvLoginSeePrice.setTag(R.string.tag_obj, item);
        String type = item.getPriceShowTypeNew();
        // Coming after setGoodBean, this overrides that method's listener on the label: the
        // injected one for type "5", and null for every other value.
        if ("5".equals(type)) {
            subjectItem.tvLoginSeePrice.setOnClickListener(loginSeePriceEventListener);
        } else {
            subjectItem.tvLoginSeePrice.setOnClickListener(null);
        }
        subjectItem.setTag(R.string.tag_obj, item);
    }

}
