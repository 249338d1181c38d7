/*
 * Ad worker that keeps TtFeedAdWorker's construction and loading but changes how the ad is shown:
 * doShow draws it through renderNativeInteraction. The constructor passes every argument to the
 * parent unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 以原生插屏方式渲染展示的广告
 */
public class NativeAdWorker extends TtFeedAdWorker {


    public NativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String styleSettings) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, styleSettings);
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }
}
