/*
 * Drives AppLovin and Amazon ad controllers under Robolectric through load, show, click and
 * dismissal. Each listener callback is recorded by name, and the whole list is compared after
 * every step. playThrough is the shared script: applovin builds controllers from the factory, and
 * amazonAdapter configures an adapter whose current controller is then played through. idle drains
 * the main looper, because Android dialogs post their show and dismiss callbacks instead of
 * calling them directly. The other tests cover empty tokens, unsupported formats and adapters that
 * never become ready.
 */
package com.dalrovio.mediation.platforms;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.auction.config.AdConfig;
import com.auction.config.BidConfig;
import com.dalrovio.mediation.platforms.amazon.AmazonAdapter;
import com.dalrovio.mediation.platforms.amazon.controllers.AmazonControllerFactory;
import com.dalrovio.mediation.platforms.applovin.controllers.ApplovinControllerFactory;
import com.dalrovio.mediation.platforms.base.AdController;
import com.dalrovio.mediation.platforms.base.AdControllerListener;
import com.facebook.biddingkit.gen.AppLovinAdFormat;
import com.facebook.biddingkit.gen.Bid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdControllersTest {
    /**
     * Filled by recorder. JUnit builds a new instance per test, so the list starts empty, and
     * comparing the whole list catches any extra or reordered callback.
     */
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applovinInterstitialLoadsShowsOnceAndCloses() {
        playThrough(applovin(AppLovinAdFormat.INTERSTITIAL), "onAdClosed");
    }

    @Test
    public void applovinRewardedEndsInCompletion() {
        // On dismissal the shown AppLovin stubs end playback and verify the reward before
        // adHidden, which matches onAdCompleted arriving before onAdClosed here.
        playThrough(applovin(AppLovinAdFormat.REWARDED_VIDEO), "onAdCompleted", "onAdClosed");
    }

    @Test
    public void amazonAdapterBecomesReadyAndItsControllerPlaysThrough() {
        // The bidder checks below show that the second comma-separated id becomes the placement
        // id.
        AmazonAdapter adapter = amazonAdapter("appId,placementId");
        // Readiness and a current controller are expected straight after setConfig, without
        // idling.
        assertTrue(adapter.isCheck);
        assertNotNull(adapter.mCurrentAdController);
        playThrough(adapter.mCurrentAdController, "onAdClosed");
        com.facebook.biddingkit.bidders.Bidder bidder = adapter.createAuctionBidder();
        assertEquals("placementId", bidder.placementId);
        assertSame(adapter, bidder.adapter);
    }

    @Test
    public void emptyTokenFailsToLoadAndShowsNothing() {
        for (AdController c : asList(applovin(AppLovinAdFormat.INTERSTITIAL),
                applovin(AppLovinAdFormat.REWARDED_VIDEO), amazonAdapter("a,p").mCurrentAdController)) {
            // One list serves all three controllers, so it is cleared each round.
            events.clear();
            c.setListener(recorder());
            // The shown stubs fail any load with an empty token, and the showAd that follows must
            // add nothing.
            c.loadAd(new Bid(""));
            c.showAd();
            idle();
            assertEquals(asList("onAdRequest", "onAdLoadFailed"), events);
        }
        // Null means none of the three failed controllers opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unsupportedFormatsThrow() {
        for (AppLovinAdFormat format : asList(AppLovinAdFormat.BANNER, AppLovinAdFormat.NATIVE)) {
            // Only interstitial and rewarded video are accepted; the factory throws at creation
            // for the rest.
            assertThrows(IllegalStateException.class, () -> applovin(format));
        }
        // A type one past the interstitial value is rejected as well.
        assertThrows(IllegalStateException.class, () -> AmazonControllerFactory.create()
                .createController(AmazonControllerFactory.AD_TYPE_INTERSTITIAL + 1, new BidConfig(), app));
    }

    @Test
    public void amazonAdapterWithOneIdOrFailedInitStaysNotReady() {
        // The shown AmazonInitManager fails init for an empty app id, and a single id also leaves
        // the adapter not ready.
        assertFalse(amazonAdapter("appId").isCheck);
        assertFalse(amazonAdapter(",placementId").isCheck);
    }

    /** Load, show, click, dismiss, then a second show; each step's callbacks in order. */
    private void playThrough(AdController controller, String... onDismiss) {
        // The next assert runs without idling, so load callbacks must arrive during loadAd; that
        // is why the listener goes on first.
        controller.setListener(recorder());
        controller.loadAd(new Bid("token"));
        assertEquals(asList("onAdRequest", "onAdLoaded"), events);

        controller.showAd();
        // Dialog show listeners are posted, so onAdShow appears only after idling.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(asList("onAdRequest", "onAdLoaded", "onAdShow"), events);

        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicks run synchronously, so no idle is needed here. The content's first child is the
        // button that each stub dialog sets as its content.
        assertEquals("onAdClick", events.get(events.size() - 1));

        dialog.dismiss();
        // Dismiss listeners are posted too, so the closing callbacks appear only after this idle.
        idle();
        List<String> expected = new ArrayList<>(asList("onAdRequest", "onAdLoaded", "onAdShow", "onAdClick"));
        // For a rewarded run the list becomes onAdRequest, onAdLoaded, onAdShow, onAdClick,
        // onAdCompleted, onAdClosed.
        expected.addAll(asList(onDismiss));
        assertEquals(expected, events);

        controller.showAd();
        idle();
        // After dismissal, a second show must open no new dialog and fire nothing: one show per
        // load.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(expected, events);
    }

    private AdController applovin(AppLovinAdFormat format) {
        return ApplovinControllerFactory.create().createController(format, activity);
    }

    private AmazonAdapter amazonAdapter(String ids) {
        BidConfig config = new BidConfig();
        config.adIdVals = ids;
        config.adzType = AmazonControllerFactory.AD_TYPE_INTERSTITIAL;
        config.floorPrice = 0.5;
        AmazonAdapter adapter = new AmazonAdapter(activity);
        adapter.setConfig(new AdConfig(), config);
        return adapter;
    }

    private static void idle() {
        // Runs every task queued on the main looper, which Robolectric holds until told to run
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdControllerListener recorder() {
        return recorder(events);
    }

    /** Adds each callback's name to events. */
    public static AdControllerListener recorder(List<String> events) {
        // Each callback appends its own name, so the list keeps call order.
        return new AdControllerListener() {
            public void onAdRequest() { events.add("onAdRequest"); }
            public void onAdLoaded() { events.add("onAdLoaded"); }
            public void onAdLoadFailed() { events.add("onAdLoadFailed"); }
            public void onAdShow() { events.add("onAdShow"); }
            public void onAdClick() { events.add("onAdClick"); }
            public void onAdClosed() { events.add("onAdClosed"); }
            public void onAdCompleted() { events.add("onAdCompleted"); }
        };
    }
}
