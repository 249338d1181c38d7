/*
 * Exposes the in-app guide module by forwarding each service call to the shared InsideGuideManager
 * obtained in init, so init must run before any other method or guideManager is still null. init
 * also registers app-wide activity callbacks that keep a running count of started activities and
 * report every change to the manager. install adds its own steps: it submits a guide event and
 * records the path before handing the install to the manager.
 */
package c.x.s;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.services.IModuleInsideGuideService;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;

import java.util.List;

import unnamed.BaseAppModule;
import unnamed.GuideEventBuilder;
import unnamed.GuideInstallRecord;
import unnamed.InsideGuideManager;

/**
 * 应用内引导服务
 */
public final class InsideGuideService extends BaseAppModule implements IModuleInsideGuideService {

    public static String TAG;

    private InsideGuideManager guideManager;

    @Override
    public void init(Application application) {
        super.init(application);

        guideManager = InsideGuideManager.getInstance(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Number of activities between onActivityStarted and onActivityStopped; e.g. starting
            // A then B gives 1 then 2, and stopping both brings it back to 0.
            private int activityCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {


            }

            @Override
            public void onActivityStarted(Activity activity) {

                // Pre-increment so the manager receives the count that already includes this
                // activity.
                guideManager.onStateChanged(++activityCount);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                // Pre-decrement so a value of 0 tells the manager no started activity remains.
                guideManager.onStateChanged(--activityCount);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public void guideAttribution(@Nullable InsideGuideDetail detail) {

        guideManager.guideAttribution(detail);
    }

    @Override
    public void download() {

        guideManager.download();
    }

    @Nullable
    @Override
    public InsideGuideDetail check() {

        return guideManager.check();
    }

    @Override
    public void setDownloadListener(InsideGuideDownloadListener listener) {

        guideManager.setDownloadListener(listener);
    }

    @Override
    public void install(String path) {

        // Submitted before the install call below, so the event is sent even if the install then
        // fails; the event type is a string read through AppPrefs.
        GuideEventBuilder.create()
                .setEventType(AppPrefs.getStringValue(""))
                .setPath(path)
                .setPackageName(guideManager.getCurrentPackageName())
                .submit();

        GuideInstallRecord installRecord = guideManager.getConfig();
        // getConfig may return null, in which case the install still runs but is not recorded.
        if (installRecord != null) {

            installRecord.recordInstall(path);
        }

        //  安装应用
        guideManager.install(path);
    }

    @NonNull
    @Override
    public List<InsideGuideDetail> guideList() {

        return guideManager.guideList();
    }
}
