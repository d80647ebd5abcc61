/*
 * Wraps one list of VinTwoModel entries; getList returns the stored reference, which is null until
 * setList runs.
 */
package com.calnora.vin.entity;

import java.util.List;

public class VinLevelTwoModel {

    private List<VinTwoModel> list;

    public List<VinTwoModel> getList() {
        return list;
    }

    public void setList(List<VinTwoModel> list) {
        this.list = list;
    }
}
