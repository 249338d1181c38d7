/*
 * Turns an ad configuration into an ad worker, first checking that the config names exactly one ad
 * source: a position id or a prebuilt request. All three methods run the same checks. If both
 * sources or neither is set, they show a toast and go no further. Otherwise a position id is
 * wrapped in a new SceneAdRequest, and a prebuilt request is passed through as is. The two methods
 * that return a worker leave the caller to drive it, while startPreload builds an auto-playing
 * worker and starts it at once.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.business.ad.AutoPlayAdWorker;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.tool.utils.ToastUtils2;

public class AdWorkerFactory implements PreloadProvider {
    @Override
    public PreLoadAdWorker getPreloadWorker(Activity activity, AdConfig adConfig) {
        SceneAdRequest sceneAdRequest;
        String positionId = adConfig.getPositionId();
        // Neither source is given, so a toast is shown and null is returned; callers must
        // null-check the result.
        if (TextUtils.isEmpty(positionId) && adConfig.getRequest() == null) {
            ToastUtils2.show(AppPrefs.getStringValue(""));
            return null;
        } else if (!TextUtils.isEmpty(positionId) && adConfig.getRequest() != null) {
            ToastUtils2.show(AppPrefs.getStringValue(""));
            return null;
        } else {
            if (!TextUtils.isEmpty(positionId)) {
                sceneAdRequest = new SceneAdRequest(positionId);
            } else {
                sceneAdRequest = adConfig.getRequest();
            }
            return new PreLoadAdWorker(activity, sceneAdRequest, adConfig.getWorkerParams(), adConfig.getListener());
        }
    }

    @Override
    public PreLoadAdWorker createPreloadWorker(Activity activity, AdConfig adConfig) {
        SceneAdRequest sceneAdRequest;
        String positionId = adConfig.getPositionId();
        if (TextUtils.isEmpty(positionId) && adConfig.getRequest() == null) {
            ToastUtils2.show(AppPrefs.getStringValue(""));
            return null;
        } else if (!TextUtils.isEmpty(positionId) && adConfig.getRequest() != null) {
            ToastUtils2.show(AppPrefs.getStringValue(""));
            return null;
        } else {
            if (!TextUtils.isEmpty(positionId)) {
                sceneAdRequest = new SceneAdRequest(positionId);
            } else {
                sceneAdRequest = adConfig.getRequest();
            }
            PreLoadAdWorker preLoadAdWorker = new PreLoadAdWorker(activity, sceneAdRequest, adConfig.getWorkerParams(), adConfig.getListener());
            // Unlike getPreloadWorker, this variant copies the config's remark and tag onto the
            // worker before returning it.
            preLoadAdWorker.setRemarkAndTag(adConfig.getRemark(), adConfig.getTag());
            return preLoadAdWorker;
        }
    }

    @Override
    public void startPreload(Activity activity, AdConfig adConfig) {
        SceneAdRequest sceneAdRequest;
        String positionId = adConfig.getPositionId();
        if (TextUtils.isEmpty(positionId) && adConfig.getRequest() == null) {
            ToastUtils2.show(AppPrefs.getStringValue(""));
        } else if (!TextUtils.isEmpty(positionId) && adConfig.getRequest() != null) {
            ToastUtils2.show(AppPrefs.getStringValue(""));
        } else {
            if (!TextUtils.isEmpty(positionId)) {
                sceneAdRequest = new SceneAdRequest(positionId);
            } else {
                sceneAdRequest = adConfig.getRequest();
            }
            // The worker is neither kept nor returned, since loadAndPlay starts it right away; an
            // invalid config ends after the toast with nothing loaded.
            new AutoPlayAdWorker(activity, sceneAdRequest, adConfig.getWorkerParams(), adConfig.getListener()).loadAndPlay();
        }
    }
}
