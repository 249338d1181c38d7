/*
 * Lifecycle callback that measures how long an AppActivity stays alive and reports the time as a
 * statistics event. Creation stores the current time and destruction subtracts it, then sends the
 * duration with the statically held config. The other callbacks do nothing. The report carries
 * whatever setContentConfig last stored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计AppActivity的浏览时长
 */
public final class ContentActivityTracker implements Application.ActivityLifecycleCallbacks {


    /**
     * Keyed only by the AppActivity class name, so a second AppActivity created before the first
     * is destroyed overwrites the stored start time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    /**
     * Static, so every tracker instance shares it.
     */
    private static ContentConfig contentConfig;

    public static void setContentConfig(ContentConfig config) {
        contentConfig = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if(activity instanceof AppActivity){
            activityStartTimes.put(AppActivity.class.getName(),System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if(activity instanceof AppActivity){
            Long activityStartTime = 0L;
            long duration = 0L;
            // Without a recorded start the start time is 0, so the duration becomes the whole
            // current epoch time in milliseconds.
            if (!activityStartTimes.containsKey(AppActivity.class.getName())) {
                activityStartTime = 0L;
            }else {
                activityStartTime = activityStartTimes.get(AppActivity.class.getName());
            }
            // Example: created at 1,000,000 ms and destroyed at 1,045,000 ms gives 45,000 ms.
            duration = System.currentTimeMillis() - activityStartTime;
            //浏览时长
            ContentStatistics.newRequest("Hummer_LP_info_impression")
                    .config(contentConfig)
                    .put("browse_duration", duration)
                    .request23();
        }
    }



}
