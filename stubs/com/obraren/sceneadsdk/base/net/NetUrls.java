// Stand-in for the maker's ad SDK: the server host its game requests go to (the SDK's net host setting).
package com.obraren.sceneadsdk.base.net;

public class NetUrls {

    public static String getHost() {
        return NetUtils.getHost();
    }
}
