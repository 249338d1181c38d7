// Stand-in for the maker's ad SDK: calls a NetCallback if there is one.
package com.obraren.sceneadsdk.base.net;

public class NetCallbackHelper {

    public static <T> void notifySuccess(NetCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static void notifyFailure(NetCallback<?> callback, String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }
}
