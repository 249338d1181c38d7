/*
 * Handles a launch request passed as a JSON string. If its handler name matches the one this class
 * serves, it reads two strings from a nested params object. It then calls a static method, found
 * by reflection, with the Activity and those two strings. Returns true when the request is for
 * this handler and false when it is not or when anything throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反射化的路由处理器
 *
 */

public class ReflectiveRouteHandler extends BaseLaunchHandler {

    @Override
    public boolean canHandle(Context context, String url) {
        try {
            // url must be a JSON object; any other string throws JSONException and ends in false.
            JSONObject jsonObject = new JSONObject(url);

            String handlerName = jsonObject.optString(AppPrefs.getStringValue(""));
            JSONObject params = jsonObject.optJSONObject(AppPrefs.getStringValue(""));

            if (!TextUtils.isEmpty(handlerName) && handlerName.equals(AppPrefs.getStringValue(""))) {

                // Without an Activity the call is skipped, an error is logged and sent to
                // StatisticsTracker, and true is still returned.
                if (!(context instanceof Activity)) {
                    String error = AppPrefs.getStringValue("");
                    LogUtils.loge(null, error);
                    JSONObject statisticsObject = new JSONObject();
                    try {
                        statisticsObject.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
                        statisticsObject.put(AppPrefs.getStringValue(""), error);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StatisticsTracker.getInstance(context).trackEvent(AppPrefs.getStringValue(""), statisticsObject);

                    return true;
                }

                // optJSONObject gives null when params is absent, which throws here; the catch
                // then makes the result false.
                String firstArg = params.optString(AppPrefs.getStringValue(""));
                String secondArg = params.optString(AppPrefs.getStringValue(""));

                Class<?> clazz = Class.forName(AppPrefs.getStringValue(""));
                // The target must be static and take (Activity, String, String), since invoke
                // passes null as the receiver.
                Method method = clazz.getDeclaredMethod(AppPrefs.getStringValue(""), Activity.class, String.class, String.class);
                method.setAccessible(true);
                method.invoke(null, (Activity) context, firstArg, secondArg);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();

            // Every failure prints its stack trace; only a missing class also gets its own error
            // log.
            if (e instanceof ClassNotFoundException) {
                LogUtils.loge(null, AppPrefs.getStringValue(""));
            }
        }

        return false;
    }
}
