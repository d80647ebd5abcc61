/*
 * Shows a paged, searchable list of parts shops and opens a shop's detail screen on tap.
 * onCreateView builds the header, reads the search text, flag and isMainActivity from the
 * arguments, and starts the first load. getAccessoriesLists sends pageIndex and the trimmed search
 * text to the presenter, and its callbacks fill dataList, which DataAdapter renders.
 * Pull-to-refresh, the keyboard search action and retry all go back to page one through onRefresh,
 * while reaching the list's end fetches the next page. requestSeq is shared by these paths, so
 * responses sent before the latest refresh are ignored.
 */
package com.solverel.ui.homepage.search.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.responses.accessories.AccessoryEntity;
import com.solverel.common.okhttp.formvp.presentaion.AccessoriesPresentation;
import com.solverel.common.okhttp.formvp.presenter.AccessoriesPresenter;
import com.solverel.common.utils.ChatCustomerUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.views.SearchSharedView;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.homepage.search.activity.AccessoriesInfoActivity;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import solverel.statusbar.StatusBarHelper;

/**
 * 配件专区
 */
public class AccessoriesAreaFragment extends BasePresenterFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private RelativeLayout topBack;
    private PullRecyclerViewWithStatusView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LinearLayout fragment_accessory, access_noresult, ll_delete_text;
    private ImageView img_scaning_vin;
    private Button btn_noserach_kf, btn_noserach_retry;
    /**
     * This is the backing list for DataAdapter: a page-one response replaces its contents, and
     * later pages append to it.
     */
    private ArrayList<AccessoryEntity> dataList = new ArrayList<>();
    private EditText et_accessories_search;
    /**
     * Holds the search-session id from the last successful response. It is sent back only when
     * flag is "1" and is cleared when a keyboard search starts.
     */
    private String hitid = "";
    private AccessoriesPresentation.Presenter presenter = new AccessoriesPresenter(this);
    /**
     * pageCount comes from each response and caps next-page loading. pageIndex is the page the
     * next request asks for, starting at 1.
     */
    private int pageCount = 1, pageIndex = 1;
    /**
     * This counter is bumped on every refresh. Each request captures it when sent, and its
     * callbacks do nothing once it has moved on.
     */
    private int requestSeq = 0;
    private MessageMoreView messageMoreView;
    /**
     * When true, the back button stays hidden and, in full-screen mode, top padding equal to the
     * status bar height is added. When false, back is shown and the padding is zero.
     */
    private boolean isMainActivity = false;
    private SearchSharedView searchSharedView;
    private String flag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_accessoriesarea, container, false);
        fragment_accessory = (LinearLayout) rootView.findViewById(R.id.fragment_accessory);
        TextView top_title = (TextView) rootView.findViewById(R.id.top_title);
        top_title.setText("配件专区");
        topBack = rootView.findViewById(R.id.top_back);
        topBack.setVisibility(View.INVISIBLE);
        topBack.setOnClickListener(this);
        messageMoreView = (MessageMoreView) rootView.findViewById(R.id.message);
        messageMoreView.setVisibility(View.VISIBLE);
        // Clicking the message icon opens the action menu with its share entry hidden. Errors in
        // the click stream are only logged.
        RxView.clicks(messageMoreView)
                .subscribe(o -> {
                    ActionMenuDialogFragment dialogFragment = new ActionMenuDialogFragment();
                    dialogFragment.hideMenu("share");
                    dialogFragment.show(getCurrentActivity());
                }, throwable -> {
                    Log.e(this.TAG, "error", throwable);
                });
        // Saves each submitted keyboard search under the parts-shop preferences key.
        searchSharedView = new SearchSharedView(SharedPreferencesCommon.PartsShop);
        // initView must run before initEvent and before the arguments are read, because both use
        // the views it looks up.
        initView(rootView);
        initEvent();
        // An exception here skips the remaining reads, so the values after it keep their defaults:
        // null flag and isMainActivity false.
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                et_accessories_search.setText(arguments.getString("searchStr"));
                Editable etext = et_accessories_search.getText();
                // Puts the cursor at the end of the prefilled text.
                Selection.setSelection(etext, etext.length());
                flag = arguments.getString("flag");
                isMainActivity = arguments.getBoolean("isMainActivity");
            }
        } catch (Exception e) {
            e.getMessage();
        }
        if (isMainActivity) {
            topBack.setVisibility(View.INVISIBLE);
            if (StatusBarHelper.isFullScreen(getCurrentActivity())) {
                fragment_accessory.setPadding(0, WindowsUtil.getWindowStateHeight(getCurrentActivity()), 0, 0);
            }

        } else {
            topBack.setVisibility(View.VISIBLE);
            fragment_accessory.setPadding(0, 0, 0, 0);
        }

        // The initial load asks for page 1 while requestSeq is still 0, using any prefilled search
        // text.
        getAccessoriesLists();
        et_accessories_search.setOnClickListener(this);
        return rootView;
    }

    /**
     * 初始化界面
     */
    private void initView(View rootView) {
        et_accessories_search = (EditText) rootView.findViewById(R.id.et_accessories_search);
        access_noresult = (LinearLayout) rootView.findViewById(R.id.access_noresult);
        btn_noserach_kf = (Button) rootView.findViewById(R.id.btn_noserach_kf);
        ll_delete_text = rootView.findViewById(R.id.ll_delete_text);
        btn_noserach_retry = rootView.findViewById(R.id.btn_noserach_retry);
        img_scaning_vin = (ImageView) rootView.findViewById(R.id.img_scaning_vin);
        btn_noserach_retry.setOnClickListener(this);
        img_scaning_vin.setOnClickListener(this);
        mRecyclerView = (PullRecyclerViewWithStatusView) rootView.findViewById(R.id.list);
        dataList = new ArrayList<>();
        mDataAdapter = new DataAdapter();
        mRecyclerView.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            onRefresh();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mDataAdapter);
        // Next-page requests keep the current requestSeq, so a refresh that starts while one is in
        // flight causes its result to be dropped. For example, with pageCount 3 pageIndex goes
        // 1→2→3, and at 3 the listener only ends the load-more spinner. Nothing loads while a pull
        // refresh is running.
        mRecyclerView.setNextPageListener((View view) -> {
            if (mRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            } else {
                if (pageIndex >= pageCount) {
                    mRecyclerView.finishLoadmore();
                    return;
                } else {
                    ++pageIndex;
                    getAccessoriesLists();
                }
            }

        });
        // The list shows its loading state until the first response arrives.
        mRecyclerView.showLoading();
    }

    private void initEvent() {
        btn_noserach_kf.setOnClickListener(this);
        ll_delete_text.setOnClickListener(this);
        et_accessories_search.setOnEditorActionListener((v, actionId, event) -> {
            // 如果actionId是搜索的id，则进行下一步的操作
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) v
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);

                if (imm.isActive()) {

                    imm.hideSoftInputFromWindow(
                            v.getApplicationWindowToken(), 0);

                }
                // A new keyboard search drops the old hit id, so page one is fetched without it.
                // The trimmed text is saved to history before the reload.
                hitid = "";
                searchSharedView.putSharedPreferences(et_accessories_search.getText().toString().trim());
                onRefreshShowLoading();
                return true;
            }
            return false;
        });
        et_accessories_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear button is visible only while the box holds text.
                if ("".equals(s.toString())) {
                    ll_delete_text.setVisibility(View.GONE);
                } else {
                    ll_delete_text.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 请求网络获取配件列表
     */
    private void getAccessoriesLists() {
        String getHitId = "";
        // Any other flag, null included, sends an empty hit id.
        if ("1".equals(flag)) {
            getHitId = hitid;
        }
        final int seq = requestSeq;
        presenter.getFixStores(pageIndex, et_accessories_search.getText().toString().trim(), getHitId, flag,
                response -> {
                    // A response for a request sent before the latest refresh is dropped.
                    if (seq != requestSeq) {
                        return;
                    }
                    if (response.isSuccess()) {
                        mRecyclerView.finishLoading();
                        mRecyclerView.finishRefresh();
                        // Page one replaces the rows; any later page is appended.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        // The response's size serves both as the page count for paging and as the
                        // emptiness test below. Each successful response also replaces hitid.
                        pageCount = response.getResult().getSize();
                        hitid = response.getResult().getHitId();
                        // A size of 0 shows the no-result panel and hides the list, although the
                        // returned entries are still appended.
                        if (response.getResult().getSize() > 0) {
                            access_noresult.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            access_noresult.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        dataList.addAll(response.getResult().getList());
                        mDataAdapter.notifyDataSetChanged();
                    } else {
                        // On a failed response the spinners stop and the server message appears as
                        // a toast. The current rows stay as they are.
                        mRecyclerView.finishLoading();
                        mRecyclerView.finishRefresh();
                        ToastUtil.show(response.getMsg());
                    }
                }, (throwable) -> {
                    // Errors from outdated requests are ignored too, so they cannot hide a newer
                    // list.
                    if (seq != requestSeq) {
                        return;
                    }
                    showError(throwable);
                });
    }

    /**
     * Logs the error and swaps the list for the no-result panel, whose retry button starts a fresh
     * load.
     */
    private void showError(Throwable throwable) {
        Log.e(AccessoriesAreaFragment.this.TAG, "error", throwable);
        access_noresult.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Incrementing first invalidates every request still in flight before page one is
        // requested again.
        ++requestSeq;
        pageIndex = 1;
        getAccessoriesLists();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the box is cleared of focus and made unfocusable, so the keyboard stays down.
        // Tapping the box makes it focusable again and opens the keyboard.
        et_accessories_search.clearFocus();
        et_accessories_search.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_noserach_kf:
                MobclickAgent.onEvent(getCurrentActivity(), "access_kf");
                // Only logged-in users get the customer chat; everyone else is sent to login.
                if (FastData.isLogin()) {
                    ChatCustomerUtil.chat(getCurrentActivity(), "");
                } else {
                    LoginDelegate.goToLogin(getCurrentActivity());
                }
                break;
            case R.id.et_accessories_search:   //搜索框
                MobclickAgent.onEvent(getCurrentActivity(), "access_search");
                et_accessories_search.setFocusable(true);
                et_accessories_search.setFocusableInTouchMode(true);
                et_accessories_search.requestFocus();
                ((InputMethodManager) getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(et_accessories_search, 0);
                break;
            case R.id.btn_noserach_retry:   //重试
                onRefreshShowLoading();
                break;
            case R.id.ll_delete_text: //清空
                // Clearing the text also hides this button through the text watcher, but it does
                // not reload the list.
                et_accessories_search.setText("");
                break;
            case R.id.top_back:
                getCurrentActivity().finish();
                break;
            case R.id.img_scaning_vin:  //扫描识别
                scanVinCode();
                break;

        }
    }

    /**
     * 点击扫描VIN码识别
     */
    public void scanVinCode() {
        // From Android 6.0, storage and camera permissions are requested at run time, and
        // CameraPermissionConsumer handles the combined result. On older versions they are granted
        // at install, so the camera screen opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取运行时权限
            RxPermissions rxPermission = new RxPermissions(getActivity());
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                    .subscribe(new CameraPermissionConsumer(this));
        } else {
            startActivity(new Intent(getActivity(),
                    SmartvisionCameraActivity.class)
                    .putExtra("isSolverel", true));
        }
    }

    /**
     * 配件列表适配器
     */
    private class DataAdapter extends RecyclerView.Adapter {
        private LayoutInflater mLayoutInflater;

        public DataAdapter() {
            mLayoutInflater = LayoutInflater.from(getCurrentActivity());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_accessoriesarea, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccessoryEntity accessoryEntity = dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // The first row hides its lin_accessoriesarea block and every other row shows it. Both
            // cases are set because rows are recycled.
            if (position == 0) {
                viewHolder.lin_accessoriesarea.setVisibility(View.GONE);
            } else {
                viewHolder.lin_accessoriesarea.setVisibility(View.VISIBLE);
            }
            // Uses a bundled placeholder when the shop picture is missing.
            ImageUtil.displayImage(getCurrentActivity(), dataList.get(position).getPath(), viewHolder.image_area, R.mipmap.peijianzhuquliebiaotu);
            viewHolder.tv_area_name.setText(dataList.get(position).getTitle());
            viewHolder.tv_area_moder.setText("主营业务：" + dataList.get(position).getCartype());
            viewHolder.tv_area_address.setText("详细地址：" + dataList.get(position).getAddr());
            viewHolder.ll_item.setOnClickListener((View view) -> {
                // If reading the id fails, id1 stays empty. The detail screen opens only for a
                // non-empty id, and the image path is passed along with it.
                String id1 = "";
                try {
                    id1 = dataList.get(position).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MobclickAgent.onEvent(getCurrentActivity(), "access_info");
                Intent intent = new Intent(getCurrentActivity(), AccessoriesInfoActivity.class);
                intent.putExtra("ID", id1);
                intent.putExtra("imagePath", dataList.get(position).getPath());
                if (!TextUtils.isEmpty(id1)) {
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView image_area;
            private TextView tv_area_name, tv_area_moder, tv_area_address;
            private LinearLayout lin_accessoriesarea, ll_item;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                image_area = (ImageView) itemView.findViewById(R.id.image_area);
                lin_accessoriesarea = (LinearLayout) itemView.findViewById(R.id.lin_accessoriesarea);
                tv_area_name = (TextView) itemView.findViewById(R.id.tv_area_name);
                tv_area_moder = (TextView) itemView.findViewById(R.id.tv_area_moder);
                tv_area_address = (TextView) itemView.findViewById(R.id.tv_area_address);
            }
        }
    }

    /**
     * Retry and keyboard search go through here: the no-result panel is hidden and the loading
     * state shown before page one reloads.
     */
    private void onRefreshShowLoading() {
        access_noresult.setVisibility(View.GONE);
        mRecyclerView.showLoading();
        onRefresh();
    }
}
