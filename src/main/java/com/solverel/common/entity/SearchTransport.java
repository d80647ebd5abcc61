/*
 * Read-only int size plus a list of name and value string pairs.
 */
package com.solverel.common.entity;

import java.util.List;

public class SearchTransport {
    /**
     * An int, so an absent value reads as 0, unlike the String size fields in several sibling
     * classes.
     */
    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
