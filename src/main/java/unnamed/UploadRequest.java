/*
 * Uploads accumulated text. postRequest puts the StringBuilder's contents into one string field of
 * a JSON body and sends it through the base class's request builder with method 1, Volley's POST.
 * Network results go to the listeners passed in, and exceptions while building the request are
 * only printed.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;

import org.json.JSONObject;

public class UploadRequest extends BaseNetRequest {

  /**
   * Protected, so only subclasses or classes in the same package can create one.
   */
  protected UploadRequest(Context context) {
    super(context);
  }

  @Override
  protected String getFunName() {
    return AppPrefs.getStringValue("");
  }

    public void postRequest(StringBuilder mInfoList, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        String reqUrl = getUrl(AppPrefs.getStringValue(""));
        try {
            JSONObject obj = new JSONObject();
            // toString copies the contents now, so later appends to the builder do not change this
            // body.
            obj.put(AppPrefs.getStringValue(""), mInfoList.toString());


            requestBuilder().url(reqUrl)
                    .json(obj)
                    .success(successListener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
