// Stand-in for the Kuaishou ad SDK: loads ads. Each load answers, on the main thread, with one plain ad made from the
// request's code id (an error for a code id that is not positive).
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Answers are always posted to the main looper, even when the load is called there, so no callback
 * runs inside the load call; a null or non-positive code id gets error 40003. Reward, full-screen,
 * interstitial and splash loads call onRequestResult(1) before the load callback, while draw, feed
 * and native loads skip it. loadContentPage checks nothing and returns at once.
 */
public class KsLoadManager {
    private static final int ERROR_NO_POS_ID = 40003;
    private final Handler main = new Handler(Looper.getMainLooper());

    private boolean answer(KsScene scene, ErrorListener listener, Runnable onAd) {
        if (scene == null || scene.getPosId() <= 0) {
            main.post(() -> listener.onError(ERROR_NO_POS_ID, "invalid posId"));
            return false;
        }
        main.post(onAd);
        return true;
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener, () -> {
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd(scene)));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, listener, () -> {
            listener.onRequestResult(1);
            listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd(scene)));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, listener, () -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene)));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(scene, listener, () -> listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(scene))));
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, listener, () -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene))));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(scene, listener, () -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene))));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene);
    }

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
