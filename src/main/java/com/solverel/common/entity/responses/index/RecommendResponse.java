/*
 * One page of recommended goods as RecommendGoodBean entries, with an int size kept apart from the
 * list.
 */
package com.solverel.common.entity.responses.index;

import com.solverel.common.entity.responses.index.bean.RecommendGoodBean;
import java.util.List;

public class RecommendResponse {
    private int size;
    private List<RecommendGoodBean> recommends;

    public int getSize() {
        return size;
    }

    public List<RecommendGoodBean> getRecommends() {
        return recommends;
    }
}
