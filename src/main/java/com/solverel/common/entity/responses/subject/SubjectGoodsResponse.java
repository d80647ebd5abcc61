package com.solverel.common.entity.responses.subject;

import com.solverel.common.entity.responses.goods.GoodBean;

import java.util.List;

/**
 * Result of ApiService.loadSubjectGoods: one page of a subject's goods; size is the page count.
 */
public class SubjectGoodsResponse {

    private List<GoodBean> goods;
    private int size;

    public List<GoodBean> getGoods() {
        return goods;
    }

    public int getSize() {
        return size;
    }
}
