/*
 * Inflates the flash-sale item layout into itself and exposes every child as a read-only property
 * delegated to Kotlin's lazy. Some properties pass a lambda around findViewById; others hand lazy
 * an initializer object built from this view. Either way each value is computed once on first read
 * and kept. The layout must already be inflated, as init does, before any property is read.
 */
package com.solverel.ui.homepage.secondkill

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solverel.R

/**
 * The row that SecondKillModel binds: view_second_kill_item, each child looked up on first use.
 */
class SecondKillView(context: Context) : FrameLayout(context) {
    /**
     * Only the lazy holders are created during construction; no lookup runs until the property is
     * first read, which is after init has inflated the layout.
     */
    val llItem: LinearLayout by lazy { findViewById<LinearLayout>(R.id.llItem) }
    val ivGoods: ImageView by lazy { findViewById<ImageView>(R.id.ivGoods) }
    val iv_new: ImageView by lazy { findViewById<ImageView>(R.id.iv_new) }
    /**
     * lazy with a single initializer uses synchronized mode by default, so the initializer runs at
     * most once even if read from several threads.
     */
    val tvItemIntroduction: TextView by lazy(TvItemIntroductionLookup(this))
    val tvItemOperate: TextView by lazy(TvItemOperateLookup(this))
    val flBuying: FrameLayout by lazy { findViewById<FrameLayout>(R.id.flBuying) }
    val llPrice: LinearLayout by lazy { findViewById<LinearLayout>(R.id.llPrice) }
    val tvSecondKillPrice: TextView by lazy(TvSecondKillPriceLookup(this))
    val tvOriginPrice: TextView by lazy(TvOriginPriceLookup(this))
    val tvPrice: TextView by lazy(TvPriceLookup(this))
    val elasticProgressBar: SecondKillCenterContentProgressBar by lazy { findViewById<SecondKillCenterContentProgressBar>(R.id.elasticProgressBar) }
    val tvBuying: TextView by lazy(TvBuyingLookup(this))
    val flBeginBuying: FrameLayout by lazy { findViewById<FrameLayout>(R.id.flBeginBuying) }
    val tvTime: TextView by lazy(TvTimeLookup(this))
    val tvGuanzhu: TextView by lazy(TvGuanzhuLookup(this))
    val llBeginPrice: LinearLayout by lazy { findViewById<LinearLayout>(R.id.llBeginPrice) }
    val tvBeginSecondKillPrice: TextView by lazy { findViewById<TextView>(R.id.tvBeginSecondKillPrice) }
    val tvBeginOriginPrice: TextView by lazy { findViewById<TextView>(R.id.tvBeginOriginPrice) }
    val tvBeginPrice: TextView by lazy { findViewById<TextView>(R.id.tvBeginPrice) }
    val tvBeginBuying: TextView by lazy { findViewById<TextView>(R.id.tvBeginBuying) }

    init {
        // attachToRoot true makes this FrameLayout the parent of the inflated views, which is why
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.view_second_kill_item, this, true)
        // The params are RecyclerView.LayoutParams, so a RecyclerView accepts the view directly as
        // an item without generating its own.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
