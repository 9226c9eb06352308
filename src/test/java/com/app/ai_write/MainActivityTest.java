/*
 * Drives a launched MainActivity through its engine's Dart executor, as the Dart side would, and
 * checks the replies. Reply records the one answer a call gets, send posts a MethodCall to any
 * channel, and call packs key-value pairs into a map for the app's own channel. setMeta and
 * setOnline change the manifest metadata and stored online values that the replies depend on, so
 * each test sets them before the calls that read them.
 */
package com.app.ai_write;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.pdragon.app.privacy.RecallPrivacyActivity;
import com.pdragon.common.UserApp;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The app's channels, called as the Dart side calls them on a launched MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() runs the activity through create, start and resume, so the engine is configured
        // and its channels are registered before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The one reply a call gets, as the Dart side sees it: null while none has come. */
    public static final class Reply implements MethodChannel.Result {
        public Object value;

        public void success(Object result) { value = result; }
        /**
         * An error becomes "error " plus its code, so a test can compare it as one string.
         */
        public void error(String code, String message, Object details) { value = "error " + code; }
        public void notImplemented() { value = "notImplemented"; }
    }

    public static Reply send(MainActivity activity, String channel, String method, Object arguments) {
        Reply reply = new Reply();
        // The reply is filled at once when the handler answers synchronously; a call that waits on
        // an activity result leaves value null until that result arrives.
        activity.getFlutterEngine().getDartExecutor().send(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    private Object call(String method, Object... keyValues) {
        Map<String, Object> arguments = new HashMap<>();
        // Arguments come in key, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) arguments.put((String) keyValues[i], keyValues[i + 1]);
        return send(activity, MainActivity.CHANNEL, method, arguments).value;
    }

    public static void setMeta(String key, String value) {
        UserApp app = UserApp.curApp();
        // Writes into the application info stored by the shadow package manager, so later metadata
        // reads by the app see the value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    public static void setOnline(String key, String value) {
        // Stored under "online_" plus the key in the app's preferences.
        UserApp.prefs().edit().putString("online_" + key, value).apply();
    }

    @Test
    public void launchedActivityAnswersOnBothChannels() {
        assertEquals(true, call("initStatus"));
        assertEquals(true, send(activity, "flutter.baseflow.com/permissions/methods", "checkServiceStatus", 0).value);
    }

    @Test
    public void configRepliesComeFromTheOnlineConfig() {
        // With no online values set, string config answers empty and the flags answer false.
        assertEquals("", call("getHomePageTypes"));
        assertEquals(false, call("isShowVIP"));
        assertEquals(false, call("isShowPaint"));
        setOnline("support_languages", "en,zh");
        setOnline("home_topic", "essay");
        setOnline("new_home_topic", "poem");
        setOnline("recommended_topics", "travel");
        setOnline("ai_helper_list", "[1]");
        setOnline("isShowVIP", "1");
        // Only "1" turns a flag on: isShowPaint set to "2" still answers false.
        setOnline("isShowPaint", "2");
        assertEquals("en,zh", call("getSupportlanguages"));
        assertEquals("essay", call("getHomePageTypes"));
        assertEquals("poem", call("getNewHomePageTypes"));
        assertEquals("travel", call("getRecommendedTopics"));
        assertEquals("[1]", call("getAiHelperList"));
        assertEquals(true, call("isShowVIP"));
        assertEquals(false, call("isShowPaint"));
    }

    @Test
    public void baseUrlComesFromTheLocationsGroupElseTheFallbackHost() {
        // Without stored domains the fallback host answers. Once domains are stored, the
        // AppLocation metadata picks between them, and a key with no stored domain still gets the
        // fallback for the chosen location.
        assertEquals("api-global.example", call("getBaseUrl", "key", "api"));
        UserApp.prefs().edit().putString("domain_cn_api", "cn.host").putString("domain_oversea_api", "global.host").apply();
        assertEquals("global.host", call("getBaseUrl", "key", "api"));
        setMeta("AppLocation", "1");
        assertEquals("cn.host", call("getBaseUrl", "key", "api"));
        assertEquals("api-cn.example", call("getBaseUrl", "key", "other"));
    }

    @Test
    public void packageChannelIsTheConfiguredOneElseBySpecialChannel() {
        assertEquals("0", call("getPackageChannel"));
        // A stored channel_id alone changes the reply from "0" to "1"; an online packageChannel
        // then overrides both.
        UserApp.prefs().edit().putInt("channel_id", 7).apply();
        assertEquals("1", call("getPackageChannel"));
        setOnline("packageChannel", "huawei");
        assertEquals("huawei", call("getPackageChannel"));
    }

    @Test
    public void decodeResponseDecryptsWithTheKeyAndAnswersEmptyWithoutOne() throws Exception {
        String key = "0123456789abcdef";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        // Encrypts a known text with AES/ECB under the key and Base64-encodes it, so
        // decodeResponse must reverse both steps.
        String data = Base64.getEncoder().encodeToString(cipher.doFinal("{\"ok\":1}".getBytes("UTF-8")));
        assertEquals("{\"ok\":1}", call("decodeResponse", "data", data, "key", key));
        // Without a key the reply is an empty string, not an error.
        assertEquals("", call("decodeResponse", "data", data));
    }

    @Test
    public void privacyCallsFollowTheChannelAndTheDevice() {
        assertEquals(false, call("showCanclePrivacy"));
        // Setting the UNION_CHANNEL metadata to this value turns the cancel option on.
        setMeta("UNION_CHANNEL", "Xiaomi");
        assertEquals(true, call("showCanclePrivacy"));

        call("jumpPrivacySetting");
        // Before the manufacturer is changed, jumpPrivacySetting starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // With the manufacturer matching, the call opens that vendor's permission editor for this
        // package.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        call("jumpPrivacySetting");
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.getAction());
        assertEquals(activity.getPackageName(), editor.getStringExtra("extra_pkgname"));

        call("jumpRecallPrivacy");
        assertEquals(RecallPrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
