/*
 * Tyre filter data: a list of keys, each with its possible values as id and name pairs, plus a
 * list of brands. The nested BrandListBean adds nothing to the category package's BrandListBean
 * and only gives that type a name inside this class.
 */
package com.solverel.common.entity.responses.category;

import java.util.List;

public class TyreCategoryBean {
    private List<ListBean> list;
    private List<BrandListBean> brandList;

    public List<ListBean> getList() {
        return list;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public static class ListBean {
        private String keyId;
        private String keyName;
        private List<ValueListBean> valueList;

        public String getKeyId() {
            return keyId;
        }

        public String getKeyName() {
            return keyName;
        }

        public List<ValueListBean> getValueList() {
            return valueList;
        }

        public static class ValueListBean {
            private String valueId;
            private String valueName;

            public String getValueId() {
                return valueId;
            }

            public String getValueName() {
                return valueName;
            }
        }
    }

    /**
     * Shares its simple name with the class it extends, so the parent has to be written fully
     * qualified in the extends clause.
     */
    public static class BrandListBean extends com.solverel.common.entity.responses.category.BrandListBean {
    }
}
