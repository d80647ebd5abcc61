package com.solverel.sqlite;

import com.solverel.SolveRelApp;

/**
 * Opens the statistics database once, on first use (the application does it at start-up).
 */
public class GreenDaoManager {

    private static final String DB_NAME = "solverel-statistics.db";

    private static GreenDaoManager mInstance;

    /**
     * Click sources stored in the flag column. DataStatisticsUtil.getDataClick compares the
     * uploaded lists with these same literals to pick the log topic.
     */
    public final String HomeClick = "home_click";
    public final String StoreClick = "store_click";
    public final String SearchClick = "search_et_click";
    public final String SearchFlagClick = "search_flag_click";

    private DaoSession mDaoSession;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(SolveRelApp.getInstanse(), DB_NAME, null);
        mDaoSession = new DaoMaster(devOpenHelper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
