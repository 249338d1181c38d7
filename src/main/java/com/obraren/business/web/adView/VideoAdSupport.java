/*
 * Loads and shows ads when a web page sends JSON requests, and reports each ad event back to that
 * page. loadAd creates or reuses one PreLoadAdWorker per position key and marks it not loaded. It
 * then installs a listener that writes a numeric status into a shared result object, sends that
 * object through the bridge CompletionHandler and also pushes it into the WebView. showAd shows a
 * worker only after its onAdLoaded has fired, and hands the show to the main thread. release
 * destroys the cached workers and must come last, because it nulls both maps.
 */
package com.obraren.business.web.adView;

import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.AppPrefs;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.utils.ToastUtils2;

import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThreadUtils2;

import wendu.dsbridge.CompletionHandler;

public class VideoAdSupport {

    /**
     * Cached workers, keyed by the position string read from the request JSON; a repeated loadAd
     * for the same position reuses its entry.
     */
    HashMap<String, PreLoadAdWorker> workers = new HashMap<>();
    /**
     * Per-position ready flag: loadAd writes false before it stores any worker and onAdLoaded
     * writes true, so every cached worker has a flag.
     */
    HashMap<String, Boolean> adLoadedMap = new HashMap<>();

    /**
     * The destroyed flag makes any show still queued for the main thread destroy its worker
     * instead of showing it.
     */
    public void release() {
        destroyed = true;
        adLoadedMap.clear();
        adLoadedMap = null;
        if (null != workers) {
            Collection<PreLoadAdWorker> values = workers.values();
            for (AdWorker work : values) {
                if (null != work) {
                    work.destroy();
                }
            }
            workers.clear();
            workers = null;
        }
    }

    private boolean destroyed = false;

    /**
     * Reached from showAd through ThreadUtils2.runOnMainWithFlag; both show parameters come from
     * the same request JSON.
     */
    private void showWorker(PreLoadAdWorker worker, JSONObject object) {
        if (destroyed) {
            worker.destroy();
            return;
        }
        worker.setShowParams(object.optString(AppPrefs.getStringValue("")), object.optString(AppPrefs.getStringValue("")));
        worker.show(ActivityUtils.getTopActivity());
    }

    public void showAd(JSONObject object) {
        final String position = object.optString(AppPrefs.getStringValue(""));
        final PreLoadAdWorker worker = workers.get(position);
        final Boolean aBoolean = adLoadedMap.get(position);
        // An unknown position, or one that is still loading, is ignored without any reply to the
        // caller.
        if (null != worker && aBoolean) {
            ThreadUtils2.runOnMainWithFlag(new Runnable() {
                @Override
                public void run() {
                    showWorker(worker, object);
                }
            }, false);
        }
    }

    /**
     * The listener writes these status codes: 1 loaded, 2 load failed, 3 clicked, 4 showed, 5 show
     * failed, 6 closed, 7 video finished, 8 onStimulateSuccess, 9 reward finished. Codes 2, 5 and
     * 6 end the call through handler.complete, and the others go through setProgressData.
     */
    public void loadAd(JSONObject object, final CompletionHandler handler, final WebView webView) throws JSONException {
        AppPrefs.getStringValue("");
        final String position = object.optString(AppPrefs.getStringValue(""));
        String requestParamA = object.optString(AppPrefs.getStringValue(""));
        String requestParamB = object.optString(AppPrefs.getStringValue(""));

        // One result object per call, shared by all callbacks; each event overwrites the same
        // status field, so every message holds the position plus only the latest status.
        final JSONObject result = new JSONObject();
        result.put(AppPrefs.getStringValue(""), position);
        //判断缓存中是否有这个worker
        PreLoadAdWorker worker = workers.get(position);
        // Reset even for a cached worker, so showAd refuses it until this load reports onAdLoaded
        // again.
        adLoadedMap.put(position, false);
        if (worker == null) {
            SceneAdRequest request = new SceneAdRequest(position);
            request.setPrimaryParam(requestParamA);
            request.setSecondaryParam(requestParamB);

            // The worker is bound to whichever activity is on top when the load starts.
            worker = new PreLoadAdWorker(ActivityUtils.getTopActivity(), request, null, null);
            workers.put(position, worker);
        }
        // 缓存的worker也换上本次调用的回调
        worker.setAdListener(new IAdListener() {

            // setAdListener replaces any listener from an earlier loadAd, so only the latest
            // handler and WebView receive events for this position; onSkippedVideo reports
            // nothing.
            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdClosed() {
                // Each callback follows the same steps: log, store its status, send the JSON
                // through the handler, then, if a WebView was given, wrap the JSON between two
                // strings and pass the result to both loadUrl and
                // SensorsDataAutoTrackHelper.loadUrl2. A JSONException is only printed, and the
                // WebView is still updated.
                String msg = AppPrefs.getStringValue("");
                LogUtils.logi(AppPrefs.getStringValue(""), msg);
                try {
                    result.put(AppPrefs.getStringValue(""), 6);
                    handler.complete(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (webView != null) {
                    String message = AppPrefs.getStringValue("") + result.toString() + AppPrefs.getStringValue("");
                    webView.loadUrl(message);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, message);
                }
            }

            @Override
            public void onAdShowed() {
                String msg = AppPrefs.getStringValue("");
                LogUtils.logi(AppPrefs.getStringValue(""), msg);
                try {
                    result.put(AppPrefs.getStringValue(""), 4);
                    handler.setProgressData(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (webView != null) {
                    String message = AppPrefs.getStringValue("") + result.toString() + AppPrefs.getStringValue("");
                    webView.loadUrl(message);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, message);
                }
            }

            @Override
            public void onAdClicked() {
                String msg = AppPrefs.getStringValue("");
                LogUtils.logi(AppPrefs.getStringValue(""), msg);
                try {
                    result.put(AppPrefs.getStringValue(""), 3);
                    handler.setProgressData(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (webView != null) {
                    String message = AppPrefs.getStringValue("") + result.toString() + AppPrefs.getStringValue("");
                    webView.loadUrl(message);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, message);
                }
            }


            @Override
            public void onAdShowFailed() {
                String msg = AppPrefs.getStringValue("");
                LogUtils.logi(AppPrefs.getStringValue(""), msg);

                try {
                    result.put(AppPrefs.getStringValue(""), 5);
                    handler.complete(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (webView != null) {
                    String message = AppPrefs.getStringValue("") + result.toString() + AppPrefs.getStringValue("");
                    webView.loadUrl(message);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, message);
                }
            }

            @Override
            public void onVideoFinish() {
                String msg = AppPrefs.getStringValue("");
                LogUtils.logi(AppPrefs.getStringValue(""), msg);
                try {
                    result.put(AppPrefs.getStringValue(""), 7);
                    handler.setProgressData(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != webView) {
                    String message = AppPrefs.getStringValue("") + result.toString() + AppPrefs.getStringValue("");
                    webView.loadUrl(message);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, message);
                }
            }

            @Override
            public void onAdLoaded() {
                // The flag is set before reporting, so a showAd sent in reply to this message
                // finds the position ready.
                adLoadedMap.put(position, true);

                String msg = AppPrefs.getStringValue("");
                // Unlike the other callbacks, this one shows a toast instead of writing a log
                // line.
                ToastUtils2.show(AppPrefs.getStringValue(""), msg);
                try {
                    result.put(AppPrefs.getStringValue(""), 1);
                    handler.setProgressData(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (webView != null) {
                    String message = AppPrefs.getStringValue("") + result.toString() + AppPrefs.getStringValue("");
                    webView.loadUrl(message);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, message);
                }

            }

            @Override
            public void onAdFailed(String cause) {
                // The failure cause goes only into the logged message; the page receives status 2
                // without it.
                String msg = AppPrefs.getStringValue("") + cause;
                LogUtils.logi(AppPrefs.getStringValue(""), msg);
                try {
                    result.put(AppPrefs.getStringValue(""), 2);
                    handler.complete(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (webView != null) {
                    String message = AppPrefs.getStringValue("") + result.toString() + AppPrefs.getStringValue("");
                    webView.loadUrl(message);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, message);
                }
            }

            @Override
            public void onStimulateSuccess() {
                String msg = AppPrefs.getStringValue("");
                LogUtils.logi(AppPrefs.getStringValue(""), msg);
                try {
                    result.put(AppPrefs.getStringValue(""), 8);
                    handler.setProgressData(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (webView != null) {
                    String message = AppPrefs.getStringValue("") + result.toString() + AppPrefs.getStringValue("");
                    webView.loadUrl(message);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, message);
                }
            }

            @Override
            public void onRewardFinish() {
                String msg = AppPrefs.getStringValue("");
                LogUtils.logi(AppPrefs.getStringValue(""), msg);
                try {
                    result.put(AppPrefs.getStringValue(""), 9);
                    handler.setProgressData(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (webView != null) {
                    String message = AppPrefs.getStringValue("") + result.toString() + AppPrefs.getStringValue("");
                    webView.loadUrl(message);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, message);
                }
            }
        });

        // Loading starts only once the listener is in place, so the listener receives every event
        // from this load.
        worker.load();
    }
}
