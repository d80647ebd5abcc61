package com.solverel.ui.submit.adapter;

import java.util.List;

public interface SubmitListener {
    /**
     * type: 1 payment, 2 delivery, 3 remark, 4 chat.
     */
    void onHandle(int type, List<Object> data, int brandPosition, String remarkText, String storeIm, String storeId);
}
