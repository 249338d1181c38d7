// Stand-in for the CM game SDK's game data (obfuscated name e): its built-in quit-recommend list, empty here.
package com.cmcm.cmgame.gamedata;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;

import java.util.ArrayList;
import java.util.List;

public class e {
    public static List<CmQuitRecommendInfo.QuitRecommendItemBean> g() {
        return new ArrayList<>();
    }
}
