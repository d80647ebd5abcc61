package com.solverel.ui.order.logistic.event;

//订单签收
public class OrderScanReceiveEvent {
}
