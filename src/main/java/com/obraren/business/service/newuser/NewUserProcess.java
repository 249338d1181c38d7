/*
 * Supplies a lazily created NewUserProcess through getNewUserService; every later call returns
 * that same stored instance.
 */
package com.obraren.business.service.newuser;

/**
 * 新用户流程：程序自己的 INewUserService 实现
 */
public class NewUserProcess extends INewUserService {

    private static INewUserService sNewUserService;

    public static INewUserService getNewUserService() {
        if (sNewUserService == null) {
            sNewUserService = new NewUserProcess();
        }
        return sNewUserService;
    }
}
