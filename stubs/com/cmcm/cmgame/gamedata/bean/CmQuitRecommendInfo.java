// Stand-in for the CM game SDK: the games recommended when leaving a game, local or from the server.
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

public class CmQuitRecommendInfo {
    private List<QuitRecommendItemBean> quitGameList;
    private transient boolean fromRemote;

    public List<QuitRecommendItemBean> getQuitGameList() {
        return quitGameList;
    }

    public void setQuitGameList(List<QuitRecommendItemBean> quitGameList) {
        this.quitGameList = quitGameList;
    }

    public boolean isFromRemote() {
        return fromRemote;
    }

    public void setFromRemote(boolean fromRemote) {
        this.fromRemote = fromRemote;
    }

    public static class QuitRecommendItemBean {
        private String gameId;

        public String getGameId() {
            return gameId;
        }
    }
}
