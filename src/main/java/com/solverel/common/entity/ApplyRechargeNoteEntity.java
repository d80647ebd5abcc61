/*
 * A page of recharge application records, each with an id, a time and a status.
 */
package com.solverel.common.entity;

import java.util.List;

public class ApplyRechargeNoteEntity {
    /**
     * Text here, unlike the int size of the other list beans, so any numeric use needs parsing.
     */
    private String size;
    private List<ListBean> list;

    public String getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String ctime;
        private String status;

        public String getId() {
            return id;
        }

        public String getCtime() {
            return ctime;
        }

        public String getStatus() {
            return status;
        }
    }
}
