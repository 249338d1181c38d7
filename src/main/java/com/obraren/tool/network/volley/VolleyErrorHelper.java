/*
 * Turns a VolleyError into a pair of code and message that callers can report.
 */
package com.obraren.tool.network.volley;

import android.util.Pair;

import com.android.volley.VolleyError;

public class VolleyErrorHelper {

    /**
     * @return (错误码, 错误信息)：有 HTTP 返回时错误码是状态码，否则是错误类名
     */
    public static Pair<String, String> parseError(VolleyError error) {
        // An HTTP 404 reply gives code "404". With no response, such as a timeout, the code is the
        // error's simple class name, for example TimeoutError.
        String code = error.networkResponse != null
                ? String.valueOf(error.networkResponse.statusCode)
                : error.getClass().getSimpleName();
        // Without a message the cause is used instead; String.valueOf turns a null cause into the
        // text null.
        String msg = error.getMessage() != null ? error.getMessage() : String.valueOf(error.getCause());
        return new Pair<>(code, msg);
    }
}
