/*
 * Parses result as a JSON object. When its type field matches a value from AppPrefs and it carries
 * a data object, the handler asks ISupportService to show the new-user dialog with one string from
 * that data, and returns true. A non-matching type or missing data returns false. Any exception
 * inside the try, including a JSON parse error or a null service, is printed and also ends as
 * false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class NewUserDialogHandler extends BaseLaunchHandler {

    @Override
    public boolean canHandle(Context context, String result) {
        try {
            JSONObject action = new JSONObject(result);
            String actionType = action.optString(AppPrefs.getStringValue(""));
            if (!TextUtils.isEmpty(actionType) && actionType.equals(AppPrefs.getStringValue(""))) {
                JSONObject data = action.optJSONObject(AppPrefs.getStringValue(""));
                if (data != null) {
                    ISupportService supportService = ServiceManager.getService(ISupportService.class);
                    supportService.showZjtxNewUserDialog(data.optString(AppPrefs.getStringValue("")));
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
