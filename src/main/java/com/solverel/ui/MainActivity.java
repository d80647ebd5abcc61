/*
 * Runs the app's main tab screen, keeping one fragment per tab in a shared container and showing
 * only the selected one. Every tab change, whether from a click, an event-bus
 * HomePageChangeTabEvent or a back press, goes through selected(), which hands the matching tab
 * layout to initFragment(). Launch intents and later intents are checked for deep-link extras and
 * URI data, which are passed to HomeDispatcherDelegate. At creation a remote version record is
 * fetched and compared with the fixed local version. If the server is newer, the shared
 * UpdateAppInfoEntity is marked, the notice view may be shown, and either the update dialog is
 * reopened for an already-copied package or a background download is started.
 */
package com.solverel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.UpdateAppInfoEntity;
import com.solverel.common.entity.event.ExitAppEvent;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.menu.ActionDialogContentView;
import com.solverel.push.IntentUtil;
import com.solverel.ui.classify.fragment.CategoriesFragment;
import com.solverel.ui.firstscreen.HomePageFragment;
import com.solverel.ui.homepage.search.fragment.AccessoriesAreaFragment;
import com.solverel.ui.mine.mypage.MyFragment2;
import com.solverel.ui.shopcart.ShopCartFragment2;
import com.solverel.ui.update.DialogActivity;
import com.solverel.ui.update.UpdateService;
import com.calnora.activity.CMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.yxd.imagepickers.ImagePicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BasePresenterActivity implements IEventBus {

    /**
     * Uses CLEAR_TOP, so any activities stacked above an existing instance are finished and that
     * instance comes to the front.
     */
    public static void openSingleTop(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as openSingleTop, but also sets CLEAR_TASK.
     */
    public static void openSingleTopC(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static boolean isZero;
    public static boolean isAddress;

    @BindView(R.id.tv_notice)
    TextView tvNotice;


    /**
     * Lets other code reach the live instance without keeping it alive. It is set in onCreate and
     * cleared in onDestroy only while it still points at the instance being destroyed.
     */
    public static WeakReference<MainActivity> sRef;

    /**
     * List order is significant. Index 1 is the classify tab and index 5 the accessory tab for
     * initView, and HomePageChangeTabEvent indexes resolve against this order (0 is the home
     * page).
     */
    @BindViews(value = {R.id.lin_homepage, R.id.lin_classify, R.id.lin_backgarden, R.id.lin_shopcart, R.id.lin_my, R.id.lin_accessory})
    List<LinearLayout> mTabs;

    private HomePageFragment homePageFragment;
    private CategoriesFragment classifyFragment;
    private ShopCartFragment2 shopCartFragment;
    private MyFragment2 myFragment;
    private AccessoriesAreaFragment accessoriesAreaFragment;
    /**
     * curTime holds the time of the back press that last showed the exit toast. backTime is the
     * window in milliseconds in which a second press finishes the screen.
     */
    private long curTime;
    private long backTime = 2000;
    /**
     * Reassigned with a fresh transaction on every initFragment call; a transaction cannot be
     * reused after commit.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sRef = new WeakReference<MainActivity>(MainActivity.this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // For a "tags" deep link, the first cached banner is opened. Any exception, such as an
        // empty or missing cached result making get(0) fail, is printed and swallowed so startup
        // continues.
        if (getIntent().getStringExtra("type") != null && !TextUtils.isEmpty(getIntent().getStringExtra("type"))
                && (getIntent().getStringExtra("type").equals("tags"))) { //深度连接
            try {
                BannerBean bannerBean = SolveRelApp.getRequest1().getResult().get(0);
                IntentUtil.ClickIntents(this, new BannerIntentBean(bannerBean.getId(), bannerBean.getMainpic(), bannerBean.getType(), bannerBean.getEvent(), bannerBean.getRefid(), bannerBean.getH5url(), bannerBean.getMemo(), bannerBean.getShareDto(), bannerBean.isShare()), "00004", "");
                AnalyticsFactory.createUmengAnalytics().logHomeBannerClicked(MainActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        String back = getIntent().getStringExtra("back");

        // The "back" extra with value "back" additionally launches CMainActivity on top of this
        // screen.
        if (back != null & !TextUtils.isEmpty(back)) {
            if ("back".equals(back)) {
                CMainActivity.open(MainActivity.this.getApplicationContext());
            }
        }
        // The version check runs asynchronously, initView then selects the home tab, and initData
        // dispatches intent data after the views are bound.
        updateAPk();
        initView();
        initData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "tab1" extra posts index 1, which onChangeTabEvent resolves to mTabs.get(1), the
        // classify tab.
        if ("tab1".equals(intent.getStringExtra("tab"))) {
            EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(1));
        }
        try {
            // Errors from dispatching the new intent's URI are logged rather than thrown, so a
            // malformed link cannot crash the running screen.
            new HomeDispatcherDelegate(intent.getData()).dispatcher(MainActivity.this);

        } catch (Throwable e) {
            Log.e(TAG, "error", e);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Re-reads the shared flag on every start, so a notice flag set by the update flow while
        // the screen was in the background shows up on return.
        if (UpdateAppInfoEntity.getInstance().isNeedUpdateNotice()) {

            tvNotice.setVisibility(View.VISIBLE);

        } else {
            tvNotice.setVisibility(View.GONE);
        }
    }

    private void initView() {
        ImagePicker.getInstance().setImageLoader(new ImageUtil());
        // Exactly one of the classify tab (index 1) or the accessory tab (index 5) is shown,
        // chosen by whether the stored province contains the fixed text checked here. An empty
        // province shows classify.
        if (!TextUtils.isEmpty(FastData.getProvince()) && FastData.getProvince().contains("广东")) {

            mTabs.get(1).setVisibility(View.GONE);
            mTabs.get(5).setVisibility(View.VISIBLE);
        } else {
            mTabs.get(1).setVisibility(View.VISIBLE);
            mTabs.get(5).setVisibility(View.GONE);
        }
        // The home tab is always selected first, which also creates and shows the home fragment.
        selected(R.id.lin_homepage);
    }

    /**
     * Marks only the tab whose id matches as selected and builds its fragment. An id matching no
     * tab deselects all tabs and changes no fragment.
     */
    public void selected(int id) {
        for (LinearLayout linearLayout : mTabs) {
            if (linearLayout.getId() == id) {
                linearLayout.setSelected(true);
                initFragment(linearLayout);
            } else {
                linearLayout.setSelected(false);
            }
        }
    }

    /**
     * Hides every fragment created so far so that only the one shown afterwards is visible. Null
     * fields are tabs not yet opened.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (null != homePageFragment) {
            transaction.hide(homePageFragment);
        }

        if (null != classifyFragment) {
            transaction.hide(classifyFragment);
        }

        if (null != shopCartFragment) {
            transaction.hide(shopCartFragment);
        }

        if (null != myFragment) {
            transaction.hide(myFragment);
        }
        if (null != accessoriesAreaFragment) {
            transaction.hide(accessoriesAreaFragment);
        }
    }

    /**
     * The switch only lets the six bound tab ids through to selected(); any other view id is
     * ignored.
     */
    @OnClick(value = {R.id.lin_homepage, R.id.lin_classify, R.id.lin_backgarden, R.id.lin_shopcart, R.id.lin_my, R.id.lin_accessory})
    public void onTabClicked(View v) {
        switch (v.getId()) {
            case R.id.lin_homepage:
            case R.id.lin_classify:
            case R.id.lin_backgarden:
            case R.id.lin_shopcart:
            case R.id.lin_my:
            case R.id.lin_accessory:
                selected(v.getId());
                break;
        }
    }

    /**
     * Each case creates its fragment on first use and adds it to the container, then shows it.
     * Later calls only show the existing instance, so its state is kept. commitAllowingStateLoss
     * lets a switch go through even after state has been saved, for example from a late event, at
     * the cost of that switch not being restored. A tab with no case here, such as lin_backgarden,
     * falls to default. That leaves the transaction uncommitted, so the hides never apply and the
     * visible fragment stays.
     */
    public void initFragment(View v) {
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (v.getId()) {
            case R.id.lin_homepage:
                MobclickAgent.onEvent(MainActivity.this, "h_click_home");
                if (null == homePageFragment) {
                    homePageFragment = new HomePageFragment();
                    transaction.add(R.id.fragment_container, homePageFragment);
                }
                transaction.show(homePageFragment);
                transaction.commitAllowingStateLoss();
                AnalyticsFactory.createUmengAnalytics().homeClicked(MainActivity.this);
                break;
            case R.id.lin_classify:
                MobclickAgent.onEvent(MainActivity.this, "f_click_into");
                if (null == classifyFragment) {
                    classifyFragment = new CategoriesFragment();
                    transaction.add(R.id.fragment_container, classifyFragment);
                }
                transaction.show(classifyFragment);
                transaction.commitAllowingStateLoss();
                AnalyticsFactory.createUmengAnalytics().categoryClicked(MainActivity.this);
                break;
            case R.id.lin_shopcart:
                MobclickAgent.onEvent(MainActivity.this, "c_click_car");
                if (null == shopCartFragment) {
                    shopCartFragment = new ShopCartFragment2();
                    transaction.add(R.id.fragment_container, shopCartFragment);
                }
                transaction.show(shopCartFragment);
                transaction.commitAllowingStateLoss();
                break;
            case R.id.lin_my:
                MobclickAgent.onEvent(MainActivity.this, "m_jump");
                if (null == myFragment) {
                    myFragment = new MyFragment2();
                    transaction.add(R.id.fragment_container, myFragment);
                }
                transaction.show(myFragment);
                transaction.commitAllowingStateLoss();
                break;
            case R.id.lin_accessory:
                MobclickAgent.onEvent(MainActivity.this, "f_click_into");
                if (null == accessoriesAreaFragment) {
                    accessoriesAreaFragment = new AccessoriesAreaFragment();
                    // Arguments are set only when the fragment is first created; later visits
                    // reuse the same instance and arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "2");
                    bundle.putString("searchStr", "");
                    bundle.putBoolean("isMainActivity", true);
                    accessoriesAreaFragment.setArguments(bundle);
                    transaction.add(R.id.fragment_container, accessoriesAreaFragment);
                }
                transaction.show(accessoriesAreaFragment);
                transaction.commitAllowingStateLoss();
                AnalyticsFactory.createUmengAnalytics().categoryClicked(MainActivity.this);
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {

        // While the shop cart is visible, back switches to the home tab through index 0 instead of
        // leaving. Otherwise two presses are needed: a press at 10000 ms shows the toast and
        // stores curTime. A second press at 11500 ms gives a difference of 1500, which is within
        // 2000, so the screen finishes. A press at 12500 ms instead gives 2500, so the toast shows
        // again and the timer resets.
        if (null != shopCartFragment && !shopCartFragment.isHidden()) {
            EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(0));
        } else if ((System.currentTimeMillis() - curTime) > backTime) {
            ToastUtil.show(MainActivity.this, R.string.exit_app);
            curTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private void initData() {
        // Launch-intent URI data gets the same dispatch as onNewIntent, with errors logged.
        if (getIntent().getData() != null) {
            try {
                new HomeDispatcherDelegate(getIntent().getData()).dispatcher(MainActivity.this);

            } catch (Throwable e) {
                Log.e(TAG, "error", e);
            }
        }
        // The log request runs on the IO scheduler and its result is handed to DataStatisticsUtil
        // on the main thread. Errors are ignored, and the subscription is registered through
        // addDisposable.
        addDisposable(Api.getApiServiceInstance()
                .stsLog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    DataStatisticsUtil.upDate(response.getResult());
                }, throwable -> {
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(ActionDialogContentView.HomePageChangeTabEvent event) {
        if (event == null) return;
        // Indexes at or beyond the tab count are dropped. Any exception from the click path is
        // swallowed so a bad event cannot crash the screen.
        if (event.getCheckedIndex() >= this.mTabs.size()) return;
        try {
            onTabClicked(this.mTabs.get(event.getCheckedIndex()));
        } catch (Throwable e) {

        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // When the activity is recreated, the fragment manager reattaches restored fragments.
        // Capturing them here keeps the fields pointing at them, so initFragment shows them
        // instead of adding duplicates. Only the first instance of each type is kept.
        if (homePageFragment == null && fragment instanceof HomePageFragment) {
            homePageFragment = (HomePageFragment) fragment;
        }
        if (classifyFragment == null && fragment instanceof CategoriesFragment) {
            classifyFragment = (CategoriesFragment) fragment;
        }
        if (shopCartFragment == null && fragment instanceof ShopCartFragment2) {
            shopCartFragment = (ShopCartFragment2) fragment;
        }
        if (myFragment == null && fragment instanceof MyFragment2) {
            myFragment = (MyFragment2) fragment;
        }
        if (accessoriesAreaFragment == null && fragment instanceof AccessoriesAreaFragment) {
            accessoriesAreaFragment = (AccessoriesAreaFragment) fragment;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded only to the "my" fragment, and only once it has been
        // created.
        if (myFragment != null) {
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference intact when an older instance is
        // destroyed after it.
        if (sRef != null && sRef.get() == this) {
            sRef.clear();
            sRef = null;
        }
        MainActivity.fixInputMethodManagerLeak(getCurrentActivity());
    }


    /**
     * Any ExitAppEvent posted on the bus finishes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitAppEvent event) {

        finish();
    }

    /*
    获取服务器最新版本
     */
    private void updateAPk() {

        Api.createApiServiceJson().updateAPkVersion().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                try {
                    JSONObject jsonObject = response.body();
                    // The memo is read as underscore-separated parts: part 0 is the update text,
                    // part 1 the download URL and part 2 the forced flag as an integer. For
                    // example, "notes_path_1" gives notes, path and 1. A missing part or
                    // non-numeric flag throws into the empty catch, and nothing after that point
                    // is updated.
                    JSONObject result = jsonObject.optJSONObject("result");
                    if (result != null) {

                        String version = result.optString("valuename");
                        String memo = jsonObject.optJSONObject("result").optString("memo");

                        String downloadUrl = memo.split("_")[1];
                        UpdateAppInfoEntity.getInstance().setDownloadURL(downloadUrl);
                        UpdateAppInfoEntity.getInstance().setVersionName(version);
                        UpdateAppInfoEntity.getInstance().setIsForced(Integer.valueOf(memo.split("_")[2]));   //是否强制更新
                        UpdateAppInfoEntity.getInstance().setMemo(memo.split("_")[0]);   //更新说明


                        if (version != null) {
                            String appVersionName = "3.2.3";
                            String[] CurrentArrary = appVersionName.split("\\.");
                            String[] serverVersionArrary = (version.toString()).split("\\.");

                            if (CurrentArrary != null && serverVersionArrary != null) {

                                // The split server version is stored before comparing, whatever
                                // the outcome.
                                UpdateAppInfoEntity.getInstance().setServerVersionArrary(serverVersionArrary);

                                // Compares major, then minor, then patch against the local 3.2.3.
                                // Server 3.3.0 has an equal major and minor 2 < 3, so it
                                // downloads. Server 3.2.3 or 2.9.9 reaches the final branch. Each
                                // part must parse as an integer, or the catch swallows the
                                // response.
                                if (Integer.valueOf(CurrentArrary[0]) < Integer.valueOf(serverVersionArrary[0])) {
                                    downLoadApk(version); //判断是否需要更新
                                } else if (Integer.valueOf(CurrentArrary[0]) == Integer.valueOf(serverVersionArrary[0])
                                        && Integer.valueOf(CurrentArrary[1]) < Integer.valueOf(serverVersionArrary[1])) {
                                    downLoadApk(version); //判断是否需要更新

                                } else if (Integer.valueOf(CurrentArrary[0]) == Integer.valueOf(serverVersionArrary[0])
                                        && Integer.valueOf(CurrentArrary[1]) == Integer.valueOf(serverVersionArrary[1])
                                        && Integer.valueOf(CurrentArrary[2]) < Integer.valueOf(serverVersionArrary[2])) {
                                    downLoadApk(version); //判断是否需要更新
                                } else {
                                    //未更新
                                    UpdateAppInfoEntity.getInstance().setNeedUpdateNotice(false);
                                    if (UpdateAppInfoEntity.getInstance().isNeedUpdateNotice()) {

                                        tvNotice.setVisibility(View.VISIBLE);

                                    } else {
                                        tvNotice.setVisibility(View.GONE);
                                    }
                                    UpdateAppInfoEntity.getInstance().setNeedUpdate(false);
                                    UpdateAppInfoEntity.getInstance().setServerVersion("");

                                    File copyApkFilePath = new File(UpdateAppInfoEntity.getInstance().COPY_APK_FILE_PATH);
                                    if (copyApkFilePath.exists()) {
                                        copyApkFilePath.delete();
                                        FastData.setCopyApkFilePath("");
                                    }

                                    File originalFilePath = new File(UpdateAppInfoEntity.getInstance().ORIGINAL_APK_FILE_PATH);
                                    if (originalFilePath.exists()) {
                                        originalFilePath.delete();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            // A failed request leaves all update state as it was.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });


    }


    /**
     * First fires a request whose result "0" turns on the update notice. Meanwhile it
     * synchronously marks an update as needed for this version. If a copied package exists at the
     * stored path and the stored download version equals this version, a second request reopens
     * DialogActivity when its result is "0", and no new download starts. Otherwise the download
     * service is started, subject to the network check below.
     */
    private void downLoadApk(String version) {

        addDisposable(Api.getApiServiceInstance().bugly()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request -> {

                    if (request.isSuccess()) {

                        // The raw request result is kept in SolveRelApp.updater for other code;
                        // only the value "0" acts here.
                        SolveRelApp.updater = request.getResult();
                        if (request.getResult().equals("0")) {
                            UpdateAppInfoEntity.getInstance().setNeedUpdateNotice(true);
                            if (UpdateAppInfoEntity.getInstance().isNeedUpdateNotice()) {
                                tvNotice.setVisibility(View.VISIBLE);
                            } else {
                                tvNotice.setVisibility(View.GONE);
                            }
                        }

                    }


                }, throwable -> {
                }));

        UpdateAppInfoEntity.getInstance().setNeedUpdate(true);
        UpdateAppInfoEntity.getInstance().setServerVersion(version);

        //判断同样版本是否已经下载了
        boolean isServerVersion = false;

        if (!TextUtils.isEmpty(FastData.getCopyApkFilePath())) {
            File copyFile = new File(FastData.getCopyApkFilePath());
            if (copyFile.exists()) {
                isServerVersion = isServerVersion(version);
                if (isServerVersion) {
                    addDisposable(Api.getApiServiceInstance().bugly()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(request -> {

                                if (request.isSuccess()) {

                                    SolveRelApp.updater = request.getResult();
                                    if (request.getResult().equals("0")) {
                                        DialogActivity.open(MainActivity.this, "fromMainActivity");
                                    }

                                }


                            }, throwable -> {
                            }));

                    return;  //已经下载了该版本apk
                }
            }
        }


        // Downloads on Wi-Fi, or on mobile data unless the "updateIn4g" preference is false (it
        // defaults to true). The single | evaluates both checks.
        boolean isUpdate = (WindowsUtil.isWifi(MainActivity.this) | (WindowsUtil.isMobile(getCurrentActivity()) && FastData.getBoolean("updateIn4g", true)));

        if (isUpdate) {
            // showProgress false asks the service for a background download; the version name is
            // passed so the service can tag what it fetched.
            Intent intent = new Intent(MainActivity.this, UpdateService.class)
                    .putExtra("showProgress", false)
                    .putExtra("downloadServerVersionName", version);

            startService(intent);//更新
        }

    }

    /**
     * True only when both the requested and the stored downloaded version are non-empty and equal.
     */
    private boolean isServerVersion(String serverVersion) {
        if (!TextUtils.isEmpty(serverVersion) && !TextUtils.isEmpty(FastData.getDownloadApkVersion())) {
            if (FastData.getDownloadApkVersion().equals(serverVersion)) {  //判断是不是一样版本
                return true;  //已经下载了该版本apk
            }
        }
        return false;
    }

    /**
     * 修复InputMethodManager 内存泄漏问题
     *
     * @param destContext 要销毁的Context
     */
    public static void fixInputMethodManagerLeak(Context destContext) {

        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        // Each named field is read by reflection. A field holding a View of destContext is nulled
        // and the loop continues. A View of another context stops the loop, leaving the remaining
        // fields. A null or non-View value moves on to the next field. A field absent on this
        // platform throws, is printed, and the loop continues.
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        Log.d("throwable", "fixInputMethodManagerLeak break, context is not suitable, get_context=" + v_get.getContext() + " dest_context=" + destContext);
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

}
