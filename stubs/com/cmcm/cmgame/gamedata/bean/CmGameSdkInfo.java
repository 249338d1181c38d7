// Stand-in for the CM game SDK: its game list info, local or from the server.
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

public class CmGameSdkInfo {
    private List<GameInfo> gameList;
    private transient boolean fromRemote;

    public List<GameInfo> getGameList() {
        return gameList;
    }

    public boolean isFromRemote() {
        return fromRemote;
    }

    public void setFromRemote(boolean fromRemote) {
        this.fromRemote = fromRemote;
    }
}
