/*
 * Builds an Epoxy list of whole-item goods rows. One time model stays in the list for the
 * adapter's lifetime, headers are inserted before it and goods rows are appended after it. clear()
 * drops the headers too and then puts the time model back.
 */
package com.solverel.ui.homepage.subject.adapter;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.views.recyleview.adapter.BaseEpoxyAdapter;
import com.solverel.ui.homepage.subject.model.GoodsWholeItemModel;
import com.solverel.ui.homepage.subject.model.TimeLessModel;

import java.util.List;

public class SubjectWholeAdapter extends BaseEpoxyAdapter {

    private TimeLessModel mTimeLessModel = new TimeLessModel();
    private View.OnClickListener mLoginSeePriceEventListener;
    private View.OnClickListener mShowDetailEventListener;


    public SubjectWholeAdapter() {
        models.add(mTimeLessModel);
        mTimeLessModel.setText("这里要显示倒计时。");
    }

    /**
     * Inserting at index 0 stacks headers in reverse: adding A and then B yields B, A, time model.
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
     * Each GoodsWholeItemModel takes the login listener as it stands now, so set the listener
     * before adding goods; rows that already exist keep their old one.
     */
    public void addGoods(List<GoodBean> goodBeanList) {
        for (GoodBean item : goodBeanList) {
            GoodsWholeItemModel model = new GoodsWholeItemModel(item);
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
