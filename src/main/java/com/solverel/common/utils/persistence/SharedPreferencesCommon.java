/*
 * Holds preference key names as public static String fields and has no methods. The fields are not
 * final, so any code can reassign a key at run time, and every later reader of the field then sees
 * the new name.
 */
package com.solverel.common.utils.persistence;

/**
 * app 本地缓存的KEY
 * KEY
 */
public class SharedPreferencesCommon {

    public static String STOREIM = "storeim";
    //TOKEN 类型
    public static String TOKEN_TYPE = "token_type";
    //获取授权
    public static String SCOPE = "scope";
    //搜索商店
    public static String SEARCHSHOP = "searchshop";
    //供应商店
    public static String SuppliesShop = "SuppliesShop";
    //配件配件商
    public static String PartsShop = "PartsShop";
    //到期时间
    public static String EXPIRES_IN = "expires_in";
    //手机号
    public static String PHONE = "phone";
    //登录账号
    public static String USERNAME = "username";
    //店铺名
    public static String STORENAME = "storename";
    //店铺路径
    public static String STOREPATH = "storepath";
    //判断是否登录
    public static String ACCESS_TOKEN_SUCCESS = "access_token_success";
    //环信
    public static String EMCHAT = "emchat";
    //聊天登录
    public static String CHATISLOGIN = "chatislogin";
    //搜索历史记录
    public static String SEARCH_HISTORY = "searchHistory";
    //推送设置 铃声等
    public static String VOICE_FLAG = "voiceFlag";

}
