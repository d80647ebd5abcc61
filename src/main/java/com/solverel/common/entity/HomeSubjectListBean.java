/*
 * Grid data: a first-picture proportion, a total grid count, a list of integer proportions and
 * BannerBean entries, all read through getters only.
 */
package com.solverel.common.entity;

import com.solverel.common.entity.responses.index.bean.BannerBean;

import java.util.List;

public class HomeSubjectListBean {

    private double firstPicProportion;
    private int totalGrid;
    private List<Integer> proportion;
    private List<BannerBean> values;

    public double getFirstPicProportion() {
        return firstPicProportion;
    }

    public int getTotalGrid() {
        return totalGrid;
    }

    public List<Integer> getProportion() {
        return proportion;
    }

    /**
     * Returns the field named values under a different getter name.
     */
    public List<BannerBean> getPicArray() {
        return values;
    }

}
