package com.calnora.vin.entity;

import java.util.List;

/**
 * Second level of the category tree, with the same open and postData flags as the first level.
 * Unlike VinLevelModel's, its child list starts null, so readers must check it until setList is
 * called.
 */
public class VinTwoModel {
    private String category_id;
    private String category_name;
    private List<VinThreeModel> list;
    private boolean open;
    private boolean postData;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<VinThreeModel> getList() {
        return list;
    }

    public void setList(List<VinThreeModel> list) {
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
