/*
 * Public-field result holding hitId, an int size and a list of entries with id, name, path,
 * mgrscope and address parts.
 */
package com.solverel.common.entity;

import java.util.List;

public class SearchStoreEntity {
    public Result result;

    public static class Result {
        public String hitId;
        public int size;
        public List<list> list;

        /**
         * The lowercase type name list differs from java.util.List only by case, and the field of
         * that type is also named list.
         */
        public static class list {
            public String id;
            public String name;
            public String path;
            public String mgrscope;
            public String provinceName;
            public String cityName;
            public String areaName;
            public String addr;
        }
    }
}
