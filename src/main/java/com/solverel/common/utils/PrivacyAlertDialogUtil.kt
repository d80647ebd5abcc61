/*
 * Shows a modal agreement dialog built from a layout with confirm and cancel buttons, plus two
 * links that open the privacy policy and the user service agreement in WebViewActivity. The back
 * key and outside taps cannot dismiss the dialog, so it closes only through the two buttons. Each
 * button calls its optional consumer with an empty string and then dismisses. Tapping a link
 * leaves the dialog open behind the web page.
 */
package com.solverel.common.utils

import android.app.AlertDialog
import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View

import com.solverel.R
import com.solverel.ui.webview.WebViewActivity

import io.reactivex.functions.Consumer

class PrivacyAlertDialogUtil() {
    fun show(context: Context, sure: Consumer<String?>?, colse: Consumer<String?>?) {
        val builder = AlertDialog.Builder(context)

        //设置dialog的view
        val view = LayoutInflater.from(context).inflate(R.layout.layout_alertdialog_price_view, null)
        builder.setView(view)
        val dialog: AlertDialog = builder.create()
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //对话框内容
        val dialog_sure = view.findViewById<View>(R.id.dialog_sure) as AppCompatTextView
        val dialog_cancel = view.findViewById<View>(R.id.dialog_cancel) as AppCompatTextView

        val tv_privacy = view.findViewById<View>(R.id.tv_privacy) as AppCompatTextView
        val tv_user_privacy = view.findViewById<View>(R.id.tv_user_privacy) as AppCompatTextView
        dialog.show()

        // The width is set to 80% of the screen width after show(). On a 1080-pixel-wide display,
        // 1080 * 0.8 = 864 pixels, and toInt drops any fraction.
        val metrics   =   context.resources.displayMetrics;
        val  params = dialog.window!!.attributes
        params.width = (metrics.widthPixels*0.8).toInt()
        dialog.window!!.attributes = params

        //确定点击事件
        dialog_sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The consumer runs before dismiss, and the safe call skips a null consumer.
                sure?.accept("")
                dialog.dismiss()
            }
        })
        dialog_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                colse?.accept("")
                dialog.dismiss()
            }
        })
        tv_privacy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WebViewActivity.open(context, "", "隐私政策",
                    "https://nprivacy.example/docs/privacy.html?v=3.2.3&source=Android",
                    false, "", "", "", "")
            }
        })
        tv_user_privacy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WebViewActivity.open(context, "", "用户服务协议",
                    "https://nprivacy.example/docs/userServicesAgreement.html?v=3.2.3&source=Android",
                    false, "", "", "", "")
            }
        })
    }
}
