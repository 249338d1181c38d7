// Stand-in for the maker's ad SDK: the result callback of one of its server requests.
package com.obraren.sceneadsdk.base.net;

public interface NetCallback<T> {

    void onSuccess(T result);

    void onFail(String msg);
}
