package com.solverel.common.views.menu;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.solverel.R;
import com.solverel.common.okhttp.formvp.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of the "more" menu: shortcuts to home, cart, mine, favourites and messages, plus share
 * and delete-coupons, four to a row. Each entry is an ActionMenuItem whose id names it
 * (R.id.am_home ...); the click listener set on this view goes to every entry.
 */
public class ActionDialogContentView extends LinearLayout {

    private static final int COLUMNS = 4;

    /** Asks MainActivity to show the tab at checkedIndex (0 home ... 3 cart, 4 mine). */
    public static class HomePageChangeTabEvent {
        private final int checkedIndex;

        public HomePageChangeTabEvent(int checkedIndex) {
            this.checkedIndex = checkedIndex;
        }

        public int getCheckedIndex() {
            return checkedIndex;
        }
    }

    public interface MenuAction {
        void onHomeClick(View v);

        void onShopCartClick(View v);

        void onMineClick(View v);

        void onFavorClick(View v);

        void onMessageClick(View v);

        void onCouponDel(View v);
    }

    public interface ShareAction {
        void onShare(View v);
    }

    private final List<ActionMenuItem> items = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ActionMenuItem messageItem;
    private MenuAction menuAction;
    private ShareAction shareAction;

    public ActionDialogContentView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addItem(context, "home", R.id.am_home, "首页", R.mipmap.logo);
        addItem(context, "shop_cart", R.id.am_shop_cart, "购物车", R.mipmap.shop_cart);
        addItem(context, "mine", R.id.am_mine, "我的", R.mipmap.machine_head_man_small);
        addItem(context, "favorite", R.id.am_favorite, "收藏", R.mipmap.icon_collect);
        messageItem = addItem(context, "message", R.id.am_message, "消息", R.mipmap.icon_new);
        addItem(context, "share", R.id.am_share, "分享", R.mipmap.icon_share);
        addItem(context, "coupon_del", R.id.am_coupon_del, "删除优惠券", R.drawable.pd_delete);
        hideMenu("");
    }

    private ActionMenuItem addItem(Context context, String name, int id, String title, int icon) {
        ActionMenuItem item = new ActionMenuItem(context);
        item.setId(id);
        item.setTitle(title);
        item.setIcon(icon);
        items.add(item);
        names.add(name);
        return item;
    }

    /**
     * Hides the entry named by tag ("share", "shop_cart" ...). The delete-coupons entry is the
     * other way round: it shows only for the tag "coupon_del", on the coupon screen.
     */
    public void hideMenu(String tag) {
        removeAllViews();
        LinearLayout row = null;
        int shown = 0;
        for (int i = 0; i < items.size(); i++) {
            String name = names.get(i);
            boolean visible = "coupon_del".equals(name) ? name.equals(tag) : !name.equals(tag);
            if (!visible) continue;
            if (shown % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ActionMenuItem item = items.get(i);
            if (item.getParent() != null) ((LinearLayout) item.getParent()).removeView(item);
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            shown++;
        }
        // Empty cells keep the last row's entries as wide as the others.
        while (row != null && shown % COLUMNS != 0) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
            shown++;
        }
    }

    public void setMenuAction(MenuAction menuAction) {
        this.menuAction = menuAction;
    }

    public void setShareAction(ShareAction shareAction) {
        this.shareAction = shareAction;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        for (ActionMenuItem item : items) {
            item.setOnClickListener(listener);
        }
    }

    /**
     * Shows the dot on the messages entry when the server's unread count plus the chat's unread
     * count is above zero.
     */
    public void loadMessageCount() {
        new UserModel().checkLogin().subscribe(response -> {
            if (response.isSuccess()) {
                int total = response.getResult().getMsgCount() + EMClient.getInstance().chatManager().getUnreadMsgsCount();
                post(() -> messageItem.setNotifyVisible(total > 0));
            }
        }, e -> Log.e("ActionDialogContentView", "error", e));
    }
}
