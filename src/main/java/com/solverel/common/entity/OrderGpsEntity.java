/*
 * List of coordinate pairs held as doubles, which read as 0.0 when absent.
 */
package com.solverel.common.entity;

import java.util.List;

public class OrderGpsEntity {
    public List<DataBean> data;

    public static class DataBean {
        public double latitude;
        public double longitude;
    }
}
