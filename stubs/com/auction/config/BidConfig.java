// Stand-in for the auction library's bid config (not served): the fields adapters read.
package com.auction.config;

public class BidConfig {
    public String adIdVals;
    public double floorPrice;
    public int platformId;
    public int adzType;
}
