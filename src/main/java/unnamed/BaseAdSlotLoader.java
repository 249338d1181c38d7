/*
 * Builds the AdSlot request objects that subclass loaders hand to the TTAdSdk, choosing one of two
 * builders by the position config's module flag captured at construction. buildAdSlot sends module
 * positions to buildModuleSlot, which adds an express view size. It sends all others to
 * buildDefaultSlot, which goes through buildSlot and, for splash sources, sizes the image to the
 * banner container. The class also reads an ecpm price from a map, copies advertiser fields from a
 * JSON object into the statistics bean, and reports that ecpm can be calculated. Subclasses supply
 * the third-party ad object through getAdapterObject, which is null here.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 广告Loader基类，负责其中AdSlot的构建能力
 * 
 */
public abstract class BaseAdSlotLoader extends AdLoader {

    /**
     * Read once in the constructor, so later changes to the config item do not change which
     * builder buildAdSlot picks.
     */
    private boolean useModule;

    protected BaseAdSlotLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, adListener, params, positionId);

        // positionConfigItem must be non-null, or construction throws NullPointerException here.
        this.useModule = positionConfigItem.isUseModule();
    }

    /***
     * 构建广告插槽，默认构建一个规则的广告位，如果{@link PositionConfigBean.PositionConfigItem#isUseModule()}是true，则使用{@link #buildModuleSlot()}复杂规则
     * @return
     * -------------------------------------- buildAdSlot
     *                       |_ default  buildDefaultSlot
     *                       |_ module   buildModuleSlot
     *
     */
    protected AdSlot buildAdSlot() {
        if (useModule) {
            return buildModuleSlot();
        } else {
            return buildDefaultSlot();
        }
    }

    /**
     * 构建模块规则的插槽
     * @return
     */
    AdSlot buildModuleSlot() {
        // Unlike buildSlot, this path sets a 500 by 500 express view size, never calls
        // supportRenderControl and never resizes for splash sources, so a splash position with the
        // module flag always requests 1080 by 1920.
        return new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData()) //设置激励视频服务端验证的自定义信息，非必要参数
                .setOrientation(1) // 竖屏
                .build();
    }

    /**
     * 构建默认的插槽，宽高请求的是1080和1920
     * @return
     */
    AdSlot buildDefaultSlot() {
        // Passing false means this slot never asks for render control; only a caller of
        // buildSlot(true) gets it.
        return buildSlot(false);
    }

    /**
     * 构建基本的插槽
     * @param renderControl 是否支持对输出的广告自行进行渲染
     * @return
     */
    AdSlot buildSlot(boolean renderControl) {
        // 创建AdSlot构建对象
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData()) //设置激励视频服务端验证的自定义信息，非必要参数
                .setOrientation(1); // 竖屏

        // Render control is added to the same builder before build, so it ends up in the returned
        // slot.
        if (renderControl) {
            builder.supportRenderControl();
        }

        // 如果是开屏，那启动屏的广告容器不一定是屏幕的高宽度，而是用广告容器的高宽度
        // 防止广告渲染不铺满问题
        if (getAdSourceType() == AdSourceType.SPLASH) {
            ViewGroup container = params.getBannerContainer();
            // With no container, the 1080 by 1920 size set above is kept.
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                // A container that has not been laid out yet reports 0 for width or height, so a
                // 1080 by 0 container, for example, falls back to the app screen size.
                if (w > 0 && h > 0) {
                    // This later call replaces the 1080 by 1920 size set on the builder above.
                    builder.setImageAcceptedSize(w, h);
                } else {
                    // 获取不到广告容器信息，暂时用屏幕的宽高
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
        }

        return builder.build();
    }

    /**
     * 创建一个TTAdNative实例
     * @return 实例
     */
    TTAdNative createAdNative2() {
        // Asks the SDK's ad manager for a TTAdNative bound to this loader's context.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 从map中读取ecpm价格并设置
     */
    protected void applyEcpmPrice(final Map<String, Object> map) {

        // Any exception, including one from a null map, is swallowed and the current ecpm is left
        // unchanged.
        try {
            Object object = map.get(AppPrefs.getStringValue(""));
            if (null == object) {
                return;
            }

            // Values that are neither Integer nor Double, such as Long or String, leave the price
            // at 0 and are ignored.
            double ePcPrice2 = 0.0;
            if (object instanceof Integer) {
                ePcPrice2 = (int) object;
            } else if (object instanceof Double) {
                ePcPrice2 = (double) object;
            }

            // Zero and negative prices are not applied; the value is divided by 100, so 1250
            // becomes 12.5.
            if (ePcPrice2 > 0) {
                setCurADSourceEcpmPrice(ePcPrice2 / 100);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void setAdvertisersEvent() {
        //设置广告数据
        JSONObject jsonObject = null;
        try {
            // A result that is not a JSONObject throws ClassCastException, which the catch below
            // handles.
            JSONObject advertisersInformation = (JSONObject)getAdvertisersInformation();


            // If the key is absent, jsonObject stays null and nothing is recorded.
            if(null != advertisersInformation && advertisersInformation.has(AppPrefs.getStringValue(""))){
                // The nested value is parsed as its own JSON object, then two top-level fields are
                // copied into it so the finally block can read every field from one object.
                jsonObject = new JSONObject(advertisersInformation.optString(AppPrefs.getStringValue(""), AppPrefs.getStringValue("")));
                jsonObject.put(AppPrefs.getStringValue(""),advertisersInformation.optString(AppPrefs.getStringValue(""),null));
                jsonObject.put(AppPrefs.getStringValue(""),advertisersInformation.optString(AppPrefs.getStringValue(""),null));
            }else{
                jsonObject = null;
            }

            // Returning here still runs the finally block, which does nothing because jsonObject
            // is null.
            if( null == jsonObject){
                return;
            }


        }catch (Throwable  e){
            //捕获反射调用第三方异常
            e.printStackTrace();
            // Throwable is caught so a failure while reading advertiser data never leaves this
            // method; if a put failed after parsing, jsonObject is already set and the finally
            // block still records it.
            LogUtils.loge(null,AppPrefs.getStringValue(""));

            //收集类名，方便适配
            if(null != getAdapterObject()){
                // Records the adapter object's runtime class name; with the default
                // getAdapterObject returning null this step is skipped.
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdapterObject().getClass().getName());
            }


        }finally {
            // Each of the five fields becomes null when its key is missing, since optString is
            // given a null default.
            if(null != jsonObject ){
                mStatisticsAdBean.setAdAppName(jsonObject.optString(AppPrefs.getStringValue(""),null));
                mStatisticsAdBean.setAdAppDeveloperName(jsonObject.optString(AppPrefs.getStringValue(""),null));
                mStatisticsAdBean.setAdAppPackageName(jsonObject.optString(AppPrefs.getStringValue(""),null));
                mStatisticsAdBean.setAdDesc(jsonObject.optString(AppPrefs.getStringValue(""),null));
                mStatisticsAdBean.setAdTitle(jsonObject.optString(AppPrefs.getStringValue(""),null));
            }
        }





    }


    @Override
    public boolean isSupportCalculateECPM() {
        // Every loader derived from this class reports ecpm support unless it overrides this.
        return true;
    }

    /**
     * 第三方返回的广告对象，由子类提供
     * @return
     */
    protected Object getAdapterObject() {
        // Subclasses override this to return the SDK's ad object, which setAdvertisersEvent uses
        // when recording a failure.
        return null;
    }
}
