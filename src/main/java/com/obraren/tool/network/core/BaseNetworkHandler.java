/*
 * Base for request handlers: subclasses send a RequestParams and deliver results to an IResponse.
 * getType and getArrayType tell a subclass which type to parse the reply into. Both wrap the
 * callback's data type in ResponseBean, found by walking the callback's class chain for a directly
 * declared IResponse<X>. getRequestUrl and getRequestHeaders are hooks: by default the URL passes
 * through unchanged and the headers are copied into a fresh map.
 */
package com.obraren.tool.network.core;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CancellableTask;

/**
 * 网络请求处理器基类：子类把 RequestParams 发出去，把返回解析成回调泛型参数的类型
 */
public abstract class BaseNetworkHandler implements CancellableTask {

    public abstract <T> CancellableTask request(RequestParams params, IResponse<T> response);

    public abstract void cancelAll();

    @Override
    public void start() {
    }

    protected String getRequestUrl(String url) {
        return url;
    }

    protected Map<String, String> getRequestHeaders(Map<String, String> headers) {
        // Returns a new HashMap, so callers can add headers without touching the caller's map; a
        // null map becomes an empty one.
        return headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    /**
     * @return ResponseBean&lt;T&gt;，T 是回调实现 IResponse 时给的类型参数
     */
    protected ParameterizedType getType(IResponse<?> response) {
        // For a callback declared as new IResponse<User>() {...}, this gives ResponseBean<User>.
        return new ParameterizedTypeImpl(new Type[]{dataType(response)}, null, ResponseBean.class);
    }

    /**
     * @return ResponseBean&lt;List&lt;T&gt;&gt;
     */
    protected ParameterizedType getArrayType(IResponse<?> response) {
        // With the same callback this is List<User>, wrapped below into ResponseBean<List<User>>.
        Type list = new ParameterizedTypeImpl(new Type[]{dataType(response)}, null, List.class);
        return new ParameterizedTypeImpl(new Type[]{list}, null, ResponseBean.class);
    }

    /**
     * Only interfaces named directly on a class or its superclasses are checked, not interfaces
     * that other interfaces extend. A lambda or raw implementation has no parameterized entry, so
     * the result is Object.class. A class declared with IResponse<T> for a type variable T yields
     * that TypeVariable, not a concrete class.
     */
    private static Type dataType(IResponse<?> response) {
        Class<?> clazz = response.getClass();
        while (clazz != null) {
            for (Type type : clazz.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
            clazz = clazz.getSuperclass();
        }
        return Object.class;
    }

    /**
     * 一次请求：方法（1 GET，2 POST，3 PUT，4 DELETE）、地址、参数、请求头
     */
    public static class RequestParams {
        private final int method;
        private final String url;
        /**
         * The params and headers maps are created once and handed out by their getters, so callers
         * fill them in place.
         */
        private final HashMap<String, Object> params = new HashMap<>();
        private final Map<String, String> headers = new HashMap<>();

        public RequestParams(int method, String url) {
            this.method = method;
            this.url = url;
        }

        public int getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        public HashMap<String, Object> getParams() {
            return params;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }
    }
}
