/*
 * A page of accessory entries, with an int size and a hitId string kept beside the list. The list
 * stays null if it is never filled.
 */
package com.solverel.common.entity.responses.accessories;

import java.util.List;

public class AccessoriesResponse {
    private int size;
    private String hitId;
    private List<AccessoryEntity> list;

    public int getSize() {
        return size;
    }

    public String getHitId() {
        return hitId;
    }

    public List<AccessoryEntity> getList() {
        return list;
    }
}
