/*
 * Keeps one shared AccountManager that caches the logged-in WeixinLoginBean. The bean is loaded
 * lazily from SpUtil as a fastjson string. Saving updates the cache, sets the network access
 * token, and writes the JSON back to SpUtil.
 */
package com.obraren.business.account;

import com.alibaba.fastjson.JSON;
import com.obraren.app.AppPrefs;
import com.obraren.tool.network.NetworkConfig;

import unnamed.SpUtil;

public class AccountManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static AccountManager sInstance;

    public static AccountManager getInstance() {
        if (sInstance == null) {
            synchronized (AccountManager.class) {
                if (sInstance == null) {
                    sInstance = new AccountManager();
                }
            }
        }
        return sInstance;
    }


    private WeixinLoginBean loginBean;

    public WeixinLoginBean getLoginBean() {
        if (loginBean != null)
            return loginBean;
        // A missing entry reads as the null default. The cache then stays null, so every later
        // call reads SpUtil again until something is saved.
        loginBean = JSON.parseObject(SpUtil.getInstance().getString(AppPrefs.getStringValue(""), null), WeixinLoginBean.class);

        return loginBean;
    }

    public void saveLoginBean(WeixinLoginBean bean) {
        if (bean == null)
            return;
        loginBean = bean;
        // The server token from the bean's "token" field is handed to NetworkConfig before the
        // bean is persisted.
        NetworkConfig.setAccessToken(loginBean.serveAccessToken);
        String beanStr = JSON.toJSON(bean).toString();
        SpUtil.getInstance().putString(AppPrefs.getStringValue(""), beanStr);
    }
}
