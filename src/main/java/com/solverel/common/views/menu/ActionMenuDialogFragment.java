/*
 * Shows a popup action menu in the top-trailing corner of the window and either forwards each
 * tapped item to a caller-supplied MenuAction or runs default navigation. Callers set the fields
 * through chained setters before calling show. onCreateDialog then copies the hide tag, menu
 * action and share action into a newly built ActionDialogContentView. If menuAction is set, every
 * known item id goes to it; otherwise onItemClick logs an analytics event and opens a screen or
 * posts an EventBus event. The dialog is dismissed after every click, whichever branch ran.
 */
package com.solverel.common.views.menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.solverel.R;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.MainActivity;
import com.solverel.ui.homepage.message.activity.NewActivity;
import com.solverel.ui.mine.collect.MyCollectActivityV2;
import com.solverel.ui.mine.coupon.events.CouponVEvents;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class ActionMenuDialogFragment extends DialogFragment implements View.OnClickListener {

    private ActionDialogContentView contentView;
    /**
     * Defaults to empty rather than null and is handed unchanged to contentView.hideMenu when the
     * dialog is built.
     */
    private String hideMenuTag = "";
    /**
     * When null, clicks fall through to the default handling in onItemClick.
     */
    private ActionDialogContentView.MenuAction menuAction;
    private ActionDialogContentView.ShareAction shareAction;

    public static ActionMenuDialogFragment newInstance() {
        return new ActionMenuDialogFragment();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new content view is built every time the dialog is created. The setters only store
        // fields, so a value set after this point does not reach the current dialog.
        contentView = new ActionDialogContentView(getContext());

        Dialog dialog =
                new AlertDialog.Builder(getContext(), R.style.dialog).setView(contentView).create();
        // TOP | END places the window at the top on the trailing side, which is the right in
        // left-to-right layouts.
        dialog.getWindow().setGravity(Gravity.TOP | Gravity.END);

        contentView.hideMenu(hideMenuTag);
        contentView.setMenuAction(menuAction);
        contentView.setShareAction(shareAction);
        contentView.loadMessageCount();
        // Registers this fragment as the content view's click listener, which is how taps on it
        // arrive at onClick.
        contentView.setOnClickListener(this);
        return dialog;
    }

    public void show(AppCompatActivity activity) {
        // Uses the fixed tag "optionMenuDialog" for the fragment transaction on the activity's
        // support fragment manager.
        show(activity.getSupportFragmentManager(), "optionMenuDialog");
    }

    /**
     * Each setter returns this so calls can be chained, e.g.
     * newInstance().setMenuAction(a).hideMenu(tag).show(activity).
     */
    public ActionMenuDialogFragment setShareAction(ActionDialogContentView.ShareAction shareAction) {
        this.shareAction = shareAction;
        return this;
    }

    public ActionMenuDialogFragment setMenuAction(ActionDialogContentView.MenuAction menuAction) {
        this.menuAction = menuAction;
        return this;
    }

    public ActionMenuDialogFragment hideMenu(String hideMenuTag) {
        this.hideMenuTag = hideMenuTag;
        return this;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Two exclusive modes: with a menu action, the default analytics and navigation in
        // onItemClick never run.
        if (menuAction != null) {
            switch (v.getId()) {
                case R.id.am_home:
                    menuAction.onHomeClick(v);
                    break;
                case R.id.am_shop_cart:
                    menuAction.onShopCartClick(v);
                    break;
                case R.id.am_mine:
                    menuAction.onMineClick(v);
                    break;
                case R.id.am_favorite:
                    menuAction.onFavorClick(v);
                    break;
                case R.id.am_message:
                    menuAction.onMessageClick(v);
                    break;
                case R.id.am_coupon_del:
                    menuAction.onCouponDel(v);
                    break;
                // Share is routed to shareAction even in menu-action mode; a null share action
                // makes the tap do nothing except dismiss.
                case R.id.am_share:
                    if (null != shareAction) {
                        shareAction.onShare(v);
                    }
                    break;
                default:
                    break;
            }
        } else {
            onItemClick(v);
        }
        // Runs after both branches and for unrecognised ids too, so any click closes the menu.
        dismiss();
    }

    /**
     * Default handling, used only when no menu action is set. Each known id first logs a
     * MobclickAgent event and then navigates or posts an event.
     */
    protected void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.am_shop_cart:
                MobclickAgent.onEvent(getActivity(), "gen_cart");
                // The cart requires login. A logged-in user goes straight to MainActivity and tab
                // 3; otherwise the login flow is started and the after callback repeats the same
                // two steps.
                if (FastData.isLogin()) {
                    MainActivity.openSingleTop(getActivity());
                    EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(3));

                } else {
                    dismiss();
                    LoginDelegate.goToLogin(getActivity(), new LoginDelegate.LoginAction() {
                        @Override
                        public void befor(Context context) {
                        }

                        @Override
                        public void after(Context context) {
                            // Mirrors the logged-in branch, using the context passed to the
                            // callback instead of getActivity().
                            MainActivity.openSingleTop(context);
                            EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(3));
                        }
                    });
                }
                break;
            case R.id.am_mine:
                MobclickAgent.onEvent(getActivity(), "gen_my");
                // Unlike the cart and favourites, this item has no login check and always switches
                // to tab 4.
                MainActivity.openSingleTop(getActivity());
                EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(4));
                break;
            case R.id.am_favorite:
                MobclickAgent.onEvent(getActivity(), "gen_collect");

                // Favourites follow the same login gate as the cart: open the collection screen
                // directly, or after login through the callback's context.
                if (FastData.isLogin()) {
                    MyCollectActivityV2.open(getActivity());
                } else {
                    dismiss();
                    LoginDelegate.goToLogin(getActivity(), new LoginDelegate.LoginAction() {
                        @Override
                        public void befor(Context context) {
                        }

                        @Override
                        public void after(Context context) {
                            MyCollectActivityV2.open(context);
                        }
                    });
                }

                break;
            case R.id.am_message:
                MobclickAgent.onEvent(getActivity(), "gen_news");
                NewActivity.open(v.getContext());
                break;
            case R.id.am_coupon_del:
                MobclickAgent.onEvent(getActivity(), "gen_coupon_del");
                // Posts a new, empty CouponVEvents; the menu itself does nothing else for this
                // item.
                EventBus.getDefault().post(new CouponVEvents());
                break;
            case R.id.am_home:
                MobclickAgent.onEvent(getActivity(), "gen_main");
                // Here the tab-change event (0) is posted before MainActivity is opened, the
                // reverse of the order used for the cart and mine items.
                EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(0));
                MainActivity.openSingleTop(getActivity());
                break;
            case R.id.am_share:
                MobclickAgent.onEvent(getActivity(), "gen_share");
                if (null != shareAction) {
                    shareAction.onShare(v);
                }
                break;
            default:
                break;
        }
    }
}
