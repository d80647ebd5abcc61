/*
 * Event that wraps a list of buy-help entries from the shop product bean; the constructor stores
 * the given list by reference and does not copy it.
 */
package com.solverel.common.entity.event;

import com.solverel.common.entity.ShopProDuctBean;

import java.util.List;

public class BuyHelpEvent {
    public List<ShopProDuctBean.ResultBean.BuyHelp> buyHelp;
    public BuyHelpEvent(List<ShopProDuctBean.ResultBean.BuyHelp> buyHelp) {
        this.buyHelp =buyHelp;
    }
}
