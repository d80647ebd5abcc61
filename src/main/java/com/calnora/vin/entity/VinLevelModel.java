/*
 * First level of a three-level category tree. It holds an id and a name fixed at construction, its
 * second-level children, and the open and postData flags, both false until set.
 */
package com.calnora.vin.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The second level starts as an empty list, so an adapter can hold it before it is loaded.
 */
public class VinLevelModel {
    private String category_id;
    private String category_name;
    /**
     * setList swaps in a new list object, so anything still holding the old one keeps seeing the
     * old items.
     */
    private List<VinTwoModel> list = new ArrayList<>();
    private boolean open;
    private boolean postData;

    public VinLevelModel(String category_id, String category_name) {
        this.category_id = category_id;
        this.category_name = category_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<VinTwoModel> getList() {
        return list;
    }

    public void setList(List<VinTwoModel> list) {
        this.list = list;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isPostData() {
        return postData;
    }

    public void setPostData(boolean postData) {
        this.postData = postData;
    }
}
