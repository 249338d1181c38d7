/*
 * Volley JsonObjectRequest that sends a JSON body with its own header map; responses and errors go
 * to the given listeners.
 */
package com.obraren.tool.network.volley;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * 以 JSON 为请求体、带请求头的 Volley 请求，返回 JSONObject
 */
public class JsonBodyRequest extends JsonObjectRequest {

    /**
     * Kept by reference, so changes the caller makes to the map before Volley reads the headers
     * are included.
     */
    private final Map<String, String> headers;

    public JsonBodyRequest(int method, String url, JSONObject body, Map<String, String> headers,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
