/*
 * Loads and shows a splash ad through the TTAdNative SDK as one loader in an ad-slot chain.
 * loadAfterInit builds an AdSlot and requests the ad with a 5000 timeout argument. In icon
 * (click-eye) mode that slot is sized to the banner container. On success it stores the
 * TTSplashAd, applies its price, sets up click-eye handling and forwards SDK events to the
 * IAdListener. Errors and timeouts hand off to loadNext and record a failure statistic. doShow
 * later attaches the stored splash view to the banner container. ClickEyeListener and the shared
 * SplashClickEyeManager singleton run the click-eye animation after the splash ends.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.LoaderDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class SplashAdLoader extends BaseAdSlotLoader {


    /**
     * Set only in onSplashAdLoad; doShow and getAdapterObject see null before a load succeeds, and
     * getAdvertisersInformation requires it to be non-null.
     */
    private TTSplashAd splashAd;

    /**
     * 以下是开屏点睛策略字段
     */
    private boolean useIcon;
    /**
     * Created by setupClickEye only when the context is an Activity; the click handler reads its
     * clickEyeView to take the view off screen.
     */
    private ClickEyeListener clickEyeListener;
    private SplashClickEyeManager clickEyeManager;

    public SplashAdLoader(Context context, final AdSource baseAdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, baseAdSource,positionConfigItem, iAdListener, adWorkerParams, positionId);
        // Read once here; it decides how the AdSlot is built and whether click-eye handling is
        // installed, and it requires a non-null position item.
        useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * 点睛广告不支持时toast提示 仅在debug模式下提示
     */
    private void showClickEyeUnsupportedToast(){
        // Logging happens in any build; the toast needs both debug mode and a false support check.
        if (useIcon) {
            boolean haveCSJShowSplashAd = TTSplashUtil.isSupportSplashClickEye();
            String log = AppPrefs.getStringValue("")
                    + haveCSJShowSplashAd;
            LogUtils.logw(null, log);
            if (SceneAdSdk.isDebug() && !haveCSJShowSplashAd) {
                Toast.makeText(context, log, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setupClickEye(TTSplashAd ttSplashAd, View splashView){
        // Without both the ad and its view, no click-eye listener is set for this ad.
        if (ttSplashAd == null || splashView == null) return;
        // An Activity is needed for its decor view and for the listener's content root; other
        // contexts only log an error.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            //设置SplashClickEye的监听
            clickEyeListener = new ClickEyeListener(activity, ttSplashAd, params.getBannerContainer(),
                    params.isShouldShowTTSplashAnim());
            ttSplashAd.setSplashClickEyeListener(clickEyeListener);

            clickEyeManager = SplashClickEyeManager.getInstance();
            // Hands the ad, its splash view and the window's decor view to the shared manager
            // singleton, which ClickEyeListener also uses.
            clickEyeManager.setSplashAd(ttSplashAd, splashView, activity.getWindow().getDecorView());
        }else {
            LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue(""));
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the splash ad by reflection, then invokes a declared
        // no-argument method on that field's value and casts the result to JSONObject; a missing
        // member or wrong type throws to the caller.
        Field field = splashAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        field.setAccessible(true);
        Object mTTAdBaseClass = field.get(splashAd);
        final Method method = mTTAdBaseClass.getClass().getDeclaredMethod(AppPrefs.getStringValue(""));
        return (JSONObject) method.invoke(mTTAdBaseClass);
    }


    @Override
    protected void doShow(Activity activity) {
        // A non-null parent means the view is already attached, and addView throws for a view that
        // already has a parent, so the view is added once.
        if (splashAd != null && splashAd.getSplashView().getParent() == null && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(splashAd.getSplashView());
        }
    }

    @Override
    protected Object getAdapterObject() {
        return splashAd;
    }

    @Override
    protected void loadAfterInit() {
        AdSlot adSlot0;
        // Icon mode builds its own slot so the requested image size follows where the ad will
        // appear; otherwise the base class's default slot is used.
        if (useIcon){
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int expectWidth = container.getWidth();
                int expectHeight = container.getHeight();
                // A container not yet laid out reports 0 by 0, so the app screen size is used; a
                // container measured at 1080 by 2160 is requested at exactly that size.
                if (expectWidth > 0 && expectHeight > 0) {
                    builder.setImageAcceptedSize(expectWidth, expectHeight);
                } else {
                    //获取屏幕宽高
                    final int width = ScreenUtils.getAppScreenWidth();
                    final int height = ScreenUtils.getAppScreenHeight();
                    builder.setImageAcceptedSize(width, height);
                }
            }
            adSlot0 = builder.build();
        }else{
            adSlot0 = buildDefaultSlot();
        }
        TTAdNative adNative = createAdNative2();
        adNative.loadSplashAd(adSlot0, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                // The chain moves on to the next source first, then the code and message are
                // joined with an AppPrefs string for the failure statistic.
                loadNext();
                loadFailStat(code + AppPrefs.getStringValue("") + message);
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                // Stored before onAdLoaded is sent, so doShow and getAdapterObject can use it from
                // then on.
                splashAd = ttSplashAd;
                // The price comes from the ad's media extra info and is applied before onAdLoaded
                // is reported.
                applyEcpmPrice(splashAd.getMediaExtraInfo());
                if (useIcon) {
                    LogUtils.logw(AD_LOG_TAG, AppPrefs.getStringValue(""));
                    setupClickEye(splashAd, splashAd.getSplashView());
                }else {
                    LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // Download events from this ad are routed through a LoaderDownloadListener bound
                // to this loader.
                splashAd.setDownloadListener(new LoaderDownloadListener(SplashAdLoader.this));

                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        // A click ends the click-eye view: it is removed from its parent and the
                        // reference is cleared.
                        if (clickEyeListener != null && clickEyeListener.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeListener.clickEyeView);
                            clickEyeListener.clickEyeView = null;
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both end the splash and check click-eye support
                        // first; skip then reports onAdClosed, while time-over reports
                        // onVideoFinish.
                        showClickEyeUnsupportedToast();
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        showClickEyeUnsupportedToast();
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                });
            }

            @Override
            public void onTimeout() {
                // A timeout is handled like an error: move to the next loader and record a failure
                // with an AppPrefs string as the reason.
                loadNext();
                loadFailStat(AppPrefs.getStringValue(""));
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
            }
        }, 5000);
    }

    /**
     * 开屏点睛事件监听
     */
    public static class ClickEyeListener implements ISplashClickEyeListener {
        /**
         * A soft reference lets the Activity be collected; showClickEye returns early once that
         * has happened.
         */
        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        /**
         * Set by showClickEye from moveToContainer, and set to null by the outer loader when the
         * ad is clicked.
         */
        private View clickEyeView;
        private View container;
        /**
         * Comes from params.isShouldShowTTSplashAnim(); when it is false, the click-eye view is
         * neither shown nor removed here.
         */
        private boolean needAnimation;

        public ClickEyeListener(Activity activity, TTSplashAd splashAd, View container, boolean needAnimation) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.needAnimation = needAnimation;
        }

        /**
         * 开屏点睛展示中需要的总动画方法
         */
        private void showClickEye() {
            // Any missing piece makes this return without doing anything, which leaves
            // clickEyeView unset.
            if (activityRef.get() == null || splashAd == null || container == null) return;
            final SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            final ViewGroup rootView = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
            // 初始化动画
            clickEyeView = manager.moveToContainer(container, rootView,
                    rootView, new SplashClickEyeManager.ClickEyeListener() {
                        @Override
                        public void onStart(int shakeViewSize) {
                        }

                        @Override
                        public void onEnd() {
                            // 动画结束后结束点睛运行生命周期
                            if (splashAd != null) {
                                splashAd.splashClickEyeAnimationFinish();
                            }
                        }
                    });
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.setShown(isSupport);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            // 不显示点睛
            if (!needAnimation) return;
            showClickEye();
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean isPlaying = manager.isShown();
            // Removal needs both the animation setting and the stored support flag; reset runs on
            // every path.
            if (needAnimation && isPlaying) {
                LogUtils.logi(null,  AppPrefs.getStringValue(""));
                //条件达到：移除view生命周期结束
                TTSplashUtil.removeFromParent(clickEyeView);
            }
            manager.reset();
        }
    }

}
