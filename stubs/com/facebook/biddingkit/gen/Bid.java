// Stand-in for BiddingKit's bid (not served): a winning bid whose payload is the network's ad token.
package com.facebook.biddingkit.gen;

public class Bid {
    private final String payload;

    public Bid(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
