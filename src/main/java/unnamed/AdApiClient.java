package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class AdApiClient extends BaseNetRequest {

    private final String TAG = getClass().getSimpleName();

    public AdApiClient(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return AppPrefs.getStringValue("");
    }

    public void reportEvent(int type, int subType, String appPackage,
                            Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        String url = getUrl(AppPrefs.getStringValue(""));
        try {
            JSONObject data = new JSONObject();
            data.put(AppPrefs.getStringValue(""), type);
            if (subType > 0) {
                data.put(AppPrefs.getStringValue(""), subType);
            }
            data.put(AppPrefs.getStringValue(""), appPackage);
            requestBuilder().url(url).json(data).success(listener)
                    .fail(errorListener).method(1).build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }

    }

    public void fetchSettings(Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        String url = getUrl(AppPrefs.getStringValue(""));
        try {
            JSONObject data = new JSONObject();
            requestBuilder().url(url).json(data).success(listener)
                    .fail(errorListener).method(0).build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    public void reportAdStatus(int adStyle, int adCategory, String positionId,
                               Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        String url = getUrl(AppPrefs.getStringValue(""));
        try {
            JSONObject data = new JSONObject();
            data.put(AppPrefs.getStringValue(""), adStyle);
            data.put(AppPrefs.getStringValue(""), adCategory);
            data.put(AppPrefs.getStringValue(""), positionId);
            requestBuilder().url(url).json(data).success(listener).fail(errorListener).method(2).build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }


}
