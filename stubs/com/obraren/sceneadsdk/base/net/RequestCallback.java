// Stand-in for the maker's ad SDK: result of a request to its server.
package com.obraren.sceneadsdk.base.net;

public interface RequestCallback<T> {
    void onSuccess(T data);

    void onFail(String message);
}
