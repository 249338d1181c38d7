// Stand-in for the CM game SDK's entry (obfuscated name a): its game list, which stays empty (null) until the SDK is initialised; the app never initialises it.
package com.cmcm.cmgame;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class a {
    private static List<GameInfo> gameInfoList;

    public static List<GameInfo> g() {
        return gameInfoList;
    }
}
