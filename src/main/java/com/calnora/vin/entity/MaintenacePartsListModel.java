package com.calnora.vin.entity;

import java.util.List;

/**
 * Holds a list of part categories, each with an id and a name. It exposes getters only, so its
 * values come from outside these accessors.
 */
public class MaintenacePartsListModel {
    private List<ListBean> categorys;

    public List<ListBean> getCategorys() {
        return categorys;
    }

    public static class ListBean {
        private String category_id;
        private String category_name;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
