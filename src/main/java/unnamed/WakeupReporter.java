/*
 * Base for FunctionWakeup listeners. On a wakeup, onWakeup records that it happened and reports a
 * statistics event tagged with the subclass's getType value. When the SDK runs in debug mode, it
 * also shows a toast with that type and the app's info. Subclasses can call reportEvent for their
 * own events; wakeupOther does nothing here.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import org.json.JSONObject;

/**
 * 唤醒监听的基类，被唤醒时上报统计事件
 */
abstract class WakeupReporter implements FunctionWakeup.Listener {

    /**
     * Set by the first wakeup and never cleared in this class, so isWakeup stays true from then
     * on.
     */
    private boolean wokenUp;

    /**
     * Returns without reporting while SceneAdSdk has no Application. Any failure while building or
     * sending the event is logged rather than thrown.
     */
    protected final void reportEvent(String eventName, String type) {
        Application application = SceneAdSdk.getApplication();
        if (application == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(AppPrefs.getStringValue(""), type);
            StatisticsTracker.getInstance(application).report(eventName, params);
        } catch (Exception e) {
            LogUtils.loge(null, e);
        }
    }

    public abstract void setEnable(boolean enable);

    public boolean isWakeup() {
        return wokenUp;
    }

    @Override
    public void onWakeup() {
        wokenUp = true;
        reportEvent(AppPrefs.getStringValue(""), getType());

        Context context = SceneAdSdk.getApplication();
        // The toast needs both debug mode and a non-null Application; otherwise only the report is
        // sent.
        if (SceneAdSdk.isDebug()) {
            if (context != null) {
                ToastUtils2.show(context, getType() + AppPrefs.getStringValue("") + DeviceUtils.getAppInfo(context, context.getPackageName()));
            }
        }
    }

    protected abstract String getType();

    @Override
    public void wakeupOther() {

    }
}
