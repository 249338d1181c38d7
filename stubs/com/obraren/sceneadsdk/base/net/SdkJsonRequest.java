// Stand-in for the maker's ad SDK: its Volley JSON request (the API's function name as tag).
package com.obraren.sceneadsdk.base.net;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class SdkJsonRequest extends JsonObjectRequest {

    public SdkJsonRequest(int method, String url, JSONObject params, String funName,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean flag) {
        super(method, url, method == Method.GET ? null : params, listener, errorListener);
        setTag(funName);
    }
}
