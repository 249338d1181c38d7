// Stand-in for the maker's ad SDK: the reply of its BaoQu game server (parsed with fastjson, passed on as a whole).
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data;

public class BaoQuGameResponse {
}
