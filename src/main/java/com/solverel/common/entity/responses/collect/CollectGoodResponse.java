/*
 * One page of collected goods as GoodBean entries, plus an int size kept separately from the list.
 */
package com.solverel.common.entity.responses.collect;

import com.solverel.common.entity.responses.goods.GoodBean;
import java.util.List;

public class CollectGoodResponse {
    private int size;
    private List<GoodBean> list;

    public int getSize() {
        return size;
    }

    public List<GoodBean> getList() {
        return list;
    }
}
