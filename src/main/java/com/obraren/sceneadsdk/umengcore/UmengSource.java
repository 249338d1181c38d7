/*
 * Ad source whose init starts the Umeng common SDK as a phone device, using the app key and secret
 * from SceneAdParams. It ties Umeng and JUTrack logging to the app's log switch and points the
 * push agent at the host package's resources. Only then does it report success.
 */
package com.obraren.sceneadsdk.umengcore;

import android.content.Context;

import androidx.annotation.Keep;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.common.impl.JUTrack;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

@Keep
public class UmengSource extends AdSource {

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        UMConfigure.init(context, sceneAdParams.getUmAppKey(), null, UMConfigure.DEVICE_TYPE_PHONE, sceneAdParams.getUmAppSecret());
        boolean isDebug = LogUtils.isLogEnable();
        UMConfigure.setLogEnabled(isDebug);
        JUTrack.DEBUG = isDebug;

        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName(sceneAdParams.getAppPackageName());
        // Reached only if every setup call above returns normally.
        initSucceed();
    }

    @Override
    public String getSourceType() {
        return AppPrefs.getStringValue("");
    }

    @Override
    public int getVersionCode() {
        // Fixed code, independent of the version name, which is read from AppPrefs.
        return 1011;
    }

    @Override
    public String getVersionName() {
        return AppPrefs.getStringValue("");
    }
}
