// Stand-in for the maker's ad SDK: the server's answer to a WeChat sign-in (bound accounts, account time, server time).
package com.obraren.sceneadsdk.base.beans.wx;

public class WxUserLoginResult {
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private long ctime;
    private long currentTimeStamp;

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }
}
