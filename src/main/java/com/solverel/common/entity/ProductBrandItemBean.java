/*
 * Wrapper whose result holds a size string and a list of brandId and brandName pairs; every level
 * can be null, so reading a name is getResult().getList().get(i).getBrandName() after null checks.
 */
package com.solverel.common.entity;

import java.util.List;

public class ProductBrandItemBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String size;
        private List<ListBean> list;

        public String getSize() {
            return size;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String brandId;
            private String brandName;

            public String getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }
        }
    }
}
