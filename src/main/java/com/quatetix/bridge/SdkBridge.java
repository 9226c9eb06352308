/*
 * Static facade that forwards calls from game code to the app's ad, payment, privacy, channel,
 * statistics and domain helpers, often one call each plus a log line. Asynchronous results come
 * back through CallbackRegistry: the methods that start an order, a subscription query or a video
 * issue the request and then register the caller's callback under a fixed event key. Many
 * decisions branch on AppConfig's AppLocation, where 1 makes isLocationCn true, or on ads
 * constants, and isLocalRegion reads the shared static RuntimeFlags.localFlag. Analytics go
 * through trackEvent, which trackUiOpen and trackViewClick build on, and some page-opening methods
 * send a ui_open event first.
 */
package com.quatetix.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pdragon.ad.AdsContantReader;
import com.pdragon.ad.AdsManagerTemplate;
import com.pdragon.ad.AdsManagerTemplateBase;
import com.pdragon.ad.IVideoButtonStatusCallback;
import com.pdragon.ad.IVideoPlayStatusCallback;
import com.pdragon.ad.PayManagerTemplate;
import com.pdragon.app.privacy.RecallPrivacyActivity;
import com.pdragon.app.util.AppUtil;
import com.pdragon.common.AppConfig;
import com.pdragon.common.BaseActivityHelper;
import com.pdragon.common.UserApp;
import com.pdragon.common.age.AgeLimitManager;
import com.pdragon.common.net.DomainManager;
import com.pdragon.common.net.NetUtil;
import com.pdragon.common.privacy.PrivacyHelper;
import com.pdragon.common.privacy.PrivacyManager;
import com.pdragon.common.utils.AppInfoManager;
import com.pdragon.common.utils.ChannelManager;
import com.pdragon.common.utils.CommonUtil;
import com.pdragon.common.utils.ConvertUtil;
import com.pdragon.common.utils.DeviceUtil;
import com.pdragon.common.utils.LanguageUtil;
import com.pdragon.common.utils.MarketUtil;
import com.pdragon.common.utils.NewUserChecker;
import com.pdragon.common.utils.TemplateUtil;
import com.pdragon.common.utils.UserInfoManager;
import com.pdragon.game.GameActHelper;
import com.pdragon.game.helper.ShareHelper;
import com.pdragon.pay.PayManagerCom;
import com.proxy.bridge.callback.CallbackRegistry;
import com.wedobest.common.statistic.StatisticHelper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class SdkBridge {

	/**
	 * Reads the APPVER_TYPE manifest meta-data; a missing or empty value gives false, otherwise it
	 * is a substring test, so "X_HIDDEN_COMMENT0_Y" gives true.
	 */
	public static boolean isHiddenCommentBuild(Context ctx) {
		String buildType = AppUtil.getMetaData(ctx, "APPVER_TYPE");
		if(TextUtils.isEmpty(buildType)) {
			return false;
		}
		return buildType.contains("HIDDEN_COMMENT0");
	}

	/**
	 * Location 1 uses the reflective in-app review, any other location opens the market page
	 * through openStoreListing.
	 */
	public static void openReview(Activity activity) {
		if(isLocationCn()) {
			openInAppReview(activity);
		}else {
			openStoreListing(activity);
		}
	}

	/**
	 * Null or empty input returns ""; otherwise GameActHelper returns the matched words as one
	 * word or a comma-separated list.
	 */
	@Nullable
	public static String replaceSensitiveWords(String srcTxt, String replace) {
		if(!TextUtils.isEmpty(srcTxt)) {
			// A null replacement becomes "", so matched words are deleted rather than replaced by
			// the text "null".
			if (replace==null)
				replace = "";
			String matchWords = GameActHelper.checkSensitiveWord(srcTxt);
			if ( TextUtils.isEmpty(matchWords) ) {
				return srcTxt;
			}else{
				// Each listed word is replaced everywhere in turn; for matches "ab,cd" and replace
				// "*", "xabcdy" becomes "x**y".
				if(matchWords.contains(",")){
					String[] words = matchWords.split(",");
					for(String word : words){
						srcTxt = srcTxt.replace(word, replace);
					}
				}else{
					srcTxt = srcTxt.replace(matchWords, replace);
				}
				return srcTxt;
			}
		}
		return "";
	}

	public static boolean shouldShowShare() {
		return AdsContantReader.getAdsContantValueBool("ShowShare", true);
	}

	/**
	 * The order request is issued first, then the same callback object is registered under three
	 * event keys: order start, platform success and payment failure.
	 */
	public static void registerOrderCallbacks(String productID, OrderCallback callback)
	{
		PayManagerTemplate.newOrderInfoByGameStatic(productID, "vip订阅");
		CallbackRegistry.getInstance().register("startNewOrderCallback", callback);
		CallbackRegistry.getInstance().register("platSucceedCallback", callback);
		CallbackRegistry.getInstance().register("payFailedCallback", callback);
	}

	public static void setChannelId(int newId) {
		AppUtil.log("setChannelId:" + newId);
		ChannelManager.getInstance().setChannelId(newId);
	}

	public static int getChannelId() {
		int channelID = ChannelManager.getInstance().getChannelId();
		AppUtil.log("getChannelId:" + channelID);
		return channelID;
	}

	/**
	 * AppLocation defaults to 0 when unset, so only an explicit 1 counts; openReview,
	 * isShowUnderAgeIcon and getGameCdnDomain branch on this.
	 */
	public static boolean isLocationCn() {
		return AppConfig.getInt("AppLocation", 0) == 1;
	}

	public static boolean isPaySupported() {
		return PayManagerTemplate.getInstance().isSupportPayStatic();
	}

	public static boolean isAllowShowVideo() {
		return AdsManagerTemplateBase.isAllowShowVideo();
	}

	/**
	 * Inverts NewUserChecker's answer for the current app; resetChannelIfOld relies on it.
	 */
	public static boolean isOldUser() {
		boolean isNewUser = NewUserChecker.getInstance().isNewUser(UserApp.curApp());
		AppUtil.log("isOldUser:" + !isNewUser);
		return !isNewUser;
	}

	public static boolean isPrivacyPolicyShown(Activity activity) {
		return PrivacyHelper.isPrivacyShown(activity);
	}

	public static void openRevokePrivacy(Activity activity) {
		// The ui_open event is sent before the activity is started.
		SdkBridge.trackUiOpen("revokePrivacy_page");
		UserApp.startActivity(activity, RecallPrivacyActivity.class,false,null);
	}

	public static void openTermsOfService(Activity activity) {
		PrivacyHelper.gotoTermsServiceStatic(activity);
	}

	/**
	 * Returns the shared static flag from RuntimeFlags, false until other code sets it;
	 * isSpecialChannel branches on it.
	 */
	public static boolean isLocalRegion() {
		return RuntimeFlags.localFlag;
	}

	public static void openPermissionSettings(Activity activity) {
		SdkBridge.trackUiOpen("privacySettings_page");
		// Only devices whose Build.MANUFACTURER matches this string, ignoring case, get any
		// navigation; elsewhere only the ui_open event is sent.
		if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
			// Tries the first permission editor activity; if starting it throws, the second editor
			// class is tried, and if that also throws the generic app details settings page for
			// this package is opened.
			try {
				Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
				localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
				localIntent.putExtra("extra_pkgname", activity.getPackageName());
				activity.startActivity(localIntent);
			} catch (Exception e) {
				try {
					Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
					localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
					localIntent.putExtra("extra_pkgname", activity.getPackageName());
					activity.startActivity(localIntent);
				} catch (Exception e1) {
					Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
					activity.startActivity(localIntent);
				}
			}
		}
	}

	public static boolean shouldShowUnionExit() {
		// Ads constant ShowPayExit, false when absent.
		boolean isShowUnionExit = AdsContantReader.getAdsContantValueBool("ShowPayExit", false);
		String msg = "判断是否显示联运退出框AdsContant-ShowPayExit:"+isShowUnionExit;
		AppUtil.log(msg);
		return isShowUnionExit;
	}

	/**
	 * Old users get channel -1, which isSpecialChannel then treats the same as channel 0.
	 */
	public static void resetChannelIfOld() {
		if (isOldUser()) {
			setChannelId(-1);
		}
	}

	/**
	 * Both branches return true for channel 0 or -1; the local-region branch reads ChannelManager
	 * directly and skips the logging that getChannelId and the isSpecial line add.
	 */
	public static boolean isSpecialChannel() {
		boolean isSpecial = false;
		if (SdkBridge.isLocalRegion()) {
			int myChannelId = ChannelManager.getInstance().getChannelId();
			return myChannelId == 0 || myChannelId == -1;
		} else {
			isSpecial = SdkBridge.getChannelId() == 0 || SdkBridge.getChannelId() == -1;
			AppUtil.log("isSpecial:" + isSpecial);
			return isSpecial;
		}
	}

	public static void showFeedback(Activity activity) {
		BaseActivityHelper.showFeedback(activity);
	}

	/**
	 * Answers synchronously with one of three codes: 0 when videos are not allowed, 1 when allowed
	 * but no video is ready for the main activity, 2 when allowed and ready.
	 */
	public static void checkVideoButtonStatus(IVideoButtonStatusCallback cb) {
		boolean canShow = AdsManagerTemplateBase.isAllowShowVideo();
		if (canShow) {
			boolean isReady = AdsManagerTemplate.getInstance().isVideoReady(UserApp.curApp().getMainAct());
			if (isReady) {
				cb.onVideoButtonStatus(2);
			} else {
				cb.onVideoButtonStatus(1);
			}
		} else {
			cb.onVideoButtonStatus(0);
		}
	}

	/**
	 * The playback callback is registered under "afterVideo" right after showVideo is called.
	 */
	public static void showVideoAd(Activity activity, int adType, IVideoPlayStatusCallback cb) {
		AdsManagerTemplate.getInstance().showVideo(activity, adType);
		CallbackRegistry.getInstance().register("afterVideo", cb);
	}

	public static boolean shouldShowOppoCenter() {
		boolean localValue = AdsContantReader.getAdsContantValueBool("canShowOppoGameCenter", false);
		// The online parameter falls back to true while the local constant defaults to false, so
		// the local constant must be set; both values must be true.
		boolean onlineValue = ConvertUtil.toBoolean(BaseActivityHelper.getOnlineConfigParams("canShowOppoGameCenter"), true);
		boolean canShow = localValue && onlineValue;
		AppUtil.log("判断是否Oppo超休闲游戏中心{local:"+localValue+", online:"+onlineValue+"}, return:" + canShow);
		return canShow;
	}

	/**
	 * A null or empty online value gives defValue; with the key unset and defValue "3", "3" is
	 * returned.
	 */
	public static String getOnlineConfigOrDefault(Context context, String key, String defValue) {
		String result = BaseActivityHelper.getOnlineConfigParams(key);
		AppUtil.log("getOnlineConfigParams key:"+key + " result:" + result);
		if(TextUtils.isEmpty(result)) {
			return defValue;
		}else {
			return result;
		}
	}

	public static boolean isPrivacyAgreed() {
		return PrivacyManager.isAgreed();
	}

	public static void openPrivacyPolicy(Activity activity) {
		PrivacyHelper.gotoPrivacyPolicyStatic(activity);
	}
	
	public static void showServiceDialog(Activity activity) {
		PrivacyManager.showDialog(activity, 1, "", null);
	}

	public static void showEligibleAgeAlert() {
		AppUtil.log("showEligibleAgeAlertStatic");
		AgeLimitManager.showEligibleAgeAlert((Activity) UserApp.curApp().getMainAct());
	}

	/**
	 * props must be non-null because it is stringified for the log before reaching
	 * StatisticHelper.
	 */
	public static void trackEvent(String eventId, HashMap<String, Object> props) {
		AppUtil.logTag("event", "eventId:" + eventId + " params:" + props.toString());
		StatisticHelper.onEvent(eventId, props);
	}

	private static HashMap<String, Object> newParamMap() {
		return new HashMap<String, Object>();
	}

	/**
	 * Sends event "ui_open" with one ui_name entry; openRevokePrivacy and openPermissionSettings
	 * use this.
	 */
	public static void trackUiOpen(String uiName) {
		HashMap<String, Object> map = newParamMap();
		map.put("ui_name", uiName);
		trackEvent("ui_open", map);
	}

	/**
	 * Sends "view_click" with the button name stored under the "click" key.
	 */
	public static void trackViewClick(String uiName, String btnName) {
		HashMap<String, Object> map = newParamMap();
		map.put("ui_name", uiName);
		map.put("click", btnName);
		trackEvent("view_click", map);
	}

	public static void removeAds() {
		AdsManagerTemplateBase.setRemoveAdsStatic();
	}

	public static void restoreAds() {
		AdsManagerTemplateBase.setRestoreAds();
	}

	public static void hideBanner() {
		AdsManagerTemplateBase.hideBannerStatic();
	}

	/**
	 * Starts the subscription query with an empty second argument, then registers the callback
	 * under "getSubscriptionResultCallBack".
	 */
	public static void querySubscriptionResult(String productId, SubscriptionCallback callback) {
		PayManagerTemplate.getSubscriptionResultStatic(productId, "");
		CallbackRegistry.getInstance().register("getSubscriptionResultCallBack", callback);
	}

	public static String replaceTemplate(String content, String key, String value) {
		return TemplateUtil.replace(content, key, value);
	}

	public static void manageSubscription() {
		PayManagerCom.getInstance().manageSubscriptionStatic("");
	}

	public static String getVersionName()
	{
		return AppInfoManager.getInstance().getVersionName();
	}

	public static String getChannel()
	{
		String channel = ChannelManager.getInstance().getChannel();
		AppUtil.log("getChannel:" + channel);

		return channel;
	}

	public static String getRegionTag(Context context) {
		return DeviceUtil.getRegionTag(context);
	}

	/**
	 * Returns 0 unless isShowUnderAgeIcon is true, in which case AgeLimitManager's level is passed
	 * through unchanged.
	 */
	public static int getUnderAgeLimitLevel() {
		int level = 0;
		boolean isShowUnderAgeIcon = SdkBridge.isShowUnderAgeIcon();
		if (isShowUnderAgeIcon) {
			level = AgeLimitManager.getLimitLevel();
		}
		AppUtil.log("getUnderAgeLimitLevelStatic---level:" + level);
		return level;
	}

	/**
	 * The statistic call gets a fixed 1 between label and duration.
	 */
	public static void trackEventDuration(Context ctx, String eventId, String label, int duration) {
		AppUtil.logTag("onOldEventDuration", "eventId:" + eventId + " label:" + label + " du:" + duration);
		StatisticHelper.onEventDuration(ctx, eventId, label, 1, duration);
	}

	public static String resolveCdnDomain(String key) {
		AppUtil.logTag("PdragonProxy", "getGameCDNDomainStatic---key:" + key);
		String domain = DomainManager.getInstance().getCdnDomain(key);
		AppUtil.logTag("PdragonProxy", "getGameCDNDomainStatic---result:" + domain);
		return domain;
	}

	/** 分组为空时使用 "default" */
	public static String getDomainByGroup(String key, String group) {
		// group must be non-null, since isEmpty is called on it.
		String realGroup = group.isEmpty() ? "default" : group;
		return DomainManager.getInstance().getDomain(key, realGroup);
	}

	/**
	 * Location 1 selects key "cdn-xjp", any other location "cdn-hz"; the lookup and logging happen
	 * in resolveCdnDomain.
	 */
	public static String getGameCdnDomain() {
		boolean isCN = SdkBridge.isLocationCn();
		String key = "cdn-hz";
		if(isCN) {
			key = "cdn-xjp";
		}
		return SdkBridge.resolveCdnDomain(key);
	}

	public static boolean isNetworkAvailable(Context ctx) {
		return NetUtil.isNetworkAvailable(ctx);
	}


	/**
	 * True when the package name ends in ".xm" or the union channel equals this name ignoring
	 * case; a null union channel gives false, because equalsIgnoreCase returns false for null.
	 */
	public static boolean isXiaomiChannel(Activity activity)
	{
		String packageName = activity.getPackageName();
		if (packageName.endsWith(".xm")) {
			return true;
		}
		if ("xiaomi".equalsIgnoreCase(ChannelManager.getInstance().getUnionChannel())) {
			return true;
		}
		return false;
	}


	/**
	 * On the UI thread, looks the review class up by name and invokes its static no-argument
	 * method with a null receiver; any failure, including the class not being present, is caught
	 * and only logged.
	 */
	public static void openInAppReview(Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Class<?> cls = Class.forName("com.pdragon.third.manager.DBTInAppReview");
					Method method = cls.getMethod("reviewToGooglePlay");
					method.invoke(null);
				}catch(Exception e) {
					e.printStackTrace();
					UserApp.LogD("游戏调用inAppReviewStatic应用内评价报错："+e.getMessage());
				}
			}
		});
	}

	/**
	 * Builds the store details address from this package name and passes it to shareAppLink, so
	 * the link is shared rather than opened.
	 */
	public static void rateApp(Context context, String title) {
		String url = "https://play.google.com/store/apps/details?id="+context.getPackageName();
		shareAppLink(context, title, url);
	}

	/**
	 * Only title and shareUrl are passed on; the share type is fixed at 0, with an empty string
	 * and a one-element array holding an empty string.
	 */
	public static void shareAppLink(Context context, String title, String shareUrl) {
		ShareHelper.shareApp(0, "", title, shareUrl, new String[]{""});
	}
	
	public static void showBanner(int adPosition, boolean bottom, int height) {
		AdsManagerTemplateBase.showBannerStatic(adPosition, bottom, height);
	}

	/**
	 * A null or empty scene becomes "" before the ad manager is asked for an immediate
	 * interstitial; the result is true in every case.
	 */
	public static boolean showInterstitial(Activity activity, String scene) {

		if(TextUtils.isEmpty(scene)){
			scene = "";
		}
		AdsManagerTemplate.getInstance().showInterstitialAtOnce(scene);
		return true;
	}

	public static int getPlayDays() {
		return UserInfoManager.getInstance().getPlayDays(UserApp.curApp());
	}

	public static int getUserType() {
		return UserInfoManager.getInstance().getUserType();
	}

	/**
	 * True only when location is not 1, the device country code is "cn" ignoring case, and the
	 * ShowUnderAgeIcon constant (default true) holds.
	 */
	public static boolean isShowUnderAgeIcon() {
		boolean isShow = false;
		if ( !SdkBridge.isLocationCn() && "cn".equalsIgnoreCase(DeviceUtil.getCountryCode(UserApp.curApp()))) {
			isShow = AdsContantReader.getAdsContantValueBool("ShowUnderAgeIcon", true);
		}
		AppUtil.log("isShowUnderAgeIconStatic:"+isShow);
		return isShow;
	}

	public static void showUnionExit(Activity activity) {
		AppUtil.log("显示联运退出框");
		PayManagerTemplate.getInstance().exit(activity);
	}

	/**
	 * When the main activity is null or finishing, only a log line is written.
	 */
	public static void showOppoLeisureCenter() {
		AppUtil.log("打开Oppo超休闲游戏中心");
		final Activity activity = (Activity) UserApp.curApp().getMainAct();
		if (activity != null && !activity.isFinishing()) {
			// Interstitials are disabled through CommonUtil before the jump is posted to the UI
			// thread.
			CommonUtil.setAllowShowInter(false);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					PayManagerTemplate.getInstance().jumpLeisureSubject();
				}
			});
		} else {
			AppUtil.log("Activity为空");
		}
	}

	/**
	 * Opens the market for this package, passing the current channel from getChannel.
	 */
	public static void openStoreListing(Activity act) {
		MarketUtil.openMarket(act, act.getPackageName(), SdkBridge.getChannel(), false);
	}

	public static String restoreProduct(String productId) {
		return PayManagerTemplate.restoreProductStatic(productId);
	}

	public static String getLocalizedText(String key)
	{
		return LanguageUtil.getText(key);
	}

	public static String getDeviceInfo()
	{
		return DeviceUtil.getDeviceInfo();
	}

	/**
	 * The age hint is built only when isShowUnderAgeIcon is false, the opposite condition from
	 * getUnderAgeLimitLevel.
	 */
	public static String getAgeLimitHint(int singleLine) {
		String ageHint = "";
		boolean isShowUnderAgeIcon = SdkBridge.isShowUnderAgeIcon();
		if (!isShowUnderAgeIcon) {
			String resName = "shilingtishi";
            // Loads the string resource named shilingtishi from this package; it must exist, since
            // getIdentifier returns 0 for an unknown name and getString(0) throws.
            String hintTemplate = UserApp.curApp().getResources().getString(UserApp
					.curApp().getResources().getIdentifier(resName, "string", UserApp.curApp()
							.getPackageName()));
			int level = AgeLimitManager.getLimitLevel();
			AppUtil.log("获取适龄提示, hintTemplate" + hintTemplate+",underAgeLimitLevel:"+ level);
			// The hint is used only for a nonzero level and a template containing "_age_";
			// template "Age _age_+" with level 12 becomes "Age 12+", otherwise the hint stays
			// empty.
			if (level != 0 && !TextUtils.isEmpty(hintTemplate)
					&& hintTemplate.contains("_age_")) {
				String ageStr = String.valueOf(level);
				hintTemplate = hintTemplate.replace("_age_", ageStr);
				ageHint = hintTemplate;
			}
		}
		// singleLine 1 strips newlines from the age hint only, not from the fixed notice.
		if(singleLine == 1) {
			if(!TextUtils.isEmpty(ageHint)) {
				ageHint = ageHint.replaceAll("\n", "");
			}
		}
		AppUtil.log("获取适龄提示："+ageHint);

		// The fixed notice always comes first; with an empty hint only the notice is returned.
		return "抵制不良游戏，拒绝盗版游戏。注意自我保护，谨防受骗上当。适度游戏益脑，沉迷游戏伤身。合理安排时间，享受健康生活。"+ageHint;
	}
}
