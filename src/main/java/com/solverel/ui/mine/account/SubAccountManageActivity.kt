/*
 * Shows a paged, pull-to-refresh list of sub-accounts fetched through UserPresenter, and swaps to
 * an empty-state view with an add link when the first page comes back empty. pageIndex tracks the
 * last requested page: refresh and onResume reset it to 1, and the list-bottom listener advances
 * it until presenter.subAccountPageCount. Results for page 1 replace the adapter contents, while
 * later pages are appended. A SubAccount event carrying a list position triggers a confirmation
 * dialog, and a successful delete removes that row locally instead of reloading. Both the
 * top-right button and the empty-state link open SubAccountAddActivity.
 */
package com.solverel.ui.mine.account

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import com.solverel.R
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.base.eventbus.IEventBus
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.okhttp.formvp.presenter.UserPresenter
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.common.utils.ToastUtil
import com.solverel.common.utils.WindowsUtil
import com.solverel.common.views.recyleview.OnListLoadNextPageListener
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.Subscribe

class SubAccountManageActivity : BasePresenterActivity(), IEventBus {

    val swipeRecyclerViewWithStatusView:SwipeRecyclerViewWithStatusView by lazy {
        findViewById(R.id.swipeRecyclerViewWithStatusView) as SwipeRecyclerViewWithStatusView
    }

    /**
     * A ViewStub can be inflated only once, so the lazy delegate runs inflate a single time and
     * later visibility changes act on the inflated view it returns.
     */
    val emptyCateViewStub:View by lazy {
        val stub:ViewStub = findViewById(R.id.empty_stub) as ViewStub
        stub.inflate()
    }

    val top_right: TextView by lazy {
        findViewById(R.id.top_right) as TextView
    }

    /**
     * Reading this forces the stub to inflate, because the button lives inside the stub's layout.
     */
    val btnAddAccount: AppCompatTextView by lazy {
        emptyCateViewStub.findViewById(R.id.btn_add_sub_account) as AppCompatTextView
    }

    val adapter: SubAccountAdapter by lazy {
        SubAccountAdapter(this)
    }

    val presenter:UserPresenter by lazy {
        UserPresenter(this)
    }

    /**
     * 1-based page number of the most recent request, rolled back when a later page fails so the
     * next scroll asks for it again.
     */
    var pageIndex:Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sub_account_manage)
        WindowsUtil.setTitleCompat(this, "子账号管理")
        WindowsUtil.setTopLeftClick(currentActivity)

        initViews()

        loadData(pageIndex)

        // The loading state is cleared by finishLoading in the success callback.
        swipeRecyclerViewWithStatusView.showLoading()
    }

    override fun onResume() {
        super.onResume()

        refresh()
    }


    fun initViews() {

        var manager: LinearLayoutManager = LinearLayoutManager(this)

        swipeRecyclerViewWithStatusView.setLayoutManager(manager)

        swipeRecyclerViewWithStatusView.setAdapter(adapter)

        swipeRecyclerViewWithStatusView.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })

        swipeRecyclerViewWithStatusView.setNextPageListener(object :OnListLoadNextPageListener {
            override fun onLoadNextPage(view: View?) {
                // With subAccountPageCount 3 and pageIndex 3, no request is made. The increment
                // happens before the call, so repeated bottom events ask for successive pages.
                if (pageIndex < presenter.subAccountPageCount) {
                    loadData(++pageIndex)
                }
            }
        })

        initMenu()
    }

    fun refresh() {
        pageIndex = 1
        loadData(pageIndex)
    }

    fun loadData(pageNum:Int) {

        presenter.loadAllSubAccount(pageNum, Consumer {
            var response:BaseResponse<MutableList<SubAccountDto>> = it
            swipeRecyclerViewWithStatusView.finishLoading()
            swipeRecyclerViewWithStatusView.finishRefresh()

            // Only an empty first page means there are no sub-accounts. An empty later page goes
            // to the else branch and appends nothing.
            if (response.getResult().isEmpty() && pageNum == 1) {
                showEmptyCase(true)
            }
            else {
                if (pageNum == 1) {
                    adapter.clear()
                }
                showEmptyCase(false)
                adapter.addDto(response.getResult() as ArrayList<SubAccountDto>)
                adapter.notifyDataSetChanged()
            }


        }, Consumer {
            // The page number is rolled back only if the failed page is still the current one. For
            // example, if page 3 fails while pageIndex is 3, it drops to 2. If a refresh has
            // already reset pageIndex to 1, it is left alone, and a page 1 failure never
            // decrements.
            if (pageNum > 1 && pageNum == pageIndex) {
                pageIndex--
            }
            swipeRecyclerViewWithStatusView.showError(it)
            Log.e(TAG, "error", it)
        })

    }

    fun showEmptyCase(enable:Boolean) {
        var paint = btnAddAccount.paint
        // Assigning flags replaces every other paint flag with underline alone, and this runs on
        // each call in both branches.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        if (enable) {
            swipeRecyclerViewWithStatusView.visibility = View.GONE
            emptyCateViewStub.visibility = View.VISIBLE
            btnAddAccount.visibility = View.VISIBLE
            btnAddAccount.setOnClickListener(object :View.OnClickListener {
                override fun onClick(v: View?) {
                    createSubAccount()
                }
            })
        }
        else {
            swipeRecyclerViewWithStatusView.visibility = View.VISIBLE
            emptyCateViewStub.visibility = View.GONE
            btnAddAccount.visibility = View.GONE
        }
    }

    fun initMenu() {
        top_right.text = "添加"
        top_right.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                createSubAccount()
            }
        })
    }

    fun createSubAccount():Boolean {

        SubAccountAddActivity.open(currentActivity)

        return true
    }

    /**
     * Event payload: the index into adapter.list of the row to delete.
     */
    class SubAccount(var position:Int)

    @Subscribe
    fun onEvent(event:SubAccount) {
        deleteEvent(event.position)
    }

    fun deleteEvent(position:Int) {
        // position is read again on confirm and when the response arrives, so it must still point
        // at the same row at both times.
        AlertDialogUtil.showBaseDialog(this, "提示", "您确定删除<${adapter.list.get(position).name}>的账号吗？", true, "确定", "取消", View.OnClickListener {
            presenter.deleteSubAccount(adapter.list.get(position), Consumer {
                var response:BaseResponse<String> = it

                if (response.isSuccess) {
                    // The row is removed locally, a copy of the remaining list is handed back
                    // through addDtos, and the empty state follows the remaining size, all without
                    // a new server request.
                    adapter.list.removeAt(position)
                    var list = kotlin.collections.ArrayList<SubAccountDto>()
                    list.addAll(adapter.list)
                    adapter.addDtos(list)
                    adapter.notifyDataSetChanged()

                    if (adapter.list.size > 0) {
                        showEmptyCase(false)
                    }
                    else {
                        showEmptyCase(true)
                    }

                }
                else {
                    // On failure the list is left unchanged and only the server's message is
                    // shown.
                    ToastUtil.show("${response.msg}")
                }

            })
        }, View.OnClickListener {  }
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers use SubAccountManageActivity.open(context) without going
         * through Companion.
         */
        @JvmStatic
        fun open(context: Context) {

            val intent = Intent(context, SubAccountManageActivity::class.java)
            context.startActivity(intent)

        }
    }
}
