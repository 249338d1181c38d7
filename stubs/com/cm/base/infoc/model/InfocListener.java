// Stand-in for Cheetah Mobile's infoc reporting SDK: what the app tells it about itself (the report header's fields).
package com.cm.base.infoc.model;

public interface InfocListener {
    String getKeyField();

    String getEntryChannel();

    int getVersionCode();

    int getSubVersion();

    String getVersionName();

    long getPromotionChannel();

    String getExposureChannel();

    String getCreateChannel();

    String getPersonalChannel();

    String getDeviceId();

    String getPhoneModel();

    String getOsVersion();

    String getResolution();

    byte getNetworkType();

    int getSettingOptions();

    String getApiLevel();

    int getMainChannelId();

    String getSubChannelId();
}
