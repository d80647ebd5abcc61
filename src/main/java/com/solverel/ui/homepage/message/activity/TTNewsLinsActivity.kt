/*
 * Shows a message detail screen built from Intent extras. open packs title, timestamp, name, body
 * and path into extras, and onCreate reads them back. Each text view is shown only when its value
 * is non-empty and not the literal string "null"; otherwise it is hidden.
 */
package com.solverel.ui.homepage.message.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.solverel.R
import com.solverel.common.base.BasePresenterActivity

import java.text.SimpleDateFormat
import java.util.Date

class TTNewsLinsActivity : BasePresenterActivity() {

    val title_tv: TextView by lazy { findViewById(R.id.title_tv) as TextView; }

    val timer_tv: TextView by lazy { findViewById(R.id.timer_tv) as TextView; }

    val name_tv: TextView by lazy { findViewById(R.id.name_tv) as TextView; }

    val value_tv: TextView by lazy { findViewById(R.id.value_tv) as TextView; }

    val finish_im: ImageView by lazy { findViewById(R.id.finish_im) as ImageView; }

    var title: String? = ""
    var timer: String? = ""
    var name: String? = ""
    var value: String? = ""
    var path: String? = ""


    companion object {
        @JvmStatic
        fun open(context: Context, title: String, timer: String, name: String, value: String, path: String) {
            val intent = Intent(context, TTNewsLinsActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("timer", timer)
            intent.putExtra("name", name)
            intent.putExtra("value", value)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ttnews_lins)

        finish_im.setOnClickListener { finish() }


        // getStringExtra yields null for a missing extra, and TextUtils.isEmpty counts null as
        // empty, so that view is hidden.
        title = intent.getStringExtra("title")
        timer = intent.getStringExtra("timer")
        name = intent.getStringExtra("name")
        value = intent.getStringExtra("value")
        path = intent.getStringExtra("path")

        if (!TextUtils.isEmpty(title) && title != "null") {
            title_tv.text = title
            title_tv.visibility = View.VISIBLE
        } else {
            title_tv.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(timer) && timer != "null") {
            // The !! holds because the check above rejects null.
            timer_tv.text = dataOne(timer!!)
            timer_tv.visibility = View.VISIBLE
        } else {
            timer_tv.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(name) && name != "null") {
            name_tv.text = name
            name_tv.visibility = View.VISIBLE
        } else {
            name_tv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(value) && value != "null") {

            // Two characters are prepended and painted transparent below, so the body's first line
            // looks indented by their width.
            val builder = SpannableStringBuilder("缩进" + value)

            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            val foregroundColorSpan = ForegroundColorSpan(Color.TRANSPARENT)
            // Indices 0 to 2 cover exactly the two prefix characters.
            builder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            value_tv.text = builder
            value_tv.visibility = View.VISIBLE
        } else {
            value_tv.visibility = View.GONE
        }

    }


    /**
     * Reads time as epoch milliseconds and formats it as year-month-day in the default time zone,
     * e.g. "86400000" gives 1970-01-02 in UTC. A non-numeric string makes parseLong throw
     * NumberFormatException.
     */
    fun dataOne(time: String): String {
        val sdr = SimpleDateFormat("yyyy-MM-dd")
        val times = time
        val i = java.lang.Long.parseLong(times)
        return sdr.format(Date(i))
    }

}
