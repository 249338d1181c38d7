/*
 * Keeps the login state of one user account: the cached WxUserLoginResult, the WeChat and Alipay
 * bind flags, and a ctime kept both in memory and in storage. loginWithWeixin and bindWeixin send
 * WeChat profile data through SceneApiClient.reportEvent and store the parsed result.
 * fetchLoginInfo serves the cached result or runs one fetchConfig request for all callers waiting
 * at that time, queuing their listeners in two lists that are cleared when the response or error
 * arrives. refreshUserInfo fetches fresh data for its caller without touching the cache. The
 * parameter requests fail at once until a login result has been cached.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.beans.wx.WxLoginResult;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.utils.StorageUtils;
import com.obraren.sceneadsdk.base.utils.TimeUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WxLoginManager {

    private static final String PREF_NAME = AppPrefs.getStringValue("");

    private static final String PREF_KEY_CTIME = AppPrefs.getStringValue("");

    private final SceneApiClient loginApi;
    /**
     * Set to true by the login paths; only handleUserInfo can set it back to false.
     */
    private boolean bindWeixin;

    private boolean bindAli;

    /**
     * Loaded from storage at construction and replaced by each nonzero ctime in a response.
     */
    private long ctime;

    private WxUserLoginResult userLoginResult;

    /**
     * Copy-on-write lists let callers queue listeners while a pending response iterates them; the
     * two lists are filled and cleared together.
     */
    private final List<Response.Listener<WxUserLoginResult>> loginListeners;

    private final List<Response.ErrorListener> errorListeners;

    public WxLoginManager(Context context) {
        loginApi = new SceneApiClient(context);
        loginListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();
        ctime = StorageUtils.getStorage(AppPrefs.getStringValue("")).decodeLong(AppPrefs.getStringValue(""));
    }

    /**
     * Success path of bindWeixin: it updates the cache and ctime and notifies no caller, and it
     * can only set bindWeixin to true, never to false.
     */
    private void onLoginSuccess(JSONObject response) {
        LogUtils.logi(null, AppPrefs.getStringValue("") + response);
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveCtime(userLoginResult.getCtime());
        if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
            bindWeixin = true;
        }
    }

    /**
     * Same state update as onLoginSuccess, after which the caller's listener receives the parsed
     * result.
     */
    private void handleLoginResponse(Response.Listener<WxUserLoginResult> listener, JSONObject response) {
        LogUtils.logi(null, AppPrefs.getStringValue("") + response);
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveCtime(userLoginResult.getCtime());
        if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (listener != null) {
            listener.onResponse(userLoginResult);
        }
    }

    /**
     * The response to the shared fetchConfig request: a non-null result marks the device
     * activated, overwrites both bind flags and saves the server timestamp and ctime.
     */
    private void handleUserInfo(JSONObject response) {
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (userLoginResult != null) {
            DeviceActivateManager.getInstance().setActivated(true);
            bindWeixin = userLoginResult.isBindWeixinFlag();
            bindAli = userLoginResult.isBindAliFlag();

            TimeUtils.saveTimeStamp(userLoginResult.getCurrentTimeStamp());
            saveCtime(userLoginResult.getCtime());
        }
        // Every queued listener is notified, and receives null if parsing produced no result.
        for (Response.Listener<WxUserLoginResult> loginListener : loginListeners) {
            if (loginListener != null) {
                loginListener.onResponse(userLoginResult);
            }
        }
        // Clearing both lists ends the in-flight state, so the next fetchLoginInfo call without a
        // cached result starts a new request.
        loginListeners.clear();
        errorListeners.clear();
    }

    /**
     * Marks the device not activated, passes the error to every queued error listener and clears
     * both queues, which allows a retry.
     */
    private void onLoginError(VolleyError error) {
        DeviceActivateManager.getInstance().setActivated(false);
        for (Response.ErrorListener errorListener : errorListeners) {
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        }

        loginListeners.clear();
        errorListeners.clear();
    }

    private void saveCtime(long ctime2) {
        // A zero ctime is ignored, so a response without ctime keeps the earlier value both in
        // memory and in storage.
        if (ctime2 == 0) {
            return;
        }
        this.ctime = ctime2;
        StorageUtils.getStorage(PREF_NAME).encode(PREF_KEY_CTIME, ctime);
    }

    /**
     * Without a cached login result, the error listener is called at once and no request is sent;
     * it is called without a null check, so callers must pass one.
     */
    public void requestWithParam(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (userLoginResult == null) {
            errorListener.onErrorResponse(new VolleyError(AppPrefs.getStringValue("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppPrefs.getStringValue(""), value);
        loginApi.reportParams(params, listener, errorListener);
    }

    /**
     * Follows requestWithParam: it needs a cached login result and a non-null error listener, and
     * sends a single-entry parameter map.
     */
    public void requestWithKey(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (userLoginResult == null) {
            errorListener.onErrorResponse(new VolleyError(AppPrefs.getStringValue("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppPrefs.getStringValue(""), key);
        loginApi.reportParams(params, listener, errorListener);
    }

    /**
     * 绑定微信（上报微信信息）
     */
    public void bindWeixin(String avatar, String nickName, String openId, String unionId) {
        // Returns at once once a login result has set the WeChat bind flag, so the report is sent
        // only while unbound.
        if (bindWeixin) {
            LogUtils.logi(null, AppPrefs.getStringValue(""));
            return;
        }
        // No caller callback: success updates the cached state through onLoginSuccess, and an
        // error is only logged.
        loginApi.reportEvent(avatar, nickName, openId, unionId,
                this::onLoginSuccess,
                error -> LogUtils.loge(null, AppPrefs.getStringValue("") + error.getMessage()));
    }

    public void loginWithWeixin(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> loginListener, final Response.ErrorListener errorListener) {
        // A null result calls the error listener synchronously and sends no request.
        if (wxLoginResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(AppPrefs.getStringValue("")));
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        // Missing profile info sends an empty nickname and avatar instead of failing.
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String avatar = userInfo != null ? userInfo.getIconUrl() : "";
        loginApi.reportEvent(avatar, nickName, wxLoginResult.getOpenId(), wxLoginResult.getUnionId(),
                loginResponse -> handleLoginResponse(loginListener, loginResponse),
                error -> {
                    LogUtils.loge(null, AppPrefs.getStringValue("") + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                });
    }

    public long getCtime2() {
        return ctime;
    }

    public WxUserLoginResult getUserLoginResult() {
        return userLoginResult;
    }

    public boolean isBindAli() {
        return bindAli;
    }

    public boolean isBindWeixin() {
        return bindWeixin;
    }

    /**
     * A cached result is returned synchronously, and no request is made.
     */
    public void fetchLoginInfo(Response.Listener<WxUserLoginResult> loginListener, final Response.ErrorListener errorListener) {
        if (userLoginResult != null) {
            if (loginListener != null) {
                loginListener.onResponse(userLoginResult);
            }
            return;
        }
        // Both lists empty means no fetch is in flight. For example, three calls before the
        // response produce one fetchConfig request and three listener calls.
        if (loginListeners.isEmpty() && errorListeners.isEmpty()) {
            loginListeners.add(loginListener);
            errorListeners.add(errorListener);
            loginApi.fetchConfig(this::handleUserInfo, this::onLoginError);
        } else {
            loginListeners.add(loginListener);
            errorListeners.add(errorListener);
            LogUtils.logi(null, AppPrefs.getStringValue(""));
        }
    }

    /**
     * 刷新用户信息
     *
     * @param listener 侦听器
     */
    public void refreshUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        // The parsed result goes only to the caller; the cached login result, bind flags and ctime
        // are not updated.
        loginApi.fetchSwitches(response -> {
            if (listener != null) {
                listener.onResponse(JSON.parseObject(response.toString(), WxUserLoginResult.class));
            }
        }, error -> {
            // The error is logged only when an error listener is present.
            if (errorListener != null) {
                LogUtils.logw(null, AppPrefs.getStringValue("") + error.getMessage());
                errorListener.onErrorResponse(error);
            }
        });
    }

}
