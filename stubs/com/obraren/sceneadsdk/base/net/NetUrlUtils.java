// Stand-in for the maker's ad SDK: URLs on its server (report and account hosts are the SDK server here).
package com.obraren.sceneadsdk.base.net;

public class NetUrlUtils {

    public static String getReportHost() {
        return NetUtils.getHost();
    }

    public static String getAccountHost() {
        return NetUtils.getHost();
    }

    public static String getUrl(String host, String funName, String interfaceName) {
        return NetUtils.joinUrl(host, funName, interfaceName);
    }
}
