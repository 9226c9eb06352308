/*
 * Routes Flutter method-channel calls by name to private helpers that mostly read online config
 * values through SdkBridge for the main activity and reply with strings or booleans built from
 * them. handleMethodCall is the entry point: it runs the dispatch in onMethodCall, then also calls
 * the base class handler and returns that handler's boolean. Config-backed replies fall back to a
 * default when a key has no value, and getBaseUrl picks a domain group by location before falling
 * back to a fixed host.
 */
package com.app.ai_write;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.pdragon.common.UserApp;
import com.pdragon.common.utils.DecryptUtils;
import com.quatetix.bridge.SdkBridge;
import com.platform.bridge.handler.MethodHandlerBase;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class AiWriteMethodHandler extends MethodHandlerBase {

    /**
     * Matching is exact and case-sensitive on the wire strings, so Dart must send them as written
     * here, such as "showCanclePrivacy" and "getSupportlanguages", not the Java method names; a
     * null, empty or unmatched name leaves result untouched.
     */
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        if (method == null || method.isEmpty()) return;

        if (method.equals("showCanclePrivacy")) {
            showCancelPrivacy(call, result);
        } else if (method.equals("jumpPrivacySetting")) {
            jumpPrivacySetting(call, result);
        } else if (method.equals("jumpRecallPrivacy")) {
            jumpRecallPrivacy(call, result);
        } else if (method.equals("getBaseUrl")) {
            getBaseUrl(call, result);
        } else if (method.equals("initStatus")) {
            initStatus(call, result);
        } else if (method.equals("getHomePageTypes")) {
            getHomePageTypes(call, result);
        } else if (method.equals("getNewHomePageTypes")) {
            getNewHomePageTypes(call, result);
        } else if (method.equals("isShowPaint")) {
            isShowPaint(call, result);
        } else if (method.equals("isShowVIP")) {
            isShowVip(call, result);
        } else if (method.equals("getRecommendedTopics")) {
            getRecommendedTopics(call, result);
        } else if (method.equals("getSupportlanguages")) {
            getSupportLanguages(call, result);
        } else if (method.equals("getAiHelperList")) {
            getAiHelperList(call, result);
        } else if (method.equals("getPackageChannel")) {
            getPackageChannel(call, result);
        } else if(method.equals("decodeResponse")){
            decodeResponse(call, result);
        }

    }

    private void getSupportLanguages(MethodCall call, MethodChannel.Result result) {
        // Replies with the raw config string, or an empty string when the key is unset, and leaves
        // parsing to the Dart side.
        String str = SdkBridge.getOnlineConfigOrDefault(UserApp.curApp().getMainAct(), "support_languages", "");
        result.success(str);
    }

    private void isShowVip(MethodCall call, MethodChannel.Result result) {
        // The default "2" is not "1", so an unset key gives false, as does any value other than
        // exactly "1".
        String str = SdkBridge.getOnlineConfigOrDefault(UserApp.curApp().getMainAct(), "isShowVIP", "2");
        result.success("1".equals(str));
    }

    private void isShowPaint(MethodCall call, MethodChannel.Result result) {
        // Only the exact value "1" gives true; the empty default gives false.
        String str = SdkBridge.getOnlineConfigOrDefault(UserApp.curApp().getMainAct(), "isShowPaint", "");
        result.success("1".equals(str));
    }

    private void getBaseUrl(MethodCall call, MethodChannel.Result result) {
        String host;
        // Location picks the "cn" or "oversea" domain group for the caller's "key" argument, and a
        // null or empty lookup uses that region's fixed host.
        if(SdkBridge.isLocationCn()) {
            String key = call.argument("key");
            host = SdkBridge.getDomainByGroup(key, "cn");
            if(host == null || "".equals(host)) {
                host = "api-cn.example";
            }
        } else {
            String key = call.argument("key");
            host = SdkBridge.getDomainByGroup(key, "oversea");
            if(host == null || "".equals(host)) {
                host = "api-global.example";
            }
        }
        result.success(host);
    }

    private void getPackageChannel(MethodCall call, MethodChannel.Result result) {
        String channel = null;
        // An exception while reading the config is swallowed and leaves channel null, so it takes
        // the same fallback as an empty value.
        try {
             channel = SdkBridge.getOnlineConfigOrDefault(UserApp.curApp().getMainAct(), "packageChannel", "");
        } catch (Exception e) {
        }

        // With no config value, a special channel replies "0" and any other replies "1"; a
        // non-empty value such as "3" is returned unchanged.
        if(channel == null || channel.isEmpty() || "".equals(channel)){
            if (SdkBridge.isSpecialChannel()) {
                result.success("0");
            } else {
                result.success("1");
            }
        } else {
            result.success(channel);
        }
    }

    private void getAiHelperList(MethodCall call, MethodChannel.Result result) {
        String str = SdkBridge.getOnlineConfigOrDefault(UserApp.curApp().getMainAct(), "ai_helper_list", "");
        result.success(str);
    }

    private void decodeResponse(MethodCall call, MethodChannel.Result result) {
        String srcString = call.argument("data");
        String key = call.argument("key");
        String outString = "";
        // A missing "data" or "key" argument skips decryption and replies with an empty string;
        // otherwise DecryptUtils.decrypt gets a null third argument.
        if(srcString != null && key != null){
            outString = DecryptUtils.decrypt(srcString, key , null);
        }
        result.success(outString);
    }

    private void getNewHomePageTypes(MethodCall call, MethodChannel.Result result) {
        String str = SdkBridge.getOnlineConfigOrDefault(UserApp.curApp().getMainAct(), "new_home_topic", "");
        result.success(str);
    }

    private void getRecommendedTopics(MethodCall call, MethodChannel.Result result) {
        String str = SdkBridge.getOnlineConfigOrDefault(UserApp.curApp().getMainAct(), "recommended_topics", "");
        result.success(str);
    }

    private void initStatus(MethodCall call, MethodChannel.Result result) {
        // Always replies true without doing any setup work.
        result.success(true);
    }


    private void getHomePageTypes(MethodCall call, MethodChannel.Result result) {
        String str = SdkBridge.getOnlineConfigOrDefault(UserApp.curApp().getMainAct(), "home_topic", "");
        result.success(str);
    }

    @Override
    public void showCancelPrivacy(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Replies with the boolean channel check from SdkBridge, run on the main activity cast to
        // Activity.
        result.success(SdkBridge.isXiaomiChannel((Activity) UserApp.curApp().getMainAct()));
    }

    @Override
    public void jumpPrivacySetting(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        SdkBridge.openPermissionSettings((Activity) UserApp.curApp().getMainAct());
    }

    @Override
    public void jumpRecallPrivacy(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        SdkBridge.openRevokePrivacy((Activity) UserApp.curApp().getMainAct());
    }


    @Override
    public boolean handleMethodCall(Activity activity, @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // The calls are null-checked despite the annotations, and the base class handler runs
        // after the dispatch whatever that dispatch did.
        if(call != null && result != null) {
            onMethodCall(call, result);
        }
        return super.handleMethodCall(activity, call, result);
    }
}
