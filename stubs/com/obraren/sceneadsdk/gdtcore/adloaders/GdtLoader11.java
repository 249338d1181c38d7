// Stand-in for the maker's ad SDK (its GDT/Tencent module): its loader for ad type 11 (see GdtPlainLoader).
package com.obraren.sceneadsdk.gdtcore.adloaders;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class GdtLoader11 extends GdtPlainLoader {
    public GdtLoader11(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener listener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, listener, params, positionId);
    }
}
