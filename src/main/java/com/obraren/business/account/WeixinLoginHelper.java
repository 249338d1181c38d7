/*
 * Drives WeChat sign-in through two listener-based paths that keep no state. loginByWeixin asks
 * AuthManager to log in and turns the result code into AuthCallback calls and toasts.
 * fetchUserInfo asks UMShareAPI for WeChat platform info and copies the returned map into a new
 * WeixinLoginBean for the callback.
 */
package com.obraren.business.account;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obraren.app.AppPrefs;
import com.obraren.tool.auth.AuthManager;
import com.obraren.tool.utils.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.AuthCallback;
import unnamed.ResultCallback3;
import unnamed.ToastUtils2;

public class WeixinLoginHelper {

    public void loginByWeixin(final AuthCallback<JSONObject> callback) {
        // The lambda returns null to meet the listener's return type; the result is only turned
        // into callbacks.
        AuthManager.INSTANCE.login(AppPrefs.getStringValue(""), result -> {
            LogUtils.log(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + result.getCode());
            // The JSON passed to onSuccess carries only the result code.
            JSONObject jsonObject = new JSONObject();
            try {
                // put runs before any callback, so if it throws, no callback or toast happens and
                // only the stack trace is printed.
                jsonObject.put(AppPrefs.getStringValue(""), result.getCode());
                // 0 means success, -2 means the user cancelled
                switch (result.getCode()) {
                    // On code 0 the order is onSuccess, a success toast, onComplete, and another
                    // toast, then onFinish below.
                    case 0:
                        callback.onSuccess(jsonObject);
                        ToastUtils2.showSuccess(AppHelper.getApplication(), AppPrefs.getStringValue(""));
                        callback.onComplete();
                        ToastUtils2.show(AppHelper.getApplication(), AppPrefs.getStringValue(""));
                        break;
                    // On code -2, onComplete runs without onSuccess, so onComplete alone does not
                    // mean success.
                    case -2:
                        callback.onComplete();
                        ToastUtils2.show(AppHelper.getApplication(), AppPrefs.getStringValue(""));
                        break;
                }
                // onFinish runs for every code, including unmatched ones; for example, code 1
                // produces only onFinish and this toast.
                callback.onFinish();
                ToastUtils2.show(AppHelper.getApplication(), AppPrefs.getStringValue(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        });

    }

    public void fetchUserInfo(@NonNull Activity activity, final ResultCallback3<WeixinLoginBean> callback) {
        // Asks the Umeng share SDK for the WeChat account's profile. The result arrives through
        // one of the listener methods below.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            /**
             * sucess
             *
             * @param platform 平台名称
             * @param action   行为序号，开发者用不上
             * @param data     用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A null callback is allowed; the platform data is then discarded.
                if (callback != null) {
                    // serveAccessToken is not set here, so the bean's "token" stays null until
                    // another source fills it.
                    WeixinLoginBean wxBean = new WeixinLoginBean();
                    // Any key missing from the map leaves its field null.
                    wxBean.openid = data.get(AppPrefs.getStringValue(""));
                    wxBean.uid = data.get(AppPrefs.getStringValue(""));
                    wxBean.accessToken = data.get(AppPrefs.getStringValue(""));
                    wxBean.refreshToken = data.get(AppPrefs.getStringValue(""));
                    wxBean.expiration = data.get(AppPrefs.getStringValue(""));
                    wxBean.name = data.get(AppPrefs.getStringValue(""));
                    wxBean.gender = data.get(AppPrefs.getStringValue(""));
                    wxBean.iconUrl = data.get(AppPrefs.getStringValue(""));
                    wxBean.city = data.get(AppPrefs.getStringValue(""));
                    wxBean.prvinice = data.get(AppPrefs.getStringValue(""));
                    wxBean.country = data.get(AppPrefs.getStringValue(""));
                    callback.onSuccess(wxBean);
                }
            }

            /**
             * 失败
             *
             * @param platform 平台名称
             * @param action   行为序号，开发者用不上
             * @param t        错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // The Throwable is not passed on; the callback gets only a fixed AppPrefs
                    // text.
                    callback.onError(AppPrefs.getStringValue(""));
                }
            }

            /**
             * 授权取消
             *
             * @param share_media 平台名称
             * @param i           行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // Cancellation goes to onCancel, apart from onError, so callers can tell the
                    // two apart.
                    callback.onCancel();
                }
            }
        });
    }
}
