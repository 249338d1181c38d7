// Stand-in for the maker's ad SDK (its Mintegral/Mobvista module): asks the bid server for a Mintegral bid. There is
// no bid server here: every request answers, on the main thread, that no bid was had.
package com.obraren.sceneadsdk.mobvistacore;

import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;

public class MobvistaBidApi {
    private static final MobvistaBidApi INSTANCE = new MobvistaBidApi();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static MobvistaBidApi getInstance() {
        return INSTANCE;
    }

    public <T> void requestBid(String appId, AdWorkerParams params, AdSourceType adType, String unitId,
                               String buyerUid, final ICommonRequestListener<T> listener) {
        main.post(() -> listener.onFail("no bid server"));
    }
}
