/*
 * Gives out one shared analytics object and defines the interface that callers use to report
 * screen and click events. The event-name constants live in the interface, so implementations can
 * use them without qualifying them. createUmengAnalytics creates a UmengProxy on first use and
 * returns that same instance afterwards.
 */
package com.solverel.common.utils.analytics;

import android.content.Context;

public class AnalyticsFactory {

    /**
     * Created lazily; it stays null until the first createUmengAnalytics call.
     */
    private static UmengProxy proxy;

    /**
     * The private constructor keeps callers on the static factory method.
     */
    private AnalyticsFactory() {

    }

    /**
     * Synchronized so that concurrent first calls cannot create two proxies; every caller gets the
     * same instance.
     */
    public synchronized static Analytics createUmengAnalytics() {
        if (proxy == null) {
            proxy = new UmengProxy();
        }
        return proxy;
    }

    /**
     * The string constants are the event IDs sent to the analytics backend. The methods map each
     * UI action to one of them, some with extra attributes.
     */
    public interface Analytics {

        final String HOME = "t1";
        final String HOME_BANNER = "t1_banner";
        final String HOME_ICONS = "t1_icons";

        final String CATEGORY = "t2";
        final String SHOP_CART = "t3";
        final String MINE = "t4";

        final String GOODS_ITEM = "goods_item";

        final String SUBJECT = "subject";
        final String HOME_SPECIAL = "t1_special";
        final String HOME_GROOVY = "t1_groovy";
        final String HOME_WEEKEND = "t1_weekend";

        final String HOME_HOT_GOODS = "t1_hot_goods";
        final String WEEKEND_REFRESH = "t1_weekend_refresh";

        final String SEARCH_BAR = "search_bar_clicked";
        final String HOME_BACK_TOP = "t1_home_back_top";

        final String ADD_TO_SHOP_CART = "add_to_shop_cart";
        final String PRODUCT_BUY_NOW = "product_buy_now";

        void log(Context context, String message);
        void log(Context context, String message, int level);
        void logProductClicked(Context context, String proudctName, String storeName,
                               int seqNumber);
        void logHomeBannerClicked(Context context);
        void homeClicked(Context context);
        void homeIconClicked(Context context, String name);
        void categoryClicked(Context context);
        void shopCartClicked(Context context);
        void mineClicked(Context context);
        void subjectClicked(Context context, String subjectId);
        void activityClicked(Context context);
        void groovyClicked(Context context);
        void weekendClicked(Context context);
        void homeHotGoodsClicked(Context context);
        void homeWeekendListRefreshClicked(Context context);
        void searchBarClicked(Context context);
        void homeBackTopClicked(Context context);
        void addToShopCart(Context context);
        void productByNow(Context context);
    }
}
