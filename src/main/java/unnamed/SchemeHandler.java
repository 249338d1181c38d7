/*
 * Treats the action URL as a JSON object. When its action field matches a configured value, it
 * opens the withdraw screen through ISupportService and reports the URL as handled. Invalid JSON,
 * a missing action or any other value returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class SchemeHandler extends BaseLaunchHandler {

    @Override
    public boolean canHandle(Context context, String actionUrl) {

        try {
            JSONObject jsonObject = new JSONObject(actionUrl);
            String action = jsonObject.optString(AppPrefs.getStringValue(""));
            if (!TextUtils.isEmpty(action) && action.equals(AppPrefs.getStringValue(""))) {
                ServiceManager.getService(ISupportService.class).launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
