/*
 * Lets the user edit a sub-account's name and password; open starts it with the current values and
 * the account id as intent extras. onCreate installs input filters on both fields, then prefills
 * them from those extras. The confirm button calls save, which sends the edited text and the id to
 * UserPresenter.modifySubAccount. The response message is always shown, and the screen closes only
 * on success.
 */
package com.solverel.ui.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.okhttp.formvp.presenter.UserPresenter
import com.solverel.common.utils.ToastUtil

import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic

class SubAccountModifyActivity : BasePresenterActivity() {

    val topBack by lazy { findViewById(R.id.top_back) as RelativeLayout }
    val topTitle by lazy { findViewById(R.id.top_title) as TextView }// 标题
    val tvName by lazy { findViewById(R.id.tv_name) as EditText }// 名字
    val tvPassword by lazy { findViewById(R.id.tv_password) as EditText }// 密码
    val btnSure by lazy { findViewById(R.id.btn_sure) as Button }// 确定

    /**
     * Created on first use and bound to this activity.
     */
    val userPresenter: UserPresenter by lazy { UserPresenter(this) }

    var password: String? = null
    var name: String? = null
    var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_account_modify)

        topBack.setOnClickListener { finish() }
        topTitle.text = "添加子账号"

        // Trims whitespace from the ends of the input and cuts it so the name stays within 8 characters
        tvName.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val room = 8 - (tvName.text.length - (dend - dstart))
            // room is 8 minus the length left once the replaced range is removed. For example,
            // with 6 characters and no selection, room is 2, so pasting "xyz" keeps only "xy".
            if (room > 0) {
                return@InputFilter source.trim { it <= ' ' }.take(room)
            } else {
                // Returning an empty string rejects the whole insertion once the name is full.
                return@InputFilter ""
            }

        })

        // Trims characters outside the printable range (' ', '~') from the ends of the input;
        // once the password is longer than 11 characters, further input is dropped
        tvPassword.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (tvPassword.text.length <= 11) {
                // Because both comparisons are strict, a '~' at either end is trimmed as well as
                // spaces.
                return@InputFilter source.trim { !(it > ' ' && it < '~') }
            } else {
                return@InputFilter ""
            }

        })

        // Each field stays null unless the activity was started with these extras, as open does.
        name = intent.getStringExtra("name")
        password = intent.getStringExtra("password")
        id = intent.getStringExtra("id")
        // The filters are installed first, so the prefilled values pass through them too.
        tvName.setText(name)
        tvPassword.setText(password)

        btnSure.setOnClickListener {
            save()
        }
    }

    companion object {

        @JvmStatic
        fun open(context: Context, name: String, password: String, id: String) {
            val intent = Intent(context, SubAccountModifyActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("password", password)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    fun save() {
        // Sends what is in the fields now, not the values passed in. On failure the screen stays
        // open, so the user can retry.
        userPresenter.modifySubAccount(tvName.text.toString(), tvPassword.text.toString(), id, Consumer<BaseResponse<String>> {
            ToastUtil.show(it.msg)
            if (it.isSuccess) {
                finish()
            }
        })
    }

}
