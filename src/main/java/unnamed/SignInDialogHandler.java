/*
 * Launch handler that recognizes a JSON launch command for the sign-in dialog and shows it through
 * ISupportService. canHandle both checks and acts. When the action type matches and a data object
 * is present, it builds a SceneAdPath from two fields of that object, passes the whole data object
 * as a string along with it, and returns true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

/**
 * 签到弹窗
 */
public class SignInDialogHandler extends BaseLaunchHandler {
    @Override
    public boolean canHandle(Context activity, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String actionType = jsonObject.optString(AppPrefs.getStringValue(""));
            if (!TextUtils.isEmpty(actionType) && actionType.equals(AppPrefs.getStringValue(""))) {
                JSONObject dataObject = jsonObject.optJSONObject(AppPrefs.getStringValue(""));
                if (dataObject != null) {
                    String data = dataObject.toString();
                    String spacePath1st = dataObject.optString(AppPrefs.getStringValue(""));
                    String sceneAdPath2nd = dataObject.optString(AppPrefs.getStringValue(""));

                    SceneAdPath sceneAdPath = new SceneAdPath(spacePath1st, sceneAdPath2nd);
                    ServiceManager.getService(ISupportService.class)
                            .showSignInDialog(data, sceneAdPath);
                    return true;
                }
            }
        } catch (Exception e) {
            // Malformed JSON and service failures are printed and reported as not handled.
            e.printStackTrace();
        }
        return false;
    }
}
