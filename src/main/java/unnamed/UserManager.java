/*
 * Singleton that keeps the latest UserInfoBean and drives the account requests. Most calls post a
 * start AccountEvent on the default EventBus, call AdApiClient, parse the JSON reply with
 * fastjson, store the result through setUserInfo, then post a result or failure event. The codes
 * pair up as 11/12/13 for login and award, 1/2/3 for loading, and 21/22/23 for withdrawal.
 * fetchUserInfo and fetchUserInfoRemote post no events, and the remote variant does not store its
 * result.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.obraren.sceneadsdk.base.common.account.AccountEvent;
import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.CallbackUtils;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.net.RequestCallback;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描述：用户信息管理类，负责用户的登录、积分获取等功能。
 */

public class UserManager {

	private static UserManager instance;

	private AdApiClient accountApi;
	private volatile UserInfoBean userInfo;

	private Context context;

	private UserManager(Context context) {
		// Keeps only the application context, so the singleton does not hold an Activity alive.
		this.context = context.getApplicationContext();
		accountApi = new AdApiClient(this.context);
	}

	/**
	 * A null bean is ignored, so a reply that fails to parse keeps the previous user info. The
	 * lock on CoinBean.class is the same one getUserInfo takes.
	 */
	private void setUserInfo(UserInfoBean userInfo) {
		if (userInfo != null) {
			synchronized (CoinBean.class) {
				this.userInfo = userInfo;
			}
		}
	}

	/**
	 * Uses double-checked locking, so only the first caller's context is used and later contexts
	 * are ignored.
	 */
	public static UserManager getInstance(Context context) {
		if (instance == null) {
			synchronized (UserManager.class) {
				if (instance == null) {
					instance = new UserManager(context);
				}
			}
		}

		return instance;
	}

	private void handleLoginResult(LoginCallback loginCallback, JSONObject response) {
		UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
		setUserInfo(userInfoBean);

		EventBus.getDefault().post(new AccountEvent(12, userInfoBean));

		if (loginCallback != null) {
			// The callback is switched to the UI thread, but the EventBus post above runs on
			// whatever thread delivered the response. The bean passed on may be null.
			ThreadUtils3.runInUIThread(() -> loginCallback.onSuccess(userInfoBean));
		}

	}

	private void handleAwardResult(SceneAdPath path, JSONObject response) {
		UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
		setUserInfo(userInfoBean);
		EventBus.getDefault().post(new AccountEvent(12, userInfoBean));
		// The award dialog opens only for a non-null bean with a positive award coin amount. Zero
		// or a missing award just updates state and posts event 12.
		if (userInfoBean != null && userInfoBean.getAwardCoin() > 0) {
			ServiceManager.getService(ISupportService.class).openJddDialog(context, userInfoBean.getAwardCoin(), userInfoBean.getAwarDtime(), path);
		}
	}

	private void handleBindResult(JSONObject response) {
		UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
		setUserInfo(userInfoBean);
		EventBus.getDefault().post(new AccountEvent(2, userInfoBean));
	}

	private void handleRefreshResult(RequestCallback callback, JSONObject response) {
		UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
		setUserInfo(userInfoBean);
		// Refreshes the stored info and reports only to the callback; no event is posted.
		CallbackUtils.onSuccess(callback, userInfoBean);
	}

	private void handleWithdrawResult(JSONObject response) {
		UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
		setUserInfo(userInfoBean);
		EventBus.getDefault().post(new AccountEvent(22, userInfoBean));
	}

	/**
	 * 提现
	 */
	public void withdrawCoins(int appId, int entry, String source) {

		// Posts 21 before the request, then 22 with the new info on success or 23 on failure.
		EventBus.getDefault().post(new AccountEvent(21));
		accountApi.reportAdStatus(appId, entry, source, response -> handleWithdrawResult(response),
			error -> EventBus.getDefault().post(new AccountEvent(23)));
	}


	/**
	 * 登录获取账户信息
	 */
	public void login(int appId, int entry, String source, LoginCallback loginCallback) {

		EventBus.getDefault().post(new AccountEvent(11));
		accountApi.reportEvent(appId, entry, source, response -> handleLoginResult(loginCallback, response), error -> {
			// The failure event carries the error message, and the callback gets the same message
			// on the UI thread.
			EventBus.getDefault().post(new AccountEvent(13, error.getMessage()));
			if (loginCallback != null) {
				ThreadUtils3.runInUIThread(() -> loginCallback.onFail(error.getMessage()));
			}
		});
	}

	public void requestAward(SceneAdPath path) {
		EventBus.getDefault().post(new AccountEvent(11));
		// Uses fixed arguments instead of caller values, and the failure event carries no message.
		accountApi.reportEvent(10036, 0, com.obraren.app.AppPrefs.getStringValue(""), response -> handleAwardResult(path, response),
			error -> EventBus.getDefault().post(new AccountEvent(13)));
	}

	public UserInfoBean getUserInfo() {
		synchronized (CoinBean.class) {
			return userInfo;
		}
	}

	/**
	 * 加载用户信息。
	 */
	public void loadUserInfo() {
		EventBus.getDefault().post(new AccountEvent(1));
		accountApi.fetchSettings(response -> handleBindResult(response),
			error -> EventBus.getDefault().post(new AccountEvent(3)));
	}

	public void fetchUserInfo(RequestCallback<UserInfoBean> callback) {
		accountApi.fetchSettings(response -> handleRefreshResult(callback, response), error -> {
			CallbackUtils.onFail(callback, error.getMessage());
		});
	}


	/**
	 * Sends a GET with an empty JSON body straight through NetRequest. The parsed bean only goes
	 * to the callback, so getUserInfo still returns the older stored value.
	 */
	public void fetchUserInfoRemote(RequestCallback<UserInfoBean> callback) {
		JSONObject body = new JSONObject();
		NetRequest.requestBuilder(context)
			.method(Request.Method.GET)
			.json(body)
			.url(NetUrlUtils.getUrl(NetUrlUtils.getAccountHost(), com.obraren.app.AppPrefs.getStringValue(""),
											 com.obraren.app.AppPrefs.getStringValue(""))
			)
			.success(res -> {
				UserInfoBean userInfoBean= JSON.parseObject(res.toString(), UserInfoBean.class);
				CallbackUtils.onSuccess(callback, userInfoBean);
			})
			.fail(err -> {
				CallbackUtils.onFail(callback, err.getMessage());
			})
			.build()
			.request();
	}

}
