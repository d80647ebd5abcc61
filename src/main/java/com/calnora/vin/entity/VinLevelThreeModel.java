/*
 * Wraps one list of VinThreeModel entries; getList returns the stored reference, which is null
 * until setList runs.
 */
package com.calnora.vin.entity;

import java.util.List;

public class VinLevelThreeModel {

    private List<VinThreeModel> list;

    public List<VinThreeModel> getList() {
        return list;
    }

    public void setList(List<VinThreeModel> list) {
        this.list = list;
    }
}
