/*
 * Loads and shows a rewarded video ad through the MBridge SDK within the bidding ad loader flow.
 * startLoad builds one listener that forwards SDK events to adListener and to the loader's
 * timeout, failover, stat and win-report methods. With no bid token it loads through the plain
 * handler; with a bid token it loads through the bid handler using that token. doShow then plays
 * through whichever handler exists, and destroy detaches the listener from both handlers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * 激励视频广告
 */
public class RewardVideoAdWorker extends BiddingAdLoader {

    /**
     * Each startLoad call creates only one of these two handlers, chosen by whether bidToken is
     * empty.
     */
    private MBRewardVideoHandler rewardVideoHandler;
    private MBBidRewardVideoHandler bidRewardVideoHandler;

    public RewardVideoAdWorker(final Context context, final AdSource info, final PositionConfigBean.PositionConfigItem positionConfigItem,
                               final IAdListener adListener, AdWorkerParams adWorkerParams, String bidResponse) {
        super(context, info, positionConfigItem, adListener, adWorkerParams, bidResponse);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardVideoHandler != null){
            rewardVideoHandler.setRewardVideoListener(null);
        }
        if (bidRewardVideoHandler != null){
            bidRewardVideoHandler.setRewardVideoListener(null);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The SDK gets the activity through a weak reference before showing, for its dialogs.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<Activity>(activity));
        if (rewardVideoHandler != null) {
            // The reward callback extra data is URL-encoded before it is passed to the SDK.
            rewardVideoHandler.show(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
        }

        if (bidRewardVideoHandler != null) {
            bidRewardVideoHandler.showFromBid(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void startLoad() {
        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + adType);


        RewardVideoListener videoListener = new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                // This event only resets the load timeout; adListener is told the ad is loaded
                // later, in onVideoLoadSuccess.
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
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + errorMsg);
                // On a load failure the loader moves on to the next source and then records the
                // failure with its message.
                loadNext();
                loadFailStat(errorMsg);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The bid win is reported only once the ad is actually shown.
                reportWin();
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
                // Show failures are reported with code -1 and the SDK's message.
                notifyShowFailed(-1, errorMsg);
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                if (adListener != null) {
                    // A complete view grants the reward (onStimulateSuccess, then onRewardFinish);
                    // otherwise the video counts as skipped. onAdClosed follows in both cases.
                    if (rewardInfo.isCompleteView()) {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));

                        adListener.onStimulateSuccess();
                        adListener.onRewardFinish();
                    } else {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        adListener.onSkippedVideo();
                    }
                    LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                    adListener.onAdClosed();
                } else {
                    // Without a listener, the close event is only logged.
                    LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                }
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logi(null, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.logi(null, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            // End card display needs no handling here.
            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }
        };


        // A null or empty bidToken selects the non-bidding load path.
        if (TextUtils.isEmpty(bidToken)) {
            rewardVideoHandler = new MBRewardVideoHandler(context, portionId, portionId2);
            rewardVideoHandler.playVideoMute(2);
            rewardVideoHandler.setRewardPlus(true);
            rewardVideoHandler.setRewardVideoListener(videoListener);
            rewardVideoHandler.load();
        } else {
            bidRewardVideoHandler = new MBBidRewardVideoHandler(context, portionId, portionId2);
            bidRewardVideoHandler.playVideoMute(2);
            bidRewardVideoHandler.setRewardPlus(true);
            bidRewardVideoHandler.setRewardVideoListener(videoListener);
            bidRewardVideoHandler.loadFromBid(bidToken);
        }
    }

    @Override
    protected boolean isVideo() {
        // Marks this loader as video-based for the base class.
        return true;
    }
}
