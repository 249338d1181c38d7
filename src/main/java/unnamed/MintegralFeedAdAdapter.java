/*
 * Loads and shows a Mintegral native advanced feed ad as one bidding ad source. startLoad sizes
 * and configures an MBNativeAdvancedHandler, and its listener turns SDK events into adListener
 * calls; load failures are recorded and passed on to loadNext. doShow later attaches the handler's
 * ready view to the banner container, and destroy detaches and releases it. The handler field is
 * the state these methods share: it is null before startLoad and again after destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

public class MintegralFeedAdAdapter extends BiddingAdLoader {

    private MBNativeAdvancedHandler advancedHandler;

    public MintegralFeedAdAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a handler, either startLoad has not run or destroy has cleared it, so the show
        // fails at once.
        if (advancedHandler == null) {
            showFailure(AppPrefs.getStringValue(""));
            return;
        }
        boolean showed = false;
        if (advancedHandler != null && advancedHandler.isReady()) {
            ViewGroup adView = advancedHandler.getAdViewGroup();
            // The view is attached only when a container exists and the view has no parent yet, so
            // a second doShow after a successful one falls through to showFailure. The activity is
            // handed to the SDK as a weak reference before attaching, and onResume runs once the
            // view is in place.
            if (params.getBannerContainer() != null && adView.getParent() == null) {
                MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
                params.getBannerContainer().addView(adView);
                showed = true;
                advancedHandler.onResume();
            }
        }
        // Reached when the handler is not ready, the container is missing or the view is already
        // attached. When adListener is null, this path reports nothing.
        if (!showed && adListener != null) {
            showFailure(AppPrefs.getStringValue(""));
        }
    }

    /**
     * Prefixes the message, logs it and records it with loadFailStat, then notifies the listener.
     * An IAdListener2 receives an ErrorInfo with code -1 and the message. A plain IAdListener gets
     * the no-argument onAdShowFailed. A null listener gets nothing.
     */
    private void showFailure(String msg){
        msg= AppPrefs.getStringValue("")+msg;
        LogUtils.logi(null,AppPrefs.getStringValue("")+msg);
        loadFailStat(msg);
        if (adListener instanceof IAdListener2){
            ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(-1,msg));
        }else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void startLoad(){
        // The handler needs an activity. Without one, the failure is recorded and loading moves on
        // to the next source.
        if (activity == null) {
            String msg = AppPrefs.getStringValue("");
            LogUtils.loge(AD_LOG_TAG, msg);
            loadFailStat(msg);
            loadNext();
            return;
        }
        int width = 0;
        if (params != null && params.getBannerContainer() != null) {
            width = params.getBannerContainer().getWidth();
        }
        // A width of 0 covers both a missing container and one not yet laid out; the screen width
        // is used instead.
        if (width == 0) {
            width = ScreenUtils.getScreenWidth();
        }
        // Keeps a fixed aspect ratio: a 1080 px width gives 1080 / 1.28 = 843.75, truncated to 843
        // px.
        int height = (int) (width / 1.28f);
        advancedHandler = new MBNativeAdvancedHandler(activity, portionId, portionId2);
        // 设置广告尺寸、关闭按钮状态、静音状态
        advancedHandler.setNativeViewSize(width, height);
        advancedHandler.setCloseButtonState(MBMultiStateEnum.positive);
        advancedHandler.setPlayMuteState(1);

        advancedHandler.autoLoopPlay(3);

        // 设置NativeAdvancedListener，监听广告事件
        advancedHandler.setAdListener(new NativeAdvancedAdListener() {

            // Full-screen and leave-app events are only logged and never reach adListener.
            @Override
            public void closeFullScreen(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
            }

            @Override
            public void onClick(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onLeaveApp(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
            }

            @Override
            public void showFullScreen(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
            }

            @Override
            public void onClose(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // onAdLoaded is raised at SDK load success, before any view is attached; impressions
            // reach onAdShowed separately through onLogImpression.
            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLogImpression(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds,String msg) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + msg);
                loadFailStat(msg);
                loadNext();
            }
        });
        // Called last so the listener and view settings are in place before the SDK reports any
        // result.
        advancedHandler.load();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (advancedHandler != null) {
            if (advancedHandler.getAdViewGroup() != null && advancedHandler.getAdViewGroup().getParent() != null) {
                ViewGroup parent = (ViewGroup) advancedHandler.getAdViewGroup().getParent();
                try {
                    parent.removeView(advancedHandler.getAdViewGroup());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            advancedHandler.release();
            advancedHandler = null;
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return false;
    }
}
