package com.calnora.vin.entity;

import java.util.List;

/**
 * A titled group of maintenance list items: the title is fixed at construction, and the list stays
 * null until setList.
 */
public class MaintainFristModel {
    private String title;
    private List<MaintainListModel> list;

    public MaintainFristModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<MaintainListModel> getList() {
        return list;
    }

    public void setList(List<MaintainListModel> list) {
        this.list = list;
    }
}
