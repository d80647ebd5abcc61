/*
 * Shows the coupon query screen by hosting a QueryCouponFragment. Callers launch it through the
 * companion helpers, which put optional "storeId", "goodId" or "goodsIdStr" extras on the intent.
 * onCreate reads those extras into the fields and copies them unchanged into the fragment's
 * arguments. The key strings must match across the helpers, onCreate and the bundle. The header
 * also wires a back button, a coupon icon that checks login first, and a more-menu dialog.
 */
package com.solverel.ui.mine.coupon.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.utils.persistence.FastData
import com.solverel.common.views.menu.ActionMenuDialogFragment
import com.solverel.common.views.message.MessageMoreView
import com.solverel.ui.mine.coupon.fragment.QueryCouponFragment
import com.solverel.ui.registerlogin.LoginActivity
import com.umeng.analytics.MobclickAgent

/**
 * 描述:优惠券查询页面
 */
class QueryCouponActivity : BasePresenterActivity() {
    /**
     * These fields start as empty strings, but onCreate overwrites them with getStringExtra. That
     * returns null for any key the launcher did not set, so after open(context) all three are
     * null.
     */
    var storeId: String? = ""
    var goodId: String? = ""
    var goodsIdStr: String? = ""
    /**
     * Each lazy view calls findViewById on first access, so none may be touched before
     * setContentView.
     */
    val top_title by lazy { findViewById(R.id.top_title) as TextView }
    val top_back by lazy { findViewById(R.id.top_back) as RelativeLayout }
    val image_coupon by lazy { findViewById(R.id.image_coupon) as ImageView }
    val message by lazy { findViewById(R.id.message) as MessageMoreView }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, QueryCouponActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context, storeId: String) {
            val intent = Intent(context, QueryCouponActivity::class.java)
            intent.putExtra("storeId", storeId)
            context.startActivity(intent)
        }


        @JvmStatic
        fun open(context: Context, storeId: String, goodId: String) {
            val intent = Intent(context, QueryCouponActivity::class.java)
            intent.putExtra("storeId", storeId)
            intent.putExtra("goodId", goodId)
            context.startActivity(intent)
        }


        /**
         * This helper has its own name because a third String parameter would clash with the
         * signature of the goodId overload.
         */
        @JvmStatic
        fun openGoodsIdStr(context: Context, storeId: String, goodsIdStr: String) {
            val intent = Intent(context, QueryCouponActivity::class.java)
            intent.putExtra("storeId", storeId)
            intent.putExtra("goodsIdStr", goodsIdStr)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_query_coupon)
        top_title.text = "优惠券"
        storeId = intent.getStringExtra("storeId")
        goodId = intent.getStringExtra("goodId")
        goodsIdStr = intent.getStringExtra("goodsIdStr")
        top_back.setOnClickListener { finish() }
        image_coupon.setOnClickListener {
            MobclickAgent.onEvent(this,"coupon_my_user")
            // The analytics event fires on every tap; the login flag only picks the destination.
            if (FastData.getLogin()) {
                MyCouponActivity.open(this)
            } else {
                LoginActivity.open(this)
            }
        }
        message.setImageResource(R.drawable.ic_more)
        // One dialog instance is created here and reused for each tap on the more button.
        val fragmentDlg=ActionMenuDialogFragment.newInstance()
        message.setOnClickListener { fragmentDlg.hideMenu("coupon_sel").show(this) }
        val queryCouponFragment = QueryCouponFragment()
        val bundle = Bundle()
        bundle.putString("storeId", storeId)
        bundle.putString("goodId", goodId)
        bundle.putString("goodsIdStr", goodsIdStr)
        queryCouponFragment.arguments = bundle
        // commitAllowingStateLoss does not throw if the activity's state was already saved.
        supportFragmentManager.beginTransaction().add(R.id.fragment_coupon, queryCouponFragment).show(queryCouponFragment).commitAllowingStateLoss()

    }

}
