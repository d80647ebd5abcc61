/*
 * Binds a list of logistic orders, one card per order, each showing the store name, a total count
 * and a nested goods list that does not scroll. On a card, the receive button asks the presenter
 * to confirm receipt. On success it shows the message, routes by the result type and finishes the
 * host activity. The other button opens the order screen with "tab3" and also finishes. The
 * context field must hold an Activity before any create or bind call, because binding, the click
 * handlers and the inner adapter all use it. The inner adapter splits each good's sku string into
 * tag rows, at most two.
 */
package com.solverel.fragment.shopcart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.LogisticAcceptResponse
import com.solverel.common.entity.responses.logistic.LogisticGoodBean
import com.solverel.common.entity.responses.logistic.LogisticResponse
import com.solverel.common.okhttp.formvp.presenter.LogisticPresenter
import com.solverel.common.utils.ConnecStatusUtils
import com.solverel.common.utils.ImageUtil
import com.solverel.common.utils.ToastUtil
import com.solverel.common.views.recyleview.FullyLinearLayoutManager
import com.solverel.ui.MainActivity
import com.solverel.ui.order.myorder.activity.MyOrderActivity
import com.solverel.ui.webview.WebViewActivity

import io.reactivex.functions.Consumer

class LogisticAdapter(logisticPresenter: LogisticPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Activity because both buttons call finish on it, and binding dereferences it with
     * !!, so a null value throws.
     */
    var context: Activity? = null
    var list: ArrayList<LogisticResponse> = ArrayList()
    var presenter: LogisticPresenter = logisticPresenter
    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
        val holder=holders as LogisticHolder
        holder.tvShopName.text=list[position].storeName
        // The order's totalCount is placed between a fixed prefix and suffix.
        holder.tvTotalCount.text ="总计${list[position].totalCount}件"
        // Vertical scrolling is disabled so the goods list doesn't scroll on its own inside the
        // outer list.
        val layoutManager = object : FullyLinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        holder. btNotReceive.setOnClickListener {
            MyOrderActivity.open(context,"tab3")
            context!!.finish()
        }
        holder.btReceive.setOnClickListener {
            // Only a successful response acts; a failure response does nothing visible, and a
            // thrown error is only logged.
            presenter.confirmReceipt(list[position].orderId, Consumer<BaseResponse<LogisticAcceptResponse>> {response ->
                if (response.isSuccess) {
                    ToastUtil.show(context,response.msg)
                    //0表示去首页,1表示去全部，2表示打开网页
                    when(response.result.type){
                        0-> {
                            val intent= Intent(context, MainActivity::class.java)
                            context!!.startActivity(intent)
                        }
                        1-> {
                            val intent= Intent(context, MyOrderActivity::class.java)
                            intent.putExtra("tab","tab0")
                            context!!.startActivity(intent)
                        }
                        2-> {
                            // The result's data string is passed as the fourth argument; the other
                            // strings are empty and the flag is false.
                            WebViewActivity.open(context,"","",response.result.data,false,"","","","")
                        }
                    }
                    context!!.finish()
                }
            }, Consumer<Throwable> {e ->
                Log.d("TAG","",e)})

        }

        // A new inner adapter is built on every bind, so the nested rows always come from this
        // position's goodsList.
        holder.recyclerOrderItem.layoutManager=layoutManager
        holder.recyclerOrderItem.adapter= LogisticAdapterItem(list[position].goodsList,context!!)

    }
    internal class LogisticAdapterItem(logisticGoodDtos: List<LogisticGoodBean>, contexts: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var logisticGoodList: List<LogisticGoodBean> = logisticGoodDtos
        var context: Context = contexts
        override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
            val holder=holders as MyHolder
            ImageUtil.displayImage(logisticGoodList[position].path,holder.ivGoods)
            holder.tvIntroduction_text.text=logisticGoodList[position].name
            holder.tvGoodsNum_text.text=logisticGoodList[position].count.toString()+"件"
            // The sku string is split on single spaces, so "Red XL" gives two tags; an empty
            // skuCfg gives one empty tag, and double spaces give empty tags.
            getSkuView(holder,logisticGoodList[position].skuCfg.split(" "))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated without a parent, so the item layout's root layout attributes are not
            // applied.
            val view = View.inflate(context, R.layout.logistic_recy_items, null)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return logisticGoodList.size
        }

        /**
         * Each view is looked up once, on first access, and then cached by lazy.
         */
        internal class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivGoods: ImageView by lazy { itemView?.findViewById<ImageView>(R.id.ivGoods) as ImageView }
            val tvIntroduction_text: TextView by lazy { itemView?.findViewById<TextView>(R.id.tvItemIntroduction) as TextView }
            val ll_sku: LinearLayout by lazy { itemView?.findViewById<LinearLayout>(R.id.ll_sku) as LinearLayout }
            val tvGoodsNum_text: TextView by lazy { itemView?.findViewById<TextView>(R.id.tvNumNew) as TextView }
        }
        fun getSkuView(holder: MyHolder, logisticSkuList: List<String>) {
            // Integer arithmetic, so a 1080-pixel screen gives 540. The cast throws unless the
            // context is an Activity.
            val maxWidth = ConnecStatusUtils.getScreenWidth(context as Activity) * 1 / 2
            if (logisticSkuList.size > 0) {
                var mLinearLayoutSub = LinearLayout(context)
                mLinearLayoutSub.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                mLinearLayoutSub.orientation = LinearLayout.HORIZONTAL
                var count = 0
                for (i in 0 until logisticSkuList.size) {
                    // Measures the current row before adding tag i, which gives the natural width
                    // of the tags already placed.
                    mLinearLayoutSub.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED))
                    // Overflow is seen only when the next tag comes, so a row can end wider than
                    // maxWidth. With maxWidth 540 and tags 300, 300 and 100 wide, the first row
                    // holds 600 and the third tag starts row two.
                    if (mLinearLayoutSub.measuredWidth > maxWidth) {
                        count += 1
                        // at most two rows of tags are shown
                        if (count < 2) {
                            holder.ll_sku.addView(mLinearLayoutSub)
                            mLinearLayoutSub = LinearLayout(context)
                            mLinearLayoutSub.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            mLinearLayoutSub.orientation = LinearLayout.HORIZONTAL
                        } else {
                            // The second overflow stops the loop; the row in progress is still
                            // added after the loop, and the remaining tags are dropped.
                            break
                        }
                    }
                    mLinearLayoutSub.addView(getCommentTagView(logisticSkuList[i]))
                }
                // Adds the last open row. Nothing here removes rows added earlier to ll_sku.
                holder.ll_sku.addView(mLinearLayoutSub)
            }
        }

        fun getCommentTagView(tagString: String): View {
            // Each tag is a fresh view inflated from its own layout, and its text is kept to one
            // line.
            val view = LayoutInflater.from(context).inflate(R.layout.logistic_sku_tag_item, null)
            val mTextView= view.findViewById<View>(R.id.comment_tag_1) as TextView
            mTextView.setSingleLine(true)
            mTextView.text=tagString
            return view
        }
    }

    class LogisticHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val  recyclerOrderItem by lazy { itemView?.findViewById<RecyclerView>(R.id.recy_order_item) as RecyclerView }
        val tvShopName by lazy { itemView?.findViewById<TextView>(R.id.shop_name) as TextView }
        val tvTotalCount by lazy { itemView?.findViewById<TextView>(R.id.totoal_count) as TextView }
        val btNotReceive by lazy { itemView?.findViewById<Button>(R.id.bt_not_receive) as Button }
        val btReceive by lazy { itemView?.findViewById<Button>(R.id.bt_receive) as Button }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflated without a parent, so the full-width, wrap-height params are set explicitly on
        // the next line.
        val itemview=LayoutInflater.from(context).inflate(R.layout.fragment_logistic,null,false)
        itemview.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        return LogisticHolder(itemview)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
