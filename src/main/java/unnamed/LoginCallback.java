/*
 * Reports a login as the user's info on success, or as a message on failure.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

/**
 * 登录结果回调
 */
public interface LoginCallback {
    void onSuccess(UserInfoBean userInfo);

    void onFail(String message);
}
