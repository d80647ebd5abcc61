/*
 * Epoxy model that shows one GoodBean in a GoodItemView built in code rather than inflated from a
 * layout. buildView creates the view and hands it sceneId. bind fills it through setGoodBean, tags
 * the card and its price label with the bean, and then picks the price label's click listener from
 * the bean's new price-show type.
 */
package com.solverel.ui.homepage.subject.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModelWithView;
import com.solverel.R;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.ui.homepage.subject.view.GoodItemView;

public class GoodsItemModel extends EpoxyModelWithView<GoodItemView> {
    private GoodBean item;
    private View.OnClickListener loginSeePriceEventListener;
    public String sceneId = "";

    public GoodsItemModel(GoodBean item) {
        this.item = item;
    }

    public void setLoginSeePriceEventListener(View.OnClickListener loginSeePriceEventListener) {
        this.loginSeePriceEventListener = loginSeePriceEventListener;
    }

    @Override
    protected GoodItemView buildView(ViewGroup parent) {
        GoodItemView view = new GoodItemView(parent.getContext());
        // sceneId reaches the view only here, when it is built; bind does not copy it again.
        view.sceneId = sceneId;
        return view;
    }

    @Override
    public void bind(GoodItemView subjectItem) {
        subjectItem.setGoodBean(item);
        subjectItem.tvLoginSeePrice.setTag(R.string.tag_obj, item);
        String type = item.getPriceShowTypeNew();
        // This runs after setGoodBean, so it replaces any listener set on tvLoginSeePrice there:
        // type "5" gets the injected listener, and any other type, null included, gets none.
        if ("5".equals(type)) {
            subjectItem.tvLoginSeePrice.setOnClickListener(loginSeePriceEventListener);
        } else {
            subjectItem.tvLoginSeePrice.setOnClickListener(null);
        }
        subjectItem.setTag(R.string.tag_obj, item);
    }
}
