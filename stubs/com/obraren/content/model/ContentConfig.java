// Stand-in for the maker's content SDK: the server config of one content (news feed) position.
package com.obraren.content.model;

public class ContentConfig {
    public String contentPosId;
    public String contentPosName;
    public int type;
    public String stgId;
    public String platform;
    public String sourceId;
    public String adPosId;
    private int channelId;
    private String sessionId;

    public int getChannelId() {
        return channelId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
