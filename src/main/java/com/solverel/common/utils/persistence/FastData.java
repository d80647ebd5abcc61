/*
 * Stores the app's login session, account switches, device and store profile, address and other
 * values as named entries, each reached through a static setter and getter pair that forwards to
 * the put, get and remove helpers inherited from Remember. Every pair shares one private key
 * constant, so a getter reads only what its matching setter wrote. getInstance binds Remember to
 * the application object and this class's store name. Most getters pass "" or false as the
 * default, but a few use "2", "0" or true. loginClear deletes four login entries at logout and
 * leaves every other entry in place.
 */
package com.solverel.common.utils.persistence;

import com.solverel.SolveRelApp;

/**
 * APP 缓存的数据 sharedPreferences
 */

public class FastData extends Remember {

    /**
     * Store name handed to Remember.init in getInstance.
     */
    private static final String SHARED_PREFS_NAME = "solverel.persistence";

    /**
     * 获取缓存类的实例
     *
     * @return Remember
     */
    public static synchronized Remember getInstance() {
        // Declared synchronized, so two threads cannot run Remember.init through here at the same
        // time. Each call runs init again with the object returned by SolveRelApp.getInstanse().
        return Remember.init(SolveRelApp.getInstanse(), SHARED_PREFS_NAME);
    }

    /**********************************************Header 标签************************************************/
    //headerTAG
    private static final String HEADER_TOKEN = "login::header::token";

    /**
     * Written by setIsLogin and its alias putLogin, and read by isLogin and its alias getLogin.
     */
    private static final String HEADER_IS_LOGIN = "login::check::is:login";// 登录状态

    //登录账号
    private static final String SHARED_USER_NAME = "login::user::name";
    //登录密码
    private static final String SHARED_USER_PWD = "login::user::pwd";

    //登录token类型
    private static final String SHARED_USER_TOKEN_TYPE = "login::user::token::type";
    //登录时间
    private static final String SHARED_USER_TOKEN_EXPIRES_TIME = "login::user::token::expires::time";

    //登录手机号
    private static final String SHARED_USER_PHONE = "login::user::phone";
    //登录手机号名称
    private static final String SHARED_USER_NAME_PHONE = "login::user::namephone";
    /**
     * 登录手机号判断是否认证通过
     */
    private static final String SHARED_USER_IS_AUDIT = "login::user::is::audit";
    /**
     * 主账号---子账号切换  主账号是否已有子账号
     */
    private static final String USER_IS_SUB_ACCOUNT = "login::user::is::sub::account";

    /**
     * 主账号---子账号切换  主账号是否显示返回键
     */
    private static final String USER_IS_SUB_noBack = "login::user::is::sub::noBack";
    /**
     * 主账号---子账号切换  主账号是否切换到子账号
     */
    private static final String USER_IS_SUB_defaultCStoreIndex = "login::user::is::sub::defaultCStoreIndex";

    /*****************************************************************************************
     *                            标签相关设置
     *****************************************************************************************/
    private static final String LOGIN_STORE_ID = "login:store:id";

    /**
     * Uses single colons, so it is a different key from SHARED_USER_NAME ("login::user::name").
     * setLoginUsername and setUsername therefore keep separate values, and loginClear removes only
     * the setUsername one.
     */
    private static final String LOGIN_USER_NAME = "login:user:name";
    /**
     * 当前应用版本
     */
    private static final String DOWNLOAD_APK_VERSION = "download:apk:version";
    /**
     * 子账号标记
     */
    private static final String WHETHER_DISPLAY_SUBACCOUNT = "whether:apk:subaccount";
    /**
     * 提现功能提示文案标记
     */
    private static final String WITHDRAW_CASE_TIP = "withdraw:case:tip";

    //保存token

    public static void setToken(String token) {
        // loginClear removes this entry.
        putString(HEADER_TOKEN, token);
    }

    public static String getToken() {
        // Passes "" as the default, so a token that was never saved, or was removed by loginClear,
        // should come back as empty text rather than null.
        return getString(HEADER_TOKEN, "");
    }

    //登录状态

    public static void putLogin(boolean isLogin) {
        // Delegates to setIsLogin, so both method names write the same HEADER_IS_LOGIN entry.
        setIsLogin(isLogin);
    }

    public static boolean getLogin() {
        // Delegates to isLogin and reads the same entry with the same false default.
        return isLogin();
    }


    public static void setPhone(String userPhone) {
        putString(SHARED_USER_PHONE, userPhone);
    }

    public static String getPhone() {
        return getString(SHARED_USER_PHONE, "");
    }

    //保存手机号
    public static void setUserNamePhone(String uesrNamePhone) {
        putString(SHARED_USER_NAME_PHONE, uesrNamePhone);
    }

    public static String getUserNamePhone() {
        return getString(SHARED_USER_NAME_PHONE, "");
    }

    // 保存登录状态
    public static void setIsLogin(boolean isLogin) {
        putBoolean(HEADER_IS_LOGIN, isLogin);
    }

    public static boolean isLogin() {
        // The default is false, so an install that has never logged in reads as logged out.
        // loginClear does not remove this flag, so logout code has to set it to false separately.
        return getBoolean(HEADER_IS_LOGIN, false);
    }




    //保存登录账号
    public static void setUsername(String username) {
        // Written to SHARED_USER_NAME, which loginClear removes. The LOGIN_USER_NAME entry is a
        // separate key and stays after logout.
        putString(SHARED_USER_NAME, username);
    }

    public static String getUsername() {
        return getString(SHARED_USER_NAME, "");
    }

    //保存密码
    public static void setUserPwd(String userPwd) {
        // Saved as given. loginClear removes this entry.
        putString(SHARED_USER_PWD, userPwd);
    }

    public static String getUserPwd() {
        return getString(SHARED_USER_PWD, "");
    }

    //是否选中账号密码
    private static final String USER_IS_REMEMBER_PWD = "login::user::is::remember::account";
    //保存是否选中账号密码
    public static void setIsRememberPwd(boolean isRememberPwd) {
        // loginClear does not remove this flag, so the remember-password choice stays set after
        // logout.
        putBoolean(USER_IS_REMEMBER_PWD, isRememberPwd);
    }

    //隐私政策
    private static final String privacyPolicy = "privacyPolicy";
    public static String getPrivacyPolicy() {
        // The key is the bare string "privacyPolicy" with no prefix. The default is "".
        return getString(privacyPolicy, "");
    }
    public static void setPrivacyPolicy(String privacy) {
        putString(privacyPolicy, privacy);
    }
    //获取是否选中账号密码
    public static boolean getIsRememberPwd() {
        return getBoolean(USER_IS_REMEMBER_PWD, false);
    }

    //保存登录token类型
    public static void setTokenType(String tokenType) {
        putString(SHARED_USER_TOKEN_TYPE, tokenType);
    }

    public static String getTokenType() {
        return getString(SHARED_USER_TOKEN_TYPE, "");
    }

    //保存登录时间
    public static void setExpires(String expires) {
        // The expiry is kept exactly as the string passed in. No parsing or time check happens
        // here.
        putString(SHARED_USER_TOKEN_EXPIRES_TIME, expires);
    }

    public static String getExpires() {
        return getString(SHARED_USER_TOKEN_EXPIRES_TIME, "");
    }

    /**
     * 保存手机号认证判断
     *
     * @param isAudit false 认证失败  true 认证成功
     */
    public static void setIsAudit(boolean isAudit) {
        putBoolean(SHARED_USER_IS_AUDIT, isAudit);
    }

    public static boolean getIsAudit() {
        return getBoolean(SHARED_USER_IS_AUDIT, false);
    }

    /**
     * 主账号---子账号切换  主账号是否已有子账号
     */
    public static void setUserIsSubAccount(boolean isSubAccount) {
        // This entry is read back by isDisplayManageSubAccountIcon, not by a getter with a
        // matching name.
        putBoolean(USER_IS_SUB_ACCOUNT, isSubAccount);
    }

    /**
     * 主账号---子账号切换  主账号是否显示返回键
     */
    public static void setUserNoBack(boolean noBack) {
        putBoolean(USER_IS_SUB_noBack, noBack);
    }

    /**
     * 主账号---子账号切换  主账号是否切换到子账号
     */
    public static void setUserDefaultCStoreIndex(boolean defaultCStoreIndex) {
        // Stores a boolean, even though the key name mentions an index.
        putBoolean(USER_IS_SUB_defaultCStoreIndex, defaultCStoreIndex);
    }


    /**
     * 主账号---子账号切换  获取主账号是否显示子账号切换角标
     */
    public static boolean isDisplayManageSubAccountIcon() {
        // Reads the USER_IS_SUB_ACCOUNT entry written by setUserIsSubAccount. It defaults to
        // false.
        return getBoolean(USER_IS_SUB_ACCOUNT, false);
    }


    /**
     * 主账号---子账号切换  主账号是否显示返回键
     */
    public static boolean isUserNoBack() {
        return getBoolean(USER_IS_SUB_noBack, false);
    }

    /**
     * 主账号---子账号切换  主账号否切换到子账号
     */
    public static boolean isUserDefaultCStoreIndex() {
        return getBoolean(USER_IS_SUB_defaultCStoreIndex, false);
    }

    /**
     * These machine keys, and several below them, are plain names with no "login::" style prefix.
     * None of them is touched by loginClear.
     */
    private static final String machineState = "machineState";
    private static final String machineSex = "machineSex";
    private static final String machineName = "machineName";
    private static final String machinePhotoPath = "machinePhotoPath";
    /**
     * The key "storeId" is separate from LOGIN_STORE_ID ("login:store:id"). setStoreId and
     * setLoginStoreId write different entries, and neither is cleared at logout.
     */
    private static final String STOREID = "storeId";
    private static final String STOREID_TELEPHONE_CALL = "storeId:telephone:call";
    private static final String TELEPHONENUMBER_TELEPHONE_CALL = "telephonenumber:telephone:call";
    private static final String TYRE_SUB_CATEGORY_ID = "tyre:sub:category_id";
    private static final String TYRE_SUB_BRAND_ID = "tyre:sub:brand_id";
    private static final String IM_NICK_NAME = "login:store:im:nick:name";
    private static final String HUA_WEI_TOKEN = "huaweitoken";
    private static final String COPY_APK_FILE_PATH = "copy:apk:file:path";
    //设备状态，默认 "2"
    public static void setMachineState(String state) {
        putString(machineState, state);
    }
    public static String getMachineState() {
        // Falls back to "2" when no state has been saved, as the comment above states.
        return getString(machineState, "2");
    }
    //性别
    public static void setMachineSex(String sex) {
        putString(machineSex, sex);
    }
    public static String getMachineSex() {
        // Falls back to "0" when no value has been saved.
        return getString(machineSex, "0");
    }
    //设备名称
    public static void setMachineName(String name) {
        putString(machineName, name);
    }
    public static String getMachineName() {
        return getString(machineName, "");
    }

    //商家头像地址
    public static void setMachinePhotoPath(String photoPath) {
        putString(machinePhotoPath, photoPath);
    }
    public static String getMachinePhotoPath() {
        return getString(machinePhotoPath, "");
    }
    //商家id
    public static void setStoreId(String storeId) {
        putString(STOREID, storeId);
    }
    public static String getStoreId() {
        return getString(STOREID, "");
    }
    //设备的商家id
    public static void setStoreidTelephoneCall(String telephoneCall) {
        putString(STOREID_TELEPHONE_CALL, telephoneCall);
    }
    public static String getStoreidTelephoneCall() {
        return getString(STOREID_TELEPHONE_CALL, "");
    }

    // 电话 记录
    public static void setTelephonenumberTelephoneCall(String call) {
        putString(TELEPHONENUMBER_TELEPHONE_CALL, call);
    }
    public static String getTelephonenumberTelephoneCall() {
        return getString(TELEPHONENUMBER_TELEPHONE_CALL, "");
    }

    //HUA_WEI_TOKEN
    public static void setHuaWeiToken(String call) {
        putString(HUA_WEI_TOKEN, call);
    }
    public static String getHuaWeiToken() {
        return getString(HUA_WEI_TOKEN, "");
    }

    //轮胎分类id
    public static void setTyreSubCategoryId(String tyreSubCategoryId) {
        putString(TYRE_SUB_CATEGORY_ID, tyreSubCategoryId);
    }
    public static String getTyreSubCategoryId() {
        return getString(TYRE_SUB_CATEGORY_ID, "");
    }

    // 商品品牌 id
    public static void setTyreSubBrandId(String tyreSubBrandId) {
        // FastData.putString is the same inherited static method as an unqualified putString call,
        // so the class prefix changes nothing.
        FastData.putString(TYRE_SUB_BRAND_ID, tyreSubBrandId);
    }
    public static String getTyreSubBrandId() {
        return getString(TYRE_SUB_BRAND_ID, "");
    }

    //获取和保存 已下载的apk 文件的路径
    public static void setCopyApkFilePath(String setCopyApkFilePath) {
        FastData.putString(COPY_APK_FILE_PATH, setCopyApkFilePath);
    }
    public static String getCopyApkFilePath() {
        return getString(COPY_APK_FILE_PATH, "");
    }

    //获取和保存 logid 列表
    private static final String LOG_ID_LIST = "log:id:list";
    public static void setLogIdList(String logIdList) {
        // The whole list is held as a single string. Any splitting or joining is up to the caller.
        putString(LOG_ID_LIST, logIdList);
    }

    public static String getLogIdList() {
        return getString(LOG_ID_LIST, "");
    }

    /* 数据统计 */
    private static final String DATA_STATISTICS = "data_statistics";

    public static void setDATA_STATISTICS(String data) {
        // Stored as one opaque string, so the caller does any encoding.
        putString(DATA_STATISTICS, data);
    }

    public static String getDATA_STATISTICS() {
        return getString(DATA_STATISTICS, "");
    }

    /**
     * 登录的商家信息
     */
    public static void setLoginStoreId(String storeId) {
        // Written under LOGIN_STORE_ID, and read back by getLoginStoreId below.
        FastData.putString(LOGIN_STORE_ID, storeId);
    }

    public static void setIMNICKNAME(String status) {
        FastData.putString(IM_NICK_NAME, status);
    }

    public static String getIMNICKNAME() {
        return getString(IM_NICK_NAME, "");
    }

    public static String getLoginStoreId() {
        return getString(LOGIN_STORE_ID, "");
    }

    public static void setLoginUsername(String username) {
        FastData.putString(LOGIN_USER_NAME, username);
    }
    public static String getLoginUsername() {
        return FastData.getString(LOGIN_USER_NAME, "");
    }

    //获取和保存下载的apk 的版本号信息
    public static void setDownloadApkVersion(String version) {
        FastData.putString(DOWNLOAD_APK_VERSION, version);
    }

    public static String getDownloadApkVersion() {
        return FastData.getString(DOWNLOAD_APK_VERSION, "");
    }

    /**
     * 获取主账号时返回子账号标记
     */
    public static void setWhetherSubaccount(boolean subaccount) {
        // Written under the key "whether:apk:subaccount". This is a different entry from
        // USER_IS_SUB_ACCOUNT.
        putBoolean(WHETHER_DISPLAY_SUBACCOUNT, subaccount);
    }

    public static boolean getWhetherSubaccount() {
        return getBoolean(WHETHER_DISPLAY_SUBACCOUNT, false);
    }

    //保存是否显示提现提示
    public static void setWithdrawCashTip(boolean isDisplay) {
        FastData.putBoolean(WITHDRAW_CASE_TIP, isDisplay);
    }

    //获取是否显示提现提示
    public static boolean getWithdrawCashTip() {
        // Defaults to false, so it reads as not displayed until setWithdrawCashTip(true) is
        // called.
        return FastData.getBoolean(WITHDRAW_CASE_TIP, false);
    }

    /**
     * Province, city and area are three independent entries. Nothing here keeps them consistent
     * with each other.
     */
    private static final String ADDRESS_PROVINCE = "address:province";
    private static final String ADDRESS_CITY = "address:city";
    private static final String ADDRESS_AREA = "address:area";

    //获取和保存省
    public static void setProvince(String province) {
        FastData.putString(ADDRESS_PROVINCE, province);
    }

    public static String getProvince() {
        return FastData.getString(ADDRESS_PROVINCE, "");
    }

    //获取和保存市
    public static void setCity(String city) {
        FastData.putString(ADDRESS_CITY, city);
    }

    public static String getCity() {
        return FastData.getString(ADDRESS_CITY, "");
    }

    //获取和保存区
    public static void setArea(String area) {
        FastData.putString(ADDRESS_AREA, area);
    }

    public static String getArea() {
        return FastData.getString(ADDRESS_AREA, "");
    }

    private static final String FIRST_IN_APP = "first:in:app";

    //是否第一次进入app
    public static void setFirstInApp(boolean isFirst) {
        FastData.putBoolean(FIRST_IN_APP, isFirst);
    }

    public static boolean getFirstInApp() {
        // The default is true, so a fresh install reads as a first entry until
        // setFirstInApp(false) is saved. loginClear does not reset it.
        return FastData.getBoolean(FIRST_IN_APP, true);
    }

    //退出登陆时的清除
    public static void loginClear() {
        // Removes the token, account name, password and name-phone entries. It keeps the login
        // flag, token type, expiry, phone, audit flag, store ids and all other values, which
        // callers must reset themselves if they need to.
        remove(HEADER_TOKEN);
        remove(SHARED_USER_NAME);
        remove(SHARED_USER_PWD);
        remove(SHARED_USER_NAME_PHONE);
    }
}
