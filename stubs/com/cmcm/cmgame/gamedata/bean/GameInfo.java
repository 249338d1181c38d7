// Stand-in for the CM game SDK: one game of its game list.
package com.cmcm.cmgame.gamedata.bean;

public class GameInfo {
    private String gameId;

    public String getGameId() {
        return gameId;
    }
}
