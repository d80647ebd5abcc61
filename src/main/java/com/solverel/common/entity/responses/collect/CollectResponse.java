/*
 * One page of collected stores as StoreBean entries, plus a separate int size.
 */
package com.solverel.common.entity.responses.collect;

import java.util.List;

public class CollectResponse {
    private int size;
    private List<StoreBean> list;

    public int getSize() {
        return size;
    }

    public List<StoreBean> getList() {
        return list;
    }
}
