/*
 * Callback for pushing updated order counts per status, each count passed as a string.
 */
package com.solverel.ui.order.listen;

public interface NewOrderListener {
    /**待付款数量改变*/
    void payNum(String num);
    /**待发货数量改变*/
    void sendNum(String num);
    /**已发货数量改变*/
    void sendedNum(String num);
    /**待评价数量改变*/
    void evaluateNum(String num);
    /**待接单数量改变*/
    void acceptNum(String num);
}
