/*
 * Builds a form for adding a sub-account and sends its name, mobile, password and three toggle
 * states through UserPresenter when the top-right text is tapped. Input filters trim blank
 * characters off each insertion and cap how long the name and password can grow. Click listeners
 * on the two employ toggles use FastData's sub-account flag to undo changes the flag does not
 * allow. The server message is always shown, and the screen closes only when the save succeeds.
 */
package com.solverel.ui.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton

import com.solverel.R
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.okhttp.formvp.presenter.UserPresenter
import com.solverel.common.utils.ToastUtil
import com.solverel.common.utils.WindowsUtil
import com.solverel.common.utils.persistence.FastData

import io.reactivex.functions.Consumer

class SubAccountAddActivity : BasePresenterActivity() {


    /**
     * Each view is looked up on first access, so none may be read before setContentView runs in
     * onCreate.
     */
    val username by lazy { findViewById(R.id.tv_name) as EditText }
    val mobile by lazy { findViewById(R.id.tv_mobile) as EditText }
    val password by lazy { findViewById(R.id.tv_password) as EditText }
    val toggleReceiveMessage by lazy { findViewById(R.id.tb_receive_message) as ToggleButton }
    val tb_receive_employ by lazy { findViewById(R.id.tb_receive_employ) as ToggleButton }
    val tb_receive_employ_tt by lazy { findViewById(R.id.tb_receive_employ_tt) as ToggleButton }


    val userPresenter: UserPresenter by lazy { UserPresenter(this) }


    val top_right by lazy { findViewById(R.id.top_right) as TextView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_account_add)
        WindowsUtil.setTitleCompat(this, "添加子账号")
        WindowsUtil.setTopLeftClick(currentActivity)
        top_right.text = "保存"
        top_right.setOnClickListener {
            save()
        }
        // The check counts the field's length after this edit. Insertions are cut to fit 8
        // characters; once full, every insertion is replaced with empty text, so typing is
        // blocked.
        username.filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
                // Example: 6 characters with nothing selected gives room 2; replacing 3 selected
                // characters out of 8 gives room 3.
                val room = 8 - (username.text.length - (dend - dstart))
                if (room > 0) {
                    //去掉首尾的空白字符
                    var isCN: Boolean = false
                    var st: Int = 0
                    var en: Int = source!!.length - 1
                    while (st <= en) {
                        val cc = if (!isCN) source!![st] else source!![en]
                        if (!isCN) {
                            if (cc.code > 32) {
                                isCN = true
                            } else {
                                st++
                            }
                        } else {
                            if (cc.code > 32) {
                                break
                            }
                            en--
                        }
                    }

                    // Example: with room 3 and source " abcd ", st is 1 and en is 4, so "abc" is
                    // returned. An empty or all-blank source returns empty text.
                    return source!!.subSequence(st, minOf(en + 1, st + room))
                } else {
                    val length = source!!.length
                    var st: Int = 0
                    var en: Int = length - 1
                    // This loop only moves st to the end, so the result is always empty and the
                    // insertion is dropped.
                    while (st <= en) {
                        val cc = source!![st]
                        st++
                    }

                    return source!!.subSequence(st, en + 1)
                }
            }

        });

        // Anything other than true, null included, counts as lacking the permission.
        if (FastData.getWhetherSubaccount() == true) {
            tb_receive_employ.isChecked = true
            tb_receive_employ_tt.isChecked = true
        } else {
            tb_receive_employ.isChecked = false
            tb_receive_employ_tt.isChecked = true
        }

        password.filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
                // This checks the length before the edit. At 11 characters one more may still be
                // typed; at 12, every insertion is dropped.
                if (password.text.length <= 11) {
                    //去掉首尾的空白及非可见ASCII字符
                    var isCN: Boolean = false
                    var st: Int = 0
                    var en: Int = source!!.length - 1
                    while (st <= en) {
                        val cc = if (!isCN) source!![st] else source!![en]
                        if (!isCN) {
                            // Only codes 33 to 125 count as kept characters here, so control
                            // characters, spaces and codes 126 and up are cut from both ends.
                            if (cc.code > 32 && cc.code < 126) {
                                isCN = true
                            } else {
                                st++
                            }
                        } else {
                            if (cc.code > 32 && cc.code < 126) {
                                break
                            }
                            en--
                        }
                    }

                    return source!!.subSequence(st, en + 1)
                } else {
                    val length = source!!.length
                    var st: Int = 0
                    var en: Int = length - 1
                    while (st <= en) {
                        val cc = source!![st]
                        st++
                    }

                    return source!!.subSequence(st, en + 1)
                }
            }

        });

        // The toggle has already flipped by the time this runs. Turning it on without the
        // permission reverts it. Turning it off forces tb_receive_employ_tt on, so at least one of
        // the two stays checked.
        tb_receive_employ.setOnClickListener {
            if (tb_receive_employ.isChecked) {
                if (FastData.getWhetherSubaccount() != true) {
                    tb_receive_employ.isChecked = false
                    ToastUtil.show("您没有相应的权限请联系客服人员开启")
                    tb_receive_employ_tt.isChecked = true
                }
            } else {
                if (tb_receive_employ_tt.isChecked != true) {
                    tb_receive_employ_tt.isChecked = true
                }
            }
        }
        // Turning this off is undone without the permission; with the permission,
        // tb_receive_employ is switched on instead.
        tb_receive_employ_tt.setOnClickListener {
            if (tb_receive_employ_tt.isChecked != true) {
                if (FastData.getWhetherSubaccount() != true) {
                    tb_receive_employ.isChecked = false
                    ToastUtil.show("您没有好店长权限,天天爱车暂时不能关闭...")

                    tb_receive_employ_tt.isChecked = true
                } else if (tb_receive_employ.isChecked != true) {
                    tb_receive_employ.isChecked = true
                }
            }


        }
    }

    fun save(): Boolean {
        // The Consumer receives the response; on failure the activity stays open with the entered
        // values intact.
        userPresenter.saveSubAccount(username.text.toString(), mobile.text.toString(), password.text.toString(), toggleReceiveMessage.isChecked,tb_receive_employ.isChecked,tb_receive_employ_tt.isChecked, Consumer<BaseResponse<String>> {
            ToastUtil.show(it.msg)
            if (it.isSuccess) {
                finish()
            }
        })

        return false
    }

    companion object {
        /**
         * This makes open callable from Java as a static method.
         */
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, SubAccountAddActivity::class.java))
        }
    }
}
