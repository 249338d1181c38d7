/*
 * Base class for reward-ad loaders built on the com.kwad.sdk API. It builds the KsScene that
 * carries reward-callback data and fills the statistics bean from the loaded ad's info. Subclasses
 * supply the loading and showing. createKsScene needs a numeric positionId, and
 * setAdvertisersEvent relies on getAdvertisersInformation returning an AdInfo.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class KsRewardAdLoader extends AdLoader {
    public KsRewardAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItemSee, IAdListener listener, AdWorkerParams adLoadParams, String materielId) {
        super(context, adSource, positionConfigItemSee, listener, adLoadParams, materielId);
    }

    /**
     * Long.parseLong throws NumberFormatException when positionId is not a decimal long, for
     * example an empty id, and nothing here catches it.
     */
    KsScene createKsScene() {
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> extData = new HashMap<>();
        // Attaches the user id and extra data from the AdLoader helpers to the scene as
        // reward-callback extra data, under two keys.
        extData.put(com.obraren.app.AppPrefs.getStringValue(""), makeRewardCallbackUserid());
        extData.put(com.obraren.app.AppPrefs.getStringValue(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(extData);
        return builder.build();
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo;
        try {
            // A value that is not an AdInfo fails the cast and is handled like a lookup failure:
            // it is logged and no statistics are set.
            adInfo = (AdInfo) getAdvertisersInformation();
            if (adInfo == null) return;
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.loge(null, com.obraren.app.AppPrefs.getStringValue(""));
            return;
        }
        if (adInfo.adBaseInfo == null) return;
        // An ad with an app name is recorded as an app ad with its developer and package;
        // otherwise only the product name is used as the app name.
        if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
            mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
            mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
            mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
        } else {
            mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
        }
        // The description is recorded in both cases.
        mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
    }
}
