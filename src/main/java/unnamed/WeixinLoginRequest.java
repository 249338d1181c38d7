/*
 * Starts a WeChat login through WeixinLoginHelper and forwards a successful JSON result to the
 * caller.
 */
package unnamed;

import android.app.Activity;

import com.obraren.business.account.WeixinLoginHelper;

import org.json.JSONObject;

/**
 * 微信授权登录请求
 */
public class WeixinLoginRequest {

    public void execute(Activity activity, ResultCallback<JSONObject> callback) {
        new WeixinLoginHelper().loginByWeixin(new AuthCallback<JSONObject>() {
            // Set by onSuccess so that onFinish can tell whether a result was delivered. An error
            // is reported only when no result was delivered, which relies on onSuccess arriving
            // before onFinish.
            private boolean succeeded;

            @Override
            public void onSuccess(JSONObject result) {
                succeeded = true;
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFinish() {
                if (!succeeded) {
                    callback.onError("");
                }
            }
        });
    }
}
