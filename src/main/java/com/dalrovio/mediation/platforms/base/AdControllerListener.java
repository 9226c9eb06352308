/*
 * Callbacks a controller makes as its ad is requested, loaded or fails, shown, clicked, closed and
 * completed.
 */
package com.dalrovio.mediation.platforms.base;

/**
 * Receives the life cycle of one controller's ad, in the order the network reports it.
 */
public interface AdControllerListener {
    void onAdRequest();

    void onAdLoaded();

    void onAdLoadFailed();

    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onAdCompleted();
}
