/*
 * Holds a list response: a size and entries that extend TTNews with a path field, read only
 * through getters.
 */
package com.solverel.ui.homepage.message.bean;

import com.solverel.common.entity.TTNews;
import java.util.List;

public class TTNewBean {
    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends TTNews {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
