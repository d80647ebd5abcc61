/*
 * A category holding a list of named groups, and each group holds its own list of the category
 * package's BrandListBean. The nesting runs category, then group, then brand, and any list stays
 * null when absent.
 */
package com.solverel.common.entity;

import com.solverel.common.entity.responses.category.BrandListBean;
import java.util.List;

public class TyreSubjectItem {
    private String categoryId;
    private String categoryName;
    private List<ListBean> list;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<BrandListBean> brandList;

        public String getName() {
            return name;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }
    }
}
