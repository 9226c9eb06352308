/*
 * Exercises SdkBridge's static calls against a freshly launched MainActivity and checks their
 * effects through Robolectric shadows. The effects checked are the next started intent, the latest
 * dialog, toasts, logcat and the SDK's preferences. setMeta and setOnline, borrowed from
 * MainActivityTest, change values the bridge reads, as the asserts right after them show. Many
 * answers are posted to the main looper, so tests call idle before checking them. nextStarted
 * consumes intents one at a time, in start order.
 */
package com.quatetix.bridge;

import static com.app.ai_write.MainActivityTest.setMeta;
import static com.app.ai_write.MainActivityTest.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.app.ai_write.MainActivity;
import com.pdragon.common.UserApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** SdkBridge over the SDK, with the app's MainActivity launched as its main activity. */
@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {
    private MainActivity activity;
    /**
     * Keeps callback results in arrival order, so the expected lists also show which answers came
     * during a call and which waited for idle.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void launch() {
        // setup runs create, start and resume. The banner test later finds the ad banner inside
        // this activity's content view.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns, so a test must read intents in the order they
        // were started.
        return shadowOf(UserApp.curApp()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privacyConsentPolicyTermsAndRevoke() {
        assertFalse(SdkBridge.isPrivacyAgreed());
        assertFalse(SdkBridge.isPrivacyPolicyShown(activity));
        SdkBridge.showServiceDialog(activity);
        // Merely showing the service dialog counts as the policy being shown, before any button is
        // pressed.
        assertTrue(SdkBridge.isPrivacyPolicyShown(activity));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog button listeners run from posted messages, so the agreement is visible only
        // after idling.
        idle();
        assertTrue(SdkBridge.isPrivacyAgreed());

        SdkBridge.openPrivacyPolicy(activity);
        assertEquals("https://ai-write.example/privacy", nextStarted().getDataString());
        SdkBridge.openTermsOfService(activity);
        assertEquals("https://ai-write.example/terms", nextStarted().getDataString());
        SdkBridge.openRevokePrivacy(activity);
        // Revoking opens an activity rather than a link, matched here by the end of its class
        // name.
        assertTrue(nextStarted().getComponent().getClassName().endsWith("RecallPrivacyActivity"));
    }

    @Test
    public void channelIdSpecialChannelsAndOldUsers() {
        // With no channel set, the channel counts as special; setting 12 makes it ordinary.
        assertTrue(SdkBridge.isSpecialChannel());
        SdkBridge.setChannelId(12);
        assertEquals(12, SdkBridge.getChannelId());
        assertFalse(SdkBridge.isSpecialChannel());
        SdkBridge.resetChannelIfOld();
        assertEquals(12, SdkBridge.getChannelId());

        // A lastUpdateTime of 1 millisecond after the epoch is what makes isOldUser true below.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).lastUpdateTime = 1;
        assertTrue(SdkBridge.isOldUser());
        SdkBridge.resetChannelIfOld();
        // For an old user, the reset gives -1, which counts as special again.
        assertEquals(-1, SdkBridge.getChannelId());
        assertTrue(SdkBridge.isSpecialChannel());
        setMeta("CHANNEL", "google");
        assertEquals("google", SdkBridge.getChannel());
    }

    @Test
    public void onlineConfigAndDomainsByLocation() {
        assertEquals("def", SdkBridge.getOnlineConfigOrDefault(activity, "k", "def"));
        setOnline("k", "v");
        assertEquals("v", SdkBridge.getOnlineConfigOrDefault(activity, "k", "def"));
        // Domains are written straight into the SDK's preferences. apply updates the in-memory
        // values at once, so reads right after see them.
        UserApp.prefs().edit().putString("cdn_cdn-hz", "hz.cdn").putString("cdn_cdn-xjp", "xjp.cdn")
                .putString("domain_default_api", "default.host").apply();
        // Group api with an empty second argument resolves to the domain_default_api entry.
        assertEquals("default.host", SdkBridge.getDomainByGroup("api", ""));
        assertFalse(SdkBridge.isLocationCn());
        // Outside CN the hz entry is used; AppLocation 1 switches both the location and the CDN to
        // the xjp entry.
        assertEquals("hz.cdn", SdkBridge.getGameCdnDomain());
        setMeta("AppLocation", "1");
        assertTrue(SdkBridge.isLocationCn());
        assertEquals("xjp.cdn", SdkBridge.getGameCdnDomain());
    }

    @Test
    public void adsBannerInterstitialAndVideoStatus() {
        // The stub banner is added with addContentView, which appends, so it is the content's last
        // child.
        SdkBridge.showBanner(0, true, 50);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        SdkBridge.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());

        assertTrue(SdkBridge.showInterstitial(activity, null));
        // The stub builds this text as a prefix plus the scene, so this expected text means a null
        // scene arrives as an empty one.
        assertEquals("Interstitial ad ", ShadowToast.getTextOfLatestToast());

        // Traced against the stub ad manager. First the video is ready, so status 2; the show then
        // takes the video and posts its result. Next the video is not ready, so status 1, and a
        // reload is posted. Idling delivers played true, then the reload, so the next check is
        // status 2 again. With ads removed the status is 0, and a show gets played false even
        // though a video is ready. Status checks answer at once; play results arrive only after
        // idle.
        SdkBridge.checkVideoButtonStatus(status -> heard.add("status " + status));
        SdkBridge.showVideoAd(activity, 1, completed -> heard.add("played " + completed));
        SdkBridge.checkVideoButtonStatus(status -> heard.add("status " + status));
        idle();
        SdkBridge.checkVideoButtonStatus(status -> heard.add("status " + status));
        SdkBridge.removeAds();
        assertFalse(SdkBridge.isAllowShowVideo());
        SdkBridge.checkVideoButtonStatus(status -> heard.add("status " + status));
        SdkBridge.showVideoAd(activity, 1, completed -> heard.add("played " + completed));
        idle();
        assertEquals(List.of("status 2", "status 1", "played true", "status 2", "status 0", "played false"), heard);
        // Clears the toast history so the next check counts only new toasts.
        ShadowToast.reset();
        SdkBridge.showInterstitial(activity, "home");
        assertEquals(0, ShadowToast.shownToastCount());
        SdkBridge.restoreAds();
        assertTrue(SdkBridge.isAllowShowVideo());
    }

    @Test
    public void payAnswersUnpaid() {
        SdkBridge.registerOrderCallbacks("vip", new OrderCallback() {
            public void onOrderStart(String productId) { heard.add("start " + productId); }
            public void onOrderSuccess(String orderId) { heard.add("success"); }
            public void onOrderFailed(String orderId, String errorMsg) { heard.add("failed " + errorMsg); }
        });
        SdkBridge.querySubscriptionResult("vip", (productId, orderId, status, message) ->
                heard.add(productId + " status " + status));
        // Nothing is answered during the calls; every callback waits for the main looper.
        assertTrue(heard.isEmpty());
        idle();
        // With no purchase, the order starts and then fails with unpaid, and the subscription
        // query reports status 0.
        assertEquals(List.of("start vip", "failed unpaid", "vip status 0"), heard);
        assertEquals("", SdkBridge.restoreProduct("vip"));
        assertFalse(SdkBridge.isPaySupported());
        SdkBridge.manageSubscription();
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/account/subscriptions"));
    }

    @Test
    public void unionExitAndOppoCenterFollowTheirFlags() {
        // Off by default. The meta-data value turns it on, and an online value of 0 overrides that
        // meta-data.
        assertFalse(SdkBridge.shouldShowOppoCenter());
        setMeta("canShowOppoGameCenter", "true");
        assertTrue(SdkBridge.shouldShowOppoCenter());
        setOnline("canShowOppoGameCenter", "0");
        assertFalse(SdkBridge.shouldShowOppoCenter());
        // Opening the center is expected to block interstitials, so no toast follows.
        SdkBridge.showOppoLeisureCenter();
        try {
            SdkBridge.showInterstitial(activity, "home");
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            // Runs even if the assert fails, so the interstitial allowance is not left blocked for
            // later checks.
            com.pdragon.common.utils.CommonUtil.setAllowShowInter(true);
        }

        assertFalse(SdkBridge.shouldShowUnionExit());
        setMeta("ShowPayExit", "1");
        assertTrue(SdkBridge.shouldShowUnionExit());
        SdkBridge.showUnionExit(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the exit dialog finishes the activity, once the posted button handling has
        // run.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void analyticsEventsReachTheLog() {
        HashMap<String, Object> props = new HashMap<>();
        props.put("a", 1);
        SdkBridge.trackEvent("start", props);
        SdkBridge.trackUiOpen("home");
        SdkBridge.trackViewClick("home", "ok");
        SdkBridge.trackEventDuration(activity, "read", "essay", 30);
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatisticHelper")) events.add(item.msg);
        // Each call logs one line in call order: the event name, then its properties. The UI calls
        // name the screen in ui_name.
        assertEquals(List.of("start {a=1}", "ui_open {ui_name=home}", "view_click {ui_name=home, click=ok}",
                "read essay x1 30"), events);
    }

    @Test
    public void reviewAndShareOpenTheStoreOrTheShareSheet() {
        setMeta("AppLocation", "1");
        SdkBridge.openReview(activity);
        // With AppLocation 1, review opens the store's details link for the app's package.
        assertEquals("market://details?id=com.app.ai_write", nextStarted().getDataString());

        SdkBridge.rateApp(activity, "Rate");
        // rateApp starts a chooser. The share intent itself rides in EXTRA_INTENT, with the store
        // page link as its text.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.app.ai_write",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(SdkBridge.shouldShowShare());
    }

    @Test
    public void sensitiveWordsAreReplaced() {
        // Each listed word is replaced whole, and an empty replacement deletes it. Text without a
        // listed word is unchanged, and null becomes empty.
        assertEquals("a ** b", SdkBridge.replaceSensitiveWords("a violence b", "**"));
        assertEquals(" and ", SdkBridge.replaceSensitiveWords("赌博 and 色情", ""));
        assertEquals("clean", SdkBridge.replaceSensitiveWords("clean", "*"));
        assertEquals("", SdkBridge.replaceSensitiveWords(null, "*"));
    }

    @Test
    public void ageLimitFollowsTheUnderAgeIcon() {
        // The plain notice, taken before any age meta-data is set, is the base of every later
        // expectation.
        String notice = SdkBridge.getAgeLimitHint(0);
        assertEquals(0, SdkBridge.getUnderAgeLimitLevel());
        setMeta("AGE_LIMIT_LEVEL", "12");
        // Mode 0 adds the age line after a newline, mode 1 adds it directly. The level stays 0
        // while the under-age icon is off.
        assertEquals(notice + "\n本应用适合12周岁以上用户使用。", SdkBridge.getAgeLimitHint(0));
        assertEquals(notice + "本应用适合12周岁以上用户使用。", SdkBridge.getAgeLimitHint(1));
        assertEquals(0, SdkBridge.getUnderAgeLimitLevel());

        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("CN");
        assertTrue(SdkBridge.isShowUnderAgeIcon());
        // A CN SIM country turns the icon on: the level becomes 12 and the hint drops its age
        // line.
        assertEquals(12, SdkBridge.getUnderAgeLimitLevel());
        assertEquals(notice, SdkBridge.getAgeLimitHint(0));
        SdkBridge.showEligibleAgeAlert();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void appAndDeviceInfo() {
        assertEquals("1.0.0", SdkBridge.getVersionName());
        assertTrue(SdkBridge.getDeviceInfo().contains(Build.MODEL));
        assertEquals("en-US", SdkBridge.getRegionTag(activity));
        // A found text holds the _age_ placeholder that replaceTemplate fills; an unknown key
        // comes back as itself.
        assertTrue(SdkBridge.getLocalizedText("shilingtishi").contains("_age_"));
        assertEquals("no_such_text", SdkBridge.getLocalizedText("no_such_text"));
        assertEquals("age 12", SdkBridge.replaceTemplate("age _age_", "_age_", "12"));
        assertTrue(SdkBridge.isNetworkAvailable(activity));
        assertFalse(SdkBridge.isHiddenCommentBuild(activity));
        setMeta("APPVER_TYPE", "RELEASE_HIDDEN_COMMENT0");
        assertTrue(SdkBridge.isHiddenCommentBuild(activity));
        assertEquals(0, SdkBridge.getUserType());
        assertTrue(SdkBridge.getPlayDays() >= 1);
        SdkBridge.showFeedback(activity);
        assertEquals(Intent.ACTION_SENDTO, nextStarted().getAction());
    }
}
