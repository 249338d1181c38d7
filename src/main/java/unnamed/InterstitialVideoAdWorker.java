/*
 * Loads and shows an interstitial video ad through the MBridge SDK, as a bidding loader. startLoad
 * builds a single listener and picks one of two handlers by bidToken: a plain handler when the
 * token is empty, or a bid handler that loads from the token. The listener resets the load timeout
 * on the first load callback, but reports onAdLoaded only when the video itself is ready. A show
 * triggers reportWin, and a completed video and the close event both feed reward callbacks to
 * adListener. doShow hands the SDK a weak activity reference and shows whichever handler is ready.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 插屏视频加载器
 */

public class InterstitialVideoAdWorker extends BiddingAdLoader {

    /**
     * Set only on the non-bid path; it keeps any earlier value if a later load takes the bid path.
     */
    private MBInterstitialVideoHandler interstitialHandler;
    /**
     * Set only when bidToken is non-empty at load time.
     */
    private MBBidInterstitialVideoHandler bidHandler;

    public InterstitialVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams params, String userId) {
        super(context, adSource, item, adListener, params, userId);
    }

    @Override
    protected void doShow(Activity activity) {
        // A WeakReference lets the SDK reach the activity for its dialogs without keeping the
        // activity alive.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
        // Each handler is checked for readiness; if neither is ready, nothing is shown and no show
        // failure is reported from here.
        if (interstitialHandler != null) {
            if (interstitialHandler.isReady()) {
                interstitialHandler.show();
            }
        }
        if (bidHandler != null) {
            if (bidHandler.isBidReady()) {
                bidHandler.showFromBid();
            }
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reports the INTERACTION source type even though isVideo returns true.
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void startLoad() {

        // One listener instance serves both the plain and the bid handler, so either load path
        // drives the same callbacks.
        InterstitialVideoListener interactionListener = new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                // Resetting the timeout here stops the base timeout while the video part is still
                // loading; onAdLoaded waits for onVideoLoadSuccess.
                resetLoadAdTimeOutHandler();
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + s);
                // loadNext runs before loadFailStat, the same order the other load failures here
                // use.
                loadNext();
                loadFailStat(s);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The win is reported only after a show, and only after adListener has heard
                // onAdShowed.
                reportWin();

            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                // Show failures pass a fixed code of -1 along with the SDK's message.
                notifyShowFailed(-1, s);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                // A full view fires three callbacks in order. onAdClose later fires onRewardFinish
                // again, so listeners see it twice for a completed video.
                if (adListener != null) {
                    adListener.onVideoFinish();
                    adListener.onStimulateSuccess();
                    adListener.onRewardFinish();
                }
            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                // Only logs the reward details; no listener is called here.
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + rewardInfo.isCompleteView() + AppPrefs.getStringValue("") + rewardInfo.getRewardAlertStatus());

            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }

            }
        };

        // A null or empty token takes the plain handler path.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialHandler = new MBInterstitialVideoHandler(context, portionId, portionId2);
            interstitialHandler.setInterstitialVideoListener(interactionListener);
            interstitialHandler.load();
        } else {
            bidHandler = new MBBidInterstitialVideoHandler(context, portionId, portionId2);
            bidHandler.setInterstitialVideoListener(interactionListener);
            bidHandler.loadFromBid(bidToken);
        }


    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
