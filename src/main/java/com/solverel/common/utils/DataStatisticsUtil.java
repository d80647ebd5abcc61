/*
 * Records page views and ad or search clicks in local database tables and uploads them as log
 * groups to Aliyun Log Service. Each kind of record has two tables, and the FastData statistics
 * flag picks the one that writes use: "statistics" selects the first, and any other value selects
 * the second. Uploads read the opposite table, so flipping the flag with getInsert before upDate
 * hands the filled table to the upload while new records go to the other one. Page views are
 * deleted only after a successful post. Clicks are deleted at once and written back by
 * restoreClicks if the post fails.
 */
package com.solverel.common.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.google.gson.Gson;
import com.solverel.SolveRelApp;
import com.solverel.common.entity.HomePageClickBean;
import com.solverel.common.entity.HomePageClickBean2;
import com.solverel.common.entity.StatisticsBean;
import com.solverel.common.entity.StatisticsBean2;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.sqlite.GreenDaoManager;
import com.solverel.sqlite.HomePageClickBean2Dao;
import com.solverel.sqlite.HomePageClickBeanDao;
import com.solverel.sqlite.StatisticsBean2Dao;
import com.solverel.sqlite.StatisticsBeanDao;
import com.calnora.entity.StsLogBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataStatisticsUtil {
    public static void getInsert() {
        // A null or empty flag starts at "statistics"; otherwise the flag alternates, e.g.
        // "statistics" becomes "statistics_data", which becomes "statistics" again. Only
        // "statistics" is tested elsewhere, so any other stored value routes writes to the second
        // tables.
        if(FastData.getDATA_STATISTICS()!=null&!TextUtils.isEmpty(FastData.getDATA_STATISTICS())){
            if(FastData.getDATA_STATISTICS().equals("statistics")){
                FastData.setDATA_STATISTICS("statistics_data");
            }else{
                FastData.setDATA_STATISTICS("statistics");
            }

        }else{
            FastData.setDATA_STATISTICS("statistics");
        }

    }

    /**
     * Each DAO getter fetches from the shared session on every call; the unnumbered DAOs serve the
     * "statistics" flag and the 2 variants serve every other value.
     */
    public static StatisticsBeanDao getStatisticsBeanDao() {
        return GreenDaoManager.getInstance().getmDaoSession().getStatisticsBeanDao();
    }

    public static StatisticsBean2Dao getStatisticsBeanDao2() {
        return GreenDaoManager.getInstance().getmDaoSession().getStatisticsBean2Dao();
    }

    public static HomePageClickBeanDao getHomePageClickBeanDao() {
        return GreenDaoManager.getInstance().getmDaoSession().getHomePageClickBeanDao();
    }

    public static HomePageClickBean2Dao getHomePageClickBeanDao2() {
        return GreenDaoManager.getInstance().getmDaoSession().getHomePageClickBean2Dao();
    }

    public static void saveData(String pagename, String pagejson) {
        // The insert runs on an io thread from a one-item stream, so the caller returns before it
        // happens, and any exception is dropped by the empty error handler.
        Observable.just("").subscribeOn(Schedulers.io()).subscribe(s -> {
            if(FastData.getDATA_STATISTICS().equals("statistics")){
                // ctime is the epoch milliseconds as a decimal string, stored with the page name
                // and its JSON.
                getStatisticsBeanDao().insert(new StatisticsBean(pagename, pagejson, String.valueOf(System.currentTimeMillis())));
            }else{
                getStatisticsBeanDao2().insert(new StatisticsBean2(pagename, pagejson, String.valueOf(System.currentTimeMillis())));
            }

        }, e -> {
        });
    }

    /**
     * @param adtype 广告类型
     * @param adid   广告id
     * @param index  位置
     */
    public static void saveDataClick(String adtype, String adid, String index) {
        // Unlike saveData, this insert runs on the calling thread, and it tags the click with the
        // home flag, so getDataClick groups it with unflagged clicks.
        if(FastData.getDATA_STATISTICS().equals("statistics")){
            getHomePageClickBeanDao().insert(new HomePageClickBean(adtype, adid, index, String.valueOf(System.currentTimeMillis()),GreenDaoManager.getInstance().HomeClick));
        }else{
            getHomePageClickBeanDao2().insert(new HomePageClickBean2(adtype, adid, index, String.valueOf(System.currentTimeMillis()),GreenDaoManager.getInstance().HomeClick));
        }

    }

    /**
     * 首页，商家点击。搜索
     *
     * @param adtype 广告类型
     * @param adid   广告id
     * @param index  位置
     * @param flag   点击来源标记
     */
    public static void saveDataClick(String adtype, String adid, String index, String flag) {
        // flag decides the upload group in getDataClick; an empty flag counts as a home click, and
        // a value matching none of GreenDaoManager's four click flags is dropped at upload.
        if(FastData.getDATA_STATISTICS().equals("statistics")){
            getHomePageClickBeanDao().insert(new HomePageClickBean(adtype, adid, index, String.valueOf(System.currentTimeMillis()),flag));
        }else{
            getHomePageClickBeanDao2().insert(new HomePageClickBean2(adtype, adid, index, String.valueOf(System.currentTimeMillis()),flag));
        }

    }

    /**
     * 上传 统计
     *
     * @param stsLogBean
     */
    public static void getData(StsLogBean stsLogBean) {
        // Header values are read once, when getData is called, and sent as JSON beside the rows.
        Map<String, String> header = new HashMap<>();
        header.put("x-version", "3.2.3");
        header.put("x-platform", "android");
        header.put("x-client", "store");
        header.put("x-equCode", ConnecStatusUtils.getAndroidId(SolveRelApp.getInstanse()));
        header.put("storeId", FastData.getLoginStoreId());
        header.put("storeName", FastData.getLoginUsername());
        header.put("x-province", FastData.getProvince());
        header.put("x-city", FastData.getCity());
        header.put("x-area", FastData.getArea());
        // One-slot holder that lets the delete action chosen in flatMap on the io thread reach the
        // subscriber, since lambdas can capture only effectively final locals.
        Runnable[] onUploaded = new Runnable[1];
        Observable.create(e -> {
            // Reads the table that writes are not using: the first one when the flag is anything
            // but "statistics".
            if(!FastData.getDATA_STATISTICS().equals("statistics")){
                e.onNext(getStatisticsBeanDao().loadAll());
            }else{
                e.onNext(getStatisticsBeanDao2().loadAll());
            }

        })
                .subscribeOn(Schedulers.io())
                .flatMap(o -> {
                    Log log = new Log();
                    if(!FastData.getDATA_STATISTICS().equals("statistics")){
                        // This branch's test matches the emitter's, so the list holds
                        // StatisticsBean rows loaded from the first table.
                        List<StatisticsBean> list = (List<StatisticsBean>) o;
                        // The loaded rows are deleted only after the post succeeds, so a failed
                        // post leaves them for the next upload.
                        onUploaded[0] = () -> getStatisticsBeanDao().deleteInTx(list);
                        log.PutContent("header", new Gson().toJson(header));
                        // All rows go into one Log as a single JSON array field, so one post
                        // carries the whole table; with no rows the entity is "[]" and the post
                        // still happens.
                        log.PutContent("entity", new Gson().toJson(list));
                    }else{
                        List<StatisticsBean2> list = (List<StatisticsBean2>) o;
                        onUploaded[0] = () -> getStatisticsBeanDao2().deleteInTx(list);
                        log.PutContent("header", new Gson().toJson(header));
                        log.PutContent("entity", new Gson().toJson(list));
                    }

                    // The single Log is then posted under the topic "BrowsingPath", with the
                    // delete action as its success step.
                    return Observable.just(log);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(log -> asyncUploadLog(stsLogBean, log, "BrowsingPath", onUploaded[0])
                        , e -> e.printStackTrace());

    }

    public static void getDataClick(StsLogBean stsLogBean) {
        Observable.create(e -> {
            if(!"statistics".equals(FastData.getDATA_STATISTICS())){
                e.onNext(getHomePageClickBeanDao().loadAll());
            }else{
                e.onNext(getHomePageClickBeanDao2().loadAll());
            }

        })
                .subscribeOn(Schedulers.io())
                .flatMap(o -> {
                    List<Log> list = new ArrayList<>();
                    List<Log> list_store = new ArrayList<>();
                    List<Log> list_click = new ArrayList<>();
                    List<Log> list_search_flag_click = new ArrayList<>();
                    if(!FastData.getDATA_STATISTICS().equals("statistics")){
                        List<HomePageClickBean> clickList = (List<HomePageClickBean>) o;
                        // Rows are cleared right after loading and before the post; clicks survive
                        // a failed post only through restoreClicks.
                        getHomePageClickBeanDao().deleteAll();
                        for (HomePageClickBean bean : clickList) {
                            Log log = new Log();
                            Map<String, Object> content = log.GetContent();
                            // storeId is read from FastData at upload time, not stored with the
                            // click.
                            content.put("storeId", FastData.getLoginStoreId());
                            content.put("adid", bean.getAdid());
                            content.put("adtype", bean.getAdtype());
                            content.put("ctime", bean.getCtime());
                            content.put("index", bean.getIndex());
                            // An empty flag or the home flag goes to the home list; any other flag
                            // is matched against the search, store and search-flag values, and one
                            // matching none, including null, is added to no list.
                            if(!"".equals(bean.getFlag()) && !GreenDaoManager.getInstance().HomeClick.equals(bean.getFlag())){
                                if(GreenDaoManager.getInstance().SearchClick.equals(bean.getFlag())){
                                    list_click.add(log);
                                }else if(GreenDaoManager.getInstance().StoreClick.equals(bean.getFlag())){
                                    list_store.add(log);
                                }else if(GreenDaoManager.getInstance().SearchFlagClick.equals(bean.getFlag())){
                                    list_search_flag_click.add(log);
                                }
                            }else{
                                list.add(log);
                            }
                        }
                    }else{
                        // Same grouping as above, for the second table, used when the flag is
                        // "statistics".
                        List<HomePageClickBean2> clickList = (List<HomePageClickBean2>) o;
                        getHomePageClickBeanDao2().deleteAll();
                        for (HomePageClickBean2 bean : clickList) {
                            Log log = new Log();
                            Map<String, Object> content = log.GetContent();
                            content.put("storeId", FastData.getLoginStoreId());
                            content.put("adid", bean.getAdid());
                            content.put("adtype", bean.getAdtype());
                            content.put("ctime", bean.getCtime());
                            content.put("index", bean.getIndex());
                            if(!"".equals(bean.getFlag()) && !GreenDaoManager.getInstance().HomeClick.equals(bean.getFlag())){
                                if(GreenDaoManager.getInstance().SearchClick.equals(bean.getFlag())){
                                    list_click.add(log);
                                }else if(GreenDaoManager.getInstance().StoreClick.equals(bean.getFlag())){
                                    list_store.add(log);
                                }else if(GreenDaoManager.getInstance().SearchFlagClick.equals(bean.getFlag())){
                                    list_search_flag_click.add(log);
                                }
                            }else{
                                list.add(log);
                            }
                        }
                    }
                    // The four groups are keyed by GreenDaoManager's flag fields and are always
                    // present, even when empty.
                    Map<String, List<Log>> lists = new HashMap<>();
                    lists.put(GreenDaoManager.getInstance().HomeClick, list);
                    lists.put(GreenDaoManager.getInstance().SearchClick, list_click);
                    lists.put(GreenDaoManager.getInstance().StoreClick, list_store);
                    lists.put(GreenDaoManager.getInstance().SearchFlagClick, list_search_flag_click);
                    return Observable.just(lists);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(lists -> {
                    // Keys are compared with literal flag strings, so a group is uploaded only if
                    // its GreenDaoManager field holds the matching literal; empty groups are
                    // skipped, and each non-empty one becomes one post with one Log per click.
                    for (Map.Entry<String, List<Log>> entry : lists.entrySet()) {
                        if (entry.getValue() != null && entry.getValue().size() > 0) {
                            if ("home_click".equals(entry.getKey())) {
                                // For example, three home clicks become one "Clicks" group of
                                // three logs; the List overload is chosen because the value is a
                                // List.
                                asyncUploadLog(stsLogBean, entry.getValue(), "Clicks");
                            } else if ("store_click".equals(entry.getKey())) {
                                asyncUploadLog(stsLogBean, entry.getValue(), "Store_Clicks");
                            } else if ("search_et_click".equals(entry.getKey())) {
                                asyncUploadLog(stsLogBean, entry.getValue(), "Search_Edit_Clicks");
                            } else if ("search_flag_click".equals(entry.getKey())) {
                                asyncUploadLog(stsLogBean, entry.getValue(), "Search_Flag_Clicks");
                            }
                        }
                    }
                }, e -> e.printStackTrace());
    }

    public static void upDate(StsLogBean stsLogBean) {
        // The two uploads run as independent async chains; neither waits for the other.
        getData(stsLogBean);
        getDataClick(stsLogBean);
    }

    /**
     * Delegates with no success action, so nothing runs after the post either way.
     */
    private static void asyncUploadLog(StsLogBean stsLogBean, @Nullable Log log,String topic) {
        asyncUploadLog(stsLogBean, log, topic, null);
    }

    /**
     * Same as above; onSuccess, when not null, runs after the post succeeds.
     */
    private static void asyncUploadLog(StsLogBean stsLogBean, @Nullable Log log, String topic, @Nullable Runnable onSuccess) {

        // A fresh client and credential provider are built from stsLogBean on each call; none is
        // kept between uploads.
        String cmg_ak = stsLogBean.getAccessKeyId();
        String cmg_sk = stsLogBean.getAccessKeySecret();
        String cmg_token = stsLogBean.getSecurityToken();
        String endpoint = stsLogBean.getEndpoint();

        StsTokenCredentialProvider stsTokenCredentialProvider = new StsTokenCredentialProvider(cmg_ak, cmg_sk, cmg_token);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        LOGClient logClient = new LOGClient(endpoint, stsTokenCredentialProvider, conf);
        // The group carries the given topic, the source "Android" and this single log.
        LogGroup logGroup = new LogGroup(topic, "Android");
        logGroup.PutLog(log);

        try {
            PostLogRequest request = new PostLogRequest(stsLogBean.getProject(), stsLogBean.getLogStore(), logGroup);
            logClient.asyncPostLog(request,
                    new CompletedCallback<PostLogRequest, PostLogResult>() {
                        @Override
                        public void onSuccess(PostLogRequest request, PostLogResult result) {
                            // A null onSuccess, as passed by the three-argument overload, makes
                            // success a no-op.
                            if (onSuccess != null) onSuccess.run();
                        }

                        @Override
                        public void onFailure(PostLogRequest request, LogException exception) {
                        }
                    });
        } catch (Throwable throwable) {
            // An exception thrown while building or submitting the request is only printed, and
            // onSuccess then never runs.
            throwable.printStackTrace();
        }
    }

    private static void asyncUploadLog(StsLogBean stsLogBean, @Nullable List<Log> logs,String topic) {

        String cmg_ak = stsLogBean.getAccessKeyId();
        String cmg_sk = stsLogBean.getAccessKeySecret();
        String cmg_token = stsLogBean.getSecurityToken();
        String endpoint = stsLogBean.getEndpoint();

        StsTokenCredentialProvider stsTokenCredentialProvider = new StsTokenCredentialProvider(cmg_ak, cmg_sk, cmg_token);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        LOGClient logClient = new LOGClient(endpoint, stsTokenCredentialProvider, conf);
        // The caller's list becomes the group's content through ListLogGroup rather than by adding
        // the logs one by one.
        LogGroup logGroup = new ListLogGroup(topic, "Android", logs);
        try {
            PostLogRequest request = new PostLogRequest(stsLogBean.getProject(), stsLogBean.getLogStore(), logGroup);
            logClient.asyncPostLog(request,
                    new CompletedCallback<PostLogRequest, PostLogResult>() {
                        // Nothing to do on success, since getDataClick has already deleted these
                        // rows.
                        @Override
                        public void onSuccess(PostLogRequest request, PostLogResult result) {
                        }

                        @Override
                        public void onFailure(PostLogRequest request, LogException exception) {
                            // Receives the same topic so that restoreClicks can recover each
                            // click's flag.
                            restoreClicks(logs, topic);
                        }
                    });
        } catch (Throwable throwable) {
            // Only the failure callback restores clicks; an exception caught here is just printed.
            throwable.printStackTrace();
        }
    }

    /**
     * Puts the clicks of an unsent post back into the table being written, so the next upload
     * sends them again. The flag is recovered from the topic.
     */
    private static void restoreClicks(List<Log> logs, String topic) {
        // For example, "Store_Clicks" maps back to the store flag, while "Clicks" and any unknown
        // topic fall to the home flag.
        String flag = "Store_Clicks".equals(topic) ? GreenDaoManager.getInstance().StoreClick
                : "Search_Edit_Clicks".equals(topic) ? GreenDaoManager.getInstance().SearchClick
                : "Search_Flag_Clicks".equals(topic) ? GreenDaoManager.getInstance().SearchFlagClick
                : GreenDaoManager.getInstance().HomeClick;
        for (Log log : logs) {
            Map<String, Object> c = log.GetContent();
            // The casts expect these keys, as set by getDataClick, to hold Strings; ctime keeps
            // the original click time rather than the retry time.
            String adtype = (String) c.get("adtype"), adid = (String) c.get("adid");
            String index = (String) c.get("index"), ctime = (String) c.get("ctime");
            // "statistics" picks the first table, matching where saveDataClick writes.
            if ("statistics".equals(FastData.getDATA_STATISTICS())) {
                getHomePageClickBeanDao().insert(new HomePageClickBean(adtype, adid, index, ctime, flag));
            } else {
                getHomePageClickBeanDao2().insert(new HomePageClickBean2(adtype, adid, index, ctime, flag));
            }
        }
    }

    /**
     * Assigns the list to the inherited mContent field, so the group's content is the caller's
     * list itself.
     */
    public static class ListLogGroup extends LogGroup {
        public ListLogGroup(String topic, String source, List<Log> logs) {
            PutTopic(topic);
            PutSource(source);
            mContent = logs;
        }
    }
}
