// Stand-in for the maker's ad SDK: calls a RequestCallback if there is one.
package com.obraren.sceneadsdk.base.net;

public class CallbackUtils {

    @SuppressWarnings("unchecked")
    public static <T> void onSuccess(RequestCallback callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static void onFail(RequestCallback<?> callback, String message) {
        if (callback != null) {
            callback.onFail(message);
        }
    }
}
