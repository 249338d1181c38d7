package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.app.StringDecoder;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;

import org.json.JSONObject;

public class UploadRequest extends BaseNetRequest {

  protected UploadRequest(Context context) {
    super(context);
  }

  @Override
  protected String getFunName() {
    return StringDecoder.decode("");
  }

    public void postRequest(StringBuilder mInfoList, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        String reqUrl = getUrl(StringDecoder.decode(""));
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), mInfoList.toString());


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
