/*
 * A fluent holder for guided permission-request settings. requestWithGuide reads its protected
 * fields directly. setCallback stores into tip and setTip stores into callback. request checks its
 * inputs, then hands itself to PermissionGuideOverrideActivity on the UI thread.
 */
package com.obraren.business.permission;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.obraren.app.AppPrefs;
import com.obraren.tool.utils.LogHelper;

/**
 * 权限申请建造者
 */
public class PermissionRequestBuilder {

    protected PermissionCallback tip;
    protected String callback;
    protected String[] permissions;
    /**
     * A value above zero turns on the paused-permission check in requestWithGuide and serves as
     * its time window.
     */
    protected long delayMillis;
    private static final String logTag = "";

    private void startGuide(FragmentActivity fragmentActivity) {
        PermissionGuideOverrideActivity.requestWithGuide(fragmentActivity, this);
    }

    public PermissionRequestBuilder setCallback(PermissionCallback tip) {
        this.tip = tip;
        return this;
    }

    public PermissionRequestBuilder setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    public PermissionRequestBuilder setTip(String callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequestBuilder setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(FragmentActivity activity) {

        // Null or empty permissions, or a null activity, only log; no callback method is invoked.
        if (permissions == null || permissions.length <= 0) {
            LogHelper.logTagged(logTag, AppPrefs.getStringValue(""));
            return;
        }
        if (activity == null) {
            LogHelper.logTagged(logTag, AppPrefs.getStringValue(""));
            return;
        }
        LogHelper.logError(AppPrefs.getStringValue("") + Thread.currentThread().getName());
        // ThreadUtils runs the action directly when already on the main thread and posts it
        // otherwise.
        ThreadUtils.runOnUiThread(() -> startGuide(activity));
    }
}
