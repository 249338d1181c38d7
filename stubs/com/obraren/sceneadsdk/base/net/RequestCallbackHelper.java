// Stand-in for the maker's ad SDK: calls a RequestCallback if there is one.
package com.obraren.sceneadsdk.base.net;

public class RequestCallbackHelper {

    public static <T> void notifySuccess(RequestCallback<T> callback, T data) {
        CallbackUtils.onSuccess(callback, data);
    }

    public static void notifyFail(RequestCallback<?> callback, String message) {
        CallbackUtils.onFail(callback, message);
    }
}
