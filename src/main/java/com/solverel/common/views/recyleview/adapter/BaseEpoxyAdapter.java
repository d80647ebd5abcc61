/*
 * Keeps one full-width footer model after the list's models, which draws either a loading or an
 * end-of-list view. showEndPage moves that footer to the end, marks it ended and refreshes the
 * whole list. Every notifyModelsChanged call hides the footer again after the base notification.
 */
package com.solverel.common.views.recyleview.adapter;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithView;
import com.solverel.common.views.recyleview.LoadingMoreView;

import java.util.List;

public class BaseEpoxyAdapter extends EpoxyAdapter {

    private LoadingMoreModel loadingMoreModel = new LoadingMoreModel();

    /**
     * Appends straight to the model list without any notify call, so the caller must refresh the
     * adapter afterwards.
     */
    public void addAll(List<? extends EpoxyModel<?>> models) {
        this.models.addAll(models);
    }

    public void showLoadingMore() {

    }

    public void showEndPage() {
        // Removing first keeps the footer from being added twice when this is called again.
        if (models.contains(loadingMoreModel)) {
            models.remove(loadingMoreModel);
        }
        // With no other models the footer is not added, yet it is still marked ended and the list
        // is still refreshed.
        if (models.size() > 0) {
            models.add(models.size(), loadingMoreModel);
        }
        loadingMoreModel.setEnd(true);
        loadingMoreModel.show();
        notifyDataSetChanged();
    }


    @Override
    protected void notifyModelsChanged() {
        super.notifyModelsChanged();
        if (models.contains(loadingMoreModel)) {
            loadingMoreModel.hide();
        }
    }

    /**
     * bind reads isEnd at bind time, so setEnd only shows on screen after a rebind such as the
     * notifyDataSetChanged in showEndPage.
     */
    private static class LoadingMoreModel extends EpoxyModelWithView<LoadingMoreView> {
        private boolean isEnd = false;

        public void setEnd(boolean end) {
            isEnd = end;
        }

        @Override
        protected LoadingMoreView buildView(ViewGroup parent) {
            return new LoadingMoreView(parent.getContext());
        }

        @Override
        public void bind(final LoadingMoreView view) {
            super.bind(view);
            if (isEnd) {
                view.showEnd();
            } else {
                view.showLoading();
            }
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount;
        }
    }
}
