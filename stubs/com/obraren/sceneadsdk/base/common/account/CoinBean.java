// Stand-in for the maker's ad SDK: the account's coin data (the account code locks on this class).
package com.obraren.sceneadsdk.base.common.account;

public class CoinBean {
}
