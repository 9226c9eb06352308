/*
 * Gathers the settings of one bidder and passes them all to the Bidder constructor. The four
 * required values come through the constructor. The two optional ones come through setters, which
 * may be called any number of times before build.
 */
package com.dalrovio.bidders.amazon.builders;

import android.content.Context;

import com.dalrovio.mediation.platforms.amazon.AmazonAdapter;
import com.facebook.biddingkit.bidders.Bidder;

/** Collects what an Amazon bidder needs; floor price and platform id default to 0. */
public class AmazonBidderBuilder {
    private final Context context;
    private final String placementId;
    private final int adType;
    private final AmazonAdapter adapter;
    private double floorPrice;
    private int platformId;

    public AmazonBidderBuilder(Context context, String placementId, int adType, AmazonAdapter adapter) {
        this.context = context;
        this.placementId = placementId;
        this.adType = adType;
        this.adapter = adapter;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    /**
     * Each call makes a new Bidder from the current values, so later setter calls affect only
     * later builds.
     */
    public Bidder build() {
        return new Bidder(context, placementId, adType, adapter, floorPrice, platformId);
    }
}
