/*
 * Fetches the WeChat user profile through WeixinLoginHelper and maps its three outcomes onto the
 * caller's two. A cancel reaches the caller as onError, so the caller can't tell it apart from a
 * failure.
 */
package unnamed;

import android.app.Activity;

import com.obraren.business.account.WeixinLoginBean;
import com.obraren.business.account.WeixinLoginHelper;

/**
 * 拉取微信用户资料请求
 */
public class WeixinFetchUserInfoRequest {

    public void execute(Activity activity, ResultCallback<WeixinLoginBean> callback) {
        new WeixinLoginHelper().fetchUserInfo(activity, new ResultCallback3<WeixinLoginBean>() {
            @Override
            public void onSuccess(WeixinLoginBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onError("");
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
