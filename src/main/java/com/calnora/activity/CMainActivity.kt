/*
 * Serves as a home dashboard. onCreate asks for phone permissions, registers with EventBus, may
 * open an update dialog, binds clicks and pull-to-refresh, then loads data. loadData sends three
 * presenter requests whose callbacks fill counters, badges and a set of page URLs held in fields.
 * onClick opens those URLs in CComWebViewActivity or a camera activity, so a click that needs a
 * URL does nothing until the index request has filled it. Once permissions and the overlay check
 * pass, a phone receiver looks up each caller and can start FloatingService; onDestroy undoes the
 * registrations and stops that service.
 */
package com.calnora.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.kernal.plateid.activity.PlateidCameraActivity
import com.kernal.smartvision.activity.SmartvisionCameraActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.solverel.Api
import com.solverel.R
import com.solverel.SolveRelApp
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.entity.UpdateAppInfoEntity
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.common.utils.LoadingDialog
import com.solverel.common.utils.ToastUtil
import com.solverel.common.utils.persistence.FastData
import com.solverel.common.utils.persistence.SharedPreferencesUtil
import com.solverel.ui.MainActivity
import com.solverel.ui.order.myorder.carowner.CarOwnerOrderActivity
import com.solverel.ui.shopcart.interfaces.ShopCartUpdateInterface
import com.solverel.ui.update.DialogActivity
import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.CH5Index
import com.calnora.cservice.CHomeDataBean
import com.calnora.cservice.CHomeMarkOrderNumber
import com.calnora.cservice.COwnerInfo
import com.calnora.event.CEventBusMessage
import com.calnora.mvp.CBasePresenterView
import com.calnora.mvp.presenter.CCarOwnerInfoPresenter
import com.calnora.mvp.presenter.CH5IndexPresenter
import com.calnora.mvp.presenter.CHomeDataPresenter
import com.calnora.mvp.presenter.CHomeMarkOrderPresenter
import com.calnora.phoneservice.FloatingService
import com.calnora.phoneservice.PhoneReceiver
import com.calnora.phoneservice.PhoneReceiverHelper
import com.calnora.phoneservice.RomUtil
import com.calnora.presenter.RenewPresenter

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements three interfaces: pull-to-refresh calls onRefresh, every view bound in initView goes
 * to the single onClick, and CBasePresenterView lets the activity pass itself to each presenter.
 */
class CMainActivity : BasePresenterActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CBasePresenterView {
    /**
     * The presenters are built in field initializers with this activity as their view; loadData
     * uses the first three and getPhoneNumberApi uses the owner-info one.
     */
    private val cHomeDataPresenter = CHomeDataPresenter(this)
    private val cHomeMarkOrderPresenter = CHomeMarkOrderPresenter(this)
    private val cH5IndexPresenter = CH5IndexPresenter(this)
    private val cCarOwnerInfoPresenter = CCarOwnerInfoPresenter(this)
    /**
     * The URL fields start empty and are written only by the getH5Index callback in loadData, so
     * onClick's isEmpty checks make a click do nothing before that callback runs.
     */
    private var dayAppointment = ""
    private var scanVin = ""
    private var cheJianDan = ""
    private var quickGething = ""
    private var kaiKaUrl = ""
    private var kucunUrl = ""
    private var jiYiBi = ""
    private var kaiDanUrl = ""
    private var settingUrl = ""
    private var cheJianDanList = ""
    private var mPhoneReceiverHelper: PhoneReceiverHelper? = null
    /**
     * lateinit: it is assigned only in the success branch of the index callback and read only
     * inside that same callback, right after the assignment.
     */
    private lateinit var h5IndexList: ArrayList<CH5Index>
    /**
     * This field is refreshed from the store_phone_setting preference on every phone event,
     * defaulting to false, before it is passed to getPhoneNumberApi.
     */
    private var isSettingPhone: Boolean = false
    private var rxPermissions: RxPermissions? = null
    /**
     * The nullable URL fields are dereferenced with !! in onClick, but only after
     * TextUtils.isEmpty has ruled out both null and "".
     */
    private var customerUrl: String? = null
    private var shiGongDan: String? = null
    private var yinYeE: String? = null
    private var serachUrl = ""
    private var yuyueRecoder: String? = null
    /**
     * urlUtil reads this value when it is called, and the index loop sets it only when it reaches
     * the VERSION entry.
     */
    private var version: String = ""
    private var finshGongDan: String? = null
    private var guanZhangDan: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The static weak reference is set before anything else, so other code can reach this
        // instance while it is alive; onDestroy clears it.
        sRef = WeakReference<CMainActivity>(this)
        setContentView(R.layout.c_activity_main)
        // This must come before getPermissions, openScan and scanVinCode, because each of them
        // dereferences rxPermissions with !!.
        rxPermissions = RxPermissions(this)
        getPermissions()
        // Registration lets onDataSynEvent receive finish messages, including the one this
        // activity posts itself in onBackPressed; onDestroy unregisters.
        EventBus.getDefault().register(this)
        val entity = UpdateAppInfoEntity.getInstance()
        // The update check runs only if all three conditions hold: the entity flag says an update
        // is needed, the copied APK path is non-empty, and a file exists at that path.
        if (entity.isNeedUpdate() && !TextUtils.isEmpty(FastData.getCopyApkFilePath()) && File(FastData.getCopyApkFilePath()).exists()) {
            val serverVersion: String = UpdateAppInfoEntity.getInstance().serverVersion
            // isServerVersion is true only when the server version equals the stored
            // downloaded-APK version, so the request below runs only for an APK that is already
            // downloaded.
            val isNeedUpdate: Boolean = isServerVersion(serverVersion)
            if (isNeedUpdate) {
                // observeOn(Schedulers.io()) delivers this callback on an IO thread, not the main
                // thread. Every successful result is stored in SolveRelApp.updater, and only "1"
                // opens the update dialog.
                Api.getApiServiceInstance().bugly()
                        .observeOn(Schedulers.io())
                        .subscribe({ baseResponse: BaseResponse<String>? ->
                            if (baseResponse!!.isSuccess()) {
                                SolveRelApp.updater = baseResponse.result
                                if (baseResponse.result == "1") {
                                    DialogActivity.open(this@CMainActivity, "fromMainActivity")
                                }
                            }
                        }, { throwable: Throwable? -> Log.e("TAG", throwable.toString()) })
            }
        }
        // The loading dialog is shown just before the first loadData, and loadData hides it at the
        // end.
        LoadingDialog.showDialog(this@CMainActivity)
        initView()
        initRefreshView()
        // onResume also calls loadData, and it always follows onCreate, so a fresh launch sends
        // each of the three requests twice.
        loadData()
    }

    /**
     * Writes the dashboard counters. The four totals are unwrapped with !!, so a null in any of
     * them throws inside the callback; only salesAmount is checked for null and then shown as
     * empty text.
     */
    private fun setViewData(cHomeDataBean: CHomeDataBean) {
        findViewById<TextView>(R.id.dayYuyue_tv).text = cHomeDataBean.memberNotificationTotal!!.toString() + ""
        if (cHomeDataBean.salesAmount == null) {
            findViewById<TextView>(R.id.daySale_tv).text = ""
        } else {
            // Adds the yen sign before the amount: for example, a salesAmount of 128.5 shows as
            // ¥128.5.
            findViewById<TextView>(R.id.daySale_tv).text = "\u00A5" + cHomeDataBean.salesAmount!!
        }
        // The in-progress badge is shown only for a count above zero. For example, 3 shows a
        // visible "3", while 0 hides the badge and clears its text.
        if (cHomeDataBean.workingOrderTotal!! > 0) {
            findViewById<TextView>(R.id.shigongNumber_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.shigongNumber_tv).text = cHomeDataBean.workingOrderTotal!!.toString() + ""
        } else {
            findViewById<TextView>(R.id.shigongNumber_tv).visibility = View.GONE
            findViewById<TextView>(R.id.shigongNumber_tv).text = ""
        }
        // The appointment badge follows the same rule: shown with the count when it is above zero,
        // otherwise hidden and emptied.
        if (cHomeDataBean.appointmentTotal!! > 0) {
            findViewById<TextView>(R.id.tv_make_an_appointment_num).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_make_an_appointment_num).text = cHomeDataBean.appointmentTotal!!.toString() + ""
        } else {
            findViewById<TextView>(R.id.tv_make_an_appointment_num).visibility = View.GONE
            findViewById<TextView>(R.id.tv_make_an_appointment_num).text = ""
        }
        // The fixed label and its spaces are kept, and the mall order total is appended after
        // them.
        findViewById<TextView>(R.id.dayorder_tv).text = "今日下单数       " + cHomeDataBean.mallOrderTotal!!
    }

    /**
     * Each view listed here sends its clicks to onClick, which switches on the view id; a view
     * missing from this list never reaches its branch.
     */
    private fun initView() {
        findViewById<TextView>(R.id.kaidan_tv).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shigong_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.guzhang_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.finsh_rl).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.daysale_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.dayyuyue_ll).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.vipkaika_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.quick_gather).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.c_search_rl).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.back_ll).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.note_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.carcheck_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.order_rl).setOnClickListener(this)
        findViewById<ImageView>(R.id.setting_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.kucunTv).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_frame_number).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_yuyue_recoder).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rel_more).setOnClickListener(this)
    }

    private fun initRefreshView() {
        val mSwipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.SwipeRefreshLayout)
        // The refresh spinner cycles through these four colors in the order given.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.color_17ab56, R.color.colorPrimary, R.color.colorPrimaryDark)
        findViewById<SwipeRefreshLayout>(R.id.SwipeRefreshLayout).setOnRefreshListener(this)
    }

    /**
     * A pull gesture reloads everything. The spinner stops only when setOrderMsg runs, so it keeps
     * spinning if that path is not reached.
     */
    override fun onRefresh() {
        loadData()
    }

    /**
     * Reloading on every resume refreshes the counters and URLs after the user comes back from a
     * web page or camera screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Sends three independent asynchronous requests. Their callbacks may arrive in any order, and
     * each one writes its own views and fields. Errors are only logged.
     */
    private fun loadData() {
        // setViewData runs when the response carries a non-null error object; the result is then
        // unwrapped with !!.
        cHomeDataPresenter.getVipMemberDetail(Consumer<CBaseReponseBody<CHomeDataBean>> { request ->
            if (request!!.error != null) {
                setViewData(request.result!!)
            } else {
                ToastUtil.show(this, request.error.message)
            }
        }, Consumer { throwable -> Log.e("======throwable", "throwable" + throwable.toString()) })
        // The order-badge request: it logs the result, then shows or hides the order badge
        // depending on the error code.
        cHomeMarkOrderPresenter.getCHomeMarkOrderNumber(Consumer<CBaseReponseBody<CHomeMarkOrderNumber>> { request ->
            Log.e("yang", "订单数量==" + request!!.result.toString())
            if (request.error != null) {
                // Code 0 passes mallOrderNotificationTotal to setOrderMsg, which also stops the
                // refresh spinner. Any other code only hides the badge and leaves the spinner as
                // it is.
                if (request.error.code == 0) {
                    setOrderMsg(request.result.mallOrderNotificationTotal!!)
                } else {
                    findViewById<TextView>(R.id.order_tv).visibility = View.GONE
                }
            } else {
                ToastUtil.show(this, request.error.message)
            }
        }, Consumer { throwable -> Log.e("======orderable", "throwable" + throwable.toString()) })
        // The page-index request maps named entries to the URL fields that onClick and openScan
        // read.
        cH5IndexPresenter.getH5Index(Consumer<CBaseReponseBody<List<CH5Index>>> { request ->
            if (request!!.error.code == 0) {
                // Assumes the deserialized list is an ArrayList, since the cast is needed for the
                // lateinit field's type.
                h5IndexList = request.result as ArrayList<CH5Index>
                Log.e("yang", "h5IndexList==" + h5IndexList)
                for (h5Index in h5IndexList) {
                    // Names not listed here are ignored, and a repeated name overwrites the
                    // earlier value. Each branch that calls urlUtil unwraps the URL with !!, so a
                    // null URL there throws. OE_SHARE stores its raw URL without urlUtil.
                    when (h5Index.name) {
                        "REMIND" -> dayAppointment = urlUtil(h5Index.url!!)
                        "VEHICLE_INSPECTION" -> cheJianDan = urlUtil(h5Index.url!!)
                        "SHORTCUT_CASH" -> quickGething = urlUtil(h5Index.url!!)
                        "OE_SHARE" -> SharedPreferencesUtil.saveData(this, "OE_SHARE", h5Index.url)
                        "OPEN_CARD" -> {
                            // The OPEN_CARD URL is also saved to preferences with the version
                            // already appended, for code outside this activity.
                            kaiKaUrl = urlUtil(h5Index.url!!)
                            Log.e("kaikaurl", kaiKaUrl)
                            SharedPreferencesUtil.saveData(this, "OPEN_CARD", kaiKaUrl)
                        }
                        "STOCK" -> kucunUrl = urlUtil(h5Index.url!!)
                        "BOOKKEEPING" -> jiYiBi = urlUtil(h5Index.url!!)
                        "TOTAL_REVENUE" -> yinYeE = urlUtil(h5Index.url!!)
                        "OPEN_WORKORDER" -> {
                            kaiDanUrl = urlUtil(h5Index.url!!)
                            SharedPreferencesUtil.saveData(this, "OPEN_WORKORDER", kaiDanUrl)
                        }
                        "CUSTOMER_ANALYSIS" -> {
                            customerUrl = urlUtil(h5Index.url!!)
                            // A CUSTOMER_ANALYSIS entry shows tv_next and hides tv_next_agren;
                            // nothing in this file switches them back.
                            findViewById<TextView>(R.id.tv_next).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_next_agren).visibility = View.GONE
                        }
                        "MANAGEMENT_CENTER" -> settingUrl = urlUtil(h5Index.url!!)
                        "WORKORDER_CONSTRUCTING" -> shiGongDan = urlUtil(h5Index.url!!)
                        "WORKORDER_SETTLED" -> finshGongDan = urlUtil(h5Index.url!!)
                        "SCANVIN" -> scanVin = urlUtil(h5Index.url!!)
                        "SEARCH" -> serachUrl = urlUtil(h5Index.url!!)
                        "RESERVATION" -> yuyueRecoder = urlUtil(h5Index.url!!)
                        "VERSION" -> {
                            // VERSION is stored raw, without urlUtil. Entries later in the same
                            // list then get this value appended, while earlier entries used the
                            // previous value, which is empty on the first load.
                            version = h5Index.url!!
                            SharedPreferencesUtil.saveData(this, "VERSION", version)
                        }
                        "VEHICLE_INSPECTION_LIST" -> cheJianDanList = urlUtil(h5Index.url!!)
                        "WORKORDER_ON_CREDIT" -> guanZhangDan = urlUtil(h5Index.url!!)
                    }
                }
            } else {
                // Only error code 40007 acts here, and only while RenewPresenter.isAlreadyOpen is
                // false; onDestroy resets that flag. The error's URL goes through urlUtil first.
                if (request.error.code == 40007 && !RenewPresenter.isAlreadyOpen)
                    RenewPresenter(this, urlUtil(request.error.url), true)
            }
        }, Consumer { throwable -> Log.e("======orderable", "throwable" + throwable.toString())})
        // This runs right after the three requests are sent and does not wait for any of their
        // callbacks.
        LoadingDialog.hide()
    }

    /**
     * Adds the current version as a query parameter, using & if the URL already has a ? and ?
     * otherwise. With version 3, "page/x" becomes "page/x?version=3" and "page/x?a=1" becomes
     * "page/x?a=1&version=3". An empty input returns "". The value is inserted without encoding.
     */
    fun urlUtil(url: String): String {
        // Shadowing the parameter with a var lets the method reassign it.
        var url = url
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("?") != -1) {
                url = "$url&version=$version"
            } else {
                url = "$url?version=$version"
            }
            return url
        } else {
            return ""
        }
    }

    /**
     * "0" hides the order badge, and any other text shows it as given; for example, "5" shows a
     * visible 5. After either case the swipe refresh is marked finished.
     */
    private fun setOrderMsg(orderNumber: String) {
        if ("0" == orderNumber || null == orderNumber) {
            findViewById<TextView>(R.id.order_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.order_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.order_tv).text = orderNumber + ""
        }
        // 刷新完成
        findViewById<SwipeRefreshLayout>(R.id.SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Most branches open a web page only when its URL field is non-empty and do nothing otherwise;
     * rel_more is the only one that shows a toast instead.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_ll -> {
                // The same FastData.isUserNoBack check as onBackPressed: a blocked user gets a
                // dialog whose two buttons both just dismiss it.
                if (FastData.isUserNoBack()) {
                    AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("对不起，您没有此功能权限！")
                            .setPositiveButton("确定") { dialog, which -> dialog.dismiss() }
                            .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                            .create()
                            .show()
                } else {
                    MainActivity.openSingleTopC(this)
                }
            }
            R.id.daysale_ll ->
                if (!TextUtils.isEmpty(yinYeE)) {
                    CComWebViewActivity.open(this, yinYeE!!)
                }
            R.id.dayyuyue_ll ->
                if (!TextUtils.isEmpty(dayAppointment)) {
                    CComWebViewActivity.open(this, dayAppointment)
                }
            R.id.shigong_rl -> {
                if (!TextUtils.isEmpty(shiGongDan)) {
                    CComWebViewActivity.open(this, shiGongDan!!)
                }
            }
            R.id.guzhang_rl -> {
                if (!TextUtils.isEmpty(guanZhangDan)) {
                    CComWebViewActivity.open(this, guanZhangDan!!)
                }
            }
            R.id.finsh_rl -> {
                if (!TextUtils.isEmpty(finshGongDan)) {
                    CComWebViewActivity.open(this, finshGongDan!!)
                }
            }
            // Request code 770 makes openScan attach kaiKaUrl; the URL check here stops a scan
            // that would have no page.
            R.id.vipkaika_rl ->
                if (!TextUtils.isEmpty(kaiKaUrl)) {
                    openScan(770)
                }
            // Unlike the other scan entries, this one does not check its URL first, and openScan
            // leaves out the H5Url extra when quickGething is empty.
            R.id.quick_gather ->
                openScan(771)
            R.id.kaidan_tv ->
                if (!TextUtils.isEmpty(kaiDanUrl)) {
                    // 774 goes to openScan's final else branch, which attaches kaiDanUrl.
                    openScan(774)
                }
            R.id.note_rl ->
                if (!TextUtils.isEmpty(jiYiBi)) {
                    CComWebViewActivity.open(this, jiYiBi)
                }
            R.id.kucunTv ->
                if (!TextUtils.isEmpty(kucunUrl)) {
                    CComWebViewActivity.open(this, kucunUrl)
                }
            // The inspection list page wins if present. Otherwise a 773 scan runs only when the
            // inspection URL exists, and with both empty the click does nothing.
            R.id.carcheck_rl ->
                if (!TextUtils.isEmpty(cheJianDanList)) {
                    CComWebViewActivity.open(this, cheJianDanList)
                } else {
                    if (!TextUtils.isEmpty(cheJianDan)) {
                        openScan(773)
                    }
                }
            // The argument depends on the order badge's current visibility: 2 when setOrderMsg
            // last showed it, 0 otherwise.
            R.id.order_rl -> {
                if (findViewById<TextView>(R.id.order_tv).visibility == View.VISIBLE) {
                    CarOwnerOrderActivity.open(currentActivity, 2)
                } else {
                    CarOwnerOrderActivity.open(currentActivity, 0)
                }
            }
            R.id.setting_iv ->
                if (!TextUtils.isEmpty(settingUrl)) {
                    CComWebViewActivity.open(this, settingUrl)
                }
            R.id.c_search_rl ->
                if (!TextUtils.isEmpty(serachUrl)) {
                    CComWebViewActivity.open(this, serachUrl)
                }
            // Without a customer-analysis URL this shows a toast rather than doing nothing.
            R.id.rel_more ->
                if (!TextUtils.isEmpty(customerUrl)) {
                    CComWebViewActivity.open(this, customerUrl!!)
                } else {
                    ToastUtil.show("敬请等待!!!")
                }
            R.id.rtv_flash_news -> CarOwnerOrderActivity.open(currentActivity, 0)
            // scanVinCode handles the permission request before the VIN camera opens.
            R.id.rl_frame_number ->                 //打开扫描
                scanVinCode()
            R.id.rl_yuyue_recoder ->                 //预约记录
                if (!TextUtils.isEmpty(yuyueRecoder)) {
                    CComWebViewActivity.open(this, yuyueRecoder!!)
                }
        }
    }

    /**
     * Starts PlateidCameraActivity with the request code and an H5Url picked by code: 770 gives
     * kaiKaUrl, 773 cheJianDan, 771 quickGething, and any other value kaiDanUrl. The extra is left
     * out when the chosen URL is empty.
     */
    fun openScan(requestNum: Int) {
        var intent = Intent()
        intent.putExtra("camera", true)
        intent = Intent(this@CMainActivity, PlateidCameraActivity::class.java)
        intent.putExtra("requestCode", requestNum)
        if (requestNum == 770) {
            if (!TextUtils.isEmpty(kaiKaUrl)) {
                intent.putExtra("H5Url", kaiKaUrl)
            }
        } else if (requestNum == 773) {
            if (!TextUtils.isEmpty(cheJianDan)) {
                intent.putExtra("H5Url", cheJianDan)
            }
        } else if (requestNum == 771) {
            if (!TextUtils.isEmpty(quickGething)) {
                intent.putExtra("H5Url", quickGething)
            }
        } else {
            if (!TextUtils.isEmpty(kaiDanUrl)) {
                intent.putExtra("H5Url", kaiDanUrl)
            }
        }
        // From Android 6.0, the camera opens only if storage, phone-state and camera permissions
        // are all granted; RxPermissions emits true only then. Otherwise a dialog leads to the
        // settings page of package com.solverel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RxPermissions emits one combined boolean per request, so this subscriber runs once
            // per click.
            rxPermissions!!
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)
                    .subscribe { aBoolean ->
                        if (aBoolean!!) {
                            intent.setClass(applicationContext, PlateidCameraActivity::class.java)
                            intent.putExtra("camera", true)
                            startActivity(intent)
                        } else {
                            // On denial a dialog is shown; its confirm callback opens the system
                            // app-details settings page for a fixed package URI.
                            AlertDialogUtil.showCartFalse(currentActivity, "检测到相机权限未开启，请开启", object : ShopCartUpdateInterface {
                                override fun onUpdateItem(strCount: String) {
                                    val packageURI = Uri.parse("package:com.solverel")
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                                    startActivity(intent)
                                }
                            })
                        }
                    }
        } else {
            // Below Android 6.0 there are no runtime permissions to request, so the camera starts
            // at once with the same extras.
            intent.setClass(applicationContext, PlateidCameraActivity::class.java)
            intent.putExtra("camera", true)
            startActivity(intent)
        }
    }

    /**
     * Undoes what onCreate and initPhoneReceiver set up: the static reference, EventBus and the
     * phone receiver. It resets the static FloatingService.isStartUp and
     * RenewPresenter.isAlreadyOpen flags so a later instance can start the service and renew
     * screen again, then stops the service.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (sRef != null) {
            sRef!!.clear()
            sRef = null
        }

        EventBus.getDefault().unregister(this)
        if (mPhoneReceiverHelper != null) {
            mPhoneReceiverHelper!!.unregister()
            mPhoneReceiverHelper = null
        }
        FloatingService.isStartUp = false
        RenewPresenter.isAlreadyOpen = false
        stopService()
    }

    /**
     * MAIN mode runs this on the main thread whatever thread posted, so calling finish here is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataSynEvent(messageEvent: CEventBusMessage) {
        // Any CEventBusMessage with the finish flag closes this activity, including the one
        // onBackPressed posts.
        if (messageEvent.finshMainActivity) {
            this@CMainActivity.finish()
        }
    }

    /**
     * super is never called, so back never closes the activity the default way. It either shows
     * the no-permission dialog or finishes through the event and opens MainActivity.
     */
    override fun onBackPressed() {
        if (FastData.isUserNoBack()) {
            AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("对不起，您没有此功能权限！")
                    .setPositiveButton("确定") { dialog, which -> dialog.dismiss() }
                    .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                    .create()
                    .show()
        } else {
            val message = CEventBusMessage()
            message.finshMainActivity = true
            // This posts from the main thread to a MAIN-mode subscriber, so EventBus delivers it
            // at once and finish is requested before MainActivity is opened.
            EventBus.getDefault().post(message)
            MainActivity.openSingleTopC(this)
        }
    }

    /**
     * 判断是不是最新的服务器版本
     * @param serverVersionName
     * @return 更新返回true 不用更新返回false
     */
    private fun isServerVersion(serverVersionName: String): Boolean {
        // For example, server "2.1.0" with stored "2.1.0" returns true, stored "2.1.1" returns
        // false, and an empty value on either side returns false.
        return !TextUtils.isEmpty(serverVersionName)
                && !TextUtils.isEmpty(FastData.getDownloadApkVersion())
                && FastData.getDownloadApkVersion() == serverVersionName
    }

    /**
     * Opens the VIN camera with scanVin as H5Url, even when scanVin is still empty.
     */
    private fun openCamera() {
        val intent = Intent(this@CMainActivity, SmartvisionCameraActivity::class.java)
        intent.putExtra("H5Url", scanVin)
        startActivity(intent)
    }

    /**
     * Asks for storage and camera only, without phone state, unlike openScan; on denial it shows
     * the same settings dialog.
     */
    fun scanVinCode() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rxPermissions!!
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .subscribe { aBoolean ->
                        if (aBoolean!!) {
                            openCamera()
                        } else {
                            AlertDialogUtil.showCartFalse(currentActivity, "检测到相机权限未开启，请开启", object : ShopCartUpdateInterface {
                                override fun onUpdateItem(strCount: String) {
                                    val packageURI = Uri.parse("package:com.solverel")
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                                    startActivity(intent)
                                }
                            })
                        }
                    }
        } else {
            openCamera()
        }
    }

    /**
     * Starts FloatingService only when the store phone setting is on, passing the number, owner
     * name and plate as extras. The startService call inside has an Intent argument, so it
     * resolves to the framework Context method, not this overload.
     */
    private fun startService(isSettingPhone: Boolean, phoneNumber: String?, userName: String, carCode: String) {
        if (isSettingPhone) {
            val floatingIntent = Intent()
            floatingIntent.putExtra("phoneNumber", phoneNumber)
            floatingIntent.putExtra("userName", userName)
            floatingIntent.putExtra("carCode", carCode)
            floatingIntent.setClass(this@CMainActivity, FloatingService::class.java)
            startService(floatingIntent)
        }
    }

    /**
     * The no-argument overload; the inner call with an Intent goes to the framework
     * Context.stopService.
     */
    private fun stopService() {
        val stopIntent = Intent()
        stopIntent.setClass(this@CMainActivity, FloatingService::class.java)
        stopService(stopIntent)
    }

    /**
     * Sets up the phone receiver only after the permissions are granted and the overlay-window
     * check passes; otherwise it shows a dialog that leads to app settings. It runs only from
     * onCreate, so access granted later takes effect on the next onCreate.
     */
    fun getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.e("yang", "1111111111111")
            rxPermissions!!
                    .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
                    .subscribe { aBoolean ->
                        if (aBoolean!!) {
                            // The overlay check is needed because the receiver's path can start
                            // FloatingService; it must pass before the receiver is registered.
                            if (RomUtil.checkAlertWindowsPermission(currentActivity)) {
                                initPhoneReceiver()
                            } else {
                                AlertDialogUtil.showCartFalse(currentActivity, "检测到悬浮窗未开启，请开启", object : ShopCartUpdateInterface {
                                    override fun onUpdateItem(strCount: String) {
                                        val packageURI = Uri.parse("package:com.solverel")
                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                                        startActivity(intent)
                                    }
                                })
                            }
                        } else {
                            AlertDialogUtil.showCartFalse(currentActivity, "检测到电话权限未开启，请开启", object : ShopCartUpdateInterface {
                                override fun onUpdateItem(strCount: String) {
                                    val packageURI = Uri.parse("package:com.solverel")
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                                    startActivity(intent)
                                }
                            })
                        }
                    }
        } else {
            // Below Android 6.0 the phone permissions are granted at install, so only the overlay
            // check remains.
            Log.e("yang", "222222222")
            if (RomUtil.checkAlertWindowsPermission(currentActivity)) {
                initPhoneReceiver()
            } else {
                AlertDialogUtil.showCartFalse(currentActivity, "检测到悬浮窗未开启，请开启", object : ShopCartUpdateInterface {
                    override fun onUpdateItem(strCount: String) {
                        val packageURI = Uri.parse("package:com.solverel")
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                        startActivity(intent)
                    }
                })
            }
        }
    }

    /**
     * Registers a phone listener that reloads the store phone setting on each event. Outgoing
     * calls, ringing and some off-hook events lead to getPhoneNumberApi, and idle stops the
     * floating service.
     */
    fun initPhoneReceiver() {
        mPhoneReceiverHelper = PhoneReceiverHelper(this@CMainActivity)
        mPhoneReceiverHelper!!.setOnListener(object : PhoneReceiver.OnPhoneListener {
            override fun onPhoneOutCall(phoneNumber: String?) {
                Log.e("yang", "打电话phoneNumber==" + phoneNumber)
                isSettingPhone = SharedPreferencesUtil.getData(this@CMainActivity, "store_phone_setting", false) as Boolean
                getPhoneNumberApi(isSettingPhone, phoneNumber)
            }

            override fun onPhoneStateChange(phoneNumber: String?, state: Int) {
                Log.e("yang", "来电phoneNumber==" + phoneNumber)
                isSettingPhone = SharedPreferencesUtil.getData(this@CMainActivity, "store_phone_setting", false) as Boolean
                when (state) {
                    // When a call ends, the static flag is cleared before the service is stopped,
                    // so the next call can start it again.
                    TelephonyManager.CALL_STATE_IDLE -> {
                        FloatingService.isStartUp = false
                        stopService()
                    }
                    TelephonyManager.CALL_STATE_RINGING -> getPhoneNumberApi(isSettingPhone, phoneNumber)
                    // Off-hook triggers a lookup only when RomUtil's ROM check returns true; on
                    // other devices ringing alone triggers it.
                    TelephonyManager.CALL_STATE_OFFHOOK -> if (RomUtil.isOppo()) {
                        getPhoneNumberApi(isSettingPhone, phoneNumber)
                    }
                }
            }
        })
        // The listener must be set before register, since events that arrive after registration go
        // to it.
        mPhoneReceiverHelper!!.register()
    }

    /**
     * Looks up the caller only when the store phone setting is on and FloatingService.isStartUp is
     * false; this file only ever sets that flag to false.
     */
    fun getPhoneNumberApi(isSettingPhone: Boolean, phoneNumber: String?) {
        if (isSettingPhone && !FloatingService.isStartUp) {
            cCarOwnerInfoPresenter.getOwnerInfo(phoneNumber, Consumer<CBaseReponseBody<COwnerInfo>> { respone ->
                Log.e("yang", "respone.resul==" + respone!!.result)
                if (respone.error != null) {
                    // The service starts only for code 0 with a non-empty plate. The owner name is
                    // unwrapped with !!, so a null name throws.
                    if (respone.error.code == 0 && !TextUtils.isEmpty(respone.result.licensePlates)) {
                        startService(isSettingPhone, phoneNumber, respone.result.name!!,
                                respone.result.licensePlates!!)
                    }
                } else {
                    ToastUtil.show(this, respone.error.message)
                }
            }, Consumer { throwable -> Log.e("yang", "throwable==" + throwable.toString()) })
        }
    }

    /**
     * sRef is a weak reference, so the static field does not keep a destroyed activity alive;
     * onCreate sets it and onDestroy clears it.
     */
    companion object {
        @JvmField
        var sRef: WeakReference<CMainActivity>? = null
        /**
         * FLAG_ACTIVITY_NEW_TASK is always added, which lets a non-activity context start this
         * screen. With flag true, CLEAR_TASK is added as well and, with NEW_TASK, empties the task
         * so this activity becomes its root.
         */
        @JvmStatic
        fun open(context: Context, flag: Boolean) {
            val intent = Intent(context,
                    CMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (flag) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // 将MainActivity 前面已经run的Activity全部扔掉
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The plain variant adds only NEW_TASK, leaving any existing activities in the task in
         * place.
         */
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, CMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
