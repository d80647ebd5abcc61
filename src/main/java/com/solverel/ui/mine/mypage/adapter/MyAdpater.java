/*
 * Keeps the ordered Epoxy models of the personal page list: a header goes first and later sections
 * are appended in call order. Drag moves reorder that shared models list.
 */
package com.solverel.ui.mine.mypage.adapter;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;

import java.util.Collections;

public class MyAdpater extends EpoxyAdapter implements ItemTouchHelperAdapter {

    /**
     * Inserts at index 0 only when an equal model is absent, so repeated calls keep one header.
     */
    public void addHeaderModel(EpoxyModel<?> headerModel) {
        if (!models.contains(headerModel)) {
            models.add(0, headerModel);
        }
    }

    public void addOrModel(EpoxyModel<?> orModel) {
        models.add(orModel);
    }


    public void addModel(EpoxyModel<?> orModel) {
        models.add(orModel);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Exchanges two entries, which for a one-step drag such as 2 to 3 equals a move. The move
        // is then reported so the view animates it.
        Collections.swap(models, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
    }

    public void clear() {
        models.clear();
    }

    public void addOrdersMenu(EpoxyModel<?> orderMenuModel) {
        models.add(orderMenuModel);
    }

    public void addMenus(EpoxyModel<?> menumodel) {
        models.add(menumodel);
    }

}
