/*
 * Plain holder pairing an Activity class with a Service class, two flags defaulting to false, and
 * a timestamp.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;

import ka936.annotation.KeepAnnotation;

/**
 * Activity及Service配置类
 */
@KeepAnnotation
public class ComponentConfig {

    public Class<? extends Activity> activityClass;

    public Class<? extends Service> serviceClass;

    public boolean keepAlive = false;

    public boolean autoStart = false;

    public long timestamp;
}
