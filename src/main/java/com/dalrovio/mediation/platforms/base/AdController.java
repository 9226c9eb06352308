/*
 * Base that every network controller extends: a caller sets the listener, loads with the winning
 * Bid, then shows, and the controller reports progress through the listener.
 */
package com.dalrovio.mediation.platforms.base;

import android.view.ViewGroup;

import com.facebook.biddingkit.gen.Bid;

/**
 * One ad of one network: loaded with the winning bid, shown, and reported to its listener.
 */
public abstract class AdController {
    public abstract void loadAd(Bid bid);

    public abstract void showAd();

    public abstract void setListener(AdControllerListener listener);

    public abstract void destroy();

    public abstract void bindView(ViewGroup viewGroup);
}
