// Stand-in for the auction library's ad config (not served): passed through, never read.
package com.auction.config;

public class AdConfig {
}
