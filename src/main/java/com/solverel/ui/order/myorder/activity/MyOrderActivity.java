/*
 * Hosts the user's orders as six pager pages above a row of six tabs, one BaseOrderFragment per
 * order state, created with flags 1 through 6. The starting tab comes from the "tab" extra; after
 * that, a tap on a tab or a page selection reported by the pager picks it. Each route calls
 * setTextColorActive, so only the chosen tab is coloured and its image selected. Fragments report
 * counts back through NewOrderListener, which shows or hides a badge image on five of the tabs.
 * The top-right image opens the order search screen.
 */
package com.solverel.ui.order.myorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.NoPreloadNoScrollViewPager;
import com.solverel.ui.order.listen.NewOrderListener;
import com.solverel.ui.order.myorder.fragment.BaseOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的订单
 *
 * */
public class MyOrderActivity extends BasePresenterActivity implements View.OnClickListener, NoPreloadNoScrollViewPager.OnPageChangeListener, NewOrderListener {

    @BindView(R.id.top_right_image)
    AppCompatImageView topRightImage;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.ll_all_order)
    LinearLayout llAllOrder;
    @BindView(R.id.tv_wait_accept_order)
    TextView tvWaitAcceptOrder;
    @BindView(R.id.iv_wait_accept)
    ImageView ivWaitAccept;
    @BindView(R.id.ll_wait_accept_order)
    LinearLayout llWaitAcceptOrder;
    @BindView(R.id.tv_wait_money)
    TextView tvWaitMoney;
    @BindView(R.id.iv_wait_money)
    ImageView ivWaitMoney;
    @BindView(R.id.ll_wait_money)
    LinearLayout llWaitMoney;
    @BindView(R.id.tv_wait_send)
    TextView tvWaitSend;
    @BindView(R.id.iv_wait_send)
    ImageView ivWaitSend;
    @BindView(R.id.ll_wait_send)
    LinearLayout llWaitSend;
    @BindView(R.id.tv_wait_receive)
    TextView tvWaitReceive;
    @BindView(R.id.tv_wait_evaluate)
    TextView tvWaitEvaluate;
    @BindView(R.id.iv_wait_receive)
    ImageView ivWaitReceive;
    @BindView(R.id.iv_wait_evaluate)
    ImageView ivWaitEvaluate;
    @BindView(R.id.ll_wait_receive)
    LinearLayout llWaitReceive;
    @BindView(R.id.ll_wait_evaluate)
    LinearLayout llWaitEvaluate;
    @BindView(R.id.all_order_image)
    ImageView allOrderImage;
    @BindView(R.id.wait_accept_image)
    ImageView waitAcceptImage;
    @BindView(R.id.wait_money_image)
    ImageView waitMoneyImage;
    @BindView(R.id.wait_send_image)
    ImageView waitSendImage;
    @BindView(R.id.wait_receive_image)
    ImageView waitReceiveImage;
    @BindView(R.id.wait_evaluate_image)
    ImageView waitEvaluateImage;
    @BindView(R.id.order_view_pager)
    NoPreloadNoScrollViewPager orderViewPager;

    /**
     * Filled once in initView with six fragments in tab order. The adapter reads pages from it by
     * index, so this order decides which fragment sits on which page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private Unbinder bind;

    //全部订单
    public static final int ALL_ORDER_FLAG = 0x00000001;
    //待接单
    public static final int WAIT_ACCEPT_ORDER_FLAG = 0x00000002;
    //待付款
    public static final int WAIT_MONEY_FLAG = 0x00000003;
    //待发货
    public static final int WAIT_SEND_FLAG = 0x00000004;
    //待收货
    public static final int WAIT_SENDED_FLAG = 0x00000005;
    //待评价
    public static final int WAIT_EVALUATE_FLAG = 0x00000006;

    /**
     * tab should be one of "tab0" to "tab5" to pick a starting page. onCreate switches on it, and
     * a null value throws NullPointerException there, because a Java switch on a String calls its
     * hashCode.
     */
    public static void open(Context context, String tab) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        bind = ButterKnife.bind(this);
        initView();

        // The extra names do not follow page order: tab0→page 0, tab1→2, tab2→3, tab3→4, tab4→5,
        // tab5→1, so "tab5" opens the second page. Any other value highlights no tab and leaves
        // the pager where it starts. This runs after initView because the adapter must be set
        // before setCurrentItem.
        switch (getIntent().getStringExtra("tab")) {
            case "tab0":
                //全部订单
                setTextColorActive(R.id.ll_all_order);
                orderViewPager.setCurrentItem(0);
                break;
            case "tab1":
                //待付款
                setTextColorActive(R.id.ll_wait_money);
                orderViewPager.setCurrentItem(2);
                break;
            case "tab2":
                //待发货
                setTextColorActive(R.id.ll_wait_send);
                orderViewPager.setCurrentItem(3);
                break;
            case "tab3":
                //待收货
                setTextColorActive(R.id.ll_wait_receive);
                orderViewPager.setCurrentItem(4);
                break;
            case "tab4":
                //待评价
                setTextColorActive(R.id.ll_wait_evaluate);
                orderViewPager.setCurrentItem(5);
                break;
            case "tab5":
                //待接单
                setTextColorActive(R.id.ll_wait_accept_order);
                orderViewPager.setCurrentItem(1);
                break;
        }
    }

    private void initView() {
        WindowsUtil.setTitleCompat(this, "我的订单");
        topRightImage.setOnClickListener(view -> {
            MyOrderSearchActivity.open(getCurrentActivity());
        });

        // Lets onPageSelected keep the tab highlight in step whenever the pager reports a newly
        // selected page.
        orderViewPager.setOnPageChangeListener(this);
        topBack.setOnClickListener(this);
        llAllOrder.setOnClickListener(this);
        llWaitAcceptOrder.setOnClickListener(this);
        llWaitMoney.setOnClickListener(this);
        llWaitSend.setOnClickListener(this);
        llWaitReceive.setOnClickListener(this);
        llWaitEvaluate.setOnClickListener(this);

        // Each fragment gets its own state flag and this activity as its NewOrderListener, so any
        // of the six may call the count callbacks below.
        BaseOrderFragment baseOrder = BaseOrderFragment.newInstance(ALL_ORDER_FLAG);
        baseOrder.setNewOrderListener(this);
        BaseOrderFragment baseOrder1 = BaseOrderFragment.newInstance(WAIT_ACCEPT_ORDER_FLAG);
        baseOrder1.setNewOrderListener(this);
        BaseOrderFragment baseOrder2 = BaseOrderFragment.newInstance(WAIT_MONEY_FLAG);
        baseOrder2.setNewOrderListener(this);
        BaseOrderFragment baseOrder3 = BaseOrderFragment.newInstance(WAIT_SEND_FLAG);
        baseOrder3.setNewOrderListener(this);
        BaseOrderFragment baseOrder4 = BaseOrderFragment.newInstance(WAIT_SENDED_FLAG);
        baseOrder4.setNewOrderListener(this);
        BaseOrderFragment baseOrder5 = BaseOrderFragment.newInstance(WAIT_EVALUATE_FLAG);
        baseOrder5.setNewOrderListener(this);

        fragmentList.add(baseOrder);
        fragmentList.add(baseOrder1);
        fragmentList.add(baseOrder2);
        fragmentList.add(baseOrder3);
        fragmentList.add(baseOrder4);
        fragmentList.add(baseOrder5);
        // Built with the support fragment manager. Pages come from fragmentList, so the list must
        // hold all six fragments before the adapter is set.
        TabPageIndicatorAdapter tabPageIndicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        orderViewPager.setAdapter(tabPageIndicatorAdapter);

    }

    @Override
    public void acceptNum(String num) {
        // num must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
        // "5" shows the accept badge; "0" or a negative number hides it with GONE, so it takes no
        // space.
        if (Integer.parseInt(num)>0){
            ivWaitAccept.setVisibility(View.VISIBLE);
        }else {
            ivWaitAccept.setVisibility(View.GONE);
        }
    }

    @Override
    public void payNum(String num) {
        // Same rule as acceptNum, applied to the pay tab's badge ivWaitMoney.
        if (Integer.parseInt(num)>0){
            ivWaitMoney.setVisibility(View.VISIBLE);
        }else {
            ivWaitMoney.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendNum(String num) {
        // Same rule, applied to the send tab's badge ivWaitSend.
        if (Integer.parseInt(num)>0){
            ivWaitSend.setVisibility(View.VISIBLE);
        }else {
            ivWaitSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendedNum(String num) {
        // Drives ivWaitReceive, the badge beside the receive tab, with the same positive-count
        // rule.
        if (Integer.parseInt(num)>0){
            ivWaitReceive.setVisibility(View.VISIBLE);
        }else {
            ivWaitReceive.setVisibility(View.GONE);
        }
    }

    @Override
    public void evaluateNum(String num) {
        // Same rule, applied to the evaluate tab's badge ivWaitEvaluate.
        if (Integer.parseInt(num)>0){
            ivWaitEvaluate.setVisibility(View.VISIBLE);
        }else {
            ivWaitEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * Serves the pages straight from the outer fragmentList by position, so the page order is the
     * order initView added the fragments.
     */
    private class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 6 to match the six fragments added in initView; with fewer in the list,
            // getItem would throw IndexOutOfBoundsException for the missing positions.
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page reports the same title, "0".
            return "0";
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onCreate ending before ButterKnife.bind assigned bind.
        if (bind != null) bind.unbind();//解注
    }

    @Override
    public void onClick(View view) {
        // Each tab case sets the highlight itself before moving the pager, so the tab row updates
        // on the tap rather than depending on onPageSelected. The page numbers match the order of
        // fragmentList.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_all_order:
                setTextColorActive(R.id.ll_all_order);
                orderViewPager.setCurrentItem(0);
                break;
            case R.id.ll_wait_accept_order:
                setTextColorActive(R.id.ll_wait_accept_order);
                orderViewPager.setCurrentItem(1);
                break;
            case R.id.ll_wait_money:
                setTextColorActive(R.id.ll_wait_money);
                orderViewPager.setCurrentItem(2);
                break;
            case R.id.ll_wait_send:
                setTextColorActive(R.id.ll_wait_send);
                orderViewPager.setCurrentItem(3);
                break;
            case R.id.ll_wait_receive:
                setTextColorActive(R.id.ll_wait_receive);
                orderViewPager.setCurrentItem(4);
                break;
            case R.id.ll_wait_evaluate:
                setTextColorActive(R.id.ll_wait_evaluate);
                orderViewPager.setCurrentItem(5);
                break;
            default:
                break;
        }
    }

    /**
     * Takes a tab container id (ll_*), not its text or image id. That tab's text gets BackgroudRed
     * and its image is selected; the other five get main_color and are deselected. For example,
     * R.id.ll_wait_send colours only tvWaitSend and selects only waitSendImage. An id matching
     * none of the six leaves all of them in the default state.
     */
    private void setTextColorActive(@IdRes int id) {
        final int colorActive = ContextCompat.getColor(this, R.color.BackgroudRed);
        final int colorDefault = ContextCompat.getColor(this, R.color.main_color);
        tvAllOrder.setTextColor(id == R.id.ll_all_order ? colorActive : colorDefault);
        tvWaitAcceptOrder.setTextColor(id == R.id.ll_wait_accept_order ? colorActive : colorDefault);
        tvWaitMoney.setTextColor(id == R.id.ll_wait_money ? colorActive : colorDefault);
        tvWaitSend.setTextColor(id == R.id.ll_wait_send ? colorActive : colorDefault);
        tvWaitReceive.setTextColor(id == R.id.ll_wait_receive ? colorActive : colorDefault);
        tvWaitEvaluate.setTextColor(id == R.id.ll_wait_evaluate ? colorActive : colorDefault);

        allOrderImage.setSelected(id == R.id.ll_all_order);
        waitAcceptImage.setSelected(id == R.id.ll_wait_accept_order);
        waitMoneyImage.setSelected(id == R.id.ll_wait_money);
        waitSendImage.setSelected(id == R.id.ll_wait_send);
        waitReceiveImage.setSelected(id == R.id.ll_wait_receive);
        waitEvaluateImage.setSelected(id == R.id.ll_wait_evaluate);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Maps the page index to a tab in the same order as onClick and fragmentList: 0 all, 1
        // accept, 2 money, 3 send, 4 receive, 5 evaluate. An index outside 0–5 changes nothing.
        switch (i){
            case 0:
                //全部订单
                setTextColorActive(R.id.ll_all_order);
                break;
            case 1:
                //待接单
                setTextColorActive(R.id.ll_wait_accept_order);
                break;
            case 2:
                //待付款
                setTextColorActive(R.id.ll_wait_money);
                break;
            case 3:
                //待发货
                setTextColorActive(R.id.ll_wait_send);
                break;
            case 4:
                //待收货
                setTextColorActive(R.id.ll_wait_receive);
                break;
            case 5:
                //待评价
                setTextColorActive(R.id.ll_wait_evaluate);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
