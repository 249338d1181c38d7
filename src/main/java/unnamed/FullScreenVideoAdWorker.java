/*
 * Loads and shows one full-screen video ad for a single ad position through the ad network's
 * native SDK, as a concrete loader on top of BaseAdSlotLoader. loadAfterInit sends the request. On
 * error it hands control to loadNext and records the failure. On success it stores the ad in
 * fullScreenVideoAd, applies its eCPM, wires the download and interaction listeners, and only then
 * reports onAdLoaded. doShow and getAdvertisersInformation work on that stored ad, and destroy
 * clears it; playback events go to adListener and show or hide the VideoAdFloatController tip.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 全屏视频广告加载器
 */
public class FullScreenVideoAdWorker extends BaseAdSlotLoader {

	public FullScreenVideoAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionTypeForStat) {
		super(context, source, positionConfigItem, adListener, params, positionTypeForStat);
	}

	/**
	 * Set only in onFullScreenVideoAdLoad and cleared in destroy; it stays null until a load
	 * succeeds.
	 */
	private TTFullScreenVideoAd fullScreenVideoAd;

	/**
	 * Reads a private field of the loaded ad by reflection, calls a declared no-argument method on
	 * that field's value, and casts the result to JSONObject. It needs a loaded ad; before that,
	 * fullScreenVideoAd is null and the first call throws. Any reflection failure or a
	 * non-JSONObject result is thrown to the caller.
	 */
	@Override
	protected JSONObject getAdvertisersInformation() throws Throwable {
		Field fullAdField = fullScreenVideoAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
		fullAdField.setAccessible(true);

		Object fullAdObj = fullAdField.get(fullScreenVideoAd);

		Method method = fullAdObj.getClass().getDeclaredMethod(AppPrefs.getStringValue(""));
		Object info = method.invoke(fullAdObj);

		return (JSONObject) info;
	}

	/**
	 * Runs the base teardown first, then drops the ad reference so a later doShow does nothing.
	 */
	@Override
	public void destroy() {
		super.destroy();

		if (fullScreenVideoAd != null) {
			fullScreenVideoAd = null;
		}
	}

	/**
	 * Does nothing when no ad has loaded, after destroy, or with a null activity; otherwise it
	 * shows the ad under the GAME_GIFT_BONUS scene.
	 */
	@Override
	protected void doShow(Activity activity) {
		if (fullScreenVideoAd != null && activity != null) {
			fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
		}
	}

	@Override
	protected AdSourceType getAdSourceType() {
		return AdSourceType.INTERACTION;
	}

	@Override
	protected void loadAfterInit() {

		// Asks for a vertical slot keyed by positionId, with a 500 by 500 express size and deep
		// links allowed.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(positionId)
				.setExpressViewAcceptedSize(500, 500)
				.setSupportDeepLink(true)
				.setOrientation(TTAdConstant.VERTICAL)
				.build();
		TTAdNative adNative = createAdNative2();
		adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int i, String s) {
				LogUtils.loge(AD_LOG_TAG, toString() + AppPrefs.getStringValue("") + sceneAdId
								+ AppPrefs.getStringValue("") + positionId
								+ AppPrefs.getStringValue("") + i + AppPrefs.getStringValue("") + s
				);

				// Starts the next loader before the failure is recorded; the statistic text is the
				// error code and message joined by a separator string.
				loadNext();
				loadFailStat(i + AppPrefs.getStringValue("") + s);
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullVideoAd) {

				LogUtils.logi(AD_LOG_TAG, toString() + AppPrefs.getStringValue("")
						+ sceneAdId + AppPrefs.getStringValue("") + positionId);

				// Stored before anything else so that the listener calls below, and any later
				// doShow, use this ad.
				fullScreenVideoAd = fullVideoAd;

				applyEcpmPrice(fullScreenVideoAd.getMediaExtraInfo());
				fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));

				fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdShow() {
						LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + sceneAdId
								+ AppPrefs.getStringValue("") + positionId);
						if (adListener != null) {
							adListener.onAdShowed();
						}
						// Shows the float tip with the caller's video tips text, or an empty tip
						// when no params were supplied.
						VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
					}

					@Override
					public void onAdVideoBarClick() {
						LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));

						if (adListener != null) {
							adListener.onAdClicked();
						}
					}

					@Override
					public void onAdClose() {
						LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));

						// On close, onRewardFinish comes before onAdClosed, so the listener
						// handles the reward before the close.
						if (adListener != null) {
							adListener.onRewardFinish();
							adListener.onAdClosed();
						}
						VideoAdFloatController.getIns(application).hideTip();
					}

					@Override
					public void onVideoComplete() {
						LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));


						if (adListener != null) {
							adListener.onVideoFinish();
						}
						// Completion also hides the float tip, so it is gone even before the user
						// closes the ad.
						VideoAdFloatController.getIns(application).hideTip();
					}

					@Override
					public void onSkippedVideo() {
						LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));

						if (adListener != null) {
							adListener.onSkippedVideo();
						}
					}
				});

				// Called last so that a listener reacting to onAdLoaded gets an ad whose price and
				// listeners are already set.
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}

			@Override
			public void onFullScreenVideoCached() {
				LogUtils.logi(AD_LOG_TAG, toString() + AppPrefs.getStringValue(""));
			}

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

			}
		});
	}

	/**
	 * Reports false even though this loader plays a full-screen video.
	 */
	@Override
	protected boolean isVideo() {
		return false;
	}
}
