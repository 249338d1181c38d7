/*
 * Builds an ad loader for one ad slot, but only when the ad source's type matches the one this
 * generator accepts. createLoader reads the source type, or an empty string if adSource is null,
 * and the slot's ad type, or -1 if there is no config item. It logs both under a tag ending in
 * adId. On a type mismatch it logs an error and returns null. Otherwise it hands every argument to
 * AdLoaderFactory.create and logs either the loader's class name or a warning.
 */
package com.obraren.sceneadsdk.umengcore;

import android.content.Context;

import androidx.annotation.Keep;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import unnamed.AdLoaderFactory;

/**
 * 友盟广告加载器生成器
 */
@Keep
public class UmengAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }

        String tag = AppPrefs.getStringValue("") + adId;
        LogUtils.logi(tag, AppPrefs.getStringValue("") + sourceType + AppPrefs.getStringValue("") + adType);

        // The comparison ignores case; on a mismatch the factory is never called.
        if (!sourceType.equalsIgnoreCase(AppPrefs.getStringValue(""))) {
            LogUtils.loge(tag, AppPrefs.getStringValue("") + sourceType + AppPrefs.getStringValue(""));
            return null;
        }

        AdLoader adLoader = AdLoaderFactory.create(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
        if (adLoader != null) {
            LogUtils.logi(tag, AppPrefs.getStringValue("") + adLoader.getClass().getSimpleName());
        } else {
            LogUtils.logw(tag, AppPrefs.getStringValue("") + adType + AppPrefs.getStringValue(""));
        }
        // A null result can mean either a rejected source type or a factory that had no loader for
        // this ad type.
        return adLoader;
    }
}
