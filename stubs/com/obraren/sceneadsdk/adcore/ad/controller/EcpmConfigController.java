// Stand-in for the maker's ad SDK: asks its server for the eCPM table; the answer comes on the main thread.
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.data.EcpmConfigBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.RequestCallback;

public class EcpmConfigController {
    private static EcpmConfigController instance;

    public static synchronized EcpmConfigController getInstance(Context context) {
        if (instance == null) {
            instance = new EcpmConfigController();
        }
        return instance;
    }

    public void requestEcpmConfig(final RequestCallback<EcpmConfigBean> callback) {
        SceneAdSdk.requestServer("/ad/ecpm-config", null, (body, error) -> {
            if (body == null) {
                callback.onFail(error);
                return;
            }
            try {
                callback.onSuccess(JSON.parseObject(body, EcpmConfigBean.class));
            } catch (Exception e) {
                callback.onFail(String.valueOf(e));
            }
        });
    }
}
