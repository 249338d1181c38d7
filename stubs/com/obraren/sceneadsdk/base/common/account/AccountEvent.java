// Stand-in for the maker's ad SDK: the EventBus message of an account change (what happened and its data).
package com.obraren.sceneadsdk.base.common.account;

import com.obraren.sceneadsdk.base.common.BaseMessage;

public class AccountEvent extends BaseMessage<Object> {

    public AccountEvent(int what) {
        super(what);
    }

    public AccountEvent(int what, Object data) {
        super(what, data);
    }
}
