/*
 * Holds static helpers that create a new request object on each call and run it, passing the
 * result to the caller's callback.
 */
package com.obraren.business.account;

import android.app.Activity;

import org.json.JSONObject;

import unnamed.ResultCallback;
import unnamed.WeixinFetchUserInfoRequest;
import unnamed.WeixinLoginRequest;

public class LoginRequests {

    public static void requestLogin(ResultCallback<JSONObject> callback) {
        WeixinLoginRequest weixinLoginRequest = new WeixinLoginRequest();
        // The login request is executed with null where requestUserInfo passes an Activity.
        weixinLoginRequest.execute(null, callback);

    }

    public static void requestUserInfo(Activity activity, ResultCallback<WeixinLoginBean> callback) {
        WeixinFetchUserInfoRequest weixinFetchUserInfoRequest = new WeixinFetchUserInfoRequest();
        weixinFetchUserInfoRequest.execute(activity, callback);

    }

}
