/*
 * A screen with two swipeable pages, each a SecondKillFragment built with index 0 or 1, and a
 * header of two tabs that mirror the current page. open passes the starting tab as the tab extra,
 * which onCreate reads after building the pager to choose the first page. Tab clicks switch the
 * pager and restyle the tabs, and swipes reach onPageSelected, which restyles them the same way,
 * so both paths share setTextColorActive. The back control finishes the activity, and onDestroy
 * releases the ButterKnife bindings.
 */
package com.solverel.ui.homepage.secondkill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.views.NoPreloadViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered in initView as the pager's page listener and as the click listener for the back
 * control and both tabs.
 */
public class SecondKillActivity extends BasePresenterActivity implements View.OnClickListener, NoPreloadViewPager.OnPageChangeListener {

    @BindView(R.id.order_view_pager)
    NoPreloadViewPager orderViewPager;
    @BindView(R.id.tv_second_kill)
    TextView tvSecondKil;
    @BindView(R.id.ll_second_kill)
    LinearLayout llSecondKill;
    @BindView(R.id.tv_begin_second_kill)
    TextView tvBeginSecondKill;
    @BindView(R.id.ll_begin_second_kill)
    LinearLayout llBeginSecondKill;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    private Unbinder bind;

    /**
     * The two page fragments in page order; the adapter serves them by position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The expected tab values are tab0 and tab1.
     */
    public static void open(Context context, String tab) {

        Intent intent = new Intent(context, SecondKillActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_kill_2);
        // Views are bound before initView uses them, and initView installs the adapter before the
        // starting page is chosen.
        bind = ButterKnife.bind(this);
        initView();
        String tab = getIntent().getStringExtra("tab");
        // Besides selecting the page, the matching tab title is made bold directly; any value
        // other than tab0 or tab1 changes neither.
        switch (tab){
            case "tab0":
                orderViewPager.setCurrentItem(0);
                tvSecondKil.getPaint().setFakeBoldText(true);
                break;
            case "tab1":
                orderViewPager.setCurrentItem(1);
                tvBeginSecondKill.getPaint().setFakeBoldText(true);
                break;
            default:
                break;
        }


    }

    /**
     * 初始化控件
     */
    private void initView() {
        orderViewPager.setOnPageChangeListener(this);
        topBack.setOnClickListener(this);
        llSecondKill.setOnClickListener(this);
        llBeginSecondKill.setOnClickListener(this);


        // One fragment per tab, created up front with its index; list order is page order.
        Fragment fragment0 = new SecondKillFragment().newInstance(0);
        Fragment fragment1 = new SecondKillFragment().newInstance(1);

        fragmentList.add(fragment0);
        fragmentList.add(fragment1);

        TabPageIndicatorAdapter tabPageIndicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        orderViewPager.setAdapter(tabPageIndicatorAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * pagerAdapter
     */
    private class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instead of creating one; position ranges over 0 and 1.
            return fragmentList.get(position);
        }

        /**
         * tab个数
         *
         * @return 个数
         */
        @Override
        public int getCount() {
            // Fixed at 2 to match the two fragments added in initView, so both must change
            // together.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page reports the same title, 0.
            CharSequence tabTitle="0";
            return tabTitle;
        }
    }
    @Override
    public void onClick(View v) {
        // A tab click restyles the tabs at once and then moves the pager.
        switch (v.getId()) {
            case R.id.ll_second_kill:
                setTextColorActive(R.id.ll_second_kill);
                orderViewPager.setCurrentItem(0);
                break;
            case R.id.ll_begin_second_kill:
                setTextColorActive(R.id.ll_begin_second_kill);
                orderViewPager.setCurrentItem(1);
                break;
            case R.id.top_back:
                finish();
                break;

        }
    }

    /**
     * Styles the tab whose container id is given as active (BackgroudRed, 18dp, bold) and the
     * other as normal (main_color, 16dp, not bold); any other id leaves both normal.
     */
    private void setTextColorActive(@IdRes int viewId) {
        int active = ContextCompat.getColor(this, R.color.BackgroudRed);
        int normal = ContextCompat.getColor(this, R.color.main_color);
        tvSecondKil.setTextColor(viewId == R.id.ll_second_kill ? active : normal);
        tvBeginSecondKill.setTextColor(viewId == R.id.ll_begin_second_kill ? active : normal);
        tvSecondKil.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewId == R.id.ll_second_kill ? 18 : 16);
        tvBeginSecondKill.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewId == R.id.ll_begin_second_kill ? 18 : 16);

        tvSecondKil.getPaint().setFakeBoldText(viewId == R.id.ll_second_kill);
        tvBeginSecondKill.getPaint().setFakeBoldText(viewId == R.id.ll_begin_second_kill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step when the user swipes; positions other than 0 and 1 are ignored.
        switch (position) {
            case 0:
                setTextColorActive(R.id.ll_second_kill);
                break;
            case 1:
                setTextColorActive(R.id.ll_begin_second_kill);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
