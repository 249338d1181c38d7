// Stand-in for the maker's ad SDK: the answer of one of its requests.
package com.obraren.sceneadsdk.base.net;

public interface ICommonRequestListener<T> {
    void onSuccess(T result);

    void onFail(String error);
}
