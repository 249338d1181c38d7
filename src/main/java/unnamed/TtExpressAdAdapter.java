/*
 * Loads one express template ad from the TTAdNative SDK and shows its rendered view in the banner
 * container. loadAfterInit requests a single ad sized to the container, keeps it in expressAd,
 * registers download and interaction listeners and renders it. Only a successful render stores the
 * view and its pixel size and reports onAdLoaded. doShow then wraps that view in a centred
 * FrameLayout inside the container, and destroy releases the ad. Load errors, empty results and
 * render failures all move on through loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TtExpressAdAdapter extends BaseAdSlotLoader {

    /**
     * Set only in onRenderSuccess. Width and height are in pixels, converted from the dp size the
     * SDK reports.
     */
    private View adView;
    private int adViewWidth;
    private int adViewHeight;
    private TTNativeExpressAd expressAd;

    public TtExpressAdAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Field field = expressAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));//反射拿到private修饰的属性
        field.setAccessible(true);//不检查权限
        Object tmpObj = field.get(expressAd);
        Method drawAdMethod = tmpObj.getClass().getDeclaredMethod(AppPrefs.getStringValue(""));
        return (JSONObject) drawAdMethod.invoke(tmpObj);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Returns without notifying adListener, so a show with no activity is only logged.
        if (activity == null) {
            LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue(""));
            return;
        }
        // Requires a prior successful load, because expressAd is set only in
        // onNativeExpressAdLoad.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (expressAd != null) {
                    View view = expressAd.getExpressAdView();
                    ViewUtils.removeParent(view);
                }
                if (adListener !=null){
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        // Attaches only a rendered view with no parent, and only when a container exists;
        // otherwise the call does nothing.
        if (adView != null && adView.getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup viewGroup = params.getBannerContainer();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout frameLayout = new FrameLayout(activity);
                lp.gravity = Gravity.CENTER;
                // The wrapper spans the container width and wraps its content height, centring the
                // ad inside it.
                viewGroup.addView(frameLayout, lp);
                // Uses the rendered pixel size when both sides are positive; otherwise the view
                // gets the FrameLayout default layout parameters.
                if (adViewWidth > 0 && adViewHeight > 0) {
                    FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(adViewWidth, adViewHeight);
                    lp2.gravity = Gravity.CENTER;
                    frameLayout.addView(adView, lp2);
                } else {
                    frameLayout.addView(adView);
                }
            }
        }
    }

    @Override
    protected void loadAfterInit() {
        // 320 dp is the fallback width when there is no container or its inner width is not
        // positive, for example before layout.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup parentContainer = params.getBannerContainer();
            // Inner width excludes horizontal padding: a 1080 px container with 24 px on each side
            // gives 1032 px, which px2dip turns into dp before it is passed to the SDK.
            int layoutWidth = parentContainer.getWidth() - parentContainer.getPaddingLeft() - parentContainer.getPaddingRight();
            if (layoutWidth > 0) {
                width = PxUtils.px2dip(layoutWidth);
            }
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                loadFailStat(i + AppPrefs.getStringValue("") + s);
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + i + AppPrefs.getStringValue("") + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list skips loadFailStat and goes straight to the next source.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                // Only the first ad is used, matching the count of one requested. Its media extra
                // info feeds applyEcpmPrice before rendering.
                expressAd = list.get(0);
                applyEcpmPrice(expressAd.getMediaExtraInfo());

                //点击与下载事件
                expressAd.setDownloadListener(new AdDownloadListener(TtExpressAdAdapter.this));

                //点击与展示事件
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int eCode) {
                        LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + s);
                        loadFailStat(eCode + AppPrefs.getStringValue("") + s);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        adViewWidth = PxUtils.dip2px(width);
                        adViewHeight = PxUtils.dip2px(height);
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                //渲染广告
                expressAd.render();
            }
        });
    }
}
