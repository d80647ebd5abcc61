package com.solverel.ui.mine.mypage.model;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModelWithView;
import com.solverel.common.views.menu.ActionMenuItem;
import com.solverel.ui.mine.mypage.MyFragment2;
import com.solverel.ui.mine.mypage.OnClickCallback;

/**
 * One cell of the "My" page's menu grid: icon over name, with a dot when the entry has a count
 * or a notice. A tap hands the entry to the click subscriber.
 */
public class MySpanMenuModel extends EpoxyModelWithView<ActionMenuItem> {

    private final MyFragment2.MenuData menuData;
    private OnClickCallback<MyFragment2.MenuData> onClickSubscriber;

    public MySpanMenuModel(MyFragment2.MenuData menuData) {
        this.menuData = menuData;
    }

    public void setOnClickSubscriber(OnClickCallback<MyFragment2.MenuData> onClickSubscriber) {
        this.onClickSubscriber = onClickSubscriber;
    }

    @Override
    protected ActionMenuItem buildView(ViewGroup parent) {
        ActionMenuItem item = new ActionMenuItem(parent.getContext());
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    @Override
    public void bind(ActionMenuItem view) {
        super.bind(view);
        view.setTitle(menuData.name);
        view.setIcon(menuData.icon);
        view.setNotifyVisible(menuData.msgCount > 0 || menuData.showNotice);
        view.setOnClickListener(v -> {
            if (onClickSubscriber != null) onClickSubscriber.callback(menuData);
        });
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return 1;
    }
}
