// Stand-in for BiddingKit's bid (not served): a winning bid whose payload is the network's ad token.
package com.facebook.biddingkit.gen;

public class Qk {
    private final String payload;

    public Qk(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
