/*
 * A ViewFlipper that cycles through a supplied list of child views, sliding each one in and out
 * with the marquee animations and advancing every three seconds. Construction sets the interval
 * and animations, then setViews replaces the children and starts flipping.
 */
package com.solverel.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper

import com.solverel.R

class UPMarqueeView(context: Context, attrs: AttributeSet) : ViewFlipper(context, attrs) {
    private lateinit var mContext: Context

    private val animDuration = 1000

    private val interval = 3000

    /**
     * Stays false here, so both animations keep the durations declared in their resources.
     */
    private var isSetAnimDuration = false

    init {
        init(context, attrs, 0)
    }

    private fun init(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        mContext = context

        setFlipInterval(interval)

        var anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in)
        if (isSetAnimDuration) anim.duration = animDuration.toLong()
        inAnimation = anim

        anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out)
        if (isSetAnimDuration) anim.duration = animDuration.toLong()
        outAnimation = anim
    }


    /**
     * 设置循环滚动的View组
     */
    fun setViews(views: List<View>?) {
        // A null or empty list leaves the current children and flipping state untouched.
        if (views == null || views.size == 0) return

        removeAllViews()
        var i = 0
        val size = views.size
        while (i < size) {
            addView(views[i])
            i++
        }

        startFlipping()
    }
}
