/*
 * Weekend goods as WeekendGoodsItem entries in a list named goods, with a separate int size.
 */
package com.solverel.common.entity.responses.index;

import com.solverel.common.entity.responses.index.bean.WeekendGoodsItem;
import java.util.List;

public class WeekendGoodsResponse {
    private int size;
    private List<WeekendGoodsItem> goods;

    public int getSize() {
        return size;
    }

    public List<WeekendGoodsItem> getGoods() {
        return goods;
    }
}
