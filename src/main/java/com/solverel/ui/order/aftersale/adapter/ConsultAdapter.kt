/*
 * Renders a list of consult records as rows showing operator, formatted time, up to four optional
 * text lines and a nested image grid. The caller fills the public list, and each bind reads one
 * record and hides any view whose field is empty. Images come from a comma-separated string, split
 * into an array and handed to an inner adapter that lays them out in a non-scrolling three-column
 * grid. Tapping a cell opens a dialog fragment with the whole array and the tapped index.
 */
package com.solverel.ui.order.aftersale.adapter

import android.app.FragmentManager
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solverel.R
import com.solverel.common.entity.ConsultBean
import com.solverel.common.utils.ImageUtil
import com.solverel.ui.order.aftersale.fragment.DialogImageAfterSaleFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ConsultAdapter (var context:Context,var fragmentManager: FragmentManager) : RecyclerView.Adapter<ConsultAdapter.MyHolder>() {

    /**
     * Backing data read directly by getItemCount and onBindViewHolder; nothing here calls notify
     * after it changes, so the caller must do so.
     */
    var list: ArrayList<ConsultBean> = ArrayList()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflated without a parent, so the root's own layout params are dropped; the next line
        // sets full width and wrap-content height instead.
        val view = LayoutInflater.from(context).inflate(R.layout.consulti_item, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        holder.title?.text = bean.operator
        // The ctime string must hold epoch milliseconds; see dataOne.
        holder.timer?.text = dataOne(bean.ctime)

        // Only the last row gets the shop icon and all others the customer icon, so a one-item
        // list shows just the shop icon.
        if (position == list.size - 1) {
            holder.imageview?.setBackgroundResource(R.drawable.icon_shop)
        } else {
            holder.imageview?.setBackgroundResource(R.drawable.icon_customer)
        }

        // TextUtils.isEmpty treats null as empty, so a missing or blank field collapses its view
        // with GONE rather than leaving a gap.
        if (!TextUtils.isEmpty(bean.statustext)) {
            holder.text1?.visibility = View.VISIBLE
            holder.text1?.text = bean.statustext
        } else {
            holder.text1?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(bean.typetext)) {
            holder.text2?.visibility = View.VISIBLE
            holder.text2?.text = bean.typetext
        } else {
            holder.text2?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(bean.moneytext)) {
            holder.text3?.visibility = View.VISIBLE
            holder.text3?.text = bean.moneytext
        } else {
            holder.text3?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(bean.reason)) {
            holder.text4?.visibility = View.VISIBLE
            holder.text4?.text = bean.reason
        } else {
            holder.text4?.visibility = View.GONE
        }
        // A new manager is built on every bind, and disabling vertical scrolling lets the inner
        // grid take its full height inside the row.
        val gridLayoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }

        }
        holder.recyclerview_item?.layoutManager = gridLayoutManager

        //判断图片
        if ( !TextUtils.isEmpty(bean.imgs)){

            holder.recyclerview_item?.visibility = View.VISIBLE
            var s = arrayOf<String>()
            if (!TextUtils.isEmpty(bean.imgs)) {
                // Trailing empty pieces are dropped: "a.jpg,b.jpg," gives two images, but
                // "a.jpg,,b.jpg" keeps the empty middle entry as a third cell.
                s = bean.imgs!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            }
            // A fresh inner adapter is attached per bind, sharing this adapter's fragment manager
            // for the tap dialog.
            holder.recyclerview_item?.adapter = ConsultAdapterItem(context,s,fragmentManager)
        }else{
            holder.recyclerview_item?.visibility = View.GONE
        }

    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is found on first access and cached for the holder's life; a missing id makes
         * the cast throw.
         */
        val view:View by lazy { itemView?.findViewById<View>(R.id.view) as View }
        val imageview:ImageView by lazy { itemView?.findViewById<ImageView>(R.id.imageview) as ImageView }
        val title:TextView by lazy { itemView?.findViewById<TextView>(R.id.title) as TextView }
        val timer:TextView by lazy { itemView?.findViewById<TextView>(R.id.timer) as TextView }
        val text1:TextView by lazy { itemView?.findViewById<TextView>(R.id.text1) as TextView }
        val text2:TextView by lazy { itemView?.findViewById<TextView>(R.id.text2) as TextView }
        val text3:TextView by lazy { itemView?.findViewById<TextView>(R.id.text3) as TextView }
        val text4:TextView by lazy { itemView?.findViewById<TextView>(R.id.text4) as TextView }
        val recyclerview_item:RecyclerView by lazy { itemView?.findViewById<RecyclerView>(R.id.recyclerview_item) as RecyclerView }
    }


    /**
     * Shows one image cell per string in split, in array order.
     */
    class ConsultAdapterItem (var context:Context,var split:Array<String>,var fragmentManager: FragmentManager): RecyclerView.Adapter<ConsultAdapterItem.MyHolderItem> (){


        override fun getItemCount(): Int {
            return split.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolderItem {
            val view = LayoutInflater.from(context).inflate(R.layout.consulti_item_recy, null, false)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return MyHolderItem(view)
        }

        override fun onBindViewHolder(holder: MyHolderItem, position: Int) {

            ImageUtil.displayImage(split[position], holder.image_view)

            holder.image_view.setOnClickListener({
                // The position is captured at bind time and becomes the dialog's starting index.
                showFullScreenDialog(position)
            })

        }

        /**
         * Passes the index through arguments and the full array through getImageShop before show;
         * any exception is logged at debug level and swallowed, so no dialog appears.
         */
        private fun showFullScreenDialog(position: Int) {
            try {
                val instance = DialogImageAfterSaleFragment()
                val bundle = Bundle()
                bundle.putInt("index", position)
                instance.arguments = bundle
                instance.getImageShop(split)
                instance.show(fragmentManager,"show")
            } catch (e: Exception) {
                Log.d("TAG", "", e)
            }

        }


        class MyHolderItem( itemView: View) : RecyclerView.ViewHolder(itemView) {

            val image_view: ImageView by lazy { itemView?.findViewById<ImageView>(R.id.image_view) as ImageView }
        }
    }

    /**
     * Parses time as a Long and formats it in the device's default zone; "0" gives "1970-01-01
     * 00:00" under UTC, and a non-numeric string throws NumberFormatException out of
     * onBindViewHolder.
     */
    fun dataOne(time: String): String {
        val sdr = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val  lcc:Long= time.toLong()
        val times = sdr.format(Date(lcc))
        return times

    }
}
