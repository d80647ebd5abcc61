/*
 * Shows a coupon screen with three tabs, each backed by one of three fragments stacked in one
 * container, with one shown at a time. onCreate attaches or reuses the fragments and shows the
 * first one. onClick builds a fresh transaction, hides all three through hideFragment and shows
 * the chosen one. The chosen tab is kept in delCoupon, which decides what a CouponVEvents is
 * forwarded as, while TitleCouponEvents fills the tab labels with counts.
 */
package com.solverel.ui.mine.coupon.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.activity.Coupon.Fragment.MyCouponOverdueFragment
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.base.eventbus.IEventBus
import com.solverel.common.views.menu.ActionMenuDialogFragment
import com.solverel.common.views.message.MessageMoreView
import com.solverel.ui.mine.coupon.events.CouponEvents
import com.solverel.ui.mine.coupon.events.CouponVEvents
import com.solverel.ui.mine.coupon.events.TitleCouponEvents
import com.solverel.ui.mine.coupon.events.UCouponEvents
import com.solverel.ui.mine.coupon.fragment.MyCouponNotFragment
import com.solverel.ui.mine.coupon.fragment.MyCouponUsedFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 功能：我的优惠券页面
 */
 class MyCouponActivity : BasePresenterActivity(), IEventBus, View.OnClickListener {

    /**
     * Views are looked up lazily on first access, so none may be touched before setContentView in
     * onCreate has inflated the layout.
     */
    val top_title:TextView by lazy { findViewById(R.id.top_title) as TextView }
    val top_back:RelativeLayout by lazy { findViewById(R.id.top_back) as RelativeLayout }

    val shop_text:TextView by lazy { findViewById(R.id.shop_text) as TextView }
    val shop_image:ImageView by lazy { findViewById(R.id.shop_image) as ImageView }
    val shop_articles:TextView by lazy { findViewById(R.id.shop_articles) as TextView }
    val shop_articles_image:ImageView by lazy { findViewById(R.id.shop_articles_image) as ImageView }
    val shop_parts:TextView by lazy { findViewById(R.id.shop_parts) as TextView }
    val shop_parts_image:ImageView by lazy { findViewById(R.id.shop_parts_image) as ImageView }
    val message:MessageMoreView by lazy { findViewById(R.id.message) as MessageMoreView }

    /**
     * The three tab fragments; onCreate swaps in restored instances when the fragment manager
     * already holds them under their tags.
     */
    var noCoupon = MyCouponNotFragment()
    var overdueCoupon = MyCouponOverdueFragment()
    var UseCoupon = MyCouponUsedFragment()
    /**
     * Created with the activity and used up by onCreate's commit; onClick replaces it before use
     * because a committed transaction cannot be committed again.
     */
    var beginTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()

    /**
     * Selected tab code: "1" for shop_text, "" for shop_articles, "2" for shop_parts; it starts as
     * "1" to match the initial tab.
     */
    var delCoupon : String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_coupon)
        top_title.text = "我的优惠券"
        top_back.setOnClickListener{finish()}

        // Marks the first tab as selected to match noCoupon, the fragment shown below.
        shop_text.isSelected = true
        shop_image.isSelected = true

        message.setImageResource(R.drawable.ic_more)
        // One menu instance is created here and shown again on each click of the message view.
        val mActionMenuDialogFragment = ActionMenuDialogFragment.newInstance()
        message.setOnClickListener{
            mActionMenuDialogFragment.hideMenu("coupon_del").show(this as AppCompatActivity)
        }

        //添加fragmeng
        val restoredNot = supportFragmentManager.findFragmentByTag("noCoupon") as? MyCouponNotFragment
        val restoredOverdue = supportFragmentManager.findFragmentByTag("overdueCoupon") as? MyCouponOverdueFragment
        val restoredUsed = supportFragmentManager.findFragmentByTag("UseCoupon") as? MyCouponUsedFragment
        // Restored fragments are reused only when all three tags are found; otherwise the fresh
        // instances in the fields are added to fragment_my_coupon.
        if (restoredNot != null && restoredOverdue != null && restoredUsed != null) {
            noCoupon = restoredNot
            overdueCoupon = restoredOverdue
            UseCoupon = restoredUsed
        } else {
            beginTransaction.add(R.id.fragment_my_coupon,noCoupon,"noCoupon")
                    .add(R.id.fragment_my_coupon,overdueCoupon,"overdueCoupon")
                    .add(R.id.fragment_my_coupon,UseCoupon,"UseCoupon")
        }
        // Restored or new, the first fragment is shown and the others are hidden;
        // commitAllowingStateLoss lets the commit run after state was saved, though the change may
        // then be lost.
        beginTransaction.show(noCoupon)
                .hide(overdueCoupon)
                .hide(UseCoupon)
                .commitAllowingStateLoss()

        shop_text.setOnClickListener(this)
        shop_articles.setOnClickListener(this)
        shop_parts.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A new transaction is needed for each click because the previous one was already
        // committed; hideFragment reads this field, so it must be set first.
        beginTransaction = supportFragmentManager.beginTransaction()
        when(v!!.id){

            // Each branch records the tab code, selects only that tab's text and image, hides all
            // three fragments and then shows one within the same transaction.
            R.id.shop_text ->{
                delCoupon = "1"
                shop_text.isSelected = true
                shop_image.isSelected = true
                shop_articles.isSelected = false
                shop_articles_image.isSelected = false
                shop_parts.isSelected = false
                shop_parts_image.isSelected = false
                hideFragment()
                beginTransaction.show(noCoupon)
                        .commitAllowingStateLoss()
            }
            R.id.shop_articles ->{
                delCoupon = ""
                shop_text.isSelected = false
                shop_image.isSelected = false
                shop_articles.isSelected = true
                shop_articles_image.isSelected = true
                shop_parts.isSelected = false
                shop_parts_image.isSelected = false
                hideFragment()
                beginTransaction.show(overdueCoupon)
                        .commitAllowingStateLoss()
            }
            R.id.shop_parts ->{
                delCoupon = "2"
                shop_text.isSelected = false
                shop_image.isSelected = false
                shop_articles.isSelected = false
                shop_articles_image.isSelected = false
                shop_parts.isSelected = true
                shop_parts_image.isSelected = true
                hideFragment()
                beginTransaction.show(UseCoupon)
                        .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Only queues hide operations on the current beginTransaction; the caller adds a show and
     * commits.
     */
    fun hideFragment(){
        beginTransaction.hide(noCoupon)
                .hide(overdueCoupon)
                .hide(UseCoupon)
    }
    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, MyCouponActivity::class.java))
        }
    }

    @Subscribe
    fun onEvent(event: TitleCouponEvents) {
        shop_text.text = "未使用(" + event.unUseNum + ")"
        shop_articles.text = "已使用(" + event.usedNum + ")"
        shop_parts.text = "已过期(" + event.expireNum + ")"
    }
    @Subscribe
    fun onEvent(event: CouponVEvents) {
        if(delCoupon.equals("1")){
            EventBus.getDefault().post(CouponEvents())
        }else if(delCoupon.equals("2")){
            EventBus.getDefault().post(UCouponEvents())
        }
    }


}
