/*
 * Walks through a launch from end to end. It sends a fixed list of calls on the app channel and
 * the permissions channel and prints each reply. It then builds an interstitial controller, loads
 * and shows it, and prints the listener callbacks it recorded. It asserts nothing, so it fails
 * only on an exception.
 */
package com.app.ai_write;

import static com.app.ai_write.MainActivityTest.send;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrovio.mediation.platforms.applovin.controllers.ApplovinControllerFactory;
import com.dalrovio.mediation.platforms.base.AdController;
import com.dalrovio.mediation.platforms.AdControllersTest;
import com.facebook.biddingkit.gen.AppLovinAdFormat;
import com.facebook.biddingkit.gen.Bid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The start: launches MainActivity, then plays the Dart side and the ad auction, printing what comes back. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String permissions = "flutter.baseflow.com/permissions/methods";
        // Each row is channel, method, arguments; a null argument sends a call with no arguments.
        Object[][] calls = {
                {MainActivity.CHANNEL, "initStatus", null},
                {MainActivity.CHANNEL, "getBaseUrl", Map.of("key", "api")},
                {MainActivity.CHANNEL, "getPackageChannel", null},
                {MainActivity.CHANNEL, "decodeResponse", Map.of("data", "bm90IGEga2V5")},
                {permissions, "checkPermissionStatus", 0},
                {permissions, "checkServiceStatus", 1},
        };
        for (Object[] call : calls) {
            System.out.println(call[0] + " " + call[1] + " " + call[2] + " -> " + send(activity, (String) call[0], (String) call[1], call[2]).value);
        }

        AdController ad = ApplovinControllerFactory.create().createController(AppLovinAdFormat.INTERSTITIAL, activity);
        List<String> callbacks = new ArrayList<>();
        ad.setListener(AdControllersTest.recorder(callbacks));
        ad.loadAd(new Bid("bid-token"));
        ad.showAd();
        // showAd posts to the main looper, so the looper must be idled before a dialog exists to
        // dismiss.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        // Idles again so that callbacks caused by the dismissal arrive before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ad: " + callbacks);
    }
}
