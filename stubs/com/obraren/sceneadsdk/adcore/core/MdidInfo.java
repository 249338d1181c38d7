// Stand-in for the maker's ad SDK: the device's advertising ids (none on this host).
package com.obraren.sceneadsdk.adcore.core;

public class MdidInfo {
    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
