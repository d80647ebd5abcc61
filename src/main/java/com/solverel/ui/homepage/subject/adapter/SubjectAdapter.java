/*
 * Builds an Epoxy list for a subject's goods. One time model stays in the list for the adapter's
 * whole life: headers are inserted in front of it and goods rows follow after it. clear() removes
 * the headers as well and then re-adds the time model.
 */
package com.solverel.ui.homepage.subject.adapter;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.views.recyleview.adapter.BaseEpoxyAdapter;
import com.solverel.ui.homepage.subject.model.GoodsItemModel;
import com.solverel.ui.homepage.subject.model.TimeLessModel;

import java.util.List;

public class SubjectAdapter extends BaseEpoxyAdapter {


    private TimeLessModel mTimeLessModel = new TimeLessModel();
    private View.OnClickListener mLoginSeePriceEventListener;
    private View.OnClickListener mShowDetailEventListener;

    public SubjectAdapter() {
        models.add(mTimeLessModel);
        mTimeLessModel.setText("这里要显示倒计时。");
    }

    /**
     * Each call inserts at index 0, so adding header A and then header B gives the order B, A,
     * time model.
     */
    public void addHeader(EpoxyModel<?> epoxyModel) {
        models.add(0, epoxyModel);
    }

    public void clear() {
        models.clear();
        models.add(mTimeLessModel);
    }

    public void setTimeLessVisible(boolean visible) {
        if (visible) {
            mTimeLessModel.show();
        } else {
            mTimeLessModel.hide();
        }
    }

    public void setTimeLessTitle(String title) {
        mTimeLessModel.setText(title);
    }

    /**
     * Each row copies the login listener held at this moment, so setLoginSeePriceEventListener
     * must be called first; rows added earlier keep the listener they were given.
     */
    public void addGoods(List<GoodBean> goodBeanList) {
        for (GoodBean item : goodBeanList) {
            GoodsItemModel model = new GoodsItemModel(item);
            model.sceneId = "20204";
            model.setLoginSeePriceEventListener(mLoginSeePriceEventListener);
            models.add(model);
        }
    }


    public void setLoginSeePriceEventListener(View.OnClickListener loginSeePriceEventListener) {
        mLoginSeePriceEventListener = loginSeePriceEventListener;
    }

    public void setShowDetailEventListener(View.OnClickListener showDetailEventListener) {
        mShowDetailEventListener = showDetailEventListener;
    }
}
