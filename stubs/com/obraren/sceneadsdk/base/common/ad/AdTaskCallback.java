// Stand-in for the maker's ad SDK: the result of an AdTask.
package com.obraren.sceneadsdk.base.common.ad;

public interface AdTaskCallback {

    void onSuccess(int resultCode);

    void onFail(String msg);
}
