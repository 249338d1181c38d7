/*
 * Builds RequestParams from a method and URL, adds parameters, and runs the request on a network
 * handler that returns a cancellable task.
 */
package unnamed;

import com.obraren.tool.network.core.BaseNetworkHandler;
import com.obraren.tool.network.response.IResponse;

/**
 * 组装一次请求（地址、方法、参数），交给网络处理器执行
 */
public class HttpRequestBuilder {

    private final BaseNetworkHandler.RequestParams params;

    public HttpRequestBuilder(int method, String url) {
        params = new BaseNetworkHandler.RequestParams(method, url);
    }

    public HttpRequestBuilder addParam(String key, Object value) {
        // Writes straight into the params map, so a repeated key replaces its value.
        params.getParams().put(key, value);
        return this;
    }

    public <T> CancellableTask executeMethod(BaseNetworkHandler handler, IResponse<T> response) {
        return handler.request(params, response);
    }

    public <T> CancellableTask execute(IResponse<T> response) {
        // A new VolleyNetworkHandler is created for each call.
        return executeMethod(new VolleyNetworkHandler(), response);
    }

    public <T> CancellableTask enqueue(IResponse<T> response) {
        // Does the same as execute; no separate queueing happens here.
        return execute(response);
    }
}
