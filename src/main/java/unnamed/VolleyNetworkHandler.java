/*
 * Sends JSON requests through a static Volley queue and maps each JSON reply into a ResponseBean
 * with fastjson before calling back. request converts the method code, URL, parameters and
 * headers. The reply then flows through handleResponse, or an error through handleError, to the
 * IResponse.
 */
package unnamed;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.obraren.app.AppPrefs;
import com.obraren.tool.network.core.BaseNetworkHandler;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.volley.JsonBodyRequest;
import com.obraren.tool.network.volley.VolleyErrorHelper;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley Http Request Handler
 */

public class VolleyNetworkHandler extends BaseNetworkHandler {


    /**
     * Created once when the class loads, so every handler instance shares this queue.
     */
    public static RequestQueue queue = Volley.newRequestQueue(AppHelper.getApplication());


    private final RequestQueue.RequestFilter requestFilter = new RequestQueue.RequestFilter() {
        @Override
        public boolean apply(Request<?> request) {
            // Accepting every request makes cancelAll cancel all requests in the shared queue,
            // including those added by other instances.
            return true;
        }
    };

    private JSONObject toJson(HashMap<String, Object> data) {
        JSONObject jsonObject = new JSONObject();
        // A null map gives an empty object. An entry that JSONObject rejects, such as a non-finite
        // double, is skipped, and the other entries are kept.
        if (data != null) {
            for (String key : data.keySet()) {
                try {
                    jsonObject.put(key, data.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    private int toVolleyMethod(int method) {
        // Codes 1 to 4 map to GET, POST, PUT and DELETE; any other code becomes TRACE.
        switch (method) {
            case 1:
                return Request.Method.GET;
            case 2:
                return Request.Method.POST;
            case 3:
                return Request.Method.PUT;
            case 4:
                return Request.Method.DELETE;
            default:
                return Request.Method.TRACE;
        }
    }

    @Override
    public void cancelAll() {
        queue.cancelAll(requestFilter);
    }

    @Override
    public void cancel(String url) {
        // Cancels only the requests whose Volley tag equals the given URL string.
        queue.cancelAll(url);
    }

    private void handleResponse(IResponse response, JSONObject object) {
        ParameterizedType type = null;
        try {
            // When the configured key holds a JSON array, parsing uses the array type; otherwise
            // it uses the plain type.
            if (object.has(AppPrefs.getStringValue("")) && object.get(AppPrefs.getStringValue("")) instanceof JSONArray) {
                type = getArrayType(response);
            } else {
                type = getType(response);
            }
            ResponseBean result = JSON.parseObject(object.toString(), type);

            // notifySuccess sits inside the try, so an exception thrown by the caller's onSuccess
            // is also reported as a ParseError failure.
            notifySuccess(response, result);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(response, new ParseError());
        }
    }

    private void handleError(IResponse response, VolleyError error) {
        notifyFailure(response, error);
    }

    private <T> void notifyFailure(IResponse<T> response, VolleyError error) {
        if (response != null) {
            // VolleyErrorHelper turns the error into a pair whose first and second items become
            // the two strings passed to onFailure.
            Pair result = VolleyErrorHelper.parseError(error);
            response.onFailure((String) result.first, (String) result.second);
        }
    }

    private <T> void notifySuccess(IResponse<T> response, ResponseBean<T> result) {
        if (response != null) {
            response.onSuccess(result.data);
        }
    }

    @Override
    public <T> CancellableTask request(RequestParams params, IResponse<T> response) {
        queue.add(new JsonBodyRequest(
                toVolleyMethod(params.getMethod()),
                getRequestUrl(params.getUrl()),
                toJson(params.getParams()),
                getRequestHeaders(params.getHeaders()),
                object -> handleResponse(response, object),
                error -> handleError(response, error)));
        // Returns the handler itself rather than a handle for this one request.
        return this;
    }


}
