/*
 * Holds a lock target name and a message, both fixed at construction, plus a mutable lock flag
 * that starts false and changes only through checkLockTab, which sets the flag rather than testing
 * it.
 */
package com.obraren.business.service.tab;

/**
 * 一个受控 Tab 的锁定状态与提示
 */
public class TabTransferInfoBean {

    private final String lockTabName;
    private final String msg;
    private boolean lockTab;

    public TabTransferInfoBean(String lockTabName, String msg) {
        this.lockTabName = lockTabName;
        this.msg = msg;
    }

    public String getLockTabName() {
        return lockTabName;
    }

    public boolean isLockTab() {
        return lockTab;
    }

    public String getMsg() {
        return msg;
    }

    public void checkLockTab(boolean lock) {
        this.lockTab = lock;
    }
}
