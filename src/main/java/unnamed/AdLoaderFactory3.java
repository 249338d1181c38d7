package unnamed;

import android.content.Context;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.gdtcore.adloaders.GdtLoader11;
import com.obraren.sceneadsdk.gdtcore.adloaders.GdtLoader7;
import com.obraren.sceneadsdk.gdtcore.adloaders.GdtLoaderType10;
import com.obraren.sceneadsdk.gdtcore.adloaders.GdtLoaderType12;
import com.obraren.sceneadsdk.gdtcore.adloaders.GdtLoaderType13;
import com.obraren.sceneadsdk.gdtcore.adloaders.GdtLoaderType3;
import com.obraren.sceneadsdk.gdtcore.adloaders.GdtLoaderType6;
import com.obraren.sceneadsdk.gdtcore.adloaders.GdtLoaderType8;
import com.obraren.sceneadsdk.gdtcore.adloaders.GdtLoaderType9;

public class AdLoaderFactory3 {


    /**
     * Creates the loader for the position's ad type, or null when none matches.
     */
    public static AdLoader createAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                                          IAdListener adListener, AdWorkerParams workerParams,
                                          String activityPrefixId) {
        String sourceType = source != null ? source.getSourceType() : "";
        boolean isGdt = sourceType.equals(AppPrefs.getStringValue(
                "anBi"));
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        if (isGdt) {
            switch (adType) {
                case 3:
                    return new GdtLoaderType3(context, source, positionConfig, adListener,
                            workerParams, activityPrefixId);
                case 6:
                    return new GdtLoaderType6(context, source, positionConfig, adListener,
                            workerParams, activityPrefixId);
                case 7:
                    return new GdtLoader7(context, source, positionConfig, adListener,
                            workerParams, activityPrefixId);
                case 8:
                    return new GdtLoaderType8(context, source, positionConfig, adListener,
                            workerParams, activityPrefixId);
                case 9:
                    return new GdtLoaderType9(context, source, positionConfig, adListener,
                            workerParams, activityPrefixId);
                case 10:
                    return new GdtLoaderType10(context, source, positionConfig, adListener,
                            workerParams, activityPrefixId);
                case 11:
                    return new GdtLoader11(context, source, positionConfig, adListener,
                            workerParams, activityPrefixId);
                case 12:
                    return new GdtLoaderType12(context, source, positionConfig, adListener,
                            workerParams, activityPrefixId);
                case 13:
                    return new GdtLoaderType13(context, source, positionConfig, adListener,
                            workerParams, activityPrefixId);

                default:
                    break;
            }
        }


        return null;
    }


}
