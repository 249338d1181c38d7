package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.utils.common.AdJumpUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

/**
 *  任务的json处理 此处只对json有键值对形式的才可以处理
 */
public class JsonAdActionHandler extends BaseLaunchHandler {
    @Override
    public boolean canHandle(Context context, String action) {
        try {
            JSONObject jsonObject = new JSONObject(action);
            String openPage = jsonObject.optString(AppPrefs.getStringValue(
                    ""));
            if (!TextUtils.isEmpty(openPage) && openPage.equals(AppPrefs.getStringValue(""))) {
                JSONObject params = jsonObject.optJSONObject(AppPrefs.getStringValue(""));
                if (params != null) {
                    String url = params.optString(AppPrefs.getStringValue(""));
                    String activityName = params.optString(AppPrefs.getStringValue(""));
                    String adDefaultPage = params.optString(AppPrefs.getStringValue(""));
                    if (!TextUtils.isEmpty(url)) {
                        AdJumpUtils.jumpTo(context, url, 0,
                                new SceneAdPath(activityName, adDefaultPage));
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
