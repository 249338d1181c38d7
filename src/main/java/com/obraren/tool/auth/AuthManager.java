/*
 * Starts third-party OAuth through UMShareAPI from the current top activity and reports the
 * outcome to a Kotlin callback. toMedia maps the platform string to a SHARE_MEDIA, and an
 * anonymous listener turns each terminal event into an AuthResult. The result carries the caller's
 * original platform string and one of the three codes.
 */
package com.obraren.tool.auth;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppHelper;

/**
 * 第三方登录授权入口：向平台发起授权，结果码 0 成功，-2 用户取消，其余为失败
 */
public final class AuthManager {

    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = -1;
    public static final int CODE_CANCEL = -2;

    public static final AuthManager INSTANCE = new AuthManager();

    private AuthManager() {
    }

    /**
     * 发起授权登录
     *
     * @param platform 平台名
     * @param callback 授权结果
     */
    public void login(String platform, Function1<AuthResult, Unit> callback) {
        Activity activity = ActivityUtils.getTopActivity();
        // onComplete, onError and onCancel each report exactly one code; onStart reports nothing,
        // and the data map from onComplete is not passed on.
        UMShareAPI.get(AppHelper.getApplication()).doOauthVerify(activity, toMedia(platform), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                callback.invoke(new AuthResult(platform, CODE_OK));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                callback.invoke(new AuthResult(platform, CODE_FAIL));
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                callback.invoke(new AuthResult(platform, CODE_CANCEL));
            }
        });
    }

    private static SHARE_MEDIA toMedia(String platform) {
        // Matches enum names case-insensitively, so "qq" finds QQ.
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            if (media.name().equalsIgnoreCase(platform)) {
                return media;
            }
        }
        // A platform that is unknown or null, since equalsIgnoreCase(null) is false, falls back to
        // WEIXIN, while the AuthResult still carries the string the caller passed.
        return SHARE_MEDIA.WEIXIN;
    }

    /**
     * 授权结果
     */
    public static final class AuthResult {
        private final String platform;
        private final int code;

        public AuthResult(String platform, int code) {
            this.platform = platform;
            this.code = code;
        }

        public String getPlatform() {
            return platform;
        }

        public int getCode() {
            return code;
        }
    }
}
