/*
 * AutoHandleAdWorker that keeps its own reference to the SceneAdRequest it passes to the
 * superclass, so callers can change the request's primary and secondary params after construction.
 */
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

    public PreLoadAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams adWorkerParams, IAdListener adListener) {
        super(activity, request, adWorkerParams, adListener);
        this.request = request;
    }

    /**
     * Mutates the request object in place, so the new params apply wherever that same request is
     * read later, including in the superclass.
     */
    public void setShowParams(String primaryParam, String secondaryParam) {
        request.setPrimaryParam(primaryParam);
        request.setSecondaryParam(secondaryParam);
    }

    /**
     * 备注与标记（只随调用方传入，加载与展示不用）
     */
    public void setRemarkAndTag(String remark, String tag) {
    }
}
