/*
 * Saves and reads single values in the Android SharedPreferences store named SP_NAME, opened in
 * private mode. The stored type is chosen from the runtime class's simple name. saveData checks
 * the value's type and writes with commit. getData checks the type of the default and returns a
 * boxed Object, which the caller has to cast.
 */
package com.solverel.common.utils.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sharedpreferences轻量级存储
 */
public class SharedPreferencesUtil {

    /**
     * Both methods open the store with this name, so saveData and getData share the same entries.
     */
    public static final String SP_NAME = "com.solverel";

    /**
     * @param context
     * @param key     键
     * @param o       值
     */
    public static void saveData(Context context, String key, Object o) {
        // A null value returns early. Nothing is written or removed, so any previous value under
        // the key stays.
        if (null == o) {
            return;
        }
        // The branch is chosen from the simple class name. For example, Integer 5 gives "Integer",
        // which leads to putInt. A type such as Double or a list matches no branch, yet commit
        // still runs with nothing added.
        String type = o.getClass().getSimpleName();
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        } catch (Exception e) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) o);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) o);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) o);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) o);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) o);
        }
        // commit writes synchronously, and its boolean success result is ignored.
        editor.commit();
    }

    /**
     * @param context context
     * @param key     键
     * @param def     默认值
     * @return 数
     */
    public static Object getData(Context context, String key, Object def) {
        SharedPreferences sharedPreferences;
        // def must not be null, because getClass() is called before the try block and would throw
        // a NullPointerException. The type comes from def, not from the stored value. If the key
        // holds an int but def is a String, getString throws a ClassCastException.
        String type = def.getClass().getSimpleName();
        try {
            sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        } catch (Exception e) {
            // Returns null instead of def when the store cannot be opened.
            return null;
        }
        if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) def);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) def);
        } else if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) def);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) def);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) def);
        }
        // Also returns null when the default's type matches no branch, for example a Double
        // default.
        return null;
    }

}
