/*
 * Keeps a short comma-separated list of recent search terms under one key in the app's private
 * "com.solverel" preferences. putSharedPreferences reads the list, moves the new term to the front
 * and writes it back. getSharedPreferences splits the stored string into an array, and
 * cleanSharedPreferences drops the key.
 */
package com.solverel.common.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.solverel.SolveRelApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索保存历史记录
 */
public class SearchSharedView {

    /**
     * 搜索内容保存的本地key
     */
    private String SHAREDKEY = "";

    /**
     * Each key is its own history, so instances with different keys share the file but not their
     * lists.
     */
    public SearchSharedView(String sharedkey){
        SHAREDKEY = sharedkey;
    }

    /**
     * This initializer runs before the constructor body and needs the SolveRelApp instance to exist
     * already.
     */
    private SharedPreferences sharedPreferences = SolveRelApp.getInstanse().getSharedPreferences("com.solverel", Context.MODE_PRIVATE);

    //搜索记录
    public String[] getSharedPreferences() {
        String[] sourceStrArray = new String[0];
        String string = sharedPreferences.getString(SHAREDKEY, "");
        if (!TextUtils.isEmpty(string)) {
            // String.split drops trailing empty strings, so the extra commas written by
            // putSharedPreferences vanish: "b,a,,," becomes [b, a].
            sourceStrArray = string.split(",");
        }
        return sourceStrArray;
    }


    /**
     * 将搜索过的关键字途层本地缓存 最多保存10措记录
     */
    public void putSharedPreferences(String text) {
        String[] sharedPreferences = getSharedPreferences();
        List<String> list = new ArrayList<>();
        if (sharedPreferences != null) {
            //本地有记录
            for (int i = 0; i < sharedPreferences.length; i++) {
                list.add(sharedPreferences[i]);
            }
            // Empty text writes nothing and leaves the history unchanged.
            if (sharedPreferences.length >= 0 && !TextUtils.isEmpty(text)) {
                // Drops an entry equal to text and trims the tail: with 10 stored items and no
                // match, at i = 9 the size is 10, so the last item is removed and adding the new
                // term keeps 10.
                for (int i = 0; i < list.size(); i++) {
                    //是否存在了当前搜索  删除掉
                    if (sharedPreferences[i].equals(text)) list.remove(i);
                    else if (i > 8 && list.size() - 1 == i) {
                        list.remove(i);
                    }

                }

                list.add(0, text);
                String sour = "";
                for (int i = 0; i < list.size(); i++) {
                    sour += list.get(i) + ",";
                }
                Log.d("TAG", sour);
                // commit writes synchronously on the calling thread.
                this.sharedPreferences.edit().putString(SHAREDKEY, sour + ",").commit();
            }
        } else {//本地库没有数据
            this.sharedPreferences.edit().putString(SHAREDKEY, text + ",").commit();

        }
    }

    /**
     * 清除历史记录
     */
    public void cleanSharedPreferences() {
        // remove() deletes only this history's key from the "com.solverel" preferences file.
        sharedPreferences.edit().remove(SHAREDKEY).commit();
    }


}
