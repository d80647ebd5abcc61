/*
 * Shows the user's coupons in two tabs, each backed by a fragment in one shared container, and
 * returns the selected coupon to the launching screen. onCreate reads the caller's extras, adds or
 * reuses both fragments and shows the first tab; onClick swaps which fragment is visible.
 * Event-bus handlers update the tab labels and record the selected coupon and a count. The back
 * arrow and the hardware back key both write these values into the result intent before finishing.
 */
package com.solverel.ui.mine.coupon.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.support.v4.app.FragmentTransaction
import com.solverel.R
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.base.eventbus.IEventBus
import com.solverel.ui.mine.coupon.CouponCount
import com.solverel.ui.mine.coupon.CouponIDorMoney
import com.solverel.ui.mine.coupon.events.UserCouponEvents
import com.solverel.ui.mine.coupon.fragment.forsubmit.NoUserCouponFragment
import com.solverel.ui.mine.coupon.fragment.forsubmit.UserCouponFragment
import org.greenrobot.eventbus.Subscribe

class UserCouponActivity : BasePresenterActivity(), View.OnClickListener, IEventBus {
    val top_title: TextView by lazy { findViewById(R.id.top_title) as TextView }
    val top_back: RelativeLayout by lazy { findViewById(R.id.top_back) as RelativeLayout }

    val shop_text: TextView by lazy { findViewById(R.id.shop_text) as TextView }
    val shop_image: ImageView by lazy { findViewById(R.id.shop_image) as ImageView }

    val shop_articles: TextView by lazy { findViewById(R.id.shop_articles) as TextView }
    val shop_articles_image: ImageView by lazy { findViewById(R.id.shop_articles_image) as ImageView }

    /**
     * These three are set only by the event handlers below; if no event arrives they are returned
     * as 0, 0 and an empty string.
     */
    var countList: Int = 0
    var couponId: Long = 0
    var couponStoreId: String = ""

    /**
     * Read from the launching intent in onCreate and echoed back unchanged in the result.
     */
    var mainPosition: Int = 0
    var subPosition: Int = 0
    var type: String = ""
    /**
     * Picks the result code: 10010 when true, 10086 otherwise.
     */
    var coupon: Boolean = false

    var noCoupon = UserCouponFragment()
    var overdueCoupon = NoUserCouponFragment()

    /**
     * Used only by onCreate; onClick replaces it with a new transaction, since a committed
     * transaction cannot be reused.
     */
    var beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_coupon)
        mainPosition = this.intent.getIntExtra("mainPosition", 0)
        subPosition = this.intent.getIntExtra("subPosition", 0)
        type = this.intent.getStringExtra("type")
        coupon = this.intent.getBooleanExtra("coupon", false)

        top_title.text = "我的优惠券"
        // Puts the values into the same intent that started this screen, so the caller also gets
        // back its original extras.
        top_back.setOnClickListener {
            val intent = this.intent
            intent.putExtra("couponId", couponId)
            intent.putExtra("couponStoreId", couponStoreId)
            intent.putExtra("countList", countList)
            intent.putExtra("mainPosition", mainPosition)
            intent.putExtra("subPosition", subPosition)
            intent.putExtra("type", type)
            if (coupon) {
                setResult(10010, intent)
            } else {
                setResult(10086, intent)
            }
            finish()
        }

        shop_text.isSelected = true
        shop_image.isSelected = true

        // After the activity is recreated, the fragment manager restores fragments by tag. Both
        // are reused only when both are found; otherwise the new instances are added, so the
        // container does not get duplicate copies.
        val restoredNot = supportFragmentManager.findFragmentByTag("noCoupon") as? UserCouponFragment
        val restoredOverdue = supportFragmentManager.findFragmentByTag("overdueCoupon") as? NoUserCouponFragment
        if (restoredNot != null && restoredOverdue != null) {
            noCoupon = restoredNot
            overdueCoupon = restoredOverdue
        } else {
            beginTransaction
                    .add(R.id.fragment_my_coupon, noCoupon, "noCoupon")
                    .add(R.id.fragment_my_coupon, overdueCoupon, "overdueCoupon")
        }
        // Shares the transaction with the adds above, so the first tab is shown and the second
        // hidden in a single commit.
        beginTransaction
                .show(noCoupon)
                .hide(overdueCoupon)
                .commitAllowingStateLoss()

        shop_text.setOnClickListener(this)
        shop_articles.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A new transaction for each click. hideFragment queues hiding both fragments, then one is
        // shown, so after the commit exactly one is visible.
        beginTransaction = supportFragmentManager.beginTransaction()

        when (v!!.id) {
            R.id.shop_articles -> {
                shop_text.isSelected = false
                shop_image.isSelected = false

                shop_articles.isSelected = true
                shop_articles_image.isSelected = true

                hideFragment()
                beginTransaction.show(overdueCoupon).commitAllowingStateLoss()
            }
            R.id.shop_text -> {
                shop_text.isSelected = true
                shop_image.isSelected = true

                shop_articles.isSelected = false
                shop_articles_image.isSelected = false

                hideFragment()
                beginTransaction.show(noCoupon).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Only queues the hides on the current transaction and never commits; the caller must add a
     * show and commit.
     */
    fun hideFragment() {
        beginTransaction
                .hide(noCoupon)
                .hide(overdueCoupon)
    }

    @Subscribe
    fun onEvent(event: UserCouponEvents) {
        // Sets each tab label to its fixed text followed by the count in parentheses.
        shop_text.text = "可用优惠券(${event.expireNum})"
        shop_articles.text = "不可用优惠券(${event.unUseNum})"
    }

    @Subscribe
    fun onEvent(event: CouponIDorMoney) {
        // Each event overwrites the previous selection, so the last event received is the one
        // returned.
        couponId = event.id
        couponStoreId = event.couponStoreId
    }

    @Subscribe
    fun onEvent(event: CouponCount) {
        countList = event.count
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Builds the same result as the back arrow. After finish, the key event is still passed on
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = this.intent
            intent.putExtra("couponId", couponId)
            intent.putExtra("couponStoreId", couponStoreId)
            intent.putExtra("countList", countList)
            intent.putExtra("mainPosition", mainPosition)
            intent.putExtra("subPosition", subPosition)
            intent.putExtra("type", type)
            if (coupon) {
                setResult(10010, intent)
            } else {
                setResult(10086, intent)
            }
            finish()
        }
        // Every key, back included, gets the superclass's return value.
        return super.onKeyDown(keyCode, event)
    }
}
