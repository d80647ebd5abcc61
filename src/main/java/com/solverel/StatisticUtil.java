package com.solverel;

import com.solverel.common.utils.DataStatisticsUtil;

/**
 * Request and result codes of the shop-data screens, and the log of scene codes ("埋点").
 */
public class StatisticUtil {

    /**
     * Store address, business scope and store description of ShopDataActivityV2, and the region
     * picker of AddAddressActivity. The opened screens answer with the same value as result code
     * (e.g. ShopDescriptionActivity sets KEY_26).
     */
    public static final int KEY_24 = 24;
    public static final int KEY_25 = 25;
    public static final int KEY_26 = 26;
    public static final int KEY_28 = 28;

    /**
     * Records a scene code, e.g. "5010002" for the points entry of the mine page, as a page-view
     * row; DataStatisticsUtil uploads it with the others.
     */
    public static void logScence(String scence) {
        DataStatisticsUtil.saveData(scence, "");
    }
}
