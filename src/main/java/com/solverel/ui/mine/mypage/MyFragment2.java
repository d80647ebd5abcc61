/*
 * Shows the account page as a four-column grid whose rows are built from the user-info response: a
 * header, order counts, menu entries split by divider lines, and a footer. insertHttp asks
 * MyUserPresenter for user info when the view is created, on pull-to-refresh, on resume and when
 * the fragment is unhidden. On success it clears the adapter, caches name, avatar path, manager
 * phone and score, and rebuilds all rows through insert and insetModel. Menu taps go to
 * menuClickSubscriber, which logs an analytics event and opens the screen chosen by the entry's
 * icon. A picked image replaces the avatar, which triggers another fetch.
 */
package com.solverel.ui.mine.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.StatisticUtil;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.UpdateAppInfoEntity;
import com.solverel.common.okhttp.formvp.presenter.MyUserPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.OssFileUploadUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;
import com.solverel.flutter.solverel.FlutterActivity;
import com.solverel.flutter.solverel.utile.FlutterRouterUtil;
import com.solverel.ui.MainActivity;
import com.solverel.ui.mine.account.SubAccountManageActivity;
import com.solverel.ui.mine.address.ManageAddressActivity;
import com.solverel.ui.mine.balance.activity.TradeCashActivity;
import com.solverel.ui.mine.coupon.activity.MyCouponActivity;
import com.solverel.ui.mine.integral.MyIntegralActivity;
import com.solverel.ui.mine.mypage.adapter.MyAdpater;
import com.solverel.ui.mine.mypage.model.LineModel;
import com.solverel.ui.mine.mypage.model.MyFootModel;
import com.solverel.ui.mine.mypage.model.MyHeaderModel;
import com.solverel.ui.mine.mypage.model.MyOrderModel;
import com.solverel.ui.mine.mypage.model.MySpanMenuModel;
import com.solverel.ui.mine.resetmobile.ResetMobileActivity;
import com.solverel.ui.mine.setting.SettingActivity;
import com.solverel.ui.mine.vip.MyVipActivity;
import com.solverel.ui.order.aftersale.ApplyAfterSaleActivity;
import com.solverel.ui.registerlogin.ShopDataActivityV2;
import com.solverel.ui.registerlogin.UpdatePasswordActivity;
import com.umeng.analytics.MobclickAgent;
import com.yxd.imagepickers.bean.ImageItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MyFragment2 extends BasePresenterFragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.swipe_recycler_viewer)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;
    /**
     * Reused list that insert clears and refills on every successful fetch.
     */
    List<MenuData> menus = new ArrayList<>();
    private MyAdpater myAdpater;
    /**
     * Holds the six order counts as strings, in the order setTabCounts receives them.
     */
    private List<String> list;
    private MyOrderModel myOrderModel;
    private MyHeaderModel myheadermodel;
    /**
     * Cached from the last successful user-info response; mgrTel feeds the customer-manager entry
     * and headPath marks the old avatar for deletion.
     */
    private String mgrTel, totalScore, name, headPath;
    /**
     * VIP entry created once and reused, so every rebuild adds the same object.
     */
    private MenuData menuData;
    private MyUserPresenter myUserPresenter;
    /**
     * Dispatches on the icon resource id, not the name, so each icon maps to exactly one screen
     * and an icon with no case does nothing; each case logs its event before navigating.
     */
    OnClickCallback<MenuData> menuClickSubscriber = data -> {

        switch (data.icon) {

            case R.mipmap.icon_shop_data:

                MobclickAgent.onEvent(getActivity(), "my_jump_shop_store");
                Intent intent = new Intent(getActivity(), ShopDataActivityV2.class);
                startActivity(intent);
                break;
            case R.drawable.icon_coupon:
                MobclickAgent.onEvent(getActivity(), "my_jump_coupon");
                MyCouponActivity.open(getActivity());
                break;
            case R.mipmap.icon_integral:
                StatisticUtil.logScence("5010025");
                MyIntegralActivity.open(getActivity());
                break;
            case R.mipmap.icon_setting:
                MobclickAgent.onEvent(getActivity(), "my_jump_setting");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.mipmap.icon_tel_red:
                MobclickAgent.onEvent(getActivity(), "my_jump_manager");
                // A null or empty phone shows a toast instead of the call dialog.
                if (!TextUtils.isEmpty(mgrTel)) {
                    AlertDialogUtil.showCustomerCall(getActivity(), mgrTel);
                } else {

                    ToastUtil.show(getActivity(), "未添加客户经理");

                }

                break;

            case R.mipmap.icon_my_vip:
                MobclickAgent.onEvent(getActivity(), "my_jump_vip");
                startActivity(new Intent(getActivity(), MyVipActivity.class));

                break;
            case R.mipmap.icon_my_address_two:
                MobclickAgent.onEvent(getActivity(), "my_jump_adress");
                MainActivity.isAddress = false;
                startActivity(new Intent(getActivity(), ManageAddressActivity.class));
                break;
            case R.mipmap.icon_shoucang:

                MobclickAgent.onEvent(getActivity(), "my_jump_collect");
                // Opens a Flutter page by route string with an empty argument map.
                FlutterActivity.open(getCurrentActivity(), new FlutterRouterUtil("我的收藏", "sample://myCollectPage", new HashMap<String, Object>()));
                break;
            case R.mipmap.image_shop_return:
                MobclickAgent.onEvent(getActivity(), "my_jump_after_sale");

                ApplyAfterSaleActivity.Companion.open(getActivity());
                break;
            case R.mipmap.icon_my_passwoord:
                MobclickAgent.onEvent(getActivity(), "my_jump_modify_pwd");
                Intent updatePassword = new Intent(getActivity(), UpdatePasswordActivity.class);
                updatePassword.putExtra("is_forget_password", false);
                startActivity(updatePassword);

                break;
            case R.mipmap.icon_reset_mobile:
                MobclickAgent.onEvent(getActivity(), "my_jump_reset_mobile");
                startActivity(new Intent(getActivity(), ResetMobileActivity.class));
                break;
            case R.mipmap.icon_my_balance:
                MobclickAgent.onEvent(getActivity(), "my_jump_my_balance");
                TradeCashActivity.open(getActivity());
                break;
            case R.mipmap.icon_sub_account:
                MobclickAgent.onEvent(getActivity(), "my_jump_sub_account");
                SubAccountManageActivity.open(getCurrentActivity());
                break;
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my2, null);
        // Binding must happen before onActivityCreated, which uses swipeRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        this.onActivityCreated();
        return view;
    }

    /**
     * Not the framework callback; called from onCreateView once views are bound, it builds the
     * presenter, adapter and grid, then starts the first fetch.
     */
    public void onActivityCreated() {
        myUserPresenter = new MyUserPresenter(this);
        myAdpater = new MyAdpater();
        // The adapter's span lookup decides how many of the 4 columns each item takes, and
        // setSpanCount(4) keeps the adapter's count equal to the manager's.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(myAdpater.getSpanSizeLookup());
        myAdpater.setSpanCount(4);

        myOrderModel = new MyOrderModel(getActivity());
        myheadermodel = new MyHeaderModel(getActivity());
        swipeRecyclerView.setLayoutManager(gridLayoutManager);
        swipeRecyclerView.getRecyclerView().setHasFixedSize(true);
        swipeRecyclerView.setAdapter(myAdpater);
        swipeRecyclerView.getRecyclerView().setBackgroundResource(R.color.White);
        // The refresh indicator is ended at once rather than when the response arrives; the
        // success path ends it again.
        swipeRecyclerView.setOnRefreshListener(() -> {
            insertHttp();
            swipeRecyclerView.finishLoading();
            swipeRecyclerView.finishRefresh();
        });
        // The loading state stays until the response shows content, an empty message or an error.
        swipeRecyclerView.showLoading();

        insertHttp();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible; a null adapter means onCreateView has not
        // run yet, so no request is made.
        if (!hidden) {
            DataStatisticsUtil.saveData(this.getClass().getName(), "");
            if (myAdpater != null) {
                insertHttp();
                myAdpater.notifyDataSetChanged();
            }
        }

    }

    /**
     * A success rebuilds the list, a failed response shows its message as the empty state, and an
     * error shows the error state.
     */
    private void insertHttp() {
        myUserPresenter.getUserInfo(response -> {
            if (response.isSuccess()) {
                // Clearing first keeps repeated fetches from appending a second full set of rows.
                myAdpater.clear();
                name = response.getResult().getName();
                headPath = response.getResult().getPath();
                SharedPreferencesUtil.saveData(getContext(), SharedPreferencesCommon.STOREPATH, "https://files.example/" + headPath);
                SharedPreferencesUtil.saveData(getContext(), SharedPreferencesCommon.STORENAME, name);
                mgrTel = response.getResult().getMgrTel();
                totalScore = response.getResult().getTotalScore();

                // The header model takes name, avatar path and total score.
                myheadermodel.MyUser(name, headPath, totalScore);
                list = new ArrayList<>();
                list.clear();
                // Concatenation with an empty string turns each int count into a string, e.g. a
                // waitPayNum of 3 becomes "3" in the second slot.
                list.add("" + response.getResult().getWaitOrderNum());
                list.add("" + response.getResult().getWaitPayNum());
                list.add("" + response.getResult().getWaitSendNum());
                list.add("" + response.getResult().getWaitTakeNum());
                list.add("" + response.getResult().getWaitCommentsNum());
                list.add("" + response.getResult().getReturnOrderNum());

                myOrderModel.setTabCounts(list);
                // Stored before insert runs, since insert reads FastData to choose the optional
                // entries.
                FastData.setWhetherSubaccount(response.getResult().isHasCStore());
                // The return-order count travels into the after-sale menu entry.
                insert(response.getResult().getReturnOrderNum());
                myAdpater.notifyDataSetChanged();
                swipeRecyclerView.finishLoading();
                swipeRecyclerView.finishRefresh();
            } else {
                swipeRecyclerView.showEmpty(response.getMsg());
            }

        }, e -> {
            swipeRecyclerView.showError(e);
            Log.e(TAG, "error", e);
        });
    }

    /**
     * Rows are added in order: header, orders, menu entries with dividers, footer. With
     * isDisplayManageSubAccountIcon false there are 10 entries; when true, sub-account, password
     * and phone-reset entries make 13.
     */
    private void insert(int returnOrderNum) {

        myAdpater.addOrdersMenu(myheadermodel);
        myAdpater.addOrdersMenu(myOrderModel);
        if (menuData == null) {
            menuData = new MenuData("VIP申请", R.mipmap.icon_my_vip, "tag", 0, false);
        }
        menus.clear();
        menus.add(new MenuData("优惠券", R.drawable.icon_coupon, "tag", 0, false));
        menus.add(new MenuData("我的收藏", R.mipmap.icon_shoucang, "tag", 0, false));
        menus.add(menuData);
        menus.add(new MenuData("收货地址", R.mipmap.icon_my_address_two, "tag", 0, false));
        menus.add(new MenuData("我的积分", R.mipmap.icon_integral, "tag", 0, false));
        menus.add(new MenuData("店铺资料", R.mipmap.icon_shop_data, "tag", 0, false));
        menus.add(new MenuData("客户经理", R.mipmap.icon_tel_red, "tag", 0, false));
        if (FastData.isDisplayManageSubAccountIcon()) {
            menus.add(new MenuData("子账号", R.mipmap.icon_sub_account, "tag", 0, false));
        }
        menus.add(new MenuData("账户余额", R.mipmap.icon_my_balance, "tag", 0, false));
        // The only entry built with a non-zero msgCount.
        menus.add(new MenuData("退货售后", R.mipmap.image_shop_return, "tag", returnOrderNum, false));

        if (FastData.isDisplayManageSubAccountIcon()) {
            menus.add(new MenuData("修改密码", R.mipmap.icon_my_passwoord, "tag", 0, false));
        }
        // The settings entry's showNotice comes from UpdateAppInfoEntity's update-notice flag.
        menus.add(new MenuData("设置", R.mipmap.icon_setting, "tag", 0, UpdateAppInfoEntity.getInstance().isNeedUpdateNotice()));
        if (FastData.isDisplayManageSubAccountIcon()) {
            menus.add(new MenuData("手机号重置", R.mipmap.icon_reset_mobile, "tag", 0, false));
        }
        insetModel(menus);
        myAdpater.addOrdersMenu(new MyFootModel(getActivity()));


    }

    /**
     * Wraps each entry in a MySpanMenuModel with the shared click callback, adding a LineModel
     * before group starts. With the flag false the 10 entries fall into groups of 4, 4 and 2; with
     * it true the 13 entries form groups of 4, 4, 4 and 1.
     */
    private void insetModel(List<MenuData> menus) {
        for (MenuData menuData : menus) {
            MySpanMenuModel mySpanMenuModel = new MySpanMenuModel(menuData);
            // A divider line is inserted before certain menu entries to start a new group
            if (FastData.isDisplayManageSubAccountIcon()) {
                // Matching is by the exact name strings used in insert, so a renamed entry moves
                // its divider.
                if ("我的积分".equals(menuData.name) || "账户余额".equals(menuData.name) || "手机号重置".equals(menuData.name)) {
                    myAdpater.addModel(new LineModel());
                }
            } else {
                if ("我的积分".equals(menuData.name) || "退货售后".equals(menuData.name)) {
                    myAdpater.addModel(new LineModel());
                }
            }
            mySpanMenuModel.setOnClickSubscriber(menuClickSubscriber);
            myAdpater.addOrModel(mySpanMenuModel);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null adapter means the view is not built yet; otherwise every resume fetches again.
        if (myAdpater != null) {
            insertHttp();
            myAdpater.notifyDataSetChanged();
        }
    }

    /**
     * A successful upload fetches again so the header shows the new avatar; the loading dialog is
     * hidden on both paths, and the message toast only appears when a response arrives.
     */
    private void saveUserAvatar(String userAvatar) {
        if (myUserPresenter != null) {
            myUserPresenter.uploadUserAvatar(userAvatar, response -> {
                if (response.isSuccess()) {
                    insertHttp();
                }
                LoadingDialog.hide();
                ToastUtil.show(response.getMsg());
            }, e -> {
                LoadingDialog.hide();
            });
        }

    }

    /**
     * Inner class, so each instance keeps a reference to the fragment; name drives divider
     * placement, icon drives click dispatch.
     */
    public class MenuData {
        public String name;
        public int icon;
        public String tag;
        public int msgCount = 0;
        public boolean showNotice;

        public MenuData(String name, int icon, String tag, int msgCount, boolean showNotice) {
            this.name = name;
            this.icon = icon;
            this.tag = tag;
            this.msgCount = msgCount;
            this.showNotice = showNotice;
        }
    }

    /**
     * Integer division of screen width by 90dp in pixels, e.g. 1080px at density 3 gives 1080 /
     * 270 = 4.
     */
    private int getSpanWidth() {
        int screenWidth = ConnecStatusUtils.getScreenWidth(Objects.requireNonNull(getActivity()));
        return screenWidth / ConnecStatusUtils.dpToPx(getResources(), 90.0F);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with a result intent is handled.
        if (requestCode != 1001 || data == null) {
            return;
        }
        try {
            // Only the first image in the list is used.
            @SuppressWarnings("unchecked") List<ImageItem> images = (ArrayList<ImageItem>) data
                    .getSerializableExtra("extra_result_items");
            if (images == null) {
                return;
            }
            String path = images.get(0).path;
            // Shown here and hidden by saveUserAvatar's callbacks.
            LoadingDialog.showDialog(getActivity());
            // The old file is deleted on the io scheduler without waiting, so deletion and upload
            // run at the same time; a delete error is only logged.
            if (!TextUtils.isEmpty(headPath) && headPath != null) {

                // Remove the previous avatar file in the background before uploading the new one
                Disposable subscribe = Observable
                        .just(headPath)
                        .subscribeOn(Schedulers.io())
                        .map(path1 -> {
                            OssFileUploadUtil.deleteFile(path1);
                            // A value is returned because RxJava 2 map cannot emit null.
                            return "";
                        })
                        .subscribe(s1 -> {
                        }, error -> {
                            Log.e(TAG, "error", error);
                        });
                // Handed to the base fragment so the subscription can be disposed with it.
                addDisposable(subscribe);
                saveUserAvatar(path);
            } else {
                saveUserAvatar(path);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling this twice throws, because the binding nulls its target on the first call.
        unbinder.unbind();
    }


}
