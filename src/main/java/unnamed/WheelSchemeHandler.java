/*
 * A launch handler that accepts a JSON scheme string whose type field matches a value from
 * AppPrefs. It builds an Intent carrying a wheel config, a SceneAdPath and the scheme's data
 * fields, then opens the wheel through ISupportService. It returns true once the wheel is opened,
 * and false for any other type or for any exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.launch.BeanUtils;
import com.obraren.sceneadsdk.base.beans.wheel.WheelConfigBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

/**
 * 大转盘广告
 */

public class WheelSchemeHandler extends BaseLaunchHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        try {
            // A scheme that is not valid JSON throws here and falls through to return false.
            JSONObject schemeJson = new JSONObject(scheme);
            String type = schemeJson.optString(AppPrefs.getStringValue(""));
            // A missing type gives an empty string from optString, which is rejected before the
            // comparison.
            if ((!TextUtils.isEmpty(type) && type.equals(AppPrefs.getStringValue(""))) ) {
                JSONObject data = schemeJson.optJSONObject(AppPrefs.getStringValue(""));
                Intent intent = new Intent();
                SceneAdPath sceneAdPath = new SceneAdPath();

                // Without a data object, the intent still carries an empty SceneAdPath and the
                // wheel still opens.
                if (data != null) {
                    // The data is parsed into a WheelConfigBean with fastjson, and the same data
                    // is also copied into the intent as individual extras by putJsonExtras.
                    WheelConfigBean configBean = JSON.parseObject(data.toString(), WheelConfigBean.class);
                    intent.putExtra(AppPrefs.getStringValue(""), configBean);
                    String source = data.optString(AppPrefs.getStringValue(""));
                    String title = data.optString(AppPrefs.getStringValue(""));
                    sceneAdPath.setSource(source);
                    sceneAdPath.setTitle(title);
                    BeanUtils.putJsonExtras(intent, data);
                }
                intent.putExtra(AppPrefs.getStringValue(""), sceneAdPath);
                BeanUtils.putLaunchExtra(intent, AppPrefs.getStringValue(""), null);
                // If getting the service or opening the wheel throws, the exception is caught and
                // false is returned even though the intent was built.
                ServiceManager.getService(ISupportService.class).openWheel(context, intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
