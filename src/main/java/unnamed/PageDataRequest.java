/*
 * Requests one page of data by page number, passes the JSON reply to the caller's listener, then
 * saves the reply text through SettingsStore. requestPage keeps the listener in a field, so a
 * second call made before the first reply arrives sends the first reply to the newer listener as
 * well.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class PageDataRequest extends BaseNetRequest implements Response.Listener<JSONObject> {
    private final String tag = getClass().getSimpleName();

    public PageDataRequest(Context context) {
        super(context);
    }

    private Response.Listener<JSONObject> callback;

    public void requestPage(int page, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        this.callback = callback;
        // The page number is appended as decimal text; for page 3 the URL ends with the AppPrefs
        // suffix followed by "3".
        String pageUrl = getUrl(AppPrefs.getStringValue("")) + AppPrefs.getStringValue("") + page;
        // An exception while building or sending is logged and swallowed, and errorListener is not
        // called for it.
        try {
            requestBuilder()
                    .url(pageUrl)
                    .requestData(new JSONObject())
                    .success(this)
                    .fail(errorListener)
                    .method(0)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(AppPrefs.getStringValue(""), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // The caller hears the reply before it is saved, and the save still happens when no
        // listener is set.
        if (null != callback) {
            callback.onResponse(response);
        }
        // A null or empty reply is not saved, so the stored value keeps its last non-empty
        // content.
        String str = response != null ? response.toString() : "";
        if (!TextUtils.isEmpty(str)) {
            SettingsStore.getInstance(mContext).saveValue(str);
        }
    }

    @Override
    protected String getFunName() {
        return AppPrefs.getStringValue("");
    }

}
