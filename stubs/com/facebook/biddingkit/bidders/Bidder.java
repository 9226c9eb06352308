// Stand-in for BiddingKit's bidder (not served): holds what its builder was given.
package com.facebook.biddingkit.bidders;

import android.content.Context;

import com.auction.adapters.BidAdapter;

public class Bidder {
    public final Context context;
    public final String placementId;
    public final int adType;
    public final BidAdapter adapter;
    public final double floorPrice;
    public final int platformId;

    public Bidder(Context context, String placementId, int adType, BidAdapter adapter, double floorPrice, int platformId) {
        this.context = context;
        this.placementId = placementId;
        this.adType = adType;
        this.adapter = adapter;
        this.floorPrice = floorPrice;
        this.platformId = platformId;
    }
}
