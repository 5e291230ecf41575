/*
 * Ranks Funds groups by their order number, so a list sorted with it runs from the largest order
 * number down.
 */
package com.eldeto.fundsupermarket;

import com.eldeto.bean.QueryMarketBean.Body.Funds;

import java.util.Comparator;

class FundOrderComparator implements Comparator{
    final FundSupermarketActivity activity;
    FundOrderComparator(FundSupermarketActivity fundsupermarketactivity){
        activity = fundsupermarketactivity;
    }

    // Higher order numbers come first.
    public int compareOrderNumber(Funds funds, Funds otherFunds){
        // Example: order numbers 5 and 3 give -1, putting 5 before 3, and equal numbers give 0.
        return funds.getOrderNumber() < otherFunds.getOrderNumber() ? 1 : funds.getOrderNumber() == otherFunds.getOrderNumber() ? 0 : -1;
    }

    @Override
    public int compare(Object first, Object second){
        return compareOrderNumber((Funds)first, (Funds)second);
    }
}
