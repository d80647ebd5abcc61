/*
 * Callback set that an order list hands its row actions to, each keyed by order id. Confirming
 * receipt and evaluating also pass the order's goods list plus store id and name, and payment
 * passes an amount and a send-now flag.
 */
package com.solverel.ui.order.listen;

import com.solverel.common.entity.responses.order.OrderBeanGoods;

import java.util.List;

public interface ManageOrderListener {
    /**取消订单*/
    public void onClickCancelOrder(String orderId);
    /**提醒发货*/
    public void onRemindSend(String orderId);
    /**付款*/
    public void onGoPay(String orderId,int payAmount,boolean isSendNow);
    /**提醒接单*/
    public void onRemindAcceptOrder(String orderId);
    /**查看物流*/
    public void onCheckLogistics(String orderId);
    /**确认收货*/
    public void onOKReceive(String orderId, List<OrderBeanGoods> list,String storeId,String storeName);
    /**评价*/
    public void onClickEvaluate(String orderId,List<OrderBeanGoods> list,String storeId,String storeName);
    /**删除订单**/
    public void onClickDeleteOrder(String orderId);
    /**再次购买**/
    public void onBuyAgain(String orderId);
}
