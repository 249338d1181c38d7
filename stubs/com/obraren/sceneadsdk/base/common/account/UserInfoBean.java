// Stand-in for the maker's ad SDK: the account as its server answers it (award coins and award time).
package com.obraren.sceneadsdk.base.common.account;

public class UserInfoBean {
    private int awardCoin;
    private long awarDtime;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public long getAwarDtime() {
        return awarDtime;
    }

    public void setAwarDtime(long awarDtime) {
        this.awarDtime = awarDtime;
    }
}
