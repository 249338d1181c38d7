/*
 * One-method callback; its flag reports whether the user counted as new.
 */
package com.obraren.business.service.newuser;

/**
 * 新用户流程结束回调
 */
public interface INewUserListener {

    void onFinish(boolean isNewUser);
}
