package com.obraren.business.ad;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * 预加载广告：先 load，需要时再 show
 */
public class PreLoadAdWorker extends AutoHandleAdWorker {
    private final SceneAdRequest request;
    private String remark;
    private String tag;

    public PreLoadAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams adWorkerParams, IAdListener adListener) {
        super(activity, request, adWorkerParams, adListener);
        this.request = request;
    }

    public void setShowParams(String primaryParam, String secondaryParam) {
        request.setPrimaryParam(primaryParam);
        request.setSecondaryParam(secondaryParam);
    }

    public void setRemarkAndTag(String remark, String tag) {
        this.remark = remark;
        this.tag = tag;
    }
}
