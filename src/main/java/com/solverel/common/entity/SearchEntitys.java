/*
 * Serializable bundle of three read-only lists of SearchEntity.SearchHotBean.
 */
package com.solverel.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization succeeds only if each list's runtime class is itself Serializable, because
 * the List interface does not require it.
 */
public class SearchEntitys implements Serializable {
    private List<SearchEntity.SearchHotBean> searchHotGoods;
    private List<SearchEntity.SearchHotBean> searchHotStores;
    private List<SearchEntity.SearchHotBean> searchHotParts;

    public List<SearchEntity.SearchHotBean> getSearchHotGoods() {
        return searchHotGoods;
    }

    public List<SearchEntity.SearchHotBean> getSearchHotStores() {
        return searchHotStores;
    }

    public List<SearchEntity.SearchHotBean> getSearchHotParts() {
        return searchHotParts;
    }
}
