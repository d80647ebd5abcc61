package com.solverel;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.ViewTarget;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.machine.Manager.ViewManager;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.sqlite.GreenDaoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the instance for the code that has no Context at hand, and the few
 * values that screens hand on to each other.
 */
public class SolveRelApp extends Application {

    private static SolveRelApp instance;

    /**
     * The splash banner response, kept for the guide and advertisement pages and the "tags" deep
     * link of MainActivity.
     */
    private static BaseResponse<List<BannerBean>> request;

    /**
     * True while the C-store workbench is the screen to return to.
     */
    public static boolean isCMain = false;

    /**
     * The after-sale screens add themselves here, so that a finished request closes them all.
     */
    public static List<Activity> listActivity = new ArrayList<>();

    /**
     * False from the start of a third-party share until its result; ShopDetailActivity does not
     * finish in between.
     */
    public static boolean shareBoolean = true;

    /**
     * True while the assistant's floating ball may show; the ball's own screens clear it while they are open.
     */
    public static boolean showMachineBoolean = true;

    /**
     * The last update flag the server gave ("0" or "1").
     */
    public static String updater;

    /**
     * Folder of the app's cache files, set in onCreate.
     */
    public String appCacheDir;

    private static boolean glideTagSet;

    public static SolveRelApp getInstanse() {
        return instance;
    }

    public static BaseResponse<List<BannerBean>> getRequest1() {
        return request;
    }

    public static void setRequest(BaseResponse<List<BannerBean>> response) {
        request = response;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appCacheDir = getCacheDir().getAbsolutePath();
        // FastData reads and writes through Remember, which needs its preferences file first.
        FastData.getInstance();
        GreenDaoManager.getInstance();
        // Views that Glide loads into also carry the app's own tags (positions, beans), so Glide
        // keeps its request under an id of its own. Glide takes it once a process.
        if (!glideTagSet) {
            ViewTarget.setTagId(R.id.glide_tag);
            glideTagSet = true;
        }
        // The floating ball is the way into the assistant's chat.
        ViewManager.getInstance(this).showFloatBall();
    }

    /**
     * The screen in pixels, from (0, 0) to (width, height).
     */
    public Rect getScreenRect() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Height in pixels of a view as wide as the screen with the given width-to-height ratio, e.g.
     * 2.15 on a 1080 px wide screen gives 502.
     */
    public int getHeightInScale(float scale) {
        return (int) (getScreenRect().width() / scale);
    }
}
