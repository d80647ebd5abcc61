/*
 * Shows the details of one after-sale request, titled as a refund, an exchange or a repair
 * according to the "tag" extra, for the store id passed by open. onCreate reads both extras,
 * starts the detail request through CustomerDeatilsPresenter, sets the titles and wires the list
 * and buttons. The success callback then fills in the goods list, status, date, reason and, for
 * refunds only, the amount. Leaving by the top back button or by system back finishes the
 * activities held in SolveRelApp.listActivity and posts DetailApplyAfterEvents before closing.
 */
package com.solverel.ui.order.aftersale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.SolveRelApp
import com.solverel.activity.RefundAndAfterSale.adapter.ReplacementDetailsAdapter
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.entity.DetailsBean
import com.solverel.common.okhttp.formvp.presenter.CustomerDeatilsPresenter
import com.solverel.common.utils.ToastUtil
import com.umeng.analytics.MobclickAgent

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

//换货详情
class ReplacementDetailsActivity : BasePresenterActivity() {

    /**
     * Each view is looked up on first use, so none of these may be read before setContentView runs
     * in onCreate.
     */
    val top_back:RelativeLayout by lazy {
        findViewById(R.id.top_back) as RelativeLayout
    }
    val top_title:TextView by lazy {
        findViewById(R.id.top_title) as TextView
    }
    val recyclerview: RecyclerView by lazy {
        findViewById(R.id.recyclerview) as RecyclerView
    }
    val consult:RelativeLayout by lazy {
        findViewById(R.id.consult) as RelativeLayout
    }
    val btn_shop_items:TextView by lazy {
        findViewById(R.id.btn_shop_items) as TextView
    }
    val title_replace: TextView by lazy {
        findViewById(R.id.title_replace) as TextView
    }
    val tvApplyInfo:TextView by lazy {
        findViewById(R.id.tvApplyInfo) as TextView
    }
    /**
     * Its tag flag drives the expand button: while tag is true the button shows the see-more
     * label, and while it is false the button shows the collapse label.
     */
    var replacementDetailsAdapter: ReplacementDetailsAdapter=
            ReplacementDetailsAdapter(this@ReplacementDetailsActivity)
    /**
     * Holds the "tag" extra for initViews: "1" means refund, "2" means exchange, and any other
     * value means repair.
     */
    var tags:String = ""
    var customerDeatilsPresenter = CustomerDeatilsPresenter(this)

    companion object {

        // @JvmStatic lets Java callers call ReplacementDetailsActivity.open directly. onCreate
        // reads both extras set here as non-null Strings, so starting this activity without them
        // throws there.
        @JvmStatic
        fun open(context: Context, tag: String, storeId: String){
            val intent = Intent(context, ReplacementDetailsActivity::class.java)
            intent.putExtra("tag", tag)
            intent.putExtra("storeId",storeId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_replacement_details)
        val tag: String = intent.getStringExtra("tag")
        val storeId: String = intent.getStringExtra("storeId")
        initHttps(storeId)
        if (tag == "1") {
            top_title.text="退款详情"
            tvApplyInfo.text="退款信息"
        } else if (tag == "2") {
            top_title.text="换货详情"
            tvApplyInfo.text="换货信息"
        }else{
            top_title.text="维修详情"
            tvApplyInfo.text="维修信息"
        }
        tags=tag
        // This layout manager refuses vertical scrolling, so the list never scrolls on its own.
        recyclerview.layoutManager=object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerview.adapter=replacementDetailsAdapter
        initView()
    }

    fun initView(){
        top_back.setOnClickListener {
            // Closes every activity in SolveRelApp.listActivity and then posts
            // DetailApplyAfterEvents; onBackPressed does the same, so keep the two in step.
            for(ac : Activity in SolveRelApp.listActivity){
                ac.finish();
            }
            var events1= DetailApplyAfterEvents()
            EventBus.getDefault().post(events1)
            finish()
        }
        // Flips the adapter's tag, swaps the button label and redraws every row. For example, with
        // tag true a tap sets it to false and shows the collapse label.
        btn_shop_items.setOnClickListener {
            if(replacementDetailsAdapter.tag){
                replacementDetailsAdapter.tag=false
                btn_shop_items.text="收起"
            }else{
                replacementDetailsAdapter.tag=true
                btn_shop_items.text="点击查看更多"
            }
            replacementDetailsAdapter.notifyDataSetChanged()
        }
    }

    fun initHttps(storeId: String) {
        // On success the button is made visible first, and initViews may hide it again. A failed
        // response only shows its message, while a thrown error hides the button.
        customerDeatilsPresenter.customerDeatils(storeId, Consumer { response ->
            if (response.isSuccess) {
                btn_shop_items.visibility=View.VISIBLE
                initViews(response.result)
            } else {
                ToastUtil.show(response.msg)
            }
        }, Consumer { throwable ->
            Log.d("TAG", "", throwable)
            btn_shop_items.visibility=View.GONE
        })
    }

    fun initViews(result: DetailsBean){
        // Two or fewer goods leave the button hidden and tag false. Three or more show the button
        // with tag true, so three items start in the see-more state.
        if(result.goodsList.size<=2){
            replacementDetailsAdapter.tag=false
            btn_shop_items.visibility=View.GONE
        }else{
            replacementDetailsAdapter.tag=true
            btn_shop_items.visibility=View.VISIBLE
        }
        replacementDetailsAdapter.list = result.goodsList
        replacementDetailsAdapter.notifyDataSetChanged()
        title_replace.text = result.statusDesc
        //time
        findViewById<TextView>(R.id.timers).text = "申请时间：" + result.applyDate

        // Only refunds show the amount line. Exchange and repair hide it and fill the reason line
        // with their own prefix.
        if(tags == "1"){
            findViewById<TextView>(R.id.reason).text = "退款原因：" + result.reason
            findViewById<TextView>(R.id.prices).text = "退款金额：" + result.refundMoney
            findViewById<TextView>(R.id.prices).visibility = View.VISIBLE
        }else if(tags == "2"){
            top_title.text="换货详情"
            findViewById<TextView>(R.id.reason).text = "换货原因：" + result.reason
            //prices
            findViewById<TextView>(R.id.prices).visibility = View.GONE
        }else{
            top_title.text="维修详情"
            findViewById<TextView>(R.id.reason).text = "维修原因：" + result.reason
            //prices
            findViewById<TextView>(R.id.prices).visibility = View.GONE
        }
        // This listener is registered only after a successful response, so the consult row does
        // nothing until the details arrive. It logs an analytics event and opens ConsultActivity
        // with this request's returnsId.
        consult.setOnClickListener {
            //友盟统计
            MobclickAgent.onEvent(this@ReplacementDetailsActivity,"detail_to_negotiation_history")

            ConsultActivity.open(this@ReplacementDetailsActivity,result.returnsId)
        }
    }

    /**
     * Unlike the top back button, this path ends through super.onBackPressed rather than a direct
     * finish call.
     */
    override fun onBackPressed() {
        for(ac : Activity in SolveRelApp.listActivity){
            ac.finish();
        }
        var events1= DetailApplyAfterEvents()
        EventBus.getDefault().post(events1)
        super.onBackPressed()
    }

}
