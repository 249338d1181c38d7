// Stand-in for the CM game SDK: its ad position config, local or from the server.
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

public class CmGameAdConfig {
    private List<Object> adConfig;
    private transient boolean fromRemote;

    public List<Object> getAdConfig() {
        return adConfig;
    }

    public boolean isFromRemote() {
        return fromRemote;
    }

    public void setFromRemote(boolean fromRemote) {
        this.fromRemote = fromRemote;
    }
}
