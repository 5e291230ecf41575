/*
 * Pairs a trade body with a status in two public fields that start null.
 */
package com.eldeto.bean;

public class FundTrade {
    public FundTrade(){
    }

    public FundTrade$Body body;

    public FundTrade$Status status;
}
