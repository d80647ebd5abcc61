/*
 * Shows a screen with two actions: one asks the server to switch identity and, on success, stores
 * a store-index flag and opens CMainActivity; the other just closes the screen. The server reply
 * is observed on the main thread, so the toast and the navigation run on the UI thread; errors are
 * only logged.
 */
package com.solverel.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.solverel.Api
import com.solverel.R
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.utils.ToastUtil
import com.solverel.common.utils.WindowsUtil
import com.solverel.common.utils.persistence.FastData
import com.calnora.activity.CMainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class SubAccountActivity : BasePresenterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subaccount)
        WindowsUtil.setTitleCompat(this, "示例车店")
        // The shared top back bar is hidden, so tv_break is this screen's own way out.
        findViewById<RelativeLayout>(R.id.top_back).visibility = View.GONE

        findViewById<TextView>(R.id.tv_switch).setOnClickListener { identitySwitch(0) }
        findViewById<TextView>(R.id.tv_break).setOnClickListener {
            finish()
        }

    }

    /**
     * status is passed unchanged to IdentitySwitch; the only caller here sends 0.
     */
    private fun identitySwitch(status: Int) {
        Api.getApiServiceInstance().IdentitySwitch(status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { baseResponse ->

                    if (baseResponse.isSuccess) {
                        // The flag is written before CMainActivity is opened.
                        FastData.setUserDefaultCStoreIndex(true)
                        CMainActivity.open(this@SubAccountActivity, true)
                    } else {
                        ToastUtil.show(baseResponse.msg)
                    }
                }, Consumer { throwable -> Log.d("TAG", "", throwable) })
    }
    /**
     * open starts this screen from any Context and puts no extras in the Intent.
     */
    companion object {
        @JvmStatic
        fun open (context : Context) {
            var intent  = Intent(context, SubAccountActivity ::class.java)
            context.startActivity(intent)
        }
    }
}
