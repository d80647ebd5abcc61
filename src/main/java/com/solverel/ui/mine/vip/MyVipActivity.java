/*
 * Shows a three-page screen whose pages are AlreadyPassFragment, NowApplyFragment and
 * ApplyFailFragment. The pages sit in a NoPreloadNoScrollViewPager and are switched by three
 * header tabs. onCreate inflates the layout, binds the annotated views with ButterKnife and then
 * calls initView. initView sets the title, registers the listeners and fills fragmentList before
 * giving the pager its adapter. A tab click only moves the pager; the pager's page-selected
 * callback then recolours the labels and shows one underline, so the header follows the pager
 * rather than the click. onDestroy releases the bindings.
 */
package com.solverel.ui.mine.vip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.views.NoPreloadNoScrollViewPager;
import com.solverel.ui.mine.vip.fragment.AlreadyPassFragment;
import com.solverel.ui.mine.vip.fragment.ApplyFailFragment;
import com.solverel.ui.mine.vip.fragment.NowApplyFragment;

import java.util.ArrayList;
import java.util.List;

public class MyVipActivity extends BasePresenterActivity {
    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it, which sets the bound view
     * fields back to null.
     */
    private Unbinder bind;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.ll_already)
    LinearLayout llAlready;
    @BindView(R.id.tv_my_apply)
    TextView tvMyApply;
    @BindView(R.id.ll_my_apply)
    LinearLayout llMyApply;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.line_three)
    View lineThree;
    @BindView(R.id.order_view_pager)
    NoPreloadNoScrollViewPager orderViewPager;
    @BindView(R.id.tv_vip_shop)
    TextView tvVipShop;
    @BindView(R.id.ll_vip_shop)
    LinearLayout llVipShop;
    /**
     * Pages in pager order: entries 0, 1 and 2 are what TabPageIndicatorAdapter.getItem returns
     * for the same positions.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        // Must run before initView, which dereferences the bound fields; without it the first
        // setText would throw a NullPointerException.
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topTitle.setText("我的VIP");
        // Both listener fields are instance field initialisers, so they already exist when
        // onCreate runs and are never registered as null here.
        orderViewPager.setOnPageChangeListener(pageChangeListener);
        topBack.setOnClickListener(clickListener);
        llAlready.setOnClickListener(clickListener);
        llMyApply.setOnClickListener(clickListener);
        llVipShop.setOnClickListener(clickListener);
        AlreadyPassFragment alreadyPassFragment = new AlreadyPassFragment();
        NowApplyFragment nowApplyFragment = new NowApplyFragment();
        ApplyFailFragment applyFailFragment = new ApplyFailFragment();
        fragmentList.add(alreadyPassFragment);
        fragmentList.add(nowApplyFragment);
        fragmentList.add(applyFailFragment);
        // Created only after the three fragments are added, because the adapter reads fragmentList
        // by position and reports a fixed count of 3.
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        orderViewPager.setAdapter(adapter);
    }

    /**
     * Only onPageSelected does work. It marks the selected tab with the BackgroudRed colour and
     * its underline, and resets the other two to main_color with INVISIBLE lines. INVISIBLE keeps
     * each line's space, so the header does not shift.
     */
    private NoPreloadNoScrollViewPager.OnPageChangeListener pageChangeListener = new NoPreloadNoScrollViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Example: selecting page 1 turns only tvMyApply red and shows only lineTwo. A
            // position outside 0 to 2 matches no case and leaves the header unchanged.
            switch (position) {
                case 0:
                    tvAlready.setTextColor(getApplicationContext().getResources().getColor(R.color.BackgroudRed));
                    tvMyApply.setTextColor(getApplicationContext().getResources().getColor(R.color.main_color));
                    tvVipShop.setTextColor(getApplicationContext().getResources().getColor(R.color.main_color));
                    lineOne.setVisibility(View.VISIBLE);
                    lineTwo.setVisibility(View.INVISIBLE);
                    lineThree.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tvAlready.setTextColor(getApplicationContext().getResources().getColor(R.color.main_color));
                    tvMyApply.setTextColor(getApplicationContext().getResources().getColor(R.color.BackgroudRed));
                    tvVipShop.setTextColor(getApplicationContext().getResources().getColor(R.color.main_color));
                    lineOne.setVisibility(View.INVISIBLE);
                    lineTwo.setVisibility(View.VISIBLE);
                    lineThree.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tvAlready.setTextColor(getApplicationContext().getResources().getColor(R.color.main_color));
                    tvMyApply.setTextColor(getApplicationContext().getResources().getColor(R.color.main_color));
                    tvVipShop.setTextColor(getApplicationContext().getResources().getColor(R.color.BackgroudRed));
                    lineOne.setVisibility(View.INVISIBLE);
                    lineTwo.setVisibility(View.INVISIBLE);
                    lineThree.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Tab clicks only change the pager's current item; the header update is left to
     * pageChangeListener.onPageSelected, so every page change updates the header through one path.
     * The third tab (llVipShop) selects page 2, which holds ApplyFailFragment.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.top_back:
                    MyVipActivity.this.finish();
                    break;
                case R.id.ll_already:
                    orderViewPager.setCurrentItem(0);
                    break;
                case R.id.ll_my_apply:
                    orderViewPager.setCurrentItem(1);
                    break;
                case R.id.ll_vip_shop:
                    orderViewPager.setCurrentItem(2);
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, so nothing may touch them once the activity
        // is destroyed; a second unbind throws IllegalStateException.
        bind.unbind();
    }

    /**
     * Serves fragments from fragmentList through the support FragmentManager; FragmentPagerAdapter
     * calls getItem only when the manager does not already hold that page's fragment.
     */
    private class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 3 rather than fragmentList.size(), so adding or removing a page means
            // changing this value, the list and the tab header together. A count above the list
            // size would make getItem throw IndexOutOfBoundsException.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "0";
        }
    }
}
