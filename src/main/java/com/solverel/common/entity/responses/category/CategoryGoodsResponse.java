/*
 * One page of goods for a category, with the category's name and share data. size is an int field
 * separate from the list, so nothing here ties it to the list's length.
 */
package com.solverel.common.entity.responses.category;

import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.entity.responses.share.ShareBean;
import java.util.List;

public class CategoryGoodsResponse {
    private int size;
    private String categoryName;
    private ShareBean share;
    private List<GoodBean> list;

    public int getSize() {
        return size;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ShareBean getShare() {
        return share;
    }

    public List<GoodBean> getList() {
        return list;
    }
}
