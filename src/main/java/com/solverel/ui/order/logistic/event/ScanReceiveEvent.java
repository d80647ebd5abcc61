package com.solverel.ui.order.logistic.event;

//扫描签收
public class ScanReceiveEvent {

}
