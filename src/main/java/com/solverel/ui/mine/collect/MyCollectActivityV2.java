/*
 * Shows the user's collected goods or collected stores in one paged RecyclerView, with two tabs
 * choosing which. The click field picks the list, row layout and loader, and the adapter reads it
 * on every call. Switching tabs therefore needs only click changed, the target list cleared and
 * the adapter notified. Pages come from the presenter through callbacks keyed on pageIndex:
 * refresh, restart and a tab switch reset it to 1, scrolling to the end raises it while it is
 * below pageCount, and a failed load lowers it again. A row's delete button records delPosition
 * and opens a confirm dialog that cancels the item in the active tab.
 */
package com.solverel.ui.mine.collect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.collect.StoreBean;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.okhttp.formvp.presentaion.CollectPresentation;
import com.solverel.common.okhttp.formvp.presenter.CollectPresenter;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.homepage.subject.view.GoodItemWholeView;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 我的收藏
 */
public class MyCollectActivityV2 extends BasePresenterActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    /**
     * Holds the ButterKnife binding made in onCreate. onDestroy releases it, after which the bound
     * view fields are null.
     */
    private Unbinder bind;
    PullRecyclerViewWithStatusView mRecyclerView=null;
    private DataAdapter mDataAdapter = null;
    /**
     * The goods rows for tab 1 and the store rows for tab 2 are kept apart. A page-1 response, or
     * switching to a tab, clears only that tab's list.
     */
    private ArrayList<GoodBean> dataList=new ArrayList<>();
    private ArrayList<StoreBean> dataListTwo=new ArrayList<>();
    /**
     * pageIndex is the page last requested, starting at 1. pageCount is the bound from the latest
     * successful response, which load-more compares pageIndex against.
     */
    private int pageIndex=1;
    private int pageCount=1;
    private int click = 1; // 1 商品   2 商家
    /**
     * Set from the tapped row's bound position before the confirm dialog opens, and read later by
     * the cancel callbacks to remove that row.
     */
    private int delPosition;
    private CollectPresentation.Presenter presenter;

    public static void open(Context context){
        context.startActivity(new Intent(context,MyCollectActivityV2.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        bind = ButterKnife.bind(this);
        WindowsUtil.setTitleCompat(this, "我的收藏");
        // The presenter must exist before initView, because initView sends the first goods request
        // through it.
        presenter = new CollectPresenter(this);
        initView();
        // initView has already sent the first goods request. The loading view stays until that
        // callback calls finishLoading or showEmpty, or showError ends it.
        mRecyclerView.showLoading();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the activity reloads page 1 of the active tab. With pageIndex at 1 the
        // callback clears that list before adding, so rows are replaced rather than duplicated.
        if(click==1){
            pageIndex=1;
            getCollectGood();
        }else if(click==2){
            pageIndex=1;
            getCollectShop();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * 初始化
     */
    private void initView(){

        topBack.setOnClickListener(view -> MyCollectActivityV2.this.finish());

        mRecyclerView = (PullRecyclerViewWithStatusView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter();
        mRecyclerView.setOnRefreshListener(layout -> MyCollectActivityV2.this.onRefresh());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyCollectActivityV2.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mDataAdapter);

        // Load-more does nothing while a pull-to-refresh is running. Otherwise it advances one
        // page if any remain: with pageIndex 2 and pageCount 3 it requests page 3, and at
        // pageIndex 3 it only ends the load-more indicator.
        mRecyclerView.setNextPageListener(view -> {
            if (MyCollectActivityV2.this.mRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            }

            if (pageIndex < pageCount) {
                MyCollectActivityV2.this.pageIndex++;
                if(MyCollectActivityV2.this.click==1){
                    getCollectGood();
                }else if(MyCollectActivityV2.this.click==2){
                    getCollectShop();
                }
            }  else{
                MyCollectActivityV2.this.mRecyclerView.finishLoadmore();
            }

        });

        // throttleFirst passes the first tap and drops any others within one second. Tapping the
        // tab that is already active does nothing. Otherwise click must change before
        // notifyDataSetChanged, since the adapter takes its list and row type from click.
        RxView.clicks(findViewById(R.id.tv_good)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if(MyCollectActivityV2.this.click!=1){
                MyCollectActivityV2.this.click=1;
                MyCollectActivityV2.this.tvGood.setTextColor(MyCollectActivityV2.this.getResources().getColor(R.color.BackgroudRed));
                MyCollectActivityV2.this.tvShop.setTextColor(MyCollectActivityV2.this.getResources().getColor(R.color.main_color_light));
                MyCollectActivityV2.this.line1.setVisibility(View.VISIBLE);
                MyCollectActivityV2.this.line2.setVisibility(View.INVISIBLE);
                MyCollectActivityV2.this.pageIndex=1;

                // Emptying the goods list and notifying makes the adapter draw no goods rows while
                // page 1 loads. The store list is left untouched.
                MyCollectActivityV2.this.dataList.clear();
                MyCollectActivityV2.this.mDataAdapter.notifyDataSetChanged();
                MyCollectActivityV2.this.mRecyclerView.showLoading();
                MyCollectActivityV2.this.getCollectGood();
            }

        });

        RxView.clicks(findViewById(R.id.tv_shop)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if(MyCollectActivityV2.this.click!=2){
                MyCollectActivityV2.this.click=2;
                MyCollectActivityV2.this.tvGood.setTextColor(MyCollectActivityV2.this.getResources().getColor(R.color.main_color_light));
                MyCollectActivityV2.this.tvShop.setTextColor(MyCollectActivityV2.this.getResources().getColor(R.color.BackgroudRed));

                MyCollectActivityV2.this.line1.setVisibility(View.INVISIBLE);
                MyCollectActivityV2.this.line2.setVisibility(View.VISIBLE);

                MyCollectActivityV2.this.pageIndex=1;

                // Mirrors the goods tab: only the store list is cleared before page 1 of stores is
                // requested.
                MyCollectActivityV2.this.dataListTwo.clear();
                MyCollectActivityV2.this.mDataAdapter.notifyDataSetChanged();
                MyCollectActivityV2.this.mRecyclerView.showLoading();
                MyCollectActivityV2.this.getCollectShop();
            }
        });

        // Goods is the starting tab (click starts at 1), so the first load fetches goods page 1.
        getCollectGood();
    }

    /**
     * Ends both the loading and the refresh indicators without touching the loaded lists, so rows
     * already shown stay visible.
     */
    private void showError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
        mRecyclerView.finishLoading();
        mRecyclerView.finishRefresh();
    }

    /**
     * 获取收藏的商品
     */
    public void getCollectGood() {
        presenter.loadGoods(pageIndex, goodListResponse -> {
            // A response that arrives after the user switched to the store tab is dropped, so
            // goods never enter the list while the adapter draws store rows.
            if(click!=1){
                return;
            }
            if (goodListResponse.isSuccess()) {
                mRecyclerView.finishRefresh();
                // Page 1 replaces the list, as after refresh, restart or a tab switch; later pages
                // append.
                if(pageIndex==1){
                    dataList.clear();
                }
                // An empty page switches to the empty view only when no items are loaded at all.
                pageCount = goodListResponse.getResult().getSize();
                if(goodListResponse.getResult().getList().size()>0){
                    mRecyclerView.finishLoading();
                    dataList.addAll(goodListResponse.getResult().getList());
                    mDataAdapter.notifyDataSetChanged();
                }else if(dataList.isEmpty()){
                    mRecyclerView.showEmpty("喜欢就藏起来啊，别客气～","collect");
                }else{
                    mRecyclerView.finishLoading();
                }
            } else {
                // A failed page is given back: pageIndex 3 becomes 2, so the next load-more asks
                // for page 3 again. Page 1 is never lowered.
                if(pageIndex>1){
                    pageIndex--;
                }
                mRecyclerView.finishLoading();
                mRecyclerView.finishRefresh();
                ToastUtil.show(goodListResponse.getMsg());
            }
        }, throwable -> {
            // The same step back applies when the request itself throws, before showError ends the
            // indicators.
            if(pageIndex>1){
                pageIndex--;
            }
            showError(throwable);
        });

    }


    /**
     * 获取收藏的商家
     */
    public void getCollectShop() {
        presenter.loadStores(pageIndex, storeListResponse -> {
            // Store responses are ignored once the goods tab is active.
            if(click!=2){
                return;
            }
            if (storeListResponse.isSuccess()) {
                mRecyclerView.finishRefresh();
                if(pageIndex==1){
                    dataListTwo.clear();
                }
                // As for goods, the result's size value becomes the page bound that load-more
                // checks.
                pageCount = storeListResponse.getResult().getSize();
                if(storeListResponse.getResult().getList().size()>0){
                    mRecyclerView.finishLoading();
                    dataListTwo.addAll(storeListResponse.getResult().getList());
                    mDataAdapter.notifyDataSetChanged();
                }else if(dataListTwo.isEmpty()){
                    mRecyclerView.showEmpty("喜欢就藏起来啊，别客气～","collect");
                }else{
                    mRecyclerView.finishLoading();
                }
            } else {
                mRecyclerView.finishLoading();
                mRecyclerView.finishRefresh();
                if(pageIndex>1){
                    pageIndex--;
                }
                ToastUtil.show(storeListResponse.getMsg());
            }
        }, throwable -> {
            if(pageIndex>1){
                pageIndex--;
            }
            showError(throwable);
        });

    }


    /**
     * 取消收藏商品
     */
    public void cancelCollectGood(String snsGoodColId) {

        // An empty id sends no request and leaves the list as it is.
        if (TextUtils.isEmpty(snsGoodColId)) {
            return;
        }
        // When the call succeeds, the row at delPosition is removed. If that leaves the list empty,
        // the empty view replaces the redraw.
        presenter.cancelGoods(snsGoodColId, baseResponse -> {
            // The server's message is shown for both outcomes; a failed cancel leaves the list
            // unchanged.
            ToastUtil.show(baseResponse.getMsg());
            if(!baseResponse.isSuccess()){
                return;
            }
            // delPosition is used as an index, so it must still match the row's place in dataList
            // when this callback runs.
            dataList.remove(delPosition);
            if(dataList.size()<=0) {
                mRecyclerView.showEmpty("喜欢就藏起来啊，别客气～","collect");
            }else{

                mDataAdapter.notifyDataSetChanged();
            }

        }, throwable -> showError(throwable));
    }

    /**
     * 取消收藏商家
     */
    private void cancelCollectShop(String snsGoodColId) {

        if (TextUtils.isEmpty(snsGoodColId)) {
            return;
        }
        // Removes the store row at delPosition on success, or shows the empty view once none
        // remain.
        presenter.cancelStore(snsGoodColId, baseResponse -> {
            // The message is shown either way, and only a success changes dataListTwo.
            ToastUtil.show(baseResponse.getMsg());
            if(!baseResponse.isSuccess()){
                return;
            }
            dataListTwo.remove(delPosition);
            if(dataListTwo.size()<=0){
                mRecyclerView.showEmpty("喜欢就藏起来啊，别客气～","collect");
            }else{
                mDataAdapter.notifyDataSetChanged();
            }

        }, throwable -> showError(throwable));
    }



    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the active tab at page 1. The response callback then clears
        // that list before refilling it.
        pageIndex=1;
        if(click==1){
            getCollectGood();
        }else if(click==2){
            getCollectShop();
        }
    }


    /**
     * One adapter serves both tabs. Every method reads click, so the same instance switches
     * between goods and store rows after notifyDataSetChanged.
     */
    public class DataAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout is chosen from click rather than from viewType. The two agree because
            // getItemViewType also derives from click, returning 1 for goods and 2 otherwise.
            if (click==2){
                RecyclerView.ViewHolder viewHolder = new ViewHolder2(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_collect, parent, false));
                return viewHolder;
            }else{
                RecyclerView.ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_collect1, parent, false));
                return viewHolder;
            }


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast matches the holder that onCreateViewHolder built for the same click value.
            if(click==1){
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.goodItemWholeView.setGoodBean(dataList.get(position));
                // The price-hidden label inside the goods view opens login for the current
                // activity.
                viewHolder.goodItemWholeView.tvLoginSeePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginDelegate.goToLogin(getCurrentActivity());
                    }
                });
                // position is captured at bind time and passed both to delPosition and to showPop.
                viewHolder.btnDelete.setOnClickListener(v -> {
                    delPosition = position;
                    MyCollectActivityV2.this.showPop(position);
                });


            }else if(click==2){
                ViewHolder2 viewHolder = (ViewHolder2) holder;
                ImageUtil.displayImage(dataListTwo.get(position).getPath(),viewHolder.ivShop);
                viewHolder.tvShopName.setText(WindowsUtil.concatString("商家：",dataListTwo.get(position).getName()));
                viewHolder.tvManageScope.setText(WindowsUtil.concatString("经营范围：",dataListTwo.get(position).getMgrScope()));
                viewHolder.tvAddressCollect.setText(WindowsUtil.concatString("详细地址：",dataListTwo.get(position).getAddr()));
                // Tapping a store row logs an analytics event and opens its detail screen, passing
                // the id as a string, so id 42 becomes "42".
                viewHolder.lineShop.setOnClickListener(v -> {
                    MobclickAgent.onEvent(getCurrentActivity(), "my_collect_jump_shop_detail");
                    Intent intent = new Intent(MyCollectActivityV2.this, ShopDetailActivity.class);
                    intent.putExtra("storeId",""+dataListTwo.get(position).getId());
                    startActivity(intent);
                });

                viewHolder.btnDelete.setOnClickListener(v -> {

                    delPosition = position;

                    showPop(position);

                });


            }
        }

        @Override
        public int getItemViewType(int position) {
            // Distinct types stop RecyclerView from reusing a goods holder for a store row after a
            // tab switch, since recycled holders are pooled by view type.
            if(click==1){
                return 1;
            }else {
                return 2;
            }

        }

        @Override
        public int getItemCount() {
            // Counts only the active tab's list.
            if(click==1){
                return  dataList.size();
            }else {
                return  dataListTwo.size();
            }

        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.btnDelete)
            Button btnDelete;
            @BindView(R.id.good_item_whole_view)
            GoodItemWholeView goodItemWholeView;

            public ViewHolder(View view) {
                super(view);
                // Fills the annotated fields through the generated ViewHolder binding, which
                // throws if the row layout lacks either id.
                ButterKnife.bind(this, view);
            }

        }

        public class ViewHolder2 extends RecyclerView.ViewHolder {
            @BindView(R.id.lin_shop)
            LinearLayout lineShop;
            @BindView(R.id.btnDelete)
            Button btnDelete;
            @BindView(R.id.iv_shop)
            AppCompatImageView ivShop;
            @BindView(R.id.tv_shop_name)
            TextView tvShopName;
            @BindView(R.id.tv_manage_scope)
            TextView tvManageScope;
            @BindView(R.id.tv_address_collect)
            TextView tvAddressCollect;

            public ViewHolder2(View view) {
                super(view);
                // Fills all six store-row fields through the generated ViewHolder2 binding.
                ButterKnife.bind(this, view);
            }

        }
    }


    /**
     * Builds a confirm dialog from a custom layout. Yes cancels the item at position in the active
     * tab's list; no just closes the dialog.
     */
    public void showPop(int position) {

        LinearLayout dialogLayoutHome = (LinearLayout) LayoutInflater.from(getCurrentActivity()).inflate(
                R.layout.dialog_delete_address,
                null);
        dialogLayoutHome.setGravity(Gravity.CENTER);

        final AlertDialog dialogHome = new AlertDialog.Builder(getCurrentActivity()).create();
        // The content is replaced only after show(), because showing creates the dialog's default
        // content, which would otherwise override this layout.
        dialogHome.show();
        dialogHome.getWindow().setContentView(dialogLayoutHome);
        dialogHome.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;

        WindowManager.LayoutParams lp = dialogHome.getWindow().getAttributes();
        // The dialog width is 75% of the screen width in pixels; for example, 1080 becomes 810.
        lp.width = (int) (width * 0.75);
        dialogHome.getWindow().setAttributes(lp);

        //---- 去掉Dialogm上面灰线
        try {
            // The title divider is looked up by its platform resource name. The null check and the
            // catch let the dialog still open where that divider is missing.
            int dividerID = getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialogHome.findViewById(dividerID);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //---- 去掉Dialogm上面灰线 END

        LinearLayout ll_yes = (LinearLayout) dialogLayoutHome.findViewById(R.id.ll_yes);
        LinearLayout ll_no = (LinearLayout) dialogLayoutHome.findViewById(R.id.ll_no);

        // The id is read from the active list at the moment yes is tapped. The dialog is dismissed
        // after the cancel request is issued.
        ll_yes.setOnClickListener(v -> {
            if (click == 1) {
                cancelCollectGood("" + dataList.get(position).getId());
            } else if (click == 2) {
                cancelCollectShop("" + dataListTwo.get(position).getId());
            }
            dialogHome.dismiss();

        });
        ll_no.setOnClickListener(v -> dialogHome.dismiss());

    }


}
