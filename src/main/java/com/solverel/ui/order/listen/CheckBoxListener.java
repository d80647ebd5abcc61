/*
 * Callback interface for reporting that one cart item's checked state changed.
 */
package com.solverel.ui.order.listen;

public interface CheckBoxListener {
    //购物车中的某个商品被选中时调用
    public  void checkOne(int position, boolean flag);
}
