package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.StringDecoder;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反射化的路由处理器
 *
 */

public class ReflectiveRouteHandler extends BaseActionHandler {

    @Override
    public boolean canHandle(Context context, String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);

            String handlerName = jsonObject.optString(StringDecoder.decode(""));
            JSONObject params = jsonObject.optJSONObject(StringDecoder.decode(""));

            if (!TextUtils.isEmpty(handlerName) && handlerName.equals(StringDecoder.decode(""))) {

                if (!(context instanceof Activity)) {
                    String error = StringDecoder.decode("");
                    LogUtils.loge(null, error);
                    JSONObject statisticsObject = new JSONObject();
                    try {
                        statisticsObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        statisticsObject.put(StringDecoder.decode(""), error);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StatisticsTracker.getInstance(context).trackEvent(StringDecoder.decode(""), statisticsObject);

                    return true;
                }

                String firstArg = params.optString(StringDecoder.decode(""));
                String secondArg = params.optString(StringDecoder.decode(""));

                Class<?> clazz = Class.forName(StringDecoder.decode(""));
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(""), Activity.class, String.class, String.class);
                method.setAccessible(true);
                method.invoke(null, (Activity) context, firstArg, secondArg);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();

            if (e instanceof ClassNotFoundException) {
                LogUtils.loge(null, StringDecoder.decode(""));
            }
        }

        return false;
    }
}
