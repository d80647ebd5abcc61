/*
 * Shows a car owner's orders as five swipeable pages, one per order status, with a radio group
 * whose buttons mirror the pages. `open` passes a start page index through the intent. `onCreate`
 * reads that index and builds the pages in `initView`, then jumps to that page. A page listener
 * checks the matching radio button, and a radio listener moves the pager. Both listeners use the
 * same index order as the `title` array.
 */
package com.solverel.ui.order.myorder.carowner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.solverel.R
import com.solverel.common.base.BasePresenterActivity

class CarOwnerOrderActivity : BasePresenterActivity() {

    var tabType = 0;
    val topBack by lazy {
        findViewById<View>(R.id.c_ll_top_back) as LinearLayout
    }
    val orderViewPager by lazy {
        findViewById<View>(R.id.order_view_pager) as ViewPager
    }
    val huiyuanRg by lazy {
        findViewById<View>(R.id.huiyuan_rg) as RadioGroup
    }
    val titleTv by lazy {
        findViewById<View>(R.id.c_tv_title) as TextView
    }

    companion object {
        @JvmStatic
        fun open(context: Context, tabType: Int) {
            val intent = Intent(context, CarOwnerOrderActivity::class.java)
            intent.putExtra("tab", tabType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_owner_order_kotlin)
        // This is a pager position from 0 to 4, not the status code handed to fragments. A missing
        // extra opens the first page.
        tabType = intent.getIntExtra("tab", 0)
        Log.e("dev", "tabType==" + tabType)
        initView()
        // This must run after `initView`, because the pager has no adapter before then.
        orderViewPager.setCurrentItem(tabType)
    }

    /**
     * `initView` appends to this list, so calling it twice would duplicate every page.
     */
    var fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()

    fun initView() {
        titleTv.text = "车主订单"
        topBack.setOnClickListener { finish() }
        // Maps each title's position to the status code given to its fragment: 0→-1, 1→1, 2→2,
        // 3→0, 4→3. For example, the fourth title "已取消" gets status 0. Matching is by string
        // equality, so two equal titles would both take the first match's code.
        for (s in title_2) {
            val tab = when (s) {
                title_2[0] -> -1
                title_2[1] -> 1
                title_2[2] -> 2
                title_2[3] -> 0
                title_2[4] -> 3
                else -> throw IllegalArgumentException("argument error .")
            }
            val fragment = CarOwnerOrderFragment().newInstance(tab)
            fragmentList.add(fragment)
        }

        val fragmentManager = supportFragmentManager

        var adapter = TabPageIndicatorAdapter(fragmentManager, fragmentList, title_2)
        orderViewPager.adapter = adapter
        orderViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Positions past 4 throw, so the pager must never hold more than five pages.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> huiyuanRg.check(R.id.all_rb)
                    1 -> huiyuanRg.check(R.id.dayPay_rb)
                    2 -> huiyuanRg.check(R.id.dayReceive_rb)
                    3 -> huiyuanRg.check(R.id.cancel_rb)
                    4 -> huiyuanRg.check(R.id.finsh_rb)
                    else -> throw IllegalArgumentException("argument error .")
                }
            }
        })
        // Reverse of the page listener; each radio id must map to the same index that
        // `onPageSelected` checks for it.
        huiyuanRg.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.all_rb -> orderViewPager.setCurrentItem(0)
                R.id.dayPay_rb -> orderViewPager.setCurrentItem(1)
                R.id.dayReceive_rb -> orderViewPager.setCurrentItem(2)
                R.id.cancel_rb -> orderViewPager.setCurrentItem(3)
                R.id.finsh_rb -> orderViewPager.setCurrentItem(4)
                else -> throw IllegalArgumentException("argument error .")
            }
        }
    }


    /**
     * The order of this array fixes the page order, the status mapping and the radio mapping
     * above.
     */
    private val title = arrayOf<String>("全 部", "待支付", "待收货", "已取消", "已完成")

    val title_2: Array<String> get() = title


    /**
     * Serves fragments and titles by the same index, so `title` needs at least as many entries as
     * `list`.
     */
    class TabPageIndicatorAdapter(fm: FragmentManager, var list: List<Fragment>, var title: Array<String>) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getPageTitle(position: Int): String {
            return title[position]
        }
    }


}
