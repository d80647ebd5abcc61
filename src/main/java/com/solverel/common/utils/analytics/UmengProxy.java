/*
 * Implements the analytics interface on top of the Umeng MobclickAgent. Each method picks an event
 * ID from the interface constants and sends it, either as a plain event or with a string map of
 * attributes through the private overload. The interface constants are inherited, so names such as
 * HOME and GOODS_ITEM resolve without a prefix.
 */
package com.solverel.common.utils.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengProxy implements AnalyticsFactory.Analytics {

    private static final String TAG = "UmengProxy";

    public UmengProxy() {

    }

    @Override
    public void log(Context context, String message) {
        MobclickAgent.onEvent(context, message);
    }


    @Override
    public void log(Context context, String message, int level) {

    }

    /**
     * Private overload for events that carry attributes; it sends the key and the map in one
     * MobclickAgent call.
     */
    private void log(Context context, String key, Map<String, String> map) {
        MobclickAgent.onEvent(context, key, map);
    }

    @Override
    public void logProductClicked(Context context, String proudctName, String storeName,
                                  int seqNumber) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("productName", proudctName);
            map.put("storeName", storeName);

            // The "__ct__" count attribute is added only for a positive sequence number, so 0 or a
            // negative value sends only the product and store names.
            if (seqNumber > 0) {
                map.put("__ct__", String.valueOf(seqNumber));
            }
            log(context, GOODS_ITEM, map);
        } catch (Exception e) {
            // Any failure while building or sending the event is logged, so tracking never breaks
            // the click that caused it.
            Log.e(TAG, "error", e);
        }
    }

    @Override
    public void logHomeBannerClicked(Context context) {
        log(context, HOME_BANNER);
    }

    @Override
    public void homeClicked(Context context) {
        log(context, HOME);
    }

    @Override
    public void homeIconClicked(Context context, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        // The count attribute is always the string "1" here, one per click.
        map.put("__ct__", 1 + "");
        log(context, HOME_ICONS, map);
    }

    @Override
    public void categoryClicked(Context context) {
        log(context, CATEGORY);
    }

    @Override
    public void shopCartClicked(Context context) {
        log(context, SHOP_CART);
    }

    @Override
    public void mineClicked(Context context) {
        log(context, MINE);
    }

    @Override
    public void subjectClicked(Context context, String subjectId) {
        Map<String, String> map = new HashMap<>();
        // The subject id is sent under the key "name", the same key homeIconClicked uses.
        map.put("name", subjectId);
        map.put("__ct__", 1 + "");
        log(context, SUBJECT, map);
    }

    @Override
    public void activityClicked(Context context) {
        log(context, HOME_SPECIAL);
    }

    @Override
    public void groovyClicked(Context context) {
        log(context, HOME_GROOVY);
    }

    @Override
    public void weekendClicked(Context context) {
        log(context, HOME_WEEKEND);
    }

    @Override
    public void homeHotGoodsClicked(Context context) {
        log(context, HOME_HOT_GOODS);
    }

    @Override
    public void homeWeekendListRefreshClicked(Context context) {
        log(context, WEEKEND_REFRESH);
    }

    @Override
    public void searchBarClicked(Context context) {
        // These methods qualify the constants, but they are the same inherited values the other
        // methods use without a prefix.
        log(context, AnalyticsFactory.Analytics.SEARCH_BAR);
    }

    @Override
    public void homeBackTopClicked(Context context) {
        log(context, AnalyticsFactory.Analytics.HOME_BACK_TOP);
    }

    @Override
    public void addToShopCart(Context context) {
        log(context, AnalyticsFactory.Analytics.ADD_TO_SHOP_CART);
    }

    @Override
    public void productByNow(Context context) {
        log(context, AnalyticsFactory.Analytics.PRODUCT_BUY_NOW);
    }
}
