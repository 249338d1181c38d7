/*
 * Loads and shows an MBridge banner ad as a BiddingAdLoader. startLoad sizes an MBBannerView to
 * the container given in the worker params, wires the view's callbacks to the shared ad listener
 * and to the loader's fallback and reporting hooks, then loads either normally or from a bid
 * token. doShow later attaches the view to that container, destroy detaches and releases it, and
 * the pause and resume calls are forwarded to the view. The loaded and loadFailed flags make a
 * failure count only once and only before a success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

public class MintegralBannerWorker extends BiddingAdLoader {
    /**
     * Set by a successful load; any failure reported after that is ignored.
     */
    private boolean loaded;
    /**
     * Set after the first handled failure so that loadNext and the failure stat fire only once.
     */
    private boolean loadFailed;
    private MBBannerView bannerView;

    public MintegralBannerWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adSdkType) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, adSdkType);
    }

    @Override
    protected void startLoad() {

        final ViewGroup viewGroup;
        // 默认320的宽
        int adWidth = 320;

        // With no container, or one not yet laid out (width 0 after padding), the ad width stays
        // at 320 dp; otherwise the inner width is converted from pixels to dp.
        if (params != null && params.getBannerContainer() != null) {
            viewGroup = params.getBannerContainer();

            // 控件的宽度
            int viewWidth = viewGroup.getWidth() - viewGroup.getPaddingRight() - viewGroup.getPaddingLeft();
            if (viewWidth > 0) {
                // 根据控件的宽度获取广告宽度
                adWidth = PxUtils.px2dip(viewWidth);
            }

        }

        bannerView = new MBBannerView(context);

        // 设置banner初始化的广告尺寸和广告位ID
        int dp = 45;
        // The height is fixed at 45 dp, and the layout params below give the view the same height
        // in pixels.
        BannerSize mBannerSize = new BannerSize(5, adWidth, dp);
        // Both placement ids come from the superclass.
        bannerView.init(mBannerSize, portionId, portionId2);

        // The banner fills its parent's width; the ad content itself was sized above.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PxUtils.dip2px(dp)));
        // 设置自动刷新时间
        bannerView.setRefreshTime(15);
        // 是否设置允许显示广告关闭按钮
        bannerView.setAllowShowCloseBtn(true);
        bannerView.setBannerAdListener(new BannerAdListener() {

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String errorMsg) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + errorMsg);
                // Ignoring failures after a success or after an earlier failure keeps the loader
                // from moving to the next source twice.
                if (loaded || loadFailed) {
                    return;
                }
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + errorMsg);
                // Falls back to the next source before recording the failure stat, and sets the
                // flag last.
                loadNext();
                loadFailStat(errorMsg);

                loadFailed = true;
            }

            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                // Resets the inherited click and show-notification flags so this new load can
                // report those events again.
                loaded = true;
                mIsClick=false;
                mIsNotifyShowEvent=false;
                // 广告加载成功
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLogImpression(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                // 广告展示上报
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The bid win is reported on impression, after the listener is told the ad showed.
                reportWin();
            }

            @Override
            public void onCloseBanner(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onClick(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void showFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void closeFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onLeaveApp(MBridgeIds mBridgeIds) {
            }
        });

        // Without a bid token the view loads normally; with one it loads that bid's ad.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView.load();
        } else {
            bannerView.loadFromBid(bidToken);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Attaches only once: a view that already has a parent is left in place. The activity is
        // handed to the SDK as a weak reference before the view is added.
        if (bannerView != null && bannerView.getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
                params.getBannerContainer().addView(bannerView);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (bannerView != null) {
            // The view is removed from its parent before release so nothing keeps showing a
            // released banner.
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView.release();
        }
    }

    @Override
    public boolean isSupportPreLoad() {
        // Preloading, and caching below, are allowed only when an activity is set.
        return activity != null;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView!=null){
            bannerView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerView!=null){
            bannerView.onResume();
        }
    }

    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
